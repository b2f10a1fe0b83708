package com.pelnora.melvovan.ui.main.banking.no_bank

import app.di.AppComponentImpl
import app.di.HomeComponent
import com.pelnora.melvovan.ui.main.MainActivity
import javax.inject.Provider
import storage.PreferenceStore

/** MainActivity's home component (a CoreMapFactory), under the name the no-bank screen uses. */
internal val MainActivity.component: HomeComponent get() = homeComponent

/** The root component's preference store provider, under the name the banking screens use. */
internal val AppComponentImpl.sfProvider: Provider<PreferenceStore> get() = preferenceStoreProvider
