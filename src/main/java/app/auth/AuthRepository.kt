package app.auth

import app.api.ApiService
import javax.inject.Provider

/**
 * Builds the profile-selection view model (AuthViewModel) for the view-model factories.
 */
class AuthRepository(private val apiServiceProvider: Provider<ApiService>) : Provider<AuthViewModel> {
    override fun get(): AuthViewModel = AuthViewModel(apiServiceProvider.get())
}
