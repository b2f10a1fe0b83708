package app.ui.recipient

import com.pelnora.melvovan.data.model.Recipient
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.add_new_recipient.AddNewRecipientBottomSheetFragment
import app.network.error.navigateIfPresent
import navhost.NavControllerProvider

class RecipientSelectedHandler(
    val fragment: AddNewRecipientBottomSheetFragment
) : (Recipient) -> Unit {
    override fun invoke(recipient: Recipient) {
        // When opened to continue a payment, the chosen recipient goes straight to amount entry,
        // non-cancelable; otherwise the screen simply pops back.
        if (fragment.args.isContinueToMakePayment) {
            NavControllerProvider.findNavController(fragment).navigateIfPresent(
                EnterAmountAction(
                    recipient = recipient,
                    cancelable = false,
                    continueToPayment = true
                )
            )
        } else {
            NavControllerProvider.findNavController(fragment).navigateUp()
        }
    }
}
