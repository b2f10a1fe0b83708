/*
 * Adapts the root component's providers into the Provider<ViewModel> form a view-model map needs,
 * and passes the two BaseActivity field providers through unchanged. Each wrapper holds no
 * instance and calls its underlying provider on every get(), so any scoping comes from that
 * provider.
 */
package com.pelnora.melvovan.ui.main.account.reimbursement

import androidx.lifecycle.ViewModel
import app.di.AppComponentImpl
import app.di.ViewModelModule
import javax.inject.Provider

// The names ReimbursementActivity builds its view-model map by: each entry hands out the view
// model the root component's factory builds.

/** The root component's graph holder (the component itself). */
internal class DaggerComponentHolder(val appComponentImpl: AppComponentImpl)

/**
 * Each call makes a new holder around the same component.
 */
internal fun AppComponentImpl.daggerComponent() = DaggerComponentHolder(this)

/**
 * Widens Provider<out ViewModel> to Provider<ViewModel>, because javax.inject.Provider is
 * invariant in Kotlin and a subtype's provider cannot be stored as the map's value type directly.
 */
private fun viewModelProvider(provider: Provider<out ViewModel>) = Provider<ViewModel> { provider.get() }

internal val AppComponentImpl.userPreferencesProvider get() = preferenceStoreProvider
internal val AppComponentImpl.userRepositoryProvider get() = apiServiceProvider
/**
 * As a getter, each read builds a fresh wrapper around the same underlying provider.
 */
internal val AppComponentImpl.shiftDetailsViewModelProvider get() = viewModelProvider(shiftDetailsHandler)
internal val AppComponentImpl.paymentDetailsViewModelProvider get() = viewModelProvider(paymentDetailsRepository)
internal val AppComponentImpl.transactionDetailsViewModelProvider get() = viewModelProvider(transactionDetailsRepository)
internal val AppComponentImpl.checkDetailsViewModelProvider get() = viewModelProvider(holderProvider)
internal val AppComponentImpl.notificationsViewModelProvider get() = viewModelProvider(notificationsRepository)
internal val AppComponentImpl.homeShiftViewModelProvider get() = viewModelProvider(shiftRepository)
internal val AppComponentImpl.belteRaShiftViewModelProvider get() = viewModelProvider(belteRaRepository)
internal val AppComponentImpl.validateOtpViewModelProvider get() = viewModelProvider(otpRepository)
internal val AppComponentImpl.changePasswordViewModelProvider get() = viewModelProvider(changePasswordRepository)
internal val AppComponentImpl.dependentViewModelProvider get() = viewModelProvider(historyDataRepository)
internal val AppComponentImpl.authViewModelProvider get() = viewModelProvider(authRepository)
internal val AppComponentImpl.brabeLiaViewModelProvider get() = viewModelProvider(brabeLiaRepository)
internal val AppComponentImpl.showLocationViewModelProvider get() = viewModelProvider(showLocationRepository)
/**
 * Unlike the others, this entry reads from ViewModelModule rather than from the root component.
 */
internal val ViewModelModule.reimbursementViewModelProvider get() = viewModelProvider(reimbursementFormRepository)
