/*
 * When the current-password field loses focus, checks its length with isPasswordLengthInvalid and
 * shows the password validation error on currentPasswordTIL if the length is rejected.
 */
package changepassword

import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.change_password.ChangePasswordActivity
import app.auth.phone.isPasswordLengthInvalid
import app.databinding.ActivityChangePasswordBinding as ChangePasswordBinding

/**
 * Focus listener class for current password field.
 */
class CurrentPasswordFocusListener(val binding: ChangePasswordBinding, val activity: ChangePasswordActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, isHasFocus: Boolean) {
        // Both conditions must hold: gaining focus never sets an error, and a valid length sets
        // nothing, which leaves any earlier error as it was.
        if (isHasFocus.not() && isPasswordLengthInvalid(binding.currentPasswordInput.text.toString())) {
            val error = activity.getString(R.string.password_field_validation)
            binding.currentPasswordTIL.apply {
                this.error = error
                isErrorEnabled = true
            }
        }
    }
}
