package app.home.actions

import android.view.View
import app.dalvarex.forms.DateFieldObserver
import app.databinding.FormScreenBinding
import com.pelnora.melvovan.data.model.BelteRaShift
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment

/**
 * type 0 needs a MyShiftsAdapter owner and an BelteRaShift item; any other value needs an
 * AttestationFormFragment and a FormScreenBinding, or the casts throw.
 */
class RequestClickListener(
    private val type: Int,
    private val owner: Any,
    private val item: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (owner as MyShiftsAdapter).listener.onBelteRaShiftClicked(item as BelteRaShift)
            else -> {
                val fragment = owner as AttestationFormFragment
                val binding = item as FormScreenBinding
                (fragment.binding as FormScreenBinding?)?.scrollView?.let { sv ->
                    sv.focusedChild?.clearFocus()
                }
                // The keyboard is hidden before the picker opens.
                fragment.hideKeyboard()
                fragment.showDatePicker(
                    DateFieldObserver(binding)
                )
            }
        }
    }
}
