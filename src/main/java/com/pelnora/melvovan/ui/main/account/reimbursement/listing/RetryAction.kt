/*
 * Runs an AppError's onRetry when invoked; a null callback does nothing.
 */
package com.pelnora.melvovan.ui.main.account.reimbursement.listing

import app.network.error.AppError

class RetryAction(private val owner: AppError) : Function0<Unit> {
    override fun invoke() {
        owner.onRetry?.invoke()
    }
}
