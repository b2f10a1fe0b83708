/*
 * Passes the date picker's confirmed selection, unchanged, to the ReimbursementDateHandler, which
 * is called like a function.
 */
package app.ui.helpers

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DatePickerResultListener(private val callback: ReimbursementDateHandler) : MaterialPickerOnPositiveButtonClickListener<Any> {
    override fun onPositiveButtonClick(selection: Any) {
        callback(selection)
    }
}
