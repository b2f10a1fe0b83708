/*
 * Reacts to the checkbox toggling by committing any nickname edit in progress, then revalidating
 * the form.
 */
package app.banking.debitcard2

import android.widget.CompoundButton
import app.databinding.RequestDebitCardBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card.RequestDebitCardFragment

class NicknameCheckedChangeListener(
    private val binding: RequestDebitCardBinding,
    private val fragment: RequestDebitCardFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        with(binding) {
            if (nicknameEditText.hasFocus()) {
                nicknameEditText.clearFocus()
                // When focus is dropped, the field shows an error only if the nickname is empty; a
                // non-empty nickname clears the error.
                nicknameLayout.isErrorEnabled = nicknameEditText.text.toString().isEmpty()
            }

            fragment.validateForm()
        }
    }
}
