/*
 * Thin extensions that rename the application's root component, its home graph and two providers,
 * so the activity can reach them by the names it uses.
 */
package com.pelnora.melvovan.ui.main.account.facility_details

import app.api.ApiService
import app.di.AppComponentImpl
import app.di.CoreMapFactory
import app.ui.base.BaseActivity
import com.pelnora.melvovan.MelvovanApplication
import javax.inject.Provider
import storage.PreferenceStore

// The names FacilityOrAgencyDetailsActivity wires itself with: the home graph (CoreMapFactory
// holds FacilityDetailsViewModel) built over the root component.

internal fun BaseActivity.app(): MelvovanApplication = application as MelvovanApplication

internal fun MelvovanApplication.appComponent(): AppComponentImpl = appComponent

/**
 * Each call creates a new home graph over the root component.
 */
internal fun AppComponentImpl.activityComponent(): CoreMapFactory = homeComponentFactory().create()

internal val CoreMapFactory.appComponent: AppComponentImpl get() = component

/**
 * Same provider as preferenceStoreProvider under another name; the next one does this for
 * apiServiceProvider.
 */
internal val AppComponentImpl.userPreferencesProvider: Provider<PreferenceStore> get() = preferenceStoreProvider

internal val AppComponentImpl.userRepositoryProvider: Provider<ApiService> get() = apiServiceProvider
