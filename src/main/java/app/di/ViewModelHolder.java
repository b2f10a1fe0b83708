/*
 * Holds one immutable reference to the root application component.
 */
package app.di;

public final class ViewModelHolder {
  public final AppComponentImpl component;

  public ViewModelHolder(AppComponentImpl component) {
    this.component = component;
  }
}
