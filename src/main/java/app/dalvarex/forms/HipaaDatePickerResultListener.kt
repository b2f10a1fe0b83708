/*
 * Adapts a picker's positive-button click to a plain function, handing the selection, which may be
 * null, straight to the callback.
 */
package app.dalvarex.forms

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class HipaaDatePickerResultListener(
    private val callback: (Any?) -> Unit
) : MaterialPickerOnPositiveButtonClickListener<Any> {
    override fun onPositiveButtonClick(selection: Any?) {
        callback(selection)
    }
}
