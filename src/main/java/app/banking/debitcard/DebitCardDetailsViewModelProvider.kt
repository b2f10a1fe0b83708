package app.banking.debitcard

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new DebitCardDetailsViewModel for the debit card details on each get. */
class DebitCardDetailsViewModelProvider(
    private val repositoryProvider: Provider<ApiService>
) : Factory<DebitCardDetailsViewModel> {
    override fun get() = DebitCardDetailsViewModel(repositoryProvider.get())
}
