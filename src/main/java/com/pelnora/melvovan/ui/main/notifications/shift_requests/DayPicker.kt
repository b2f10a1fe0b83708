package com.pelnora.melvovan.ui.main.notifications.shift_requests

import android.app.DatePickerDialog
import android.view.View
import app.network.error.DateTimeUtils
import java.util.Calendar
import java.util.Date

/**
 * Opens a date picker (at today) from the shift-request screen's month label; the picked day, at
 * the start of the day, goes to [onDayPicked].
 */
fun DateTimeUtils.onDayClickListener(view: View, onDayPicked: (Date) -> Unit) {
    val today = Calendar.getInstance()
    DatePickerDialog(view.context, { _, year, month, day ->
        val picked = Calendar.getInstance()
        picked.clear()
        picked.set(year, month, day)
        onDayPicked(picked.time)
    }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
}
