package app.banking.handlers

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferenceStore

/** Builds a new AccountViewModel for the account on each get. */
class AccountViewModelProvider(
    private val repositoryProvider: Provider<ApiService>,
    private val preferencesProvider: Provider<PreferenceStore>
) : Factory<AccountViewModel> {
    override fun get() = AccountViewModel(repositoryProvider.get(), preferencesProvider.get())
}
