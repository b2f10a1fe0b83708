/*
 * Handles a click in one of two modes chosen by type. A type of 0 sends a clock_in action for the
 * item's shift to the adapter listener. Any other value opens a date picker for a form field.
 */
package app.home.actions

import android.view.View
import app.dalvarex.forms.DateTextSetter
import app.databinding.FormScreenBinding
import com.pelnora.melvovan.data.model.Shift
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment

class ShiftClickListener2(
    private val type: Int,
    private val owner: Any,
    private val item: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (owner as MyShiftsAdapter).listener.onShiftAction("clock_in", item as Shift, false)
            else -> {
                // A non-zero type needs an AttestationFormFragment owner and a FormScreenBinding
                // item, or these casts throw.
                val fragment = owner as AttestationFormFragment
                val binding = item as FormScreenBinding
                (fragment.binding as FormScreenBinding?)?.scrollView?.let { sv ->
                    sv.focusedChild?.clearFocus()
                }
                // Focus is cleared from the scroll view's child and the keyboard is hidden before
                // the picker opens.
                fragment.hideKeyboard()
                fragment.showDatePicker(
                    DateTextSetter(binding)
                )
            }
        }
    }
}
