package com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card

import app.di.AppComponentImpl
import app.di.CoreMapFactory
import app.di.WorkerFactoryHolder
import di.ViewModelFactory

// The names RequestDebitCardActivity wires itself with: the home graph (CoreMapFactory, which holds
// StyleViewModel) built over the root component, and BaseActivity's two injected fields.

internal val AppComponentImpl.homeComponentBuilder: WorkerFactoryHolder get() = homeComponentFactory()

internal fun WorkerFactoryHolder.build(): CoreMapFactory = create()

internal val CoreMapFactory.appComponentImpl: AppComponentImpl get() = component

internal val CoreMapFactory.providerMap: ViewModelFactory get() = createServiceMap()

internal val AppComponentImpl.userPreferencesProvider get() = preferenceStoreProvider

internal val AppComponentImpl.userRepositoryProvider get() = apiServiceProvider
