/*
 * Receives the dialog's button presses for the recipient screen; cancelling does nothing.
 */
package app.listeners2

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.manage_recipients.ManageRecipientsFragment
import app.databinding.ManageRecipientsBinding
import app.dialogs.ErrorDialog

class RecipientsDialogCallback(val binding: ManageRecipientsBinding, val fragment: ManageRecipientsFragment) : ErrorDialog.DialogListener {
    override fun onConfirm() {
        // Hiding the list lets RecipientsListUpdater set its visibility again from whether the
        // next list it receives is empty.
        binding.recipientsRv.visibility = View.GONE
        fragment.viewModel.loadMoreRecipients(true)
    }

    override fun onCancel() = Unit
}
