package account

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferenceStore

/** Builds a new PersonalDetailsViewModel for the personal details on each get. */
class PersonalDetailsViewModelProvider(
    private val repositoryProvider: Provider<ApiService>,
    private val preferencesProvider: Provider<PreferenceStore>
) : Factory<PersonalDetailsViewModel> {
    override fun get() = PersonalDetailsViewModel(repositoryProvider.get(), preferencesProvider.get())
}
