/*
 * Forwards a Material date picker's confirmed selection, in epoch milliseconds, unchanged to
 * DependentDateSelectedHandler.
 */
package app.dependents3

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DateSelectionListener(
    private val callback: DependentDateSelectedHandler
) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long) {
        callback(selection)
    }
}
