/*
 * Factory that assembles a ConversationsManager from a Context, a PreferenceStore and a
 * ConversationService, each pulled from its own provider.
 */
package app.chat

import android.content.Context
import app.api.ConversationService
import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferenceStore

/** Builds a ConversationsManager; AppComponentImpl caches the one it makes. */
class ConversationsManagerFactory(
    private val contextProvider: Provider<Context>,
    private val preferencesProvider: Provider<PreferenceStore>,
    private val conversationServiceProvider: Provider<ConversationService>
) : Factory<ConversationsManager> {
    /**
     * Every get constructs a fresh manager; this class keeps no instance.
     */
    override fun get() =
        ConversationsManager(contextProvider.get(), preferencesProvider.get(), conversationServiceProvider.get())
}
