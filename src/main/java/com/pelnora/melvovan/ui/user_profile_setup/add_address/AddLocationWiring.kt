package com.pelnora.melvovan.ui.user_profile_setup.add_address

import app.api.ApiService
import app.dashboard.UserProfileSetupComponentFactory
import app.di.AppComponent2
import app.di.FullServiceMapFactory
import di.ViewModelFactory
import javax.inject.Provider
import storage.PreferenceStore

/** The wizard component's factory, which holds the root component (its container). */
fun AppComponent2.componentHolder() = UserProfileSetupComponentFactory(this)

/** The root component a wizard graph was built over. */
val FullServiceMapFactory.appComponent2: AppComponent2 get() = component

internal val AppComponent2.sfProvider: Provider<PreferenceStore> get() = preferenceStoreProvider
internal val AppComponent2.tfStateProvider: Provider<ApiService> get() = apiServiceProvider

/** The map picker's view-model factory. */
fun FullServiceMapFactory.viewModelFactory(): ViewModelFactory = createServiceMap()
