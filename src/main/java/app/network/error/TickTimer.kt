package app.network.error

import java.util.Timer
import java.util.TimerTask

class TickTimer(startTime: Long, listener: TickListener) : Timer() {
    private val listener: TickListener
    private var startTime: Long
    private var task: ElapsedTimeTask?
    init {
        this.startTime = startTime
        this.listener = listener
        val elapsedTask = ElapsedTimeTask(this)
        task = elapsedTask
        // The first tick fires after one second, then every second. Each tick adds the second
        // (1000 ms) to startTime and reports the new value.
        schedule(elapsedTask, 1000, 1000)
    }

    /**
     * Cancels the scheduled task and the Timer itself. Later calls do nothing once task is
     * null.
     */
    override fun cancel() {
        if (task != null) {
            task!!.cancel()
            task = null
            super.cancel()
        }
    }

    fun interface TickListener {
        fun onTick(value: Long)
    }

    private class ElapsedTimeTask(private val timer: TickTimer) : TimerTask() {
        override fun run() {
            timer.startTime += 1000
            timer.listener.onTick(timer.startTime)
        }
    }
}
