/*
 * Holds the suspended state of ApiClient.fetchFreshCallbackId between suspensions; on resume it
 * stores the result, sets the label's sign bit and calls that function again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the state machine of ApiClient.fetchFreshCallbackId
internal class RepositoryContinuation(
    @JvmField val repository: ApiClient,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return repository.fetchFreshCallbackId(null, null, this)
    }
}
