package com.pelnora.melvovan.ui

import app.api.ApiService
import app.di.AppComponentImpl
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

fun AppComponentImpl.activityComponentBuilder(): WorkerFactoryHolder = homeComponentFactory()

fun WorkerFactoryHolder.build(): CoreMapFactory = create()

val CoreMapFactory.appComponentImpl: AppComponentImpl get() = component

fun CoreMapFactory.viewModelFactory(): ViewModelFactory = createServiceMap()

val AppComponentImpl.preferenceManagerProvider: Provider<PreferenceStore> get() = preferenceStoreProvider

val AppComponentImpl.eventTrackerProvider: Provider<ApiService> get() = apiServiceProvider

var BaseActivity.preferenceManager: PreferenceStore
    get() = userPreferences
    set(value) { userPreferences = value }

var BaseActivity.eventTracker: ApiService
    get() = userRepository
    set(value) { userRepository = value }
