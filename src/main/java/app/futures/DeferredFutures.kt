/*
 * Wraps a Deferred as a ListenableFuture through CallbackToFutureAdapter, with DeferredResolver
 * passing on its result, failure or cancellation.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import com.google.common.util.concurrent.ListenableFuture

fun Deferred<Any>.asListenableFuture(): ListenableFuture<Any> {
    return CallbackToFutureAdapter.getFuture(DeferredResolver(this, "Deferred.asListenableFuture"))
}
