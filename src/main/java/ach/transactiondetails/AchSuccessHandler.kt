/*
 * Shows a success dialog with the given message, titled success_exclamation with a close button
 * and success icon, built with the ErrorDialog class.
 */
package ach.transactiondetails

import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_details.ACHTransactionDetailsFragment

class AchSuccessHandler(private val fragment: ACHTransactionDetailsFragment): Function1<String, Unit>{
    /**
     * Calls requireContext on the fragment, which throws if the fragment is detached at the moment
     * the handler is invoked.
     */
    override operator fun invoke(message: String) {
        ErrorDialog(fragment.requireContext(), R.string.success_exclamation, positive = R.string.close, message = message,
            icon = R.drawable.ic_success).show()
    }
}
