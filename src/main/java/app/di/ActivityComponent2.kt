package app.di

import di.ViewModelFactory

/** A map factory: createServiceMap builds the view-model factory its screens use. */
interface ActivityComponent2 {
    fun createServiceMap(): ViewModelFactory
}
