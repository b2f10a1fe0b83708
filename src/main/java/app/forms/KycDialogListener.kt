/*
 * Dialog listener whose primary action does nothing and whose secondary action navigates the held
 * fragment up its navigation stack.
 */
package app.forms

import androidx.navigation.fragment.findNavController
import app.dialogs.ErrorDialog
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_2.Kyc2Fragment

class KycDialogListener(private val fragment: Kyc2Fragment) : ErrorDialog.DialogListener {
    override fun onPrimaryAction() {
        // do-nothing
    }

    override fun onSecondaryAction() {
        fragment.findNavController().navigateUp()
    }
}
