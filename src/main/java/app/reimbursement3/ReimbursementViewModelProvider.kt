package app.reimbursement3

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new ReimbursementViewModel for the check deposit listing on each get. */
class ReimbursementViewModelProvider(
    private val repositoryProvider: Provider<ApiService>
) : Factory<ReimbursementViewModel> {
    override fun get() = ReimbursementViewModel(repositoryProvider.get())
}
