package com.pelnora.melvovan.ui.main.account.my_schedule

import app.network.error.ApiError

internal class OptionalCallbackInvoker(val owner: ApiError) : () -> Unit {
    override fun invoke() {
        // When owner.retry is null, invoking this does nothing.
        owner.retry?.invoke()
    }
}
