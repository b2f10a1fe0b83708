/*
 * Wraps an error's optional retry callback as a plain no-argument function.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.request_physical_debit_card

import app.network.error.AppError

class RetryAction(
    private val host: AppError,
) : () -> Unit {
    override fun invoke() {
        host.retry?.invoke()
    }
}
