package app.verification

import app.api.AuthApi
import app.signup.AuthViewModel
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new OTP verification view model (requestOtp / verifyCode) on each get. */
class OtpRepository(private val authApiProvider: Provider<AuthApi>) : Factory<AuthViewModel> {
    override fun get() = AuthViewModel(authApiProvider.get())
}
