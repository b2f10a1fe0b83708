package app.managenotifications

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new ManageNotificationsViewModel for the notification settings on each get. */
class ManageNotificationsViewModelProvider(
    private val repositoryProvider: Provider<ApiService>
) : Factory<ManageNotificationsViewModel> {
    override fun get() = ManageNotificationsViewModel(repositoryProvider.get())
}
