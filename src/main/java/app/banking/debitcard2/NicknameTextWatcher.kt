/*
 * Watches nickname edits. After each change an empty field gets the blank-nickname error text, and
 * the form is revalidated every time, whether the field is empty or not.
 */
package app.banking.debitcard2

import android.text.Editable
import android.text.TextWatcher
import app.databinding.RequestDebitCardBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card.RequestDebitCardFragment

class NicknameTextWatcher(
    private val binding: RequestDebitCardBinding,
    private val fragment: RequestDebitCardFragment
) : TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        after: Int,
        before: Int
    ) = Unit

    override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) = Unit

    override fun afterTextChanged(editable: Editable) {
        // Reads the EditText itself, not the editable passed in; the error text is set here, but
        // isErrorEnabled is not touched.
        if (binding.nicknameEditText.text.toString().isEmpty()) {
            binding.nicknameLayout.error = fragment.getString(R.string.nickname_must_not_be_blank)
        }

        fragment.validateForm()
    }
}
