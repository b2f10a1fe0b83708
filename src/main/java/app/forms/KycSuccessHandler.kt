/*
 * Success callback that shows a dialog with a success title, the given message, a close label and
 * the success icon, wired to KycDialogListener so its secondary action navigates the fragment up.
 */
package app.forms

import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_2.Kyc2Fragment

class KycSuccessHandler(private val fragment: Kyc2Fragment) : (String) -> Unit {
    override fun invoke(message: String) {
        val successTitle = R.string.success_exclamation
        val btnText = R.string.close
        ErrorDialog(
            fragment.requireContext(),
            successTitle,
            null,
            btnText,
            iconRes = R.drawable.ic_success,
            listener = KycDialogListener(fragment),
            errorMessage = message
        ).show()
    }
}
