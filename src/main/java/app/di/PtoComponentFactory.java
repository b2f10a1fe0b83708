package app.di;

/**
 * Keeps only the root component it was created from.
 */
public final class PtoComponentFactory {

  public final AppComponent2 container;

  public PtoComponentFactory(final AppComponent2 container) {
    this.container = container;
  }
}
