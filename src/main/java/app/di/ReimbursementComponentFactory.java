package app.di;

/**
 * Keeps only the root component it was created from; create builds a new ReimbursementComponent over it.
 */
public final class ReimbursementComponentFactory {

  public final AppComponent2 container;

  public ReimbursementComponentFactory(final AppComponent2 container) {
    this.container = container;
  }

  public final ReimbursementComponent create() {
    return new ReimbursementComponent(container);
  }
}
