package app.dashboard

import app.di.ReminderProvider
import di.ViewModelFactory

/**
 * The dependents screens' component (DependentsActivity.dependentsComponent): the map factory that
 * also binds DependentsViewModel. Its screens ask for the factory under either name.
 */
class FullComponent(private val maps: ReminderProvider) : ReminderProvider by maps {
    fun viewModelFactory(): ViewModelFactory = createServiceMap()
}
