/*
 * Builds the app's date picker. Plain cases go to app.network.error.createDatePicker, and a
 * past-only picker is built here when future days must be blocked.
 */
package common

import app.network.error.createDatePicker as createPicker
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.melvovan.nurseapp.R

/**
 * A date picker preselecting [date]; with [restrictFuture] only days up to today can be picked,
 * as for punches already worked.
 */
fun createDatePicker(
    date: String?,
    isDOB: Boolean,
    isStartDate: Boolean,
    restrictFuture: Boolean = false
): MaterialDatePicker<Long> {
    // isDOB and isStartDate take effect only on this path, because the restricted picker below
    // ignores them.
    if (!restrictFuture) return createPicker(date, isDOB, isStartDate, titleText = R.string.select_date)
    val builder = MaterialDatePicker.Builder.datePicker()
        .setTitleText(R.string.select_date)
        .setCalendarConstraints(
            CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.now())
                .build()
        )
    // A date that fails to parse leaves the picker with no preselected day instead of throwing.
    val selection = date?.let { runCatching { app.network.error.DateTimeUtils.parseDateMillis(it) }.getOrNull() }
    if (selection != null) builder.setSelection(selection)
    return builder.build()
}
