/*
 * Shows a success dialog with the given message after a reimbursement is cancelled. Confirming it
 * runs ReimbursementConfirmListener, which reloads the reimbursement details on the same fragment.
 */
package app.reimbursement

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.reimbursement.details.ReimbursementDetailsFragment
import app.dialogs.ErrorDialog

class ReimbursementCancelledDialogHandler(private val fragment: ReimbursementDetailsFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        ErrorDialog(
            fragment.requireContext(),
            title = R.string.cancelled_success,
            null,
            btnConfirm = R.string.close,
            dialogListener = ReimbursementConfirmListener(fragment),
            displayMessage = message,
            iconId = R.drawable.ic_success
        ).show()
    }
}
