package app.di;

/**
 * Keeps only the root component it was created from.
 */
public final class BenefitsComponentFactory {

  public final AppComponent2 container;

  public BenefitsComponentFactory(final AppComponent2 container) {
    this.container = container;
  }
}
