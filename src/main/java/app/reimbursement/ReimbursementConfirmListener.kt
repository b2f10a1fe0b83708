/*
 * Dialog listener that reloads the reimbursement details from the fragment's brabeLiaState
 * navigation argument on confirm; cancelling does nothing.
 */
package app.reimbursement

import com.pelnora.melvovan.ui.main.account.reimbursement.details.ReimbursementDetailsFragment
import app.dialogs.ErrorDialog

class ReimbursementConfirmListener(private val fragment: ReimbursementDetailsFragment) : ErrorDialog.DialogListener {
    override fun onConfirm() {
        fragment.run {
            viewModel.loadDetails(navArgs.brabeLiaState)
        }
    }

    override fun onCancel() {
    }
}
