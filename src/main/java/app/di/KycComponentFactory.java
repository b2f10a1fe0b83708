package app.di;

/**
 * Keeps only the root component it was created from.
 */
public final class KycComponentFactory {

  public final AppComponent2 container;

  public KycComponentFactory(final AppComponent2 container) {
    this.container = container;
  }
}
