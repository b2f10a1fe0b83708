/*
 * Shows a success dialog on the W9 certifications screen with the given message text and the
 * success drawable. W9SuccessDialogListener receives the dialog's callbacks.
 */
package app.kyc.govtdocs

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.W9CertificationsFragment
import app.dialogs.ErrorDialog

class W9SuccessDialogFunction(private val fragment:W9CertificationsFragment)
        :(String) -> Unit{
        override fun invoke(message: String) {
                // messageStringId is null, so the text comes only from messageInString, the
                // message passed in.
                ErrorDialog(
                        fragment.requireContext(),
                        R.string.success_exclamation,
                        messageStringId = null,
                        drawableResId = R.drawable.ic_success,
                        buttonText = R.string.close,
                        messageInString = message,
                        listener = W9SuccessDialogListener(fragment)
                ).show()
        }
}
