/*
 * Gives the bank-account activity short names for reaching the root component from either KYC
 * object, building its view-model factory, and getting the root component's preference-store and
 * repository providers.
 */
package com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account

import app.api.ApiService
import app.di.AppComponentImpl
import app.di.KycComponent
import app.di.KycComponentFactory
import javax.inject.Provider
import storage.PreferenceStore

/* The KYC component's members under the names MelvovanBankActivity uses. */

internal val KycComponentFactory.appComponent: AppComponentImpl get() = container

internal val KycComponent.appComponent: AppComponentImpl get() = container

internal fun KycComponent.viewModelFactory() = createFactory()

internal val AppComponentImpl.sfProvider: Provider<PreferenceStore> get() = preferenceStoreProvider

internal val AppComponentImpl.userRepositoryProvider: Provider<ApiService> get() = apiServiceProvider
