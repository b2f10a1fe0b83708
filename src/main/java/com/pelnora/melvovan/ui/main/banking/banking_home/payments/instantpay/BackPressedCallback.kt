/*
 * Invokes the wrapped ApiError's onRetry action, if present, when called as a function.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay

import app.network.error.ApiError

class BackPressedCallback(val owner: ApiError) : () -> Unit {
    override fun invoke() {
        owner.onRetry?.invoke()
    }
}
