/*
 * Passes a date picker's positive-button selection to DateSelectHandler as a Long; a null or
 * non-Long selection makes the cast throw.
 */
package app.kyc

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class FunctionObserver(val function: DateSelectHandler) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        function.invoke(selection as Long)
    }
}
