/*
 * Shows a success dialog whose description is the given message, with a close button and a success
 * icon; SecuritySetupCallback is its listener, so confirming leads on to SecurityActivity.
 */
package kyc4

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_4.Kyc4Fragment
import app.dialogs.ErrorDialog

class ShowSuccessDialog(private val fragment: Kyc4Fragment) : (String) -> Unit {
    override fun invoke(message: String) {
        ErrorDialog(
            context = fragment.requireContext(),
            titleResId = R.string.success_exclamation,
            msgResId = null,
            okTextResId = R.string.close,
            resImage = R.drawable.ic_success,
            dialogListener = SecuritySetupCallback(fragment),
            description = message
        ).show()
    }
}
