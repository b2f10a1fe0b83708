/*
 * Forwards the Long that a Material date picker reports on its confirm button to a (Long) -> Unit
 * callback.
 */
package app.dalvarex.forms

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DateSelectionListener(
    private val callback: (Long) -> Unit
) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long) {
        callback(selection)
    }
}
