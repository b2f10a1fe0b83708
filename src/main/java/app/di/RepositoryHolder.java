/*
 * Holds one immutable reference to the root application component.
 */
package app.di;

public final class RepositoryHolder {
  public final AppComponentImpl component;

  public RepositoryHolder(AppComponentImpl component) {
    this.component = component;
  }
}
