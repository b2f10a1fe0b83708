/*
 * When the password field loses focus, this shows the length-validation message if
 * isPasswordLengthInvalid rejects the text.
 */
package app.auth.changepassword

import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.set_password.ChangePasswordFragment
import app.databinding.ChangePasswordBinding
import app.network.error.isPasswordLengthInvalid

class PasswordFocusListener(
    private val binding: ChangePasswordBinding,
    private val fragment: ChangePasswordFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, flag: Boolean) {
        // Only focus loss triggers validation. The error is not cleared here. PasswordTextWatcher
        // disables it on the next edit.
        if (!flag) {
            if (isPasswordLengthInvalid(binding.passwordEditText.getText().toString())) {
                val errorMessage = fragment.getString(R.string.password_field_validation)
                binding.passwordLayout.apply {
                    error = errorMessage
                    isErrorEnabled = true
                }
            }
        }
    }
}
