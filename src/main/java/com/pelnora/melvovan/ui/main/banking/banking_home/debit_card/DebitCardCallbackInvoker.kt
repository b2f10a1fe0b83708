package com.pelnora.melvovan.ui.main.banking.banking_home.debit_card

import app.network.error.ApiError

/**
 * Function object that invokes [ApiError.retryAction] when one is set.
 */
class DebitCardCallbackInvoker(
    val callbackHolder: ApiError,
) : Function0<Unit> {
    /**
     * Does nothing when retryAction is null, so callers need no check.
     */
    override fun invoke() {
        val retry = callbackHolder.retryAction
        if (retry != null) {
            retry.invoke()
        }
    }
}
