/*
 * Stops work for a StartStopToken after 90 minutes unless it is cancelled first. schedule() stores
 * one stop runnable per token under the lock and hands it to the RunnableScheduler. cancel()
 * removes that runnable and cancels it with the scheduler.
 */
package app.scheduler

import java.util.concurrent.TimeUnit
import androidx.work.RunnableScheduler
import androidx.work.WorkInfo
import androidx.work.impl.DefaultRunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import androidx.work.impl.WorkLauncherImpl

class TokenTimeoutTracker @JvmOverloads constructor(
    runnableScheduler: DefaultRunnableScheduler,
    listener: WorkLauncherImpl
) {

    val scheduler: RunnableScheduler = runnableScheduler
    val tokenListener: WorkLauncher = listener
    val timeoutMillis = TimeUnit.MINUTES.toMillis(90)
    val lock = Any()

    val pendingTasks = mutableMapOf<StartStopToken, Runnable>()

    fun cancel(token: StartStopToken) {
        synchronized(lock) {
            // The map removal happens under the lock but the scheduler call outside it; an unknown
            // token yields null, so nothing is cancelled.
            pendingTasks.remove(token)
        }?.let {
            scheduler.cancel(it)
        }
    }

    fun schedule(token: StartStopToken) {
        // Task that fires after the timeout unless cancel() removes it first
        val runnable = Runnable { tokenListener.stopWork(token, WorkInfo.STOP_REASON_TIMEOUT) }
        synchronized(lock) {
            pendingTasks[token] = runnable
        }
        scheduler.scheduleWithDelay(timeoutMillis, runnable)
    }
}
