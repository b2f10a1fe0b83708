package app.pto

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferenceStore

/** Builds a new PtoViewModel for the paid time off on each get. */
class PtoRepository(
    private val repositoryProvider: Provider<ApiService>,
    private val preferencesProvider: Provider<PreferenceStore>
) : Factory<PtoViewModel> {
    override fun get() = PtoViewModel(repositoryProvider.get(), preferencesProvider.get())
}
