package com.pelnora.melvovan.ui.main.banking.banking_home.benefits

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.api.ApiService
import app.databinding.ViewSwitchBinding
import app.di.AppComponentImpl
import app.di.BenefitsComponent
import collections.ListUtils
import helpers.MessageHelper
import javax.inject.Provider
import storage.PreferenceStore

/*
 * The names BenefitsActivity and its home fragment wire themselves with: the root component behind
 * the benefits graph, BaseActivity's two injected fields, the activity binding's toolbar and
 * divider, and the host's NavController.
 */

val BenefitsComponent.appComponentImpl: AppComponentImpl get() = container

val AppComponentImpl.userPreferencesProvider: Provider<PreferenceStore> get() = preferenceStoreProvider

val AppComponentImpl.userRepositoryProvider: Provider<ApiService> get() = apiServiceProvider

/** activity_benefits: content is the included toolbar's binding, view the divider under it. */
val ViewSwitchBinding.toolbar: Any? get() = content

val ViewSwitchBinding.divider get() = view

fun MessageHelper.navController(activity: AppCompatActivity): NavController = findNavController(activity)

/** Calls [listener] with the new destination each time the host navigates (and once for the current one). */
fun NavController.addDestinationListener(listener: (NavController, NavDestination) -> Unit) =
    addOnDestinationChangedListener { controller, destination, _ -> listener(controller, destination) }

fun ListUtils.Companion.toList(items: Array<Int>): List<Int> = items.toList()
