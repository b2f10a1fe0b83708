/*
 * Holds one immutable reference to the root application component.
 */
package app.di;

public final class StorageHolder {
  public final AppComponentImpl component;

  public StorageHolder(AppComponentImpl component) {
    this.component = component;
  }
}
