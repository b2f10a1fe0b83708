/*
 * A Dagger factory that takes each dependency from its Provider only when get is called.
 */
package app.notifications

import app.api.ApiService
import com.pelnora.melvovan.MelvovanApplication
import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferenceStore

/** Builds a new NotificationsViewModel on each get. */
class NotificationsRepository(
    private val repositoryProvider: Provider<ApiService>,
    private val preferencesProvider: Provider<PreferenceStore>,
    private val applicationProvider: Provider<MelvovanApplication>
) : Factory<NotificationsViewModel> {
    /**
     * Arguments go in application, preferences, api order, which differs from the order of the
     * providers in the constructor.
     */
    override fun get() =
        NotificationsViewModel(applicationProvider.get(), preferencesProvider.get(), repositoryProvider.get())
}
