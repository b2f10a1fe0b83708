package app.myschedule

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new MyScheduleViewModel for the my schedule on each get. */
class MyScheduleViewModelProvider(
    private val repositoryProvider: Provider<ApiService>
) : Factory<MyScheduleViewModel> {
    override fun get() = MyScheduleViewModel(repositoryProvider.get())
}
