/*
 * Wraps an ApiError as a no-argument function that runs its retry callback, if one is set.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home

import app.network.error.ApiError

class BankingHomeCallbackInvoker(private val owner: ApiError) : (() -> Unit) {
    override fun invoke() {
        owner.onRetry?.invoke()
    }
}
