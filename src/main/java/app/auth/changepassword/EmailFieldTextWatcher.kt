/*
 * Runs after each edit of the email field. It clears any error on the field's layout and enables
 * submit only while isInvalidEmail accepts the current text.
 */
package app.auth.changepassword

import android.text.Editable
import android.text.TextWatcher
import app.databinding.ForgetPasswordBinding
import app.network.error.isInvalidEmail

class EmailFieldTextWatcher(private val binding: ForgetPasswordBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Clearing here hides the focus listener's message as soon as typing resumes.
        binding.emailInputLayout.isErrorEnabled = false
        binding.submitButton.isEnabled =
            binding.emailEditText.text.toString().isInvalidEmail().not()
    }
}
