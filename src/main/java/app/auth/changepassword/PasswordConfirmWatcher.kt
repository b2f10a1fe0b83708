package app.auth.changepassword

import android.text.Editable
import android.text.TextWatcher
import app.databinding.SetPasswordBinding
import com.pelnora.melvovan.ui.onboarding.set_password.SetUpPasswordFragment

class PasswordConfirmWatcher(
    private val binding: SetPasswordBinding,
    private val fragment: SetUpPasswordFragment
) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    /**
     * Any edit hides the password error, then the continue button is re-evaluated against the new
     * text.
     */
    override fun afterTextChanged(p0: Editable?) {
        with(binding) {
            passwordLayout.isErrorEnabled = false
            fragment.updateContinueButton()
        }
    }
}
