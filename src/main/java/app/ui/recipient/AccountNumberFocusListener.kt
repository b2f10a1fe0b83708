/*
 * Checks the account number when its field loses focus. If the entry is shorter than six
 * characters after removeSpace, the listener puts an error on the field's layout. Gaining focus
 * does nothing.
 */
package app.ui.recipient

import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.add_new_recipient.AddNewRecipientBottomSheetFragment
import app.databinding.AddNewRecipientBinding
import strings.removeSpace

class AccountNumberFocusListener(
    val binding: AddNewRecipientBinding,
    val fragment: AddNewRecipientBottomSheetFragment,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            // When the text is null, the safe call gives null and toString turns it into the
            // string "null". That has length 4, so the error is shown. An entry of "12 34 5"
            // counts as 5 characters once spaces are removed, so it is rejected too.
            val accountNumber = binding.accountNumber.text?.removeSpace().toString()

            // Nothing clears the error here when the length reaches six. RecipientErrorWatcher
            // disables it on each edit instead.
            if (accountNumber.length < 6) {
                binding.accountNumberLayout.apply {
                    error = fragment.getString(R.string.account_number_must_be_6_or_more_digits)
                    isErrorEnabled = true
                }
            }
        }
    }
}
