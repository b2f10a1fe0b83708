package app.listeners4

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new CymeVioViewModel for the missed punches on each get. */
internal class CymeVioRepository(
    private val repositoryProvider: Provider<ApiService>
) : Factory<CymeVioViewModel> {
    override fun get() = CymeVioViewModel(repositoryProvider.get())
}
