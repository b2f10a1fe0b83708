package app.auth.phone

import app.api.AuthApi
import javax.inject.Provider
import storage.PreferenceStore

/**
 * Builds the phone-login view model for the onboarding component's factory; each get() makes a
 * new one from the current auth API and preference store.
 */
class PhoneAuthRepository(
    private val authApiProvider: Provider<AuthApi>,
    private val preferenceStoreProvider: Provider<PreferenceStore>
) : Provider<PhoneLoginViewModel> {
    override fun get(): PhoneLoginViewModel =
        PhoneLoginViewModel(authApiProvider.get(), preferenceStoreProvider.get())
}
