package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted

import com.pelnora.melvovan.data.model.OptedBenefits

/*
 * The names the opted-benefit screens give their error-screen retry actions (each runs the error's
 * retry callback) and the opted list row's plan id.
 */
typealias OptedErrorAction = CallbackInvokerA
typealias ErrorRetryCallback = CallbackInvokerB
typealias ErrorActionListener = CallbackInvokerD
typealias DependentErrorAction = CallbackInvokerG

val OptedBenefits.optedPlanId: String get() = planOptedId

/** An error screen's retry action: runs [action] with true, or the error's own retry callback. */
class ErrorScreenAction(private val action: common.Action<Boolean>) : () -> Unit {
    constructor(error: app.network.error.ApiError) : this({ _: Boolean -> error.retry?.invoke() })

    override fun invoke() = action(true)
}
