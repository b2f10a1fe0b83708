package com.pelnora.melvovan.ui.main.notifications

import app.api.ApiService
import app.di.AppComponent2
import app.di.CoreMapFactory
import app.di.WorkerFactoryHolder
import app.ui.base.BaseActivity
import di.ViewModelFactory
import javax.inject.Provider
import storage.PreferenceStore

/*
 * The names NotificationsActivity wires itself with: the home graph (CoreMapFactory, which holds
 * NotificationsViewModel) built over the root component, and BaseActivity's two injected fields.
 */

/** The root component. */
fun BaseActivity.applicationComponent(): AppComponent2 = appComponent

/** The home graph's builder. */
fun AppComponent2.homeComponentBuilder(): WorkerFactoryHolder = homeComponentFactory()

fun WorkerFactoryHolder.build(): CoreMapFactory = create()

val CoreMapFactory.appComponentImpl: AppComponent2 get() = component

fun CoreMapFactory.viewModelFactory(): ViewModelFactory = createServiceMap()

val AppComponent2.sessionManagerProvider: Provider<PreferenceStore> get() = preferenceStoreProvider

val AppComponent2.preferencesProvider: Provider<ApiService> get() = apiServiceProvider

/** BaseActivity's preference store. */
var BaseActivity.sessionManager: PreferenceStore
    get() = userPreferences
    set(value) { userPreferences = value }

/** BaseActivity's repository. */
var BaseActivity.preferences: ApiService
    get() = userRepository
    set(value) { userRepository = value }
