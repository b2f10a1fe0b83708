/*
 * Clears the account-number error and rechecks the submit state after each edit. It works as the
 * counterpart of AccountNumberFocusListener, which sets that error when focus is lost.
 */
package app.ui.recipient

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.add_new_recipient.AddNewRecipientBottomSheetFragment
import app.databinding.AddNewRecipientBinding

class RecipientErrorWatcher(
    val binding: AddNewRecipientBinding,
    val fragment: AddNewRecipientBottomSheetFragment,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // The error is turned off even when the text is still too short. So the message comes back
        // only at the next focus loss, not while the user types.
        binding.accountNumberLayout.isErrorEnabled = false
        fragment.updateSubmitState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }
}
