package com.pelnora.melvovan.ui.main.account.facility_details

import app.api.ApiService
import app.di.AppComponent2
import app.di.CoreMapFactory
import app.ui.base.BaseActivity
import com.pelnora.melvovan.MelvovanApplication
import javax.inject.Provider
import storage.PreferenceStore

// The names FacilityOrAgencyDetailsActivity wires itself with: the home graph (CoreMapFactory
// holds FacilityDetailsViewModel) built over the root component.

internal fun BaseActivity.app(): MelvovanApplication = application as MelvovanApplication

internal fun MelvovanApplication.appComponent(): AppComponent2 = appComponent

internal fun AppComponent2.activityComponent(): CoreMapFactory = homeComponentFactory().create()

internal val CoreMapFactory.appComponent: AppComponent2 get() = component

internal val AppComponent2.userPreferencesProvider: Provider<PreferenceStore> get() = preferenceStoreProvider

internal val AppComponent2.userRepositoryProvider: Provider<ApiService> get() = apiServiceProvider
