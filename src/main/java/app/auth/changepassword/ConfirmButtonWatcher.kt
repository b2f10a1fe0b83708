/*
 * On every edit, clears the password error and enables the submit button only while the password
 * text passes the length check.
 */
package app.auth.changepassword

import android.text.Editable
import android.text.TextWatcher
import app.databinding.FragmentEnterPasswordBinding as ChangePasswordBinding
import app.network.error.isPasswordLengthInvalid

class ConfirmButtonWatcher(
    private val binding: ChangePasswordBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        with(binding) {
            passwordLayout.isErrorEnabled = false
            // The text is read from the binding rather than from the callback argument, so the
            // check always uses the password field.
            val enable = !isPasswordLengthInvalid(passwordEdit.text.toString())
            submitButton.isEnabled = enable
        }
    }
}
