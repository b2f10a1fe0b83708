/*
 * Runs one of four button actions picked by an integer code. The target is cast to the screen or
 * adapter that code needs, and extra carries the binding or item that action reads.
 */
package app.listeners4

import android.view.View
import app.dalvarex.forms.DateFieldTextSetter
import app.databinding.AddAddressBinding
import app.databinding.CreateRequestBinding
import app.databinding.FormScreenBinding
import app.home.actions.MyShiftsAdapter
import com.pelnora.melvovan.data.model.Shift
import com.pelnora.melvovan.ui.main.account.missed_punches.CreateRequestFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment
import com.pelnora.melvovan.ui.user_profile_setup.add_address.AddAddressFragment

class ButtonClickListener(private val type: Int, private val target: Any, private val extra: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Code 0 saves a request using the trimmed supervisor and remarks texts read from the
            // binding passed as extra.
            0 -> (target as CreateRequestFragment).viewModel.saveRequest(
                (extra as CreateRequestBinding).supervisorEt.text.trim().toString(),
                extra.remarksEt.text?.trim().toString()
            )
            1 -> (target as MyShiftsAdapter).listener.onShiftSelected(extra as Shift)
            2 -> (target as AttestationFormFragment).let {
                // Focus is cleared and the keyboard hidden before the picker opens, so the
                // keyboard does not stay over it.
                it.binding?.root?.focusedChild?.clearFocus()
                it.hideKeyboard()
                it.showDatePicker(DateFieldTextSetter(extra as FormScreenBinding))
            }
            else -> (target as AddAddressFragment).viewModel.saveAddress(
                (extra as AddAddressBinding).streetLine1Input.text.toString(),
                extra.streetLine2Input.text.toString()
            )
        }
    }
}
