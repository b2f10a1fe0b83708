/*
 * Adapts a Kotlin function to the Material date picker's positive-button listener and passes the
 * selection through unchanged.
 */
package app.dalvarex.forms

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class Function1Adapter(val function: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) { function((selection)) }
}
