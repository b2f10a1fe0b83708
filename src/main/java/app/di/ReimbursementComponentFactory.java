package app.di;

/**
 * Keeps only the root component it was created from.
 */
public final class ReimbursementComponentFactory {

  public final AppComponent2 container;

  public ReimbursementComponentFactory(final AppComponent2 container) {
    this.container = container;
  }
}
