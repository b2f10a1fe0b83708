package app.di;

/**
 * Holds only the root component and builds no repositories itself.
 */
public final class DalvarexComponent implements DalvarexSubcomponent {

  public final AppComponent2 container;

  public DalvarexComponent(final AppComponent2 container) {
    this.container = container;
  }
}
