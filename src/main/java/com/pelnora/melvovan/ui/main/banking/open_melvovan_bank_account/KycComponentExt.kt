package com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account

import app.api.ApiService
import app.di.AppComponent2
import app.di.KycComponent
import app.di.KycComponentFactory
import javax.inject.Provider
import storage.PreferenceStore

/* The KYC component's members under the names MelvovanBankActivity uses. */

internal val KycComponentFactory.appComponent: AppComponent2 get() = container

internal val KycComponent.appComponent: AppComponent2 get() = container

internal fun KycComponent.viewModelFactory() = createFactory()

internal val AppComponent2.sfProvider: Provider<PreferenceStore> get() = preferenceStoreProvider

internal val AppComponent2.userRepositoryProvider: Provider<ApiService> get() = apiServiceProvider
