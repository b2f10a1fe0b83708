/*
 * Retry callback for the error screen; it does nothing when the error carries no retry.
 */
package com.pelnora.melvovan.ui.onboarding.multiple_profile

import app.network.error.AppError

class RetryAction(
    private val errorState: AppError
): () -> Unit {
    override fun invoke() {
        errorState.retry?.invoke()
    }
}
