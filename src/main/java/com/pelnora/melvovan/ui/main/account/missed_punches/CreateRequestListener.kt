/*
 * Handles a shift chosen in the create-request screen. It first records in the fragment's view
 * model whether the special "belteRaId" schedule was picked, then clears the form. For an ordinary
 * shift it copies the shift's dates, times and id into the view model and shows clock-in and
 * clock-out labels. For "belteRaId" it stamps today's date and the current moment instead. Either
 * way it then reveals the details and action sections.
 */
package com.pelnora.melvovan.ui.main.account.missed_punches

import android.view.View
import app.databinding.CreateRequestBinding
import cymevio.CymeVioSelectedShift
import app.network.error.DateTimeUtils
import java.util.Calendar

class CreateRequestListener(
    private val binding: CreateRequestBinding,
    private val fragment: CreateRequestFragment
) : ShiftPicker.ShiftSelectionListener {

    override fun onShiftSelected(scheduleId: String, selectedShift: CymeVioSelectedShift?) {
        fragment.viewModel.isSelected = scheduleId == "belteRaId"
        // Clearing happens after the flag is set but before any new values are written, so
        // leftovers from an earlier selection do not survive.
        fragment.clearFields()

        val isBelteRa = scheduleId == "belteRaId"

        if (!isBelteRa) {

            // A null shift turns into an empty string here, so parseDate is always called with a
            // string and never with null.
            val punchInTime = selectedShift?.getStartDateTime().orEmpty().let {
                DateTimeUtils.parseDate(
                    it,
                    "yyyy-MM-dd HH:mm:ss",
                    false
                )
            }
            fragment.viewModel.punchOutTime = selectedShift?.getEndDateTime().orEmpty().let {
                DateTimeUtils.parseDate(
                    it,
                    "yyyy-MM-dd HH:mm:ss",
                    false
                )
            }
            fragment.viewModel.startDate = selectedShift?.getStartDate().orEmpty()
            fragment.viewModel.endDate = selectedShift?.getEndDate().orEmpty()
            fragment.viewModel.selectedTime = selectedShift?.getId()
            fragment.viewModel.startTime = selectedShift?.displayStartDateTime().orEmpty()
            fragment.viewModel.endTime = selectedShift?.displayEndDateTime().orEmpty()

            // "- -" is treated as no recorded clock-in, so the shift's scheduled start is shown
            // instead; a shift with no punch shows its planned start time.
            binding.clockInText.text =
                selectedShift?.formatClockInTime().takeIf { it != "- -" }
                    ?: selectedShift?.formatStartTime()
            binding.clockOutText.text =
                selectedShift?.formatClockOutTime().takeIf { it != "- -" }
                    ?: selectedShift?.formatEndTime()

            // This pushes the same fallback values into the view model, with true for the clock-in
            // side and false for the clock-out side; it is skipped entirely when no shift was
            // passed.
            selectedShift?.also {
                fragment.viewModel.onTimingsSelected(it.formatClockInTime()
                    .takeIf { it != "- -" } ?: it.formatStartTime(), true)
                fragment.viewModel.onTimingsSelected(it.formatClockOutTime()
                    .takeIf { it != "- -" } ?: it.formatEndTime(), false)
            }
        } else {
            // Start and end dates both become today as "yyyy-MM-dd". Only endTime gets a full
            // timestamp; startTime and selectedTime are not written in this branch.
            val today = Calendar.getInstance().time.let {
                DateTimeUtils.formatDate(it, "yyyy-MM-dd", false)
            }
            fragment.viewModel.startDate = today
            fragment.viewModel.endDate = today
            fragment.viewModel.endTime = Calendar.getInstance().time.let {
                DateTimeUtils.formatDate(it, "yyyy-MM-dd HH:mm:ss", false)
            }
        }
        // Both sections become visible in either branch, so they stay hidden only until the first
        // selection.
        binding.detailsLv.visibility = View.VISIBLE
        binding.optionActionBtnLv.visibility = View.VISIBLE
    }
}
