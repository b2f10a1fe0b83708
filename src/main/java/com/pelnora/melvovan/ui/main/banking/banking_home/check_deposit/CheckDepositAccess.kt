package com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit

import app.di.AppComponent2
import app.di.PartialServiceMapFactory
import app.ui.base.BaseActivity
import com.pelnora.melvovan.MelvovanApplication
import storage.PreferenceStore

// The names CheckDepositActivity reaches the root component and its own component by.

internal fun BaseActivity.baseApplication() = application as MelvovanApplication

/** The application holds the root component the activity component is built from. */
internal fun MelvovanApplication.activityComponentFactory() = this
internal val MelvovanApplication.appComponentImpl: AppComponent2 get() = serviceLazy.value

internal val PartialServiceMapFactory.appComponentImpl: AppComponent2 get() = component
internal fun PartialServiceMapFactory.viewModelFactory() = createServiceMap()

internal val AppComponent2.appPreferencesProvider get() = preferenceStoreProvider
internal val AppComponent2.sessionManagerProvider get() = preferenceStoreProvider

internal var BaseActivity.appPreferences: PreferenceStore
    get() = userPreferences
    set(value) { userPreferences = value }
