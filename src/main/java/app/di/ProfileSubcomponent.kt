package app.di

import di.ViewModelFactory

/** A feature graph whose screens take their view models from createFactory. */
interface ProfileSubcomponent {
    fun createFactory(): ViewModelFactory
}
