package app.di;

/**
 * Keeps only the root component it was created from; create builds a new PtoComponent over it.
 */
public final class PtoComponentFactory {

  public final AppComponentImpl container;

  public PtoComponentFactory(final AppComponentImpl container) {
    this.container = container;
  }

  public final PtoComponent create() {
    return new PtoComponent(container);
  }
}
