/*
 * Dagger factory for AuthApi; it is fed the same three providers as ApiServiceModule but builds
 * AuthRepositoryImpl.
 */
package app.api

import app.chat.ConversationsManager
import dagger.internal.Factory
import melvovan.api.Api
import storage.PreferenceStore
import javax.inject.Provider

/** Builds the sign-in repository, AuthRepositoryImpl, over the Retrofit Api. */
class AuthApiModule(
    private val apiProvider: Provider<Api>,
    private val preferencesProvider: Provider<PreferenceStore>,
    private val conversationsManagerProvider: Provider<ConversationsManager>,
) : Factory<AuthApi> {
    /**
     * Each get builds a fresh AuthRepositoryImpl, typed as AuthApi.
     */
    override fun get(): AuthApi =
        AuthRepositoryImpl(apiProvider.get(), preferencesProvider.get(), conversationsManagerProvider.get())
}
