package app.banking.home

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferenceStore

/** Builds a new HomeViewModel for the bank home on each get. */
class HomeViewModelProvider(
    private val repositoryProvider: Provider<ApiService>,
    private val preferencesProvider: Provider<PreferenceStore>
) : Factory<HomeViewModel> {
    override fun get() = HomeViewModel(repositoryProvider.get(), preferencesProvider.get())
}
