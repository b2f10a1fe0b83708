package app.scheduler

import java.util.concurrent.TimeUnit
import n0.i_2
import v6.u_2
import w6.a0_2
import w6.e_2
import w6.n0_2
import w6.o0_2

class TokenTimeoutTracker @JvmOverloads constructor(
    runnableScheduler: e_2,
    listener: o0_2
) {

    val scheduler: u_2 = runnableScheduler
    val tokenListener: n0_2 = listener
    /**
     * 90 minutes, so 5,400,000 ms before a token's task fires.
     */
    val timeoutMillis = TimeUnit.MINUTES.toMillis(90)
    val lock = Any()

    /**
     * Holds one runnable per token; guarded by lock.
     */
    val pendingTasks = mutableMapOf<a0_2, Runnable>()

    fun cancel(token: a0_2) {
        synchronized(lock) {
            pendingTasks.remove(token)
        }?.let {
            scheduler.b(it)
        }
    }

    fun schedule(token: a0_2) {
        // Task that fires after the timeout unless cancel() removes it first
        val runnable = i_2(1, this, token)
        synchronized(lock) {
            // Stored before scheduling, so a cancel() that runs at once can still find it.
            pendingTasks[token] = runnable
        }
        scheduler.a(timeoutMillis, runnable)
    }
}
