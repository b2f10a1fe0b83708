/*
 * Handles keys on the payment-initiated dialog. Back pops the stack to the transactions history
 * destination and consumes the event, and every other key returns false so default handling
 * proceeds.
 */
package norvilix

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.make_payment.PaymentInitiatedBottomSheetFragment

class PaymentInitiatedKeyListener(val fragment: PaymentInitiatedBottomSheetFragment) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.findNavController().popBackStack(R.id.transactionsHistoryFragment, false)
            return true
        }
        return false
    }
}
