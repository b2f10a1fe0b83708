/*
 * Back handler for the transaction info screen that pops only the current destination off the back
 * stack.
 */
package app.banking.instantpay

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.TransactionInfoFragment

class TransactionInfoBackCallback(
    private val fragment: TransactionInfoFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.findNavController().popBackStack()
    }
}
