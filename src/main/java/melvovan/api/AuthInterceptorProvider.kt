/*
 * Dagger factory that wraps the PreferenceStore from its provider in a new AuthInterceptor on each
 * get() call.
 */
package melvovan.api

import dagger.internal.Factory
import storage.PreferenceStore
import javax.inject.Provider

class AuthInterceptorProvider (
    private val preferencesProvider : Provider<PreferenceStore>,
) : Factory<AuthInterceptor> {
    override fun get(): AuthInterceptor {
        val preferenceStore = preferencesProvider.get()
        return AuthInterceptor(preferenceStore)
    }
}
