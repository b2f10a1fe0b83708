/*
 * Calls the sheet's updateSubmitState after each change to whichever field it is attached to. The
 * before and on-change callbacks are left empty.
 */
package app.ui.recipient

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.add_new_recipient.AddNewRecipientBottomSheetFragment

class RecipientInputWatcher(
    val fragment: AddNewRecipientBottomSheetFragment
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // afterTextChanged runs once the Editable already holds the new text, so the submit check
        // sees the current value.
        fragment.updateSubmitState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }
}
