package com.pelnora.melvovan.ui.profile_setup.dalvarex.forms

import app.network.error.AppError

/** "Try again" on a form's error screen: reruns the request that failed, if it left one. */
class RetryAction(private val error: AppError) : () -> Unit {
    override fun invoke() {
        error.retry?.invoke()
    }
}

/** The HepB form's error-screen action; the same rerun as [RetryAction]. */
typealias HepBErrorAction = RetryAction
