/*
 * Adapts an ApiError into a no-argument function that calls the error's retry, if set.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_details

import app.network.error.ApiError

class RetryAction(private val state: ApiError) : (() -> Unit) {
    override fun invoke() {
        state.retry?.invoke()
    }
}
