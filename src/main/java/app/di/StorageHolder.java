package app.di;

/**
 * Holds only the application component and builds nothing from it.
 */
public final class StorageHolder {
  public final AppComponent2 component;

  public StorageHolder(AppComponent2 component) {
    this.component = component;
  }
}
