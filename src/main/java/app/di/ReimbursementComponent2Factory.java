package app.di;

/**
 * Keeps only the root component it was created from.
 */
public final class ReimbursementComponent2Factory {

  public final AppComponent2 container;

  public ReimbursementComponent2Factory(final AppComponent2 container) {
    this.container = container;
  }
}
