package com.pelnora.melvovan.ui.main.account.paid_time_off.leave_history.leave_history_details

import app.api.ApiService
import app.dashboard.LeaveHistoryComponentImpl
import app.di.AppComponent2
import app.ui.base.BaseActivity
import storage.PreferenceStore

// The names LeaveHistoryDetailsActivity builds its graph and fills BaseActivity's fields by.

internal val BaseActivity.component: AppComponent2 get() = appComponent

internal fun AppComponent2.leaveHistoryComponent() = LeaveHistoryComponentImpl(this)

internal val AppComponent2.sessionManagerProvider get() = preferenceStoreProvider

internal val AppComponent2.navigatorProvider get() = apiServiceProvider

internal var BaseActivity.sessionManager: PreferenceStore
    get() = userPreferences
    set(value) { userPreferences = value }

internal var BaseActivity.navigator: ApiService
    get() = userRepository
    set(value) { userRepository = value }
