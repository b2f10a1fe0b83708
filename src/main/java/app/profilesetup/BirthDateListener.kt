package app.profilesetup

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class BirthDateListener(
    private val callback: Function1<Any?, Unit>
) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    /**
     * Passes the selection on unchanged, so the callback must handle its type, including null.
     */
    override fun onPositiveButtonClick(selection: Any?) {
        callback(selection)
    }
}
