package app.di;

/**
 * Holds only the application component and builds nothing from it.
 */
public final class ViewModelHolder {
  public final AppComponent2 component;

  public ViewModelHolder(AppComponent2 component) {
    this.component = component;
  }
}
