/*
 * Back handler for the transaction history screen, enabled from the moment it is built.
 */
package app.banking.instantpay

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.TransactionHistoryFragment

class InstantPayBackCallback(
    private val fragment: TransactionHistoryFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // When the screen was reached from a result, back closes the whole activity; otherwise it
        // pops the back stack up to and including the instant pay home destination.
        if (fragment.navArgs.comingFromResult){
            fragment.requireActivity().finish()
        }else{
            fragment.findNavController().popBackStack(R.id.instantPayHomeFragment, true)
        }
    }
}
