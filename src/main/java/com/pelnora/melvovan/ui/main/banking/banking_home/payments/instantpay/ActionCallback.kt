/*
 * Runs the wrapped ApiError's onRetry action, if one is set, when invoked.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay

import app.network.error.ApiError

class ActionCallback(val owner: ApiError) : () -> Unit {
    override fun invoke() {
        owner.onRetry?.invoke()
    }
}
