/*
 * Wraps a Kotlin function as a Material date picker positive-button listener and passes the
 * selection to it unchanged.
 */
package app.notifications.shiftrequests

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class ListenerAdapter<S>(val function: (S) -> Unit) : MaterialPickerOnPositiveButtonClickListener<S> {
    override fun onPositiveButtonClick(selection: S) {
        function.invoke(selection)
    }
}
