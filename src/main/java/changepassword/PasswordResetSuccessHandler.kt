/*
 * Reacts to a successful password change by emptying the current, new and confirm password fields,
 * then showing the success message in a snackbar.
 */
package changepassword

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.change_password.ChangePasswordActivity
import com.pelnora.melvovan.utils.showSnackBar
import app.databinding.ActivityChangePasswordBinding as ChangePasswordBinding

/**
 * Handles success event for password reset operation.
 */
class PasswordResetSuccessHandler(val binding: ChangePasswordBinding, val activity: ChangePasswordActivity) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        // The ?. call skips any field whose text is null. Clearing a field is an edit, so a text
        // watcher attached to it also runs.
        binding.currentPasswordInput.text?.clear()
        binding.newPasswordInput.text?.clear()
        binding.confirmPasswordInput.text?.clear()

        val successMessage = activity.getString(R.string.change_password_successfully)
        activity.showSnackBar(successMessage)
    }
}
