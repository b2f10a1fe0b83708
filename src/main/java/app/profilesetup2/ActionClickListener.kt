/*
 * Dispatches clicks for three screens by action code: 0 closes the personal details activity, 1
 * calls shiftMonth(false) on the transaction history fragment, and any other code opens the sort
 * dialog from the applied shifts fragment. target must be the class its code expects, or the cast
 * throws.
 */
package app.profilesetup2

import android.view.View
import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.personal_details.PersonalDetailsActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.TransactionHistoryFragment
import app.shifts.ui.AppliedShiftsFragment
import app.ui.navigation.NavigationHelper

class ActionClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> (target as PersonalDetailsActivity).finish()
            1 -> (target as TransactionHistoryFragment).shiftMonth(false)
            else -> {
                NavigationHelper.navigateToAction(
                    R.id.openSortDialog,
                    (target as AppliedShiftsFragment).findNavController()
                )
            }
        }
    }
}
