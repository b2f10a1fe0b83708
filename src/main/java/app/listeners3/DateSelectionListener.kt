/*
 * Adapts a Material date picker's positive button to a plain lambda, which receives the selection
 * unchanged.
 */
package app.listeners3

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DateSelectionListener(private val action: (Any?) -> Unit) :
    MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        action(selection)
    }
}
