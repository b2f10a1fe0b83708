package com.pelnora.melvovan.ui.main.banking.banking_home.payments

import app.api.ApiService
import app.di.AppComponent2
import app.di.CoreMapFactory
import app.ui.base.BaseActivity
import javax.inject.Provider
import storage.PreferenceStore

/** The graph PaymentsActivity builds its screens' factory from: the app component itself. */
val AppComponent2.homeComponent: AppComponent2 get() = this

/** A new home view-model map over this component (DashboardViewModel, PaymentDetailsViewModel, paging source). */
fun AppComponent2.createCoreMapFactory(): CoreMapFactory = CoreMapFactory(this)

val CoreMapFactory.appComponentImpl: AppComponent2 get() = component

/** The preferences and repository every BaseActivity needs before onCreate. */
val AppComponent2.coreDependencyProvider: Provider<PreferenceStore> get() = preferenceStoreProvider
val AppComponent2.sharedDependencyProvider: Provider<ApiService> get() = apiServiceProvider

var BaseActivity.coreDependency: PreferenceStore
    get() = userPreferences
    set(value) { userPreferences = value }

var BaseActivity.sharedDependency: ApiService
    get() = userRepository
    set(value) { userRepository = value }
