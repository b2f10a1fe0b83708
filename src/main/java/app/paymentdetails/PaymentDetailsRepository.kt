package app.paymentdetails

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new PaymentDetailsViewModel on each get. */
class PaymentDetailsRepository(private val repositoryProvider: Provider<ApiService>) : Factory<PaymentDetailsViewModel> {
    override fun get() = PaymentDetailsViewModel(repositoryProvider.get())
}
