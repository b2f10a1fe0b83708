package com.pelnora.melvovan.ui.main.shifts.details

import app.api.ApiService
import app.di.AppComponent2
import app.di.ShiftDetailsComponentHolder
import javax.inject.Provider
import storage.PreferenceStore

// The names ShiftDetailsActivity wires itself with, over the root component.

internal fun AppComponent2.shiftDetailsComponentFactory(): ShiftDetailsComponentHolder = ShiftDetailsComponentHolder(this)

internal val AppComponent2.userPreferencesProvider: Provider<PreferenceStore> get() = preferenceStoreProvider

internal val AppComponent2.userRepositoryProvider: Provider<ApiService> get() = apiServiceProvider
