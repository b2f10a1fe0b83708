/*
 * Exposes the root component's pieces to ShiftDetailsActivity under the names it uses: a component
 * holder built over that component, plus its preference-store and API providers.
 */
package com.pelnora.melvovan.ui.main.shifts.details

import app.api.ApiService
import app.di.AppComponentImpl
import app.di.ShiftDetailsComponentHolder
import javax.inject.Provider
import storage.PreferenceStore

// The names ShiftDetailsActivity wires itself with, over the root component.

internal fun AppComponentImpl.shiftDetailsComponentFactory(): ShiftDetailsComponentHolder = ShiftDetailsComponentHolder(this)

/**
 * Returns the root component's provider itself, not a new one.
 */
internal val AppComponentImpl.userPreferencesProvider: Provider<PreferenceStore> get() = preferenceStoreProvider

internal val AppComponentImpl.userRepositoryProvider: Provider<ApiService> get() = apiServiceProvider
