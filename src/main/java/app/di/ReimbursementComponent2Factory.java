package app.di;

/**
 * Keeps only the root component it was created from; create builds a new ReimbursementComponent2 over it.
 */
public final class ReimbursementComponent2Factory {

  public final AppComponentImpl container;

  public ReimbursementComponent2Factory(final AppComponentImpl container) {
    this.container = container;
  }

  public final ReimbursementComponent2 create() {
    return new ReimbursementComponent2(container);
  }
}
