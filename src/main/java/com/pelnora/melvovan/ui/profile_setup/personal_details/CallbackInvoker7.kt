/*
 * Wraps an ApiError so invoking it runs the error's callback, if set.
 */
package com.pelnora.melvovan.ui.profile_setup.personal_details

import app.network.error.ApiError

class CallbackInvoker7(private val owner: ApiError) : () -> Unit {
    override fun invoke() { owner.callback?.invoke() }
}
