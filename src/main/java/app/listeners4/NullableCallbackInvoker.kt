package app.listeners4

import app.network.error.ApiError
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function that does nothing when the error has no retry callback.
 */
class NullableCallbackInvoker(private val apiError: ApiError) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Invokes the error's retry callback, if one is set.
     */
    override fun invoke() {
        apiError.retry?.invoke()
    }
}
