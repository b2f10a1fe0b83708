/*
 * Tracks a select's lifecycle in one volatile state field that is changed only by compare-and-set.
 * Registering appends clause objects to an immutable list, and cancelling swaps in
 * STATE_CANCELLED. A registration made after completion or cancellation reports that state instead
 * of joining the list.
 */
package app.select

import tm.g_2
import tm.i_2
import tm.z2_2
import ym.b0_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

@PublishedApi
internal class SelectImpl<R> : g_2(), SelectInstance<R>, z2_2 {


    /*
      States:

      STATE_REG -- no clause registered yet
      List<*> -- the clause objects registered so far
      STATE_CANCELLED -- this select instance was cancelled
      STATE_COMPLETED -- this select instance was completed
    */
    @Volatile
    private var state: Any? = SelectStates.STATE_REG


    override fun trySelect(clauseObject: Any?, result: Any?): Boolean = tryRegister(clauseObject) == 0

    // Returns 1 when the clause was added to the list, 2 when cancelled, 3 when completed
    fun tryRegister(clauseObject: Any?): Int {
        while (true) {
            val current = stateUpdater.get(this)
            // Busy-waits, rereading the state, for as long as it holds an i_2.
            if (current is i_2) continue
            if (current == SelectStates.STATE_COMPLETED || current is SelectImpl<*>.CancelledMarker) return 3
            if (current == SelectStates.STATE_CANCELLED) return 2
            if (current == SelectStates.STATE_REG) {
                val newState = listOf(clauseObject)
                // The compare-and-set must start from the exact sentinel that was read, so if
                // another thread changed the state first, the loop retries from a fresh read.
                if (stateUpdater.compareAndSet(this, current, newState)) {
                    return 1
                }
                continue
            }
            check(current is List<*>) { "Unexpected state: $current" }
            // Adding a clause builds a new list, so a reader holding the old list never sees it
            // change, and a lost race simply retries; for example [a] plus b becomes [a, b].
            if (stateUpdater.compareAndSet(this, current, current + clauseObject)) return 1
        }
    }

    override fun d(cause: Throwable?) {
        while (true) {
            val current = stateUpdater.get(this)
            // Cancelling does nothing once the select has completed, and any other state,
            // including a list of clauses, is replaced by STATE_CANCELLED.
            if (current === SelectStates.STATE_COMPLETED) return // already completed
            if (stateUpdater.compareAndSet(this, current, SelectStates.STATE_CANCELLED)) return
        }
    }

    override fun c(segment: b0_2<*>, index: Int) { /* ignored */ }

    override val context: CoroutineContext?
        get() = null

    /**
     * Used as a handler, this cancels exactly as d does.
     */
    override fun invoke(cause: Throwable?) {
        d(cause)
    }

    inner class CancelledMarker {

    }

    companion object {

        /**
         * This field updater gives compare-and-set on the volatile state without a separate atomic
         * object per instance.
         */
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SelectImpl::class.java, Any::class.java, "state")
    }

}
