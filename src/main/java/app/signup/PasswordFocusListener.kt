/*
 * Shows the password validation message when focus leaves a password that isPasswordLengthInvalid
 * rejects.
 */
package app.signup

import android.view.View
import com.melvovan.nurseapp.R
import common.isPasswordLengthInvalid
import app.databinding.FragmentRegisterWithEmailBinding

class PasswordFocusListener(
    private val binding: FragmentRegisterWithEmailBinding,
    private val fragment: EmailRegisterFragment
): View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Runs only on focus loss; while the field has focus no message appears.
        if (!hasFocus && binding.passwordEditText.text.toString().isPasswordLengthInvalid()) {
            binding.passwordInputLayout.error = fragment.getString(R.string.password_field_validation)
        }

    }


}
