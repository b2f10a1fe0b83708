/*
 * Dagger factory that pairs TransactionDetailsViewModel with ApiService.
 */
package app.ach.transactiondetails

import ach.transactiondetails.TransactionDetailsViewModel
import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new TransactionDetailsViewModel on each get. */
class TransactionDetailsRepository(private val repositoryProvider: Provider<ApiService>) : Factory<TransactionDetailsViewModel> {
    /**
     * Resolves ApiService through the provider on each call, so its Dagger binding decides whether
     * every view model shares one instance.
     */
    override fun get() = TransactionDetailsViewModel(repositoryProvider.get())
}
