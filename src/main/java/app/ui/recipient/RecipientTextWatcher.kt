/*
 * Calls the sheet's updateSubmitState after each change to the field it watches. It behaves the
 * same as RecipientInputWatcher.
 */
package app.ui.recipient

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.add_new_recipient.AddNewRecipientBottomSheetFragment

class RecipientTextWatcher(
    val fragment: AddNewRecipientBottomSheetFragment,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Each keystroke, paste or deletion leads to exactly one updateSubmitState call.
        fragment.updateSubmitState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }
}
