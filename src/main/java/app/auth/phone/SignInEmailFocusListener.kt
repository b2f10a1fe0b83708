/*
 * Shows the email validation error when the sign-in email field loses focus and isInvalidEmail
 * flags its text. This listener never clears the error.
 */
package app.auth.phone

import android.view.View
import app.databinding.FragmentSignInBinding
import app.network.error.isInvalidEmail
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.login.SignInFragment

class SignInEmailFocusListener(
    private val binding: FragmentSignInBinding,
    private val fragment: SignInFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus && binding.emailField.text.toString().isInvalidEmail) {
            binding.emailLayout.error = fragment.getString(R.string.email_field_validation)
        }
    }
}
