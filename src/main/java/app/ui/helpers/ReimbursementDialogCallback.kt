package app.ui.helpers

import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.account.reimbursement.create.CreateReimbursementFragment
import app.dialogs.ErrorDialog

class ReimbursementDialogCallback(private val fragment: CreateReimbursementFragment) : ErrorDialog.DialogListener {
    override fun onCancel() {
    }

    /**
     * Main button leaves the create screen; the secondary button does nothing.
     */
    override fun onConfirm() {
        fragment.findNavController().popBackStack()
    }
}
