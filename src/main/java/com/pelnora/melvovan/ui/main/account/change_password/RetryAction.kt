/*
 * Adapts an ApiError's optional retry callback into a function that does nothing when absent.
 */
package com.pelnora.melvovan.ui.main.account.change_password

import app.network.error.ApiError

internal class RetryAction(private val error: ApiError) : () -> Unit {
    override fun invoke() {
        error.retry?.invoke()
    }
}
