/*
 * Invoking runs the ApiError's current callback, if one is set.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted

import app.network.error.ApiError

class CallbackInvokerI(val target: ApiError) : () -> Unit {
    override fun invoke() {
        target.callback?.invoke()
    }
}
