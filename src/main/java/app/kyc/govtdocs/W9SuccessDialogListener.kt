/*
 * Handles the W9 success dialog. Confirm sets a preferences flag to true, finishes the host
 * activity and starts SecurityActivity in onboarding mode.
 */
package app.kyc.govtdocs

import android.content.Intent
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.W9CertificationsFragment
import com.pelnora.melvovan.ui.main.banking.security.SecurityActivity
import app.dialogs.ErrorDialog

class W9SuccessDialogListener(private val fragment:W9CertificationsFragment):ErrorDialog.DialogListener{
        override fun onConfirm() {
                fragment.viewModel.value.preferences.setFlag(true)
                // finish only requests closing, so the fragment is still attached and can start
                // the next activity.
                fragment.requireActivity().finish()
                fragment.startActivity(
                        Intent(fragment.requireContext(), SecurityActivity::class.java)
                                .putExtra("module_type", "type_on_boarding")
                )
        }

        /**
         * Cancel leaves the flag and the screen unchanged.
         */
        override fun onCancel() {
        }
}
