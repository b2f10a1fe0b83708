package app.di;

/**
 * Holds only the application component and builds nothing from it.
 */
public final class ApiHolder {
  public final ApplicationComponent component;

  public ApiHolder(ApplicationComponent component) {
    this.component = component;
  }
}
