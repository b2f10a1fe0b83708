package com.pelnora.melvovan.ui.main.notifications

import app.api.ApiService
import app.di.AppComponentImpl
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
fun BaseActivity.applicationComponent(): AppComponentImpl = appComponent

/** The home graph's builder. */
fun AppComponentImpl.homeComponentBuilder(): WorkerFactoryHolder = homeComponentFactory()

fun WorkerFactoryHolder.build(): CoreMapFactory = create()

val CoreMapFactory.appComponentImpl: AppComponentImpl get() = component

fun CoreMapFactory.viewModelFactory(): ViewModelFactory = createServiceMap()

val AppComponentImpl.sessionManagerProvider: Provider<PreferenceStore> get() = preferenceStoreProvider

val AppComponentImpl.preferencesProvider: Provider<ApiService> get() = apiServiceProvider

/** BaseActivity's preference store. */
var BaseActivity.sessionManager: PreferenceStore
    get() = userPreferences
    set(value) { userPreferences = value }

/** BaseActivity's repository. */
var BaseActivity.preferences: ApiService
    get() = userRepository
    set(value) { userRepository = value }
