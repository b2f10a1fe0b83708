package app.di;

/**
 * Keeps only the root component it was created from; create builds a new BenefitsComponent over it.
 */
public final class BenefitsComponentFactory {

  public final AppComponentImpl container;

  public BenefitsComponentFactory(final AppComponentImpl container) {
    this.container = container;
  }

  public final BenefitsComponent create() {
    return new BenefitsComponent(container);
  }
}
