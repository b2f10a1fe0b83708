/*
 * Shows a success dialog with the received message as its subtitle; the close button, handled by
 * ReimbursementDialogCallback, pops the reimbursement screen.
 */
package app.ui.helpers

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.reimbursement.create.CreateReimbursementFragment
import app.dialogs.ErrorDialog

class SuccessMessageLambda(private val fragment: CreateReimbursementFragment) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val message = value as String
        ErrorDialog(fragment.requireContext(), R.string.success_exclamation, null, R.string.close, icon = R.drawable.ic_success, listener = ReimbursementDialogCallback(fragment), subTitle = message).show()
    }
}
