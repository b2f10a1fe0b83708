package ui.callbacks

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new JobRequestViewModel for the job requests on each get. */
class JobRequestViewModelProvider(
    private val repositoryProvider: Provider<ApiService>
) : Factory<JobRequestViewModel> {
    override fun get() = JobRequestViewModel(repositoryProvider.get())
}
