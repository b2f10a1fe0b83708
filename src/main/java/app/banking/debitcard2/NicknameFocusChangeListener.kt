/*
 * Flags a blank nickname once the field loses focus, setting the error text before it enables the
 * error display.
 */
package app.banking.debitcard2

import android.view.View
import app.dependents3.EditTextUtils
import app.databinding.RequestDebitCardBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card.RequestDebitCardFragment

class NicknameFocusChangeListener(
    private val binding: RequestDebitCardBinding,
    private val fragment: RequestDebitCardFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, focused: Boolean) {
        with(binding) {
            // Gaining focus, or leaving a non-empty field, does nothing, so an error already shown
            // stays until something else clears it.
            if (!focused && EditTextUtils.textLength(nicknameEditText) == 0) {
                nicknameLayout.error = fragment.getString(R.string.nickname_must_not_be_blank)

                nicknameLayout.isErrorEnabled = true
            }
        }
    }
}
