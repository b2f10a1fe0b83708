package app.signup

import app.api.AuthApi
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new SignupViewModel on each get. */
class SignupRepository(private val authApiProvider: Provider<AuthApi>) : Factory<SignupViewModel> {
    override fun get() = SignupViewModel(authApiProvider.get())
}
