package app.dalvarex

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferenceStore

/** Builds a new CredentialUploadViewModel for the credential upload on each get. */
class CredentialRepository(
    private val repositoryProvider: Provider<ApiService>,
    private val preferencesProvider: Provider<PreferenceStore>
) : Factory<CredentialUploadViewModel> {
    override fun get() = CredentialUploadViewModel(repositoryProvider.get(), preferencesProvider.get())
}
