/*
 * Turns an ApiError's optional retry action into a plain no-argument function. Calling it does
 * nothing when no retry action is set.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_listing

import app.network.error.ApiError

class CallbackInvoker(private val owner: ApiError) : () -> Unit {
	override fun invoke() {
		owner.retryAction?.invoke()
	}
}
