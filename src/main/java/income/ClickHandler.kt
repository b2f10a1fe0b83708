/*
 * Single click listener that dispatches on kind. Kind 0 passes a Transaction to an IncomeAdapter's
 * listener, kind 1 passes a ShiftRequest to an AgencyShiftRequestAdapter's listener, and any other
 * kind opens a date picker on a PreScreeningFormFragment. Because target and payload are unchecked
 * generics, they must match the kind, or the casts in onClick throw ClassCastException.
 */
package income

import android.view.View
import com.pelnora.melvovan.data.model.ShiftRequest
import com.pelnora.melvovan.data.model.Transaction
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.income.IncomeAdapter
import com.pelnora.melvovan.ui.main.notifications.shift_requests.agency_shift_requests.AgencyShiftRequestAdapter
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment
import app.databinding.ProfileFormBinding
import app.dalvarex.forms.ReferenceDateBinder as DateSelectedHandler

class ClickHandler<T1, T2>(
    private val kind : Int,
    private val target : T1,
    private val payload : T2
) : View.OnClickListener {
    /** An income row (kind 0): the adapter and the tapped transaction. */
    constructor(target: T1, payload: T2) : this(0, target, payload)

    override fun onClick(v: View) {
        when(kind) {
            0-> {
                (target as IncomeAdapter).listener.onItemClick(
                    (payload as Transaction)
                )
            }
            1-> {
                (target as AgencyShiftRequestAdapter).listener.onItemClick(
                    (payload as ShiftRequest)
                )
            }
            else-> {
                (target as PreScreeningFormFragment).run {
                    // Clears focus from whichever child of the form root holds it before the
                    // keyboard is hidden and the picker opens; this step is skipped when binding
                    // is null.
                    binding?.run {
                        root?.focusedChild?.clearFocus()
                    }
                    hideKeyboard()
                    showDatePicker((DateSelectedHandler((payload as ProfileFormBinding))), false)
                }
            }
        }
    }
}
