package app.home.actions

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.pelnora.melvovan.ui.main.home.HomeFragment

/**
 * Forwards the date picker's confirm click to the callback and passes the selection unchanged,
 * which may be null.
 */
internal class DatePickerCallbackAdapter(callback: DateSelectedLambda) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    val callback: Function1<Any?, Unit> = callback

    /** The picker for a day handler that takes the selection as epoch milliseconds. */
    constructor(callback: TimeSelectionLambda) : this(DateSelectedLambda(callback))

    override fun onPositiveButtonClick(selection: Any?) {
        HomeFragment.INITIAL_FLAG.let {
            (callback)(selection)
        }
    }
}
