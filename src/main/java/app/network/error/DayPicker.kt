package app.network.error

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * A day picker titled [titleRes], opened on [selectedDate] ("yyyy-MM-dd") when one is given, else
 * on today; days before today can be picked only when [allowPastDates] is set. [isDOB] is taken
 * for the other picker's argument order and changes nothing here.
 */
fun createDatePicker(selectedDate: String?, isDOB: Boolean, titleRes: Int, allowPastDates: Boolean): MaterialDatePicker<Long> {
    val selection = selectedDate?.let { DateTimeUtils.parseDate(it, "yyyy-MM-dd", true)?.time }
        ?: MaterialDatePicker.todayInUtcMilliseconds()
    val constraints = CalendarConstraints.Builder().setOpenAt(selection)
    if (!allowPastDates) constraints.setValidator(DateValidatorPointForward.now())
    return MaterialDatePicker.Builder.datePicker()
        .setTitleText(titleRes)
        .setSelection(selection)
        .setCalendarConstraints(constraints.build())
        .build()
}
