package app.dashboard

import app.api.ApiService
import app.di.AppComponentImpl
import app.di.ProfileComponent
import app.ui.base.BaseActivity
import di.ViewModelFactory
import javax.inject.Provider
import storage.PreferenceStore

/*
 * PersonalDetailsActivity's component, under the name the activity wires it with: the profile
 * graph (app.di.ProfileComponent), whose factory also serves its tabs (FinancialYearReportFragment).
 */
typealias PersonalDetailsComponentImpl = ProfileComponent

/** The root component, as the activity reaches it. */
val BaseActivity.component: AppComponentImpl get() = appComponent

/** A new profile graph over the root component. */
fun AppComponentImpl.personalDetailsComponent(): ProfileComponent = ProfileComponent(this)

val ProfileComponent.appComponentImpl: AppComponentImpl get() = container

fun ProfileComponent.viewModelFactory(): ViewModelFactory = createFactory()

val AppComponentImpl.sessionManagerProvider: Provider<PreferenceStore> get() = preferenceStoreProvider

val AppComponentImpl.navigatorProvider: Provider<ApiService> get() = apiServiceProvider

/** BaseActivity's preference store, under the activity's name for it. */
var BaseActivity.sessionManager: PreferenceStore
    get() = userPreferences
    set(value) { userPreferences = value }

/** BaseActivity's ApiService, under the activity's name for it. */
var BaseActivity.navigator: ApiService
    get() = userRepository
    set(value) { userRepository = value }
