/*
 * Wraps an error so invoking it runs that error's retry, if any.
 */
package com.pelnora.melvovan.ui.main.account.reimbursement.create

import app.network.error.AppError

class RetryAction(val error: AppError) : () -> Unit {
    override fun invoke() {
        error.retry?.invoke()
    }
}
