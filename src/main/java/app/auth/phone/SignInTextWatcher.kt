/*
 * Watches the sign-in email input and recomputes form validity after each edit; only
 * afterTextChanged does work.
 */
package app.auth.phone

import android.text.Editable
import android.text.TextWatcher
import app.network.error.isInvalidEmail
import com.pelnora.melvovan.ui.onboarding.login.SignInFragment
import app.databinding.SignInBinding

class SignInTextWatcher(
    private val binding: SignInBinding,
    private val fragment: SignInFragment
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Any shown validation error is cleared on every keystroke, even if the new text is still
        // invalid.
        binding.emailLayout.isErrorEnabled = false
        // The submit button follows the input of the fragment's current binding
        fragment.binding?.apply {
            // Enabled only for non-empty text that isInvalidEmail rejects as invalid; for example,
            // an empty field leaves the button disabled.
            submitButton.isEnabled = !emailInput.text?.toString().isNullOrEmpty() &&
                !emailInput.text.toString().isInvalidEmail()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
