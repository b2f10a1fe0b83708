package app.dependents2

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new DependentsViewModel for the dependents on each get. */
class DependentsViewModelProvider(
    private val repositoryProvider: Provider<ApiService>
) : Factory<DependentsViewModel> {
    override fun get() = DependentsViewModel(repositoryProvider.get())
}
