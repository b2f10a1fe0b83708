/*
 * Passes the Long that a Material date picker reports on its confirm click, unchanged, to a
 * DateMillisFormatter2 callback.
 */
package app.dalvarex.forms

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class CareProviderDateCallback(
    private val callback: DateMillisFormatter2
) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long) {
        callback(selection)
    }
}
