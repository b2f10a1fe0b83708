package app.futures

import java.util.concurrent.CancellationException
import t3.b_2
import tm.r0_2
import tm.s0_2

/**
 * Adapts the s0_2 held as an r0_2 to b_2.c_2; value is only returned from a(), and the outcome
 * comes from the deferred.
 */
class DeferredResolver(deferred: s0_2, private val value: Any?) :
    b_2.c_2<Any> {

    private val deferred: r0_2<Any> = deferred

    override fun a(completer: b_2.a_2<Any>): Any? {
        deferred.m0 {
            // A null cause uses the deferred's result; a CancellationException takes the cancel
            // path; any other throwable goes to completer.b.
            if(it != null) {
                if (it is CancellationException) {
                    completer.d = true
                    completer.b?.let { future ->
                        if (future.t.cancel(true)) {
                            // Completer fields are cleared only when cancel(true) returns true.
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                } else {
                    completer.b(it)
                }
            } else {
                completer.a(deferred.n())
            }
        }
        // Returns the label given at construction, whatever the deferred outcome.
        return value
    }

}
