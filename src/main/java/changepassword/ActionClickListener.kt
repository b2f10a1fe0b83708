/*
 * Routes one click to one of three screens by the integer type. Type 0 backs out of the Change
 * Password activity, and type 1 has the request-details view model process the punch id from the
 * fragment's arguments. Any other value navigates to dispute step 2, through navigateIfPresent,
 * with the reason selected in the adapter. The target is cast unchecked to the class its type
 * expects, so a mismatched pair throws ClassCastException on click.
 */
package changepassword

import android.view.View
import com.pelnora.melvovan.data.model.DisputeReason
import com.pelnora.melvovan.ui.main.account.change_password.ChangePasswordActivity
import com.pelnora.melvovan.ui.main.account.missed_punches.RequestDetailsFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.RaiseDisputeFragment
import app.network.error.navigateIfPresent
import app.dispute.NavigateToStep2Action
import androidx.navigation.fragment.findNavController

/**
 * Click listener for going back from Change Password, acting on a missed punch request
 * and moving on with the selected dispute reason.
 */
class ActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val activity = target as ChangePasswordActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                val fragment = target as RequestDetailsFragment
                val viewModel = fragment.viewModel
                val punchId = fragment.args.punchId
                viewModel.processRequest(punchId)
            }
            else -> {
                val fragment = target as RaiseDisputeFragment
                val navController = fragment.findNavController()
                // The reason is read from the adapter's current list at its selectedPosition, and
                // the cast assumes the element there is a DisputeReason.
                val reason =
                    fragment.adapter.currentList[fragment.adapter.selectedPosition] as DisputeReason
                navController.navigateIfPresent(NavigateToStep2Action(reason))
            }
        }
    }

}
