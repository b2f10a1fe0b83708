/*
 * Dagger factory for ConversationService; unlike the other API modules, it takes no
 * ConversationsManager.
 */
package app.api

import dagger.internal.Factory
import melvovan.api.Api
import storage.PreferenceStore
import javax.inject.Provider

/** Builds the chat service, TwilioRepositoryImpl, over the Retrofit Api. */
class ConversationServiceModule(
    private val apiProvider: Provider<Api>,
    private val preferencesProvider: Provider<PreferenceStore>,
) : Factory<ConversationService> {
    /**
     * Builds a new implementation from Api and PreferenceStore on every get.
     */
    override fun get(): ConversationService = TwilioRepositoryImpl(apiProvider.get(), preferencesProvider.get())
}
