/*
 * Shows a success dialog with the given message on the check details screen; as a (String) -> Unit
 * it can be passed wherever a message callback is expected.
 */
package checkdeposit.details

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_details.CheckDetailsFragment
import app.dialogs.ErrorDialog

class CheckDepositSuccessHandler(private val fragment: CheckDetailsFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        // The dialog's listener is CheckDetailsDialogCallback, so its retry action fetches the
        // check details again.
        ErrorDialog(
            context = fragment.requireContext(),
            titleResText = R.string.success_exclamation,
            posText = R.string.close,
            iconRes = R.drawable.ic_success,
            dialogCallback = CheckDetailsDialogCallback(fragment),
            description = message
        ).show()
    }
}
