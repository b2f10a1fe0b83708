package com.pelnora.melvovan.ui.profile_setup.dalvarex.forms

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import app.dialogs.CountryCodeDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The country code picker of the care-provider form's phone field; answers the picked phone code. */
class CountryPickerBottomSheet() : CountryCodeDialog() {
    constructor(onPicked: (String) -> Unit) : this() {
        onCountrySelected = { onPicked(it.phoneCode) }
    }
}

/**
 * A date picker for a date field: the picked day goes into [view] as "d MMM yyyy" (the form's
 * display format), then [onPicked] runs.
 */
fun showDatePicker(context: Context, view: View, onPicked: () -> Unit) {
    val today = Calendar.getInstance()
    DatePickerDialog(context, { _, year, month, day ->
        val picked = Calendar.getInstance().apply { set(year, month, day) }
        (view as? TextView)?.text = SimpleDateFormat("d MMM yyyy", Locale.US).format(picked.time)
        onPicked()
    }, today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH]).apply {
        datePicker.maxDate = today.timeInMillis
    }.show()
}
