/*
 * Exposes an AppError's retry callback as a plain function, doing nothing when unset.
 */
package com.pelnora.melvovan.ui.main.shifts.details

import app.network.error.AppError

class CallbackInvoker(private val appError: AppError): () -> Unit {
    override fun invoke() {
        appError.onRetry?.invoke()
    }
}
