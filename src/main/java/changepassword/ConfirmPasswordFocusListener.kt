/*
 * Compares the confirm-password field with the new password when the confirm field loses focus,
 * and shows a mismatch error on confirmPasswordTIL.
 */
package changepassword

import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.change_password.ChangePasswordActivity
import app.databinding.ActivityChangePasswordBinding as ChangePasswordBinding

/**
 * Focus listener class for confirm password field.
 */
class ConfirmPasswordFocusListener(val binding: ChangePasswordBinding, val activity: ChangePasswordActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, isFocused: Boolean) {
        // This runs only on focus loss, so nothing is flagged while the user types. A match sets
        // nothing here, so an earlier error stays until something else disables it.
        if (isFocused.not()) {
            val confirmPassword = binding.confirmPasswordInput.text.toString()
            val newPassword = binding.newPasswordInput.text.toString()
            if (confirmPassword != newPassword) {
                val error = activity.getString(R.string.confirm_password_field_validation)
                binding.confirmPasswordTIL.apply {
                    this.error = error
                    isErrorEnabled = true
                }
            }
        }
    }
}
