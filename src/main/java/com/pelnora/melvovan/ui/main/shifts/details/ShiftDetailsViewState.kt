package com.pelnora.melvovan.ui.main.shifts.details

import app.network.error.formatDuration
import com.pelnora.melvovan.data.model.ShiftDetails
import com.pelnora.melvovan.data.model.TimerProgress

/** Whether the nurse may apply for the shift (same state and role as the shift's). */
val ShiftDetails.isEligibleToApply: Boolean get() = isEligibleToApply()

/** The loaded shift, as the details screen's observer reads it. */
val ShiftDetails.details: ShiftDetails get() = this

/** The timer's progress in percent, for a ProgressBar. */
val TimerProgress.value: Int get() = (progress * 100).toInt()

/** The timer's text. */
val TimerProgress.label: String get() = time

fun ShiftDetails.getHoursWorkedString(): String = hoursWorkedString

fun ShiftDetails.getShiftDifferentialString(): String = shiftDifferentialString

/** A duration in ms as text ("1 hr 05 min" with labels), as the stats screen calls it. */
fun formatDuration(millis: Long, showLabel: Boolean): String = millis.formatDuration(showLabel)

/** After the location permission: reloads the shift's details and then its action. */
class ActiveShiftCoroutine(private val viewModel: ShiftDetailsViewModel) {
    suspend operator fun invoke() = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { viewModel.loadShiftDetails() }
}
