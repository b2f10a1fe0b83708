package app.shifts.ui

import app.network.error.ApiError

/**
 * Lambda class for invoking the retry callback.
 */
class InvokeCallbackLambda(private val error: ApiError) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        // Does nothing when the error carries no retry callback.
        error.retry?.invoke()
    }
}
