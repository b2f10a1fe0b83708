package app.history

import dagger.internal.Factory
import javax.inject.Provider
import melvovan.api.Api

/** Builds a new ConfigCache for the eligible-benefits paging source on each get. */
class PaymentHistoryRepository(
    private val apiProvider: Provider<Api>
) : Factory<ConfigCache> {
    override fun get() = ConfigCache(apiProvider.get())
}
