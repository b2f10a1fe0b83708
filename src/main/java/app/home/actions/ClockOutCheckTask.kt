/*
 * Checks whether the current shift may be clocked out before starting the clock-out action. The
 * shift's timezone is turned into a zone id, the repository's getDocumentUrl result for that zone
 * is passed to isClockOutEarly, and an early clock-out that is neither forced nor covered by
 * hasBelteRa sets the error state on the main thread. Otherwise ShiftViewModel.launchAction runs
 * "clock_out" with the date key. A failed request gets a ClockOutLauncher as its retry, and that
 * launcher starts the same check again on IO with the same arguments.
 */
package app.home.actions

import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClockOutCheckTask(

    private val viewModel: ShiftViewModel,
    private val forceClockOut: Boolean,
    private val dateKey: String,
    private val notify: Boolean


) : suspend () -> Unit {
    // Restarts the clock-out check; set as the retry action of a failed request.
    class ClockOutLauncher(
        private val viewModel: ShiftViewModel,
        private val dateKey: String,
        private val forceClockOut: Boolean,
        private val notify: Boolean
    ) : Function0<Unit> {
        override operator fun invoke() {
            viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { ClockOutCheckTask(viewModel, forceClockOut, dateKey, notify)() }
        }
    }

    override suspend operator fun invoke() {
        // With no current shift the check ends at once and nothing is posted.
        val shift = viewModel.currentShift.value ?: return
        // Known zones are passed through as they are, any other falls back to GMT.
        val zoneId = when (shift.timezone) {
            "EST" -> "EST"
            "CST" -> "CST"
            "MST" -> "MST"
            "PST" -> "PST"
            "AKST" -> "AKST"
            "HST" -> "HST"
            else -> "GMT"
        }
        when (val result = viewModel.repository.getDocumentUrl(zoneId)) {
            is ApiResult.Success -> {
                // The clock-out is blocked only when all three hold. For example, an early
                // clock-out with forceClockOut true still goes on to launchAction.
                if (shift.isClockOutEarly(result.data) && !forceClockOut && !viewModel.hasBelteRa) {
                    withContext(kotlinx.coroutines.Dispatchers.Main) { viewModel.viewState.value = ShiftViewModel.ViewState.ErrorState to false }
                } else {
                    ShiftViewModel.launchAction(
                        viewModel,
                        "clock_out",
                        true,
                        dateKey
                    )
                }
            }

            is ApiResult.Error -> {
                // The retry keeps the original forceClockOut, dateKey and notify values, so
                // retrying repeats this exact check.
                result.exception.retry = ClockOutLauncher(viewModel, dateKey, forceClockOut, notify)
                withContext(kotlinx.coroutines.Dispatchers.Main) { viewModel.navigationEvents.value = result.exception }
            }
        }
    }



}
