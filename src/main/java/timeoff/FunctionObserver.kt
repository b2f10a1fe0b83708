package timeoff

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * Forwards the date picker's positive-button selection to a function.
 */
class FunctionObserver(private val callback: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        // The selection is passed on untyped, so the callback must cast it itself.
        callback(selection)
    }
}
