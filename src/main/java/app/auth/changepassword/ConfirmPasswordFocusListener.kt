/*
 * When the confirm-password field loses focus, this compares both fields and shows the mismatch
 * message on confirmPasswordLayout.
 */
package app.auth.changepassword

import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.set_password.ChangePasswordFragment
import app.databinding.ChangePasswordBinding

class ConfirmPasswordFocusListener(
    private val binding: ChangePasswordBinding,
    private val fragment: ChangePasswordFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Focus gain is ignored, and so are matching texts. This listener never clears the error.
        // ConfirmPasswordTextWatcher turns it off once the texts no longer mismatch.
        if (!hasFocus) {
            if (binding.passwordEditText.getText().toString() != binding.confirmPasswordEditText.getText().toString()) {
                val errorMessage =
                    fragment.getString(R.string.confirm_password_field_validation)
                binding.confirmPasswordLayout.apply {
                    error = errorMessage
                    isErrorEnabled = true
                }
            }
        }

    }
}
