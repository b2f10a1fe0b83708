/*
 * Shows a success dialog with the given message text and a close button. It wires the dialog's
 * buttons to RecipientsDialogCallback, so confirming hides the recipient list and calls
 * loadMoreRecipients(true).
 */
package app.listeners2

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.manage_recipients.ManageRecipientsFragment
import app.databinding.ManageRecipientsBinding
import app.dialogs.ErrorDialog

class SuccessDialogAction(val binding: ManageRecipientsBinding, val fragment: ManageRecipientsFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        ErrorDialog(
            fragment.requireContext(),
            R.string.success_exclamation,
            null,
            R.string.close,
            icon = R.drawable.ic_success,
            listener = RecipientsDialogCallback(binding, fragment),
            messageText = it
        ).show()
    }

}
