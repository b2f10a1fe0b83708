package app.di;

/**
 * Keeps only the root component it was created from; create builds a new BankTransactionsComponentImpl over it.
 */
public final class BankTransactionsComponentFactory {

  public final AppComponentImpl container;

  public BankTransactionsComponentFactory(final AppComponentImpl container) {
    this.container = container;
  }

  public final BankTransactionsComponentImpl create() {
    return new BankTransactionsComponentImpl(container);
  }
}
