package app.banking.benefits

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new EnrolmentViewModel for the opted-benefit (enrolment) screens on each get. */
class BankingBenefitsRepository(
    private val repositoryProvider: Provider<ApiService>
) : Factory<EnrolmentViewModel> {
    override fun get() = EnrolmentViewModel(repositoryProvider.get())
}
