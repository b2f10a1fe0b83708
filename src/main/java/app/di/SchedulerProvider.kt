package app.di

import di.ViewModelFactory

/** A map factory: createServiceMap builds the view-model factory its screens use. */
interface SchedulerProvider {
    fun createServiceMap(): ViewModelFactory
}
