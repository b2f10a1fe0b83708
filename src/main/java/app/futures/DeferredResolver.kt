package app.futures

import java.util.concurrent.CancellationException
import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred

/**
 * Adapts the Deferred to CallbackToFutureAdapter.Resolver; value is only returned from
 * attachCompleter(), and the outcome comes from the deferred.
 */
class DeferredResolver(deferred: Deferred<Any>, private val value: Any?) :
    CallbackToFutureAdapter.Resolver<Any> {

    private val deferred: Deferred<Any> = deferred

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        deferred.invokeOnCompletion {
            // A null cause uses the deferred's result; a CancellationException takes the cancel
            // path; any other throwable goes to completer.setException.
            if(it != null) {
                if (it is CancellationException) {
                    completer.setCancelled()
                } else {
                    completer.setException(it)
                }
            } else {
                completer.set(deferred.getCompleted())
            }
        }
        // Returns the label given at construction, whatever the deferred outcome.
        return value
    }

}
