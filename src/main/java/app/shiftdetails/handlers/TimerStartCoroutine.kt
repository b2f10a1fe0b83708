package app.shiftdetails.handlers

import app.network.error.TickTimer
import app.network.error.formatDurationHms
import com.pelnora.melvovan.data.model.TimerProgress
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class TimerStartCoroutine(
    private val viewModel: ShiftDetailsViewModel,
    private val delayMillis: Long,
    private val durationMillis: Long,
) {
    suspend operator fun invoke() {
        // Cancelling and replacing the timer happen on Main, so an old timer can't keep ticking
        // alongside the new one.
        withContext(Dispatchers.Main) {
            // Replace any running timer with a new one; the view model's lateinit timer is unset until the first.
            runCatching { viewModel.timer }.getOrNull()?.cancel()
            viewModel.timer = TickTimer(
                TimeUnit.SECONDS.toMillis(delayMillis),
                { timeMillis ->
                    val totalMillis = TimeUnit.SECONDS.toMillis(durationMillis)
                    // Progress is capped at 1f. With a 60000 ms total, 30000 ms gives 0.5. A zero
                    // total yields 1f instead of dividing.
                    val progress = if (timeMillis < totalMillis) {
                        timeMillis.toFloat() / totalMillis
                    } else 1f
                    // The timer ticks on its own thread, so the progress is posted to Main.
                    viewModel.timerProgress.postValue(TimerProgress(
                        formatDurationHms(timeMillis),
                        progress, timeMillis
                    ))
                },
            )
        }
    }
}
