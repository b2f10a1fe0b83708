package app.dispute

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new DisputeViewModel for the transaction dispute on each get. */
class DisputeRepository(
    private val repositoryProvider: Provider<ApiService>
) : Factory<DisputeViewModel> {
    override fun get() = DisputeViewModel(repositoryProvider.get())
}
