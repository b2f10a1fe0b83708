package com.pelnora.melvovan.ui

import app.api.ApiService
import app.di.AppComponent2
import app.di.CoreMapFactory
import app.di.WorkerFactoryHolder
import app.ui.base.BaseActivity
import di.ViewModelFactory
import javax.inject.Provider
import storage.PreferenceStore

/*
 * The names NotificationTransparentActivity wires itself with: the home graph (CoreMapFactory,
 * holding NotificationsViewModel and ShiftDetailsViewModel) over the root component, and
 * BaseActivity's two injected fields.
 */

fun AppComponent2.activityComponentBuilder(): WorkerFactoryHolder = homeComponentFactory()

fun WorkerFactoryHolder.build(): CoreMapFactory = create()

val CoreMapFactory.appComponentImpl: AppComponent2 get() = component

fun CoreMapFactory.viewModelFactory(): ViewModelFactory = createServiceMap()

val AppComponent2.preferenceManagerProvider: Provider<PreferenceStore> get() = preferenceStoreProvider

val AppComponent2.eventTrackerProvider: Provider<ApiService> get() = apiServiceProvider

var BaseActivity.preferenceManager: PreferenceStore
    get() = userPreferences
    set(value) { userPreferences = value }

var BaseActivity.eventTracker: ApiService
    get() = userRepository
    set(value) { userRepository = value }
