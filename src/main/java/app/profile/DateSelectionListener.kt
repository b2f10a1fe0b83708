/*
 * Passes a Material date picker's confirmed selection on to a DateMillisHandler.
 */
package app.profile

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DateSelectionListener(private val function: DateMillisHandler) :
    MaterialPickerOnPositiveButtonClickListener<Long> {

    override fun onPositiveButtonClick(selection: Long?) {
        // A null selection throws NullPointerException.
        function.invoke(selection!!)
    }
}
