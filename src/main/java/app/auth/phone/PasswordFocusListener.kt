/*
 * Checks the password field when it loses focus and sets the validation message on its input
 * layout if isPasswordLengthInvalid reports the text. Gaining focus does nothing, and an error set
 * here is never cleared by this listener.
 */
package app.auth.phone

import android.view.View
import app.network.error.isPasswordLengthInvalid
import com.melvovan.nurseapp.R
import app.databinding.LoginFormBinding

/** Password validation on focus change */
class PasswordFocusListener(
    private val binding: LoginFormBinding,
    private val fragment: EmailLoginFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        with(binding) {
            if (!hasFocus && etPassword.text.toString().isPasswordLengthInvalid()) {
                tilPassword.error = fragment.getString(R.string.password_field_validation)
            }
        }
    }
}
