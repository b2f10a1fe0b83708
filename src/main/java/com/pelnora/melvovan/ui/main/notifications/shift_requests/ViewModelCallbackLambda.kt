/*
 * Invoking this runs the ApiError's onRetry callback, and does nothing when it is null.
 */
package com.pelnora.melvovan.ui.main.notifications.shift_requests

import app.network.error.ApiError

class ViewModelCallbackLambda(
    val viewModel: ApiError
) : () -> Unit {
    override fun invoke() {
        viewModel.onRetry?.invoke()
    }
}
