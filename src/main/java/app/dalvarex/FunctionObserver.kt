/*
 * Passes the value from a Material date picker's positive button to the given callback unchanged.
 */
package app.dalvarex

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class FunctionObserver(private val callback: DatePickedCallback) : MaterialPickerOnPositiveButtonClickListener<Any?> {

    override fun onPositiveButtonClick(o: Any?) {
        callback.invoke(o)
    }
}
