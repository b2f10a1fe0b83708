package debitcard

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment

// The debit card screen's row clicks. kind is the caller's listener id; each listener has one action.

/** Expands or collapses the cash withdrawal limit section. */
class CashWithdrawalLimitClickListener(
    private val fragment: MelvovanBankDebitCardFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // updateCashWithdrawalLimit reads the flag as already flipped.
        fragment.viewModel.isCashWithdrawalExpanded = !fragment.viewModel.isCashWithdrawalExpanded
        fragment.updateCashWithdrawalLimit()
    }
}

/** Sets or changes the card PIN. */
class ChangePinClickListener(fragment: MelvovanBankDebitCardFragment, private val kind: Int) :
    View.OnClickListener by app.banking.debitcard.ChangePinClickListener(fragment)

/** Locks an active card after confirmation, or unlocks a locked one. */
class LockCardClickListener(fragment: MelvovanBankDebitCardFragment, private val kind: Int) :
    View.OnClickListener by app.banking.debitcard.DebitCardActionClickListener(fragment)

/** Opens the card number / CVV sheet. */
class ViewDetailsClickListener(fragment: MelvovanBankDebitCardFragment, private val kind: Int) :
    View.OnClickListener by app.banking.debitcard.MultiClickListener(fragment)
