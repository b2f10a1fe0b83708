package app.dashboard

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new DashboardViewModel for the payments dashboard on each get. */
class DashboardViewModelProvider(
    private val repositoryProvider: Provider<ApiService>
) : Factory<DashboardViewModel> {
    override fun get() = DashboardViewModel(repositoryProvider.get())
}
