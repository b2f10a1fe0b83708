/*
 * Maps the details screen's names onto the root component's providers and BaseActivity's two
 * injected fields; each field alias reads and writes the same backing property.
 */
package com.pelnora.melvovan.ui.main.account.paid_time_off.leave_history.leave_history_details

import app.api.ApiService
import app.dashboard.LeaveHistoryComponentImpl
import app.di.AppComponentImpl
import app.ui.base.BaseActivity
import storage.PreferenceStore

// The names LeaveHistoryDetailsActivity builds its graph and fills BaseActivity's fields by.

internal val BaseActivity.component: AppComponentImpl get() = appComponent

internal fun AppComponentImpl.leaveHistoryComponent() = LeaveHistoryComponentImpl(this)

internal val AppComponentImpl.sessionManagerProvider get() = preferenceStoreProvider

internal val AppComponentImpl.navigatorProvider get() = apiServiceProvider

/**
 * Assigning sessionManager writes userPreferences, so injecting through either name fills one
 * field.
 */
internal var BaseActivity.sessionManager: PreferenceStore
    get() = userPreferences
    set(value) { userPreferences = value }

internal var BaseActivity.navigator: ApiService
    get() = userRepository
    set(value) { userRepository = value }
