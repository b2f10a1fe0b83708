/*
 * Runs the wrapped ApiError's retry action, if one is set, when invoked.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible

import app.network.error.ApiError

class CallbackInvokeLambda(val owner: ApiError) : () -> Unit {
    override fun invoke() {
        owner.retry?.invoke()
    }
}
