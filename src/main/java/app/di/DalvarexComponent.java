/*
 * Holds only the root component and builds nothing of its own.
 */
package app.di;

public final class DalvarexComponent implements DalvarexSubcomponent {

  public final AppComponentImpl container;

  public DalvarexComponent(final AppComponentImpl container) {
    this.container = container;
  }
}
