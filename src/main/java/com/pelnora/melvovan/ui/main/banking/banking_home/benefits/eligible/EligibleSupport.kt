package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible

import androidx.lifecycle.MutableLiveData
import androidx.paging.CombinedLoadStates
import app.di.BenefitsComponent

/*
 * Names the eligible-benefit screens use: the activity's component read as a call, a new paging
 * source posted to a query, the list's load-state listener and the error screen's retry action.
 */

operator fun BenefitsComponent.invoke(): BenefitsComponent = this

/** Starts the list over with [source] (main thread). */
fun <T> MutableLiveData<T>.setSource(source: T) {
    value = source
}

fun EligibleBenefitsAdapter.observeState(listener: (CombinedLoadStates) -> Unit) = addLoadStateListener(listener)

typealias ErrorActionHandler = CallbackInvokeLambda

/** The chosen enrolment option, as this screen reads its argument. */
val app.benefits.eligible.EnrollmentOptionCongratulationFragmentArgs.enrolmentOption: com.pelnora.melvovan.data.model.EnrolmentOption?
    get() = enrolmentdetails
