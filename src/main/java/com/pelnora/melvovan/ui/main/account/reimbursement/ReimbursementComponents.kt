package com.pelnora.melvovan.ui.main.account.reimbursement

import androidx.lifecycle.ViewModel
import app.di.AppComponent2
import app.di.ViewModelModule
import javax.inject.Provider

// The names ReimbursementActivity builds its view-model map by: each entry hands out the view
// model the root component's factory builds.

/** The root component's graph holder (the component itself). */
internal class DaggerComponentHolder(val appComponentImpl: AppComponent2)

internal fun AppComponent2.daggerComponent() = DaggerComponentHolder(this)

private fun viewModelProvider(provider: Provider<out ViewModel>) = Provider<ViewModel> { provider.get() }

internal val AppComponent2.userPreferencesProvider get() = preferenceStoreProvider
internal val AppComponent2.userRepositoryProvider get() = apiServiceProvider
internal val AppComponent2.shiftDetailsViewModelProvider get() = viewModelProvider(shiftDetailsHandler)
internal val AppComponent2.paymentDetailsViewModelProvider get() = viewModelProvider(paymentDetailsRepository)
internal val AppComponent2.transactionDetailsViewModelProvider get() = viewModelProvider(transactionDetailsRepository)
internal val AppComponent2.checkDetailsViewModelProvider get() = viewModelProvider(holderProvider)
internal val AppComponent2.notificationsViewModelProvider get() = viewModelProvider(notificationsRepository)
internal val AppComponent2.homeShiftViewModelProvider get() = viewModelProvider(shiftRepository)
internal val AppComponent2.belteRaShiftViewModelProvider get() = viewModelProvider(belteRaRepository)
internal val AppComponent2.validateOtpViewModelProvider get() = viewModelProvider(otpRepository)
internal val AppComponent2.changePasswordViewModelProvider get() = viewModelProvider(changePasswordRepository)
internal val AppComponent2.dependentViewModelProvider get() = viewModelProvider(historyDataRepository)
internal val AppComponent2.authViewModelProvider get() = viewModelProvider(authRepository)
internal val AppComponent2.brabeLiaViewModelProvider get() = viewModelProvider(brabeLiaRepository)
internal val AppComponent2.showLocationViewModelProvider get() = viewModelProvider(showLocationRepository)
internal val ViewModelModule.reimbursementViewModelProvider get() = viewModelProvider(reimbursementFormRepository)
