package app.di;

/**
 * Keeps only the root component it was created from.
 */
public final class DalvarexComponentFactory {

  public final AppComponent2 container;

  public DalvarexComponentFactory(final AppComponent2 container) {
    this.container = container;
  }
}
