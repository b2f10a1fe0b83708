/*
 * Shows the email validation message on the email layout when the field loses focus holding text
 * that isInvalidEmail rejects. Gaining focus, or valid text, leaves any existing error untouched,
 * since nothing here clears it.
 */
package app.auth.changepassword

import android.view.View
import app.network.error.isInvalidEmail
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.set_password.NewForgetPasswordFragment
import app.databinding.ForgetPasswordBinding

class ForgetPasswordEmailFocusListener(
    private val binding: ForgetPasswordBinding,
    private val fragment: NewForgetPasswordFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus && binding.emailEditText.text.toString().isInvalidEmail()) {
            binding.emailInputLayout.error = fragment.getString(R.string.email_field_validation)
        }
    }
}
