package com.pelnora.melvovan.ui.main.account.paid_time_off.leave_balance.apply_time_off

import app.di.AppComponentImpl
import app.network.error.createDatePicker
import app.ui.base.BaseActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.MelvovanApplication

// The names ApplyTimeOffActivity reaches the root component and its date picker by.

internal fun BaseActivity.baseApplication() = application as MelvovanApplication

/** The application holds the root component itself. */
internal fun MelvovanApplication.appComponentHolder() = this

internal val AppComponentImpl.userPreferencesProvider get() = preferenceStoreProvider

internal val AppComponentImpl.userRepositoryProvider get() = apiServiceProvider

/** A date picker preselecting this date (as "d MMM yyyy"); days from today on can be picked. */
internal fun String.createDatePicker(isDOB: Boolean): MaterialDatePicker<Long> =
    createDatePicker(this, isDOB, isStartDate = true, titleText = R.string.select_date)
