package app.history

import dagger.internal.Factory
import javax.inject.Provider
import melvovan.api.Api

/** Builds a new CymeVioShiftSource for the missed-punch shifts paging source on each get. */
class HistoryRepository(
    private val apiProvider: Provider<Api>
) : Factory<CymeVioShiftSource> {
    override fun get() = CymeVioShiftSource(apiProvider.get())
}
