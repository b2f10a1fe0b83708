package app.dashboard

import com.google.android.material.datepicker.MaterialDatePicker

/** The date-of-birth picker, opened on this date ("d MMM yyyy" or "yyyy-MM-dd") when one is set. */
fun String?.createDatePicker(): MaterialDatePicker<Long> = app.network.error.createDatePicker(this)
