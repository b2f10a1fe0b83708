package app.di;

/**
 * Holds only the application component and builds nothing from it.
 */
public final class StorageHolder {
  public final ApplicationComponent component;

  public StorageHolder(ApplicationComponent component) {
    this.component = component;
  }
}
