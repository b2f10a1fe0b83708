/*
 * Chooses where to go after a recipient is picked on the add-recipient sheet. When
 * isContinueToMakePayment is set, it opens the enter-amount step for that recipient. Otherwise it
 * navigates up.
 */
package app.ui.recipient

import com.pelnora.melvovan.data.model.Recipient
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.add_new_recipient.AddNewRecipientBottomSheetFragment
import app.network.error.navigateIfPresent
import androidx.navigation.fragment.findNavController

class RecipientSelectedHandler(
    val fragment: AddNewRecipientBottomSheetFragment
) : (Recipient) -> Unit {
    override fun invoke(recipient: Recipient) {
        // The flag comes from AddNewRecipientFragmentArgs, so a Bundle without the key sends the
        // user back rather than forward.
        if (fragment.args.isContinueToMakePayment) {
            // The step is opened non-cancelable with continuation to payment. Building its Bundle
            // throws if Recipient is neither Parcelable nor Serializable.
            fragment.findNavController().navigateIfPresent(
                EnterAmountAction(
                    recipient = recipient,
                    cancelable = false,
                    continueToPayment = true
                )
            )
        } else {
            fragment.findNavController().navigateUp()
        }
    }
}
