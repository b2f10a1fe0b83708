/*
 * Factory wiring the chat view model to the conversation service, the preference store and a
 * ConversationsManager from injected providers.
 */
package app.chat

import app.api.ConversationService
import app.chat.ConversationsManager
import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferenceStore

/** Builds a new ChatViewModel for the message center chat on each get. */
class ConversationsManagerProvider(
    private val conversationServiceProvider: Provider<ConversationService>,
    private val preferencesProvider: Provider<PreferenceStore>,
    private val conversationsManagerProvider: Provider<ConversationsManager>
) : Factory<ChatViewModel> {
    /**
     * Each call makes a new view model; which manager it receives depends on that provider.
     */
    override fun get() = ChatViewModel(conversationServiceProvider.get(), preferencesProvider.get(), conversationsManagerProvider.get())
}
