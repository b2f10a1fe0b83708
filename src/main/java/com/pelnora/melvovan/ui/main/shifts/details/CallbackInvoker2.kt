package com.pelnora.melvovan.ui.main.shifts.details

import app.network.error.ApiError

// Runs the error's retry callback, if one is set
class CallbackInvoker2(private val error: ApiError) : () -> Unit {
    /**
     * onRetry is read at call time, so a callback set after construction still runs.
     */
    override fun invoke() {
        error.onRetry?.invoke()
    }
}
