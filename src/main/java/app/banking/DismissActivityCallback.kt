/*
 * Dialog listener for the debit card screen: confirming finishes the fragment's hosting activity,
 * while cancelling does nothing and leaves it open.
 */
package app.banking

import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.request_physical_debit_card.PhysicalDebitCardFragment
import app.dialogs.ErrorDialog

class DismissActivityCallback(private val fragment: PhysicalDebitCardFragment) : ErrorDialog.DialogListener {
    override fun onConfirm() {
        fragment.requireActivity().finish()
    }

    override fun onCancel() {

    }
}
