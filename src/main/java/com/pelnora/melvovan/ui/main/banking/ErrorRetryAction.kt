/*
 * Adapts an AppError's nullable onRetry to the no-argument action that ErrorScreen takes.
 */
package com.pelnora.melvovan.ui.main.banking

import app.network.error.AppError

class ErrorRetryAction(private val owner: AppError) : Function0<Unit> {
    override fun invoke() {
        owner.onRetry?.invoke()
    }
}
