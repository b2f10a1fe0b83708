package app.di;

/**
 * Keeps only the root component it was created from; create builds a new ReimbursementComponent over it.
 */
public final class ReimbursementComponentFactory {

  public final AppComponentImpl container;

  public ReimbursementComponentFactory(final AppComponentImpl container) {
    this.container = container;
  }

  public final ReimbursementComponent create() {
    return new ReimbursementComponent(container);
  }
}
