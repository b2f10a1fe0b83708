package com.pelnora.melvovan.ui.user_profile_setup.add_address

import app.api.ApiService
import app.dashboard.UserProfileSetupComponentFactory
import app.di.AppComponentImpl
import app.di.FullServiceMapFactory
import di.ViewModelFactory
import javax.inject.Provider
import storage.PreferenceStore

/** The wizard component's factory, which holds the root component (its container). */
fun AppComponentImpl.componentHolder() = UserProfileSetupComponentFactory(this)

/** The root component a wizard graph was built over. */
val FullServiceMapFactory.appComponent2: AppComponentImpl get() = component

internal val AppComponentImpl.sfProvider: Provider<PreferenceStore> get() = preferenceStoreProvider
internal val AppComponentImpl.tfStateProvider: Provider<ApiService> get() = apiServiceProvider

/** The map picker's view-model factory. */
fun FullServiceMapFactory.viewModelFactory(): ViewModelFactory = createServiceMap()
