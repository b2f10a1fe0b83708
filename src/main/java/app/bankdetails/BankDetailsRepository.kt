package app.bankdetails

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new BankDetailsViewModel for the bank details on each get. */
class BankDetailsRepository(
    private val repositoryProvider: Provider<ApiService>
) : Factory<BankDetailsViewModel> {
    override fun get() = BankDetailsViewModel(repositoryProvider.get())
}
