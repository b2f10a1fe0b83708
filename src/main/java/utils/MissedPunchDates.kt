package utils

import app.network.error.DateTimeUtils
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.melvovan.nurseapp.R
import java.util.Date

/** This timestamp read in [format] (in UTC when [isGMT]), or null when it does not parse. */
fun String.date(format: String, isGMT: Boolean): Date? =
    runCatching { DateTimeUtils.parseDate(this, format, isGMT) }.getOrNull()

/** This timestamp read in [inputFormat] and written in [outputFormat]; null when it does not parse. */
fun String.formatToDate(outputFormat: String, inputFormat: String, isGMT: Boolean): String? =
    runCatching { DateTimeUtils.reformatTimestamp(this, outputFormat, inputFormat, isGMT) }.getOrNull()

/**
 * A date picker preselecting [date] ("yyyy-MM-dd"). [maxDateEnabled] allows only days up to today,
 * [minDateEnabled] only days from today on.
 */
fun createDatePicker(
    date: String?,
    minDateEnabled: Boolean,
    maxDateEnabled: Boolean,
    isGMT: Boolean
): MaterialDatePicker<Long> {
    val constraints = CalendarConstraints.Builder()
    if (maxDateEnabled) constraints.setValidator(DateValidatorPointBackward.now())
    else if (minDateEnabled) constraints.setValidator(DateValidatorPointForward.now())
    val builder = MaterialDatePicker.Builder.datePicker()
        .setTitleText(R.string.select_date)
        .setCalendarConstraints(constraints.build())
    date?.date("yyyy-MM-dd", isGMT)?.let { builder.setSelection(it.time) }
    return builder.build()
}
