package app.di;

/**
 * Holds only the application component and builds nothing from it.
 */
public final class RepositoryHolder {
  public final ApplicationComponent component;

  public RepositoryHolder(ApplicationComponent component) {
    this.component = component;
  }
}
