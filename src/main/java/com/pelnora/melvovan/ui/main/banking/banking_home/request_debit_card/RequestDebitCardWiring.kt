package com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card

import app.di.AppComponent2
import app.di.CoreMapFactory
import app.di.WorkerFactoryHolder
import di.ViewModelFactory

// The names RequestDebitCardActivity wires itself with: the home graph (CoreMapFactory, which holds
// StyleViewModel) built over the root component, and BaseActivity's two injected fields.

internal val AppComponent2.homeComponentBuilder: WorkerFactoryHolder get() = homeComponentFactory()

internal fun WorkerFactoryHolder.build(): CoreMapFactory = create()

internal val CoreMapFactory.appComponentImpl: AppComponent2 get() = component

internal val CoreMapFactory.providerMap: ViewModelFactory get() = createServiceMap()

internal val AppComponent2.userPreferencesProvider get() = preferenceStoreProvider

internal val AppComponent2.userRepositoryProvider get() = apiServiceProvider
