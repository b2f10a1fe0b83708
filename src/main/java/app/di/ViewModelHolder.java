package app.di;

/**
 * Holds only the application component and builds nothing from it.
 */
public final class ViewModelHolder {
  public final ApplicationComponent component;

  public ViewModelHolder(ApplicationComponent component) {
    this.component = component;
  }
}
