package compliance

import app.dalvarex.forms.DateMillisFormatter3
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/** Row 16 (unemployment compensation): any change re-evaluates the form. */
typealias PreScreeningSecondaryCheckListener = app.dalvarex.forms.PreScreeningCheckChangeListener

/** The pre-screening date picker's OK: the picked day, as "d MMM yyyy", goes to the field's callback. */
class DateSelectionHandler(callback: (String) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Long> {
    private val format = DateMillisFormatter3(callback)

    override fun onPositiveButtonClick(selection: Long) = format(selection)
}
