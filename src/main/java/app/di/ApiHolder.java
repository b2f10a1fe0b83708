/*
 * Holds one immutable reference to the root application component.
 */
package app.di;

public final class ApiHolder {
  public final AppComponentImpl component;

  public ApiHolder(AppComponentImpl component) {
    this.component = component;
  }
}
