/*
 * Clears the password field's error after every edit and then asks the fragment to recompute the
 * submit state.
 */
package app.signup

import android.text.Editable
import android.text.TextWatcher
import app.databinding.FragmentRegisterWithEmailBinding

class PasswordErrorWatcher(
    private val binding: FragmentRegisterWithEmailBinding,
    private val fragment: EmailRegisterFragment
) : TextWatcher {

    /**
     * PasswordFocusListener sets the message on focus loss. This watcher removes it the moment the
     * user starts correcting the text.
     */
    override fun afterTextChanged(s: Editable?) {
        binding.passwordInputLayout.isErrorEnabled = false
        fragment.updateSubmitState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

}
