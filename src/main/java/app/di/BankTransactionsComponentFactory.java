package app.di;

/**
 * Keeps only the root component it was created from.
 */
public final class BankTransactionsComponentFactory {

  public final AppComponent2 container;

  public BankTransactionsComponentFactory(final AppComponent2 container) {
    this.container = container;
  }
}
