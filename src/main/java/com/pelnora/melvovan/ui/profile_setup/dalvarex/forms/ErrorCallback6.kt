/*
 * Wraps an ApiError so invoking it runs the error's callback, if set.
 */
package com.pelnora.melvovan.ui.profile_setup.dalvarex.forms

import app.network.error.ApiError

class ErrorCallback6(private val owner: ApiError) : () -> Unit {
    override fun invoke() { owner.callback?.invoke() }
}
