/*
 * Supplies ChangePasswordViewModel through a plain javax Provider rather than a Dagger Factory.
 */
package app.auth.changepassword

import app.api.ApiService
import app.api.AuthApi
import javax.inject.Provider
import storage.PreferenceStore

/**
 * Builds the change-password view model for the view-model factories.
 */
class ChangePasswordRepository(
    private val authApiProvider: Provider<AuthApi>,
    private val preferenceStoreProvider: Provider<PreferenceStore>,
    private val apiServiceProvider: Provider<ApiService>
) : Provider<ChangePasswordViewModel> {
    /**
     * The constructor takes PreferenceStore first, then AuthApi, then ApiService, which differs
     * from this class's own field order.
     */
    override fun get(): ChangePasswordViewModel =
        ChangePasswordViewModel(preferenceStoreProvider.get(), authApiProvider.get(), apiServiceProvider.get())
}
