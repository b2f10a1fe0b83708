package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible

import app.di.BenefitsComponent

/*
 * Names the eligible-benefit screens use: the activity's component read as a call and the error
 * screen's retry action.
 */

operator fun BenefitsComponent.invoke(): BenefitsComponent = this

typealias ErrorActionHandler = CallbackInvokeLambda

/** The chosen enrolment option, as this screen reads its argument. */
val app.benefits.eligible.EnrollmentOptionCongratulationFragmentArgs.enrolmentOption: com.pelnora.melvovan.data.model.EnrolmentOption?
    get() = enrolmentdetails
