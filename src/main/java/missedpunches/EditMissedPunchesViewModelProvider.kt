/*
 * A Dagger Factory for the missed-punch editor's view model, which fetches its ApiService through
 * the injected Provider.
 */
package missedpunches

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new EditMissedPunchesViewModel on each get. */
class EditMissedPunchesViewModelProvider(private val repositoryProvider: Provider<ApiService>) :
    Factory<EditMissedPunchesViewModel> {
    /**
     * The Provider is asked again on each call.
     */
    override fun get() = EditMissedPunchesViewModel(repositoryProvider.get())
}
