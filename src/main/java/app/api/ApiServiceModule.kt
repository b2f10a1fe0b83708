/*
 * Dagger factory for ApiService: get hands the three injected dependencies to ApiClient and
 * returns it under the interface type.
 */
package app.api

import app.chat.ConversationsManager
import dagger.internal.Factory
import melvovan.api.Api
import storage.PreferenceStore
import javax.inject.Provider

/** Builds the app-wide repository, ApiClient, over the Retrofit Api. */
class ApiServiceModule(
    private val apiProvider: Provider<Api>,
    private val preferencesProvider: Provider<PreferenceStore>,
    private val conversationsManagerProvider: Provider<ConversationsManager>,
) : Factory<ApiService> {
    /**
     * Each get builds a new ApiClient; nothing is cached here.
     */
    override fun get(): ApiService =
        ApiClient(apiProvider.get(), preferencesProvider.get(), conversationsManagerProvider.get())
}
