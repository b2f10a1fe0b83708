/*
 * Runs the error's callback when invoked, or nothing if it is null.
 */
package com.pelnora.melvovan.ui.onboarding.login

import app.network.error.ApiError

class CallbackInvoker(private val source: ApiError) : () -> Unit {
    override fun invoke() {
        source.callback?.invoke()
    }
}
