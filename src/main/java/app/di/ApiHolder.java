package app.di;

/**
 * Holds only the application component and builds nothing from it.
 */
public final class ApiHolder {
  public final AppComponent2 component;

  public ApiHolder(AppComponent2 component) {
    this.component = component;
  }
}
