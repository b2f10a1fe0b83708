/*
 * Supplies ValidateOtpViewModel through javax.inject's Provider: each get pulls all three
 * dependencies from their providers and builds a fresh instance.
 */
package app.otp

import app.api.ApiService
import app.api.AuthApi
import javax.inject.Provider
import storage.PreferenceStore

/**
 * Builds the OTP-validation view model for the view-model factories.
 */
class OtpRepository(
    private val authApiProvider: Provider<AuthApi>,
    private val preferenceStoreProvider: Provider<PreferenceStore>,
    private val apiServiceProvider: Provider<ApiService>
) : Provider<ValidateOtpViewModel> {
    /**
     * Arguments follow the view model's order (store, auth API, service), not the constructor's
     * provider order.
     */
    override fun get(): ValidateOtpViewModel =
        ValidateOtpViewModel(preferenceStoreProvider.get(), authApiProvider.get(), apiServiceProvider.get())
}
