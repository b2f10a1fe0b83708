/*
 * Shows a success dialog with the given message over the debit card screen. Its close button goes
 * to DismissActivityCallback, which finishes the hosting activity.
 */
package app.banking

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.request_physical_debit_card.PhysicalDebitCardFragment
import app.dialogs.ErrorDialog

class SuccessDialogHandler(private val fragment: PhysicalDebitCardFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        ErrorDialog(
            context = fragment.requireContext(),
            title = R.string.success_exclamation,
            null,
            btnConfirm = R.string.close,
            dialogListener = DismissActivityCallback(fragment),
            displayMessage = message,
            iconId = R.drawable.ic_success
        ).show()
    }
}
