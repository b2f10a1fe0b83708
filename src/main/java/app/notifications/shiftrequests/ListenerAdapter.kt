package app.notifications.shiftrequests

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * Wraps a lambda as a date picker positive-button listener and passes the selection through
 * unchanged.
 */
class ListenerAdapter(val function: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        function.invoke(selection)
    }
}
