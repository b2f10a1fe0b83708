/*
 * After every change to the password text, this hides the password error and asks the fragment to
 * recompute the submit state.
 */
package app.auth.changepassword

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.onboarding.set_password.ChangePasswordFragment
import app.databinding.ChangePasswordBinding

class PasswordTextWatcher(
    private val binding: ChangePasswordBinding,
    private val fragment: ChangePasswordFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable?) {
        binding.passwordLayout.apply {
            // Any edit clears the error without re-validating. The length check runs again only on
            // the next focus loss.
            isErrorEnabled = false
        }
        fragment.updateSubmitState()
    }
}
