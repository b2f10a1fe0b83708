package app.di;

/**
 * Keeps only the root component it was created from; create builds a new KycComponent over it.
 */
public final class KycComponentFactory {

  public final AppComponentImpl container;

  public KycComponentFactory(final AppComponentImpl container) {
    this.container = container;
  }

  public final KycComponent create() {
    return new KycComponent(container);
  }
}
