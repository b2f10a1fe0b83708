/*
 * Shows a success dialog with the given message by reusing ErrorDialog with a success title, icon
 * and close button. Its listener sends retry to the fragment's view model.
 */
package app.banking.debitcard

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment
import app.dialogs.ErrorDialog

class SuccessDialogAction(val fragment: MelvovanBankDebitCardFragment) : (String) -> Unit{
    override fun invoke(msg : String) {
        ErrorDialog(
            fragment.requireContext(),
            R.string.success_exclamation,
            null,
            R.string.close,
            icon = R.drawable.ic_success,
            listener = DebitCardDialogListener(fragment),
            messageText = msg
        ).show()
    }
}
