package app.history

import dagger.internal.Factory
import javax.inject.Provider
import melvovan.api.Api

/** Builds a new OptedTransactionsSource for the opted-plan transactions paging source on each get. */
class TransactionHistoryRepository(
    private val apiProvider: Provider<Api>
) : Factory<OptedTransactionsSource> {
    override fun get() = OptedTransactionsSource(apiProvider.get())
}
