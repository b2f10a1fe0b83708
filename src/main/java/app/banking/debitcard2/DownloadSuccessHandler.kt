/*
 * Handles a finished download. It dismisses the fragment's loader, then shows a success dialog
 * built only from fixed title, message, button and icon resources.
 */
package app.banking.debitcard2

import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card.RequestDebitCardFragment

class DownloadSuccessHandler(
    private val fragment: RequestDebitCardFragment
) : (Long) -> Unit {
    override fun invoke(callbackArg: Long) {
        // The Long passed in is never read, so any download id produces the same dialog.
        fragment.loader.dismiss()

        // Let the user know that the download was successful.
        ErrorDialog(
            context = fragment.requireContext(),
            titleRes = R.string.download_successful,
            messageRes = R.string.card_agreement_pdf_success_msg,
            positiveButtonStringRes = android.R.string.ok,
            iconDrawableRes = R.drawable.ic_success
        ).show()
    }
}
