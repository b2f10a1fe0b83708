package app.benefits.eligible

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new EnrolmentViewModel for the eligible-plan enrolment on each get. */
class EnrolmentRepository(
    private val repositoryProvider: Provider<ApiService>
) : Factory<EnrolmentViewModel> {
    override fun get() = EnrolmentViewModel(repositoryProvider.get())
}
