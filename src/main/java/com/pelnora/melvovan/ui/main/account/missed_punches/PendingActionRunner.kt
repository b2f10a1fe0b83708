/*
 * Wraps an ApiError as a no-argument function that runs its stored action, or does nothing when
 * that action is null.
 */
package com.pelnora.melvovan.ui.main.account.missed_punches

import app.network.error.ApiError

class PendingActionRunner(private val callbackHolder: ApiError) : () -> Unit {
    override fun invoke() {
        callbackHolder.action?.invoke()
    }
}
