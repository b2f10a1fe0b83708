/*
 * Checks whether a clock-out may go ahead by first calling the repository's getDocumentUrl with
 * the shift's timezone. On failure it publishes the error and sets that error's retry to rerun the
 * same check with the same note and flags. On success it tests the view model's last fetched
 * action against the returned data. An unconfirmed early clock-out sets the action state to
 * Failed; otherwise the view model performs "clock_out".
 */
package com.pelnora.melvovan.ui.main.shifts.details

import melvovan.api.ApiResult
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ClockOutCoroutine(private val viewModel: ShiftDetailsViewModel, val isEarlyConfirmed:Boolean, private val note: String?, private val isManual: Boolean) {
    suspend fun run(scope: CoroutineScope) {
        // Timezones other than the listed ones fall back to GMT
        when (val model = viewModel.repository.getDocumentUrl(when(viewModel.shiftDetails.value?.timezone) {
            "AKST" -> "AKST"
            "EST" -> "EST"
            "PST" -> "PST"
            "MST" -> "MST"
            "CST" -> "CST"
            "HST" -> "HST"
            else -> "GMT"
        })) {
            is ApiResult.Error -> {
                // The retry builds a fresh instance on Dispatchers.IO inside the view model's
                // scope, keeping the original note and flags.
                model.exception.onRetry = { viewModel.viewModelScope.launch(Dispatchers.IO) {
                    ClockOutCoroutine(viewModel, isEarlyConfirmed, note, isManual).run(this)
                } }
                viewModel.errorEvent.value = model.exception
            }
            is ApiResult.Success -> {
                val action = viewModel.lastAction
                // If no action has been loaded yet, a successful result does nothing.
                action?.let {
                    Log.d("PERFORM ACTION", "clockOut:: is early: ${action.isClockOutEarly(model.data)} ")
                    // Passing isEarlyConfirmed as true skips the early check, so a confirmed early
                    // clock-out still reaches performAction.
                    if (action.isClockOutEarly(model.data) && !isEarlyConfirmed) {
                        Log.d("PERFORM ACTION", "clockOut: early clocout")
                        viewModel.actionState.value = ShiftActionState.Failed
                    } else viewModel.performAction("clock_out", true, note)
                }
            }
        }
    }

}
