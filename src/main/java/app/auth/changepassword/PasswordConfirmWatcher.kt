/*
 * On each edit of the watched field, clears the password layout's error and asks the setup
 * fragment to recompute its continue button.
 */
package app.auth.changepassword

import android.text.Editable
import android.text.TextWatcher
import app.databinding.SetPasswordBinding
import com.pelnora.melvovan.ui.onboarding.set_password.SetUpPasswordFragment

class PasswordConfirmWatcher(
    private val binding: SetPasswordBinding,
    private val fragment: SetUpPasswordFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        with(binding) {
            passwordLayout.isErrorEnabled = false
            // Runs on every edit after the error is cleared, whatever the text is.
            fragment.updateContinueButton()
        }
    }
}
