/*
 * Forwards the Material date picker's positive selection, unchanged and possibly null, to the
 * wrapped Kotlin function.
 */
package app.dalvarex.forms

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class PreScreeningFunctionAdapter(val function: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) { function((selection)) }
}
