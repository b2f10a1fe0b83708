package app.banking.transactions

import app.api.ApiService
import banking.transactions.TransactionsViewModel
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new TransactionsViewModel for the bank transactions on each get. */
class TransactionsRepository(
    private val repositoryProvider: Provider<ApiService>
) : Factory<TransactionsViewModel> {
    override fun get() = TransactionsViewModel(repositoryProvider.get())
}
