/*
 * Function object that invokes the error's retry action, doing nothing if null.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible

import app.network.error.AppError

class ErrorDismissAction(private val state: AppError) : () -> Unit {
    override fun invoke() {
        state.retry?.invoke()
    }
}
