package app.history

import dagger.internal.Factory
import javax.inject.Provider
import melvovan.api.Api

/** Builds a new ConfigEntry for the benefits-history paging source on each get. */
class BenefitsHistoryRepository(
    private val apiProvider: Provider<Api>
) : Factory<ConfigEntry> {
    override fun get() = ConfigEntry(apiProvider.get())
}
