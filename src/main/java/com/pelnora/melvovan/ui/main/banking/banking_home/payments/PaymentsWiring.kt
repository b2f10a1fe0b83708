package com.pelnora.melvovan.ui.main.banking.banking_home.payments

import app.api.ApiService
import app.di.AppComponentImpl
import app.di.CoreMapFactory
import app.ui.base.BaseActivity
import javax.inject.Provider
import storage.PreferenceStore

/** The graph PaymentsActivity builds its screens' factory from: the app component itself. */
val AppComponentImpl.homeComponent: AppComponentImpl get() = this

/** A new home view-model map over this component (DashboardViewModel, PaymentDetailsViewModel, paging source). */
fun AppComponentImpl.createCoreMapFactory(): CoreMapFactory = CoreMapFactory(this)

val CoreMapFactory.appComponentImpl: AppComponentImpl get() = component

/** The preferences and repository every BaseActivity needs before onCreate. */
val AppComponentImpl.coreDependencyProvider: Provider<PreferenceStore> get() = preferenceStoreProvider
val AppComponentImpl.sharedDependencyProvider: Provider<ApiService> get() = apiServiceProvider

var BaseActivity.coreDependency: PreferenceStore
    get() = userPreferences
    set(value) { userPreferences = value }

var BaseActivity.sharedDependency: ApiService
    get() = userRepository
    set(value) { userRepository = value }
