package app.auth.changepassword

import android.text.Editable
import android.text.TextWatcher
import app.databinding.FragmentEnterPasswordBinding as ChangePasswordBinding
import app.network.error.isPasswordLengthInvalid

class ConfirmButtonWatcher(
    private val binding: ChangePasswordBinding
) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    /**
     * Runs after each edit: the error is hidden and submit is enabled only while the length check
     * passes.
     */
    override fun afterTextChanged(p0: Editable?) {
        with(binding) {
            passwordLayout.isErrorEnabled = false
            val enable = !isPasswordLengthInvalid(passwordEdit.text.toString())
            submitButton.isEnabled = enable
        }
    }
}
