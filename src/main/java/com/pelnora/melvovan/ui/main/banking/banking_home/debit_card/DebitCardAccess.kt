package com.pelnora.melvovan.ui.main.banking.banking_home.debit_card

import app.api.ApiService
import app.di.AppComponentImpl
import app.ui.base.BaseActivity
import com.pelnora.melvovan.MelvovanApplication
import storage.PreferenceStore

// The names DebitCardActivity reaches the root component and its injected fields by.

internal fun BaseActivity.getViewModelHolder() = application as MelvovanApplication

/** The application holds the root component the card component is built from. */
internal fun MelvovanApplication.realEstateScaffoldFactory() = this

internal val AppComponentImpl.injectedDependencyProvider get() = preferenceStoreProvider
internal val AppComponentImpl.injectedHelperProvider get() = apiServiceProvider

internal var BaseActivity.injectedDependency: PreferenceStore
    get() = userPreferences
    set(value) { userPreferences = value }

internal var BaseActivity.injectedHelper: ApiService
    get() = userRepository
    set(value) { userRepository = value }
