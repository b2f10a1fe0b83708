/*
 * Error dialog listener for the reimbursement screen: the main button pops the screen off the
 * navigation stack, and the secondary button does nothing.
 */
package app.ui.helpers

import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.account.reimbursement.create.CreateReimbursementFragment
import app.dialogs.ErrorDialog

class ReimbursementDialogCallback(private val fragment: CreateReimbursementFragment) : ErrorDialog.DialogListener {
    override fun onSecondaryButtonClick() {
    }

    override fun onMainButtonClick() {
        fragment.findNavController().popBackStack()
    }
}
