package com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit

import app.di.AppComponentImpl
import app.di.PartialServiceMapFactory
import app.ui.base.BaseActivity
import com.pelnora.melvovan.MelvovanApplication
import storage.PreferenceStore

// The names CheckDepositActivity reaches the root component and its own component by.

internal fun BaseActivity.baseApplication() = application as MelvovanApplication

/** The application holds the root component the activity component is built from. */
internal fun MelvovanApplication.activityComponentFactory() = this
internal val MelvovanApplication.appComponentImpl: AppComponentImpl get() = serviceLazy.value

internal val PartialServiceMapFactory.appComponentImpl: AppComponentImpl get() = component
internal fun PartialServiceMapFactory.viewModelFactory() = createServiceMap()

internal val AppComponentImpl.appPreferencesProvider get() = preferenceStoreProvider
internal val AppComponentImpl.sessionManagerProvider get() = preferenceStoreProvider

internal var BaseActivity.appPreferences: PreferenceStore
    get() = userPreferences
    set(value) { userPreferences = value }
