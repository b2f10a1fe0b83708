/*
 * Clears the confirm-password error while the user types, then has the fragment re-evaluate the
 * submit button.
 */
package app.signup

import android.text.Editable
import android.text.TextWatcher
import app.databinding.FragmentRegisterWithEmailBinding

class ConfirmPasswordErrorWatcher(
    private val binding: FragmentRegisterWithEmailBinding,
    private val fragment: EmailRegisterFragment
) : TextWatcher {

    /**
     * Disabling the error drops the message that FieldFocusListener shows on focus loss.
     * Recomputing submit state after every edit keeps the button in step with the fields.
     */
    override fun afterTextChanged(s: Editable?) {
        binding.confirmPasswordInputLayout.isErrorEnabled = false
        fragment.updateSubmitState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

}
