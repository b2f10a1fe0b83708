package com.pelnora.melvovan.ui.main.home

import app.network.error.ApiError

/** Invokes the holder's callback, if one is set. */
class CallbackInvoker(val holder: ApiError) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * Runs the holder's callback without passing anything to it and returns nothing.
     */
    override fun invoke() {
        // Callback is read when invoked, so one set after construction is used; when null nothing
        // happens.
        holder.callback?.invoke()
    }
}
