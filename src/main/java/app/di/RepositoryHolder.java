package app.di;

/**
 * Holds only the application component and builds nothing from it.
 */
public final class RepositoryHolder {
  public final AppComponent2 component;

  public RepositoryHolder(AppComponent2 component) {
    this.component = component;
  }
}
