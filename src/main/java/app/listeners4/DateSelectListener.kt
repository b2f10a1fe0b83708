/*
 * Forwards the picker's confirmed selection, untyped and possibly null, to the given lambda.
 */
package app.listeners4

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DateSelectListener(private val listener: (Any?) -> Unit) :
    MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        listener(selection)
    }
}
