/*
 * Opens a date picker for the HIPAA form after clearing focus from the focused child of the
 * fragment's root view and hiding the keyboard. A confirmed selection passes through
 * HipaaDatePickerResultListener to HipaaDateSelectedCallback, which wraps a DateFieldBinder built
 * over the binding given to this listener.
 */
package app.dalvarex.forms

import android.view.View
import app.databinding.HipaaFormBinding
import app.network.error.createDatePicker
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HipaaFormFragment

class HipaaDatePickerClickListener(
    private val binding: HipaaFormBinding,
    private val fragment: HipaaFormFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding?.root?.focusedChild?.clearFocus()
        fragment.hideKeyboard()
        val dateFieldBinder = DateFieldBinder(binding)
        val picker = createDatePicker(null, false, true)
        val dateSelectedCallback = HipaaDateSelectedCallback(dateFieldBinder)
        picker.addOnPositiveButtonClickListener(HipaaDatePickerResultListener(dateSelectedCallback))
        picker.show(fragment.childFragmentManager, null)
    }
}
