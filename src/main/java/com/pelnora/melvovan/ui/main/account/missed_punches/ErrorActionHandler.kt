package com.pelnora.melvovan.ui.main.account.missed_punches

import app.network.error.ApiError

/** The error screen's retry: runs the failed call again (ApiError.retry). */
class ErrorActionHandler(private val error: ApiError) : () -> Unit {
    override fun invoke() {
        error.retry?.invoke()
    }
}
