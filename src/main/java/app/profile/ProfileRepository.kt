/*
 * Acts as a Dagger Factory: each get resolves the application, preference and API providers and
 * keeps no instance of its own.
 */
package app.profile

import app.api.ApiService
import com.pelnora.melvovan.MelvovanApplication
import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferenceStore

/** Builds a new ProfileViewModel for the profile on each get. */
class ProfileRepository(
    private val applicationProvider: Provider<MelvovanApplication>,
    private val repositoryProvider: Provider<ApiService>,
    private val preferencesProvider: Provider<PreferenceStore>
) : Factory<ProfileViewModel> {
    /**
     * The preference store is passed before the API service, the reverse of the declared provider
     * order.
     */
    override fun get() = ProfileViewModel(applicationProvider.get(), preferencesProvider.get(), repositoryProvider.get())
}
