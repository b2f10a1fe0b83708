package app.dalvarex

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferenceStore

/** Builds a new CredentialUploadViewModel for the credential upload (full service map) on each get. */
class CredentialUploadProvider(
    private val repositoryProvider: Provider<ApiService>,
    private val preferencesProvider: Provider<PreferenceStore>
) : Factory<CredentialUploadViewModel> {
    override fun get() = CredentialUploadViewModel(repositoryProvider.get(), preferencesProvider.get())
}
