package app.profilesetup

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class BirthDateListener(
    private val callback: Function1<Any?, Unit>
) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    /** For a date picker, whose selection is the day in epoch milliseconds. */
    constructor(handler: BirthDateSelectedHandler) : this({ handler(it as Long) })

    /**
     * Passes the selection on unchanged, so the callback must handle its type, including null.
     */
    override fun onPositiveButtonClick(selection: Any?) {
        callback(selection)
    }
}
