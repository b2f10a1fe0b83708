/*
 * When the new-password field loses focus, checks it in order. A length rejected by
 * isPasswordLengthInvalid gets the length error. Otherwise, a new password equal to the current
 * one gets the same-password error. Both errors are set on newPasswordTIL.
 */
package changepassword

import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.change_password.ChangePasswordActivity
import app.auth.phone.isPasswordLengthInvalid
import app.databinding.ActivityChangePasswordBinding as ChangePasswordBinding

/**
 * Focus listener class for new password field.
 */
class NewPasswordFocusListener(val binding: ChangePasswordBinding, val activity: ChangePasswordActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, isFocused: Boolean) {
        if (isFocused.not()) {
            val newPassword = binding.newPasswordInput.text.toString()
            val isNewPasswordLengthInvalid = isPasswordLengthInvalid(newPassword)
            val newPasswordLayout = binding.newPasswordTIL
            // The length check takes priority. A too-short password that also equals the current
            // one shows only the length message.
            if (isNewPasswordLengthInvalid) {
                newPasswordLayout.error = activity.getString(R.string.password_field_validation)
            } else {
                val currentPassword = binding.currentPasswordInput.text.toString()
                // This reads the new-password text again instead of reusing newPassword, though
                // both hold the field's text at this moment.
                if (currentPassword == binding.newPasswordInput.text.toString()) {
                    newPasswordLayout.error = activity.getString(R.string.cannot_update_same_password_validation)
                }
            }
        }
    }

}
