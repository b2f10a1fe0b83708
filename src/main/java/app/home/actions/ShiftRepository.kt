/*
 * Supplies the home screen's ShiftViewModel to dependency injection, resolving all four providers
 * anew on every get.
 */
package app.home.actions

import app.api.ApiService
import app.chat.ConversationsManager
import com.pelnora.melvovan.MelvovanApplication
import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferenceStore

/** Builds a new home ShiftViewModel on each get. */
class ShiftRepository(
    private val repositoryProvider: Provider<ApiService>,
    private val preferencesProvider: Provider<PreferenceStore>,
    private val conversationsManagerProvider: Provider<ConversationsManager>,
    private val applicationProvider: Provider<MelvovanApplication>
) : Factory<ShiftViewModel> {
    /**
     * Arguments follow the constructor's order (application, preferences, conversations manager,
     * ApiService), not the order the providers are declared.
     */
    override fun get() = ShiftViewModel(
        applicationProvider.get(), preferencesProvider.get(), conversationsManagerProvider.get(), repositoryProvider.get()
    )
}
