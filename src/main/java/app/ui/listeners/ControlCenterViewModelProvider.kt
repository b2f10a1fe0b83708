package app.ui.listeners

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferenceStore

/** Builds a new ControlCenterViewModel for the control center on each get. */
class ControlCenterViewModelProvider(
    private val repositoryProvider: Provider<ApiService>,
    private val preferencesProvider: Provider<PreferenceStore>
) : Factory<ControlCenterViewModel> {
    override fun get() = ControlCenterViewModel(repositoryProvider.get(), preferencesProvider.get())
}
