/*
 * One click listener that branches on an integer type. Type 0 passes the bound Year to a year
 * adapter's click callback, and any other value opens the pre-screening form's date picker.
 */
package app.ui

import android.view.View
import app.dalvarex.forms.PreScreeningDateObserver
import app.databinding.ProfileFormBinding
import com.pelnora.melvovan.data.model.Year
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class ClickHandler(private val type: Int, private val first: Any, private val second: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (first as YearPickerDialogFragment.YearAdapter).onYearClick.invoke(second as Year)
            }
            else -> {
                // first and second are cast according to type, so arguments that don't match the
                // type throw ClassCastException.
                with(first as PreScreeningFormFragment) {
                    (binding as ProfileFormBinding?)?.scrollView?.focusedChild?.clearFocus()
                    hideKeyboard()
                    showDatePicker(PreScreeningDateObserver(second as ProfileFormBinding), false)
                }
            }
        }
    }
}
