package app.history

import app.api.ApiService
import dagger.internal.Factory
import facility.FacilityDetailsViewModel
import javax.inject.Provider
import melvovan.api.Api

/**
 * Builds what its id names, anew on each get, from the provider it was given
 * (0: TransactionHistorySource over the Api, 1: FacilityDetailsViewModel over the ApiService).
 */
class HistoryProvider(private val provider: Provider<*>, private val id: Int) : Factory<Any> {
    override fun get(): Any = when (id) {
        0 -> TransactionHistorySource(provider.get() as Api)
        1 -> FacilityDetailsViewModel(provider.get() as ApiService)
        else -> throw AssertionError(id)
    }
}
