package app.feature

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferenceStore

/** Builds a new KycViewModel for the KYC on each get. */
class KycRepository(
    private val repositoryProvider: Provider<ApiService>,
    private val preferencesProvider: Provider<PreferenceStore>
) : Factory<KycViewModel> {
    override fun get() = KycViewModel(repositoryProvider.get(), preferencesProvider.get())
}
