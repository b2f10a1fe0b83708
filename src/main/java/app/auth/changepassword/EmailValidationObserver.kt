/*
 * Shows the email validation message as the email input layout's error when called with false; a
 * true value leaves any error already set in place.
 */
package app.auth.changepassword

import app.databinding.ForgetPasswordBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.set_password.NewForgetPasswordFragment

class EmailValidationObserver(
    private val binding: ForgetPasswordBinding,
    private val fragment: NewForgetPasswordFragment,
) :
    (Boolean) -> Unit {

    override fun invoke(isValid: Boolean) {
        if (!isValid) {
            binding.emailInputLayout.error =
                fragment.getString(
                    R.string.email_field_validation
                )
        }
    }
}
