package app.di;

/**
 * Keeps only the root component it was created from; create builds a new BankTransactionsComponentImpl over it.
 */
public final class BankTransactionsComponentFactory {

  public final AppComponent2 container;

  public BankTransactionsComponentFactory(final AppComponent2 container) {
    this.container = container;
  }

  public final BankTransactionsComponentImpl create() {
    return new BankTransactionsComponentImpl(container);
  }
}
