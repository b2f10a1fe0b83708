/*
 * Unit callback that puts the incorrect-password string as the error on the enter-password
 * screen's password layout; it takes no data and never clears the error.
 */
package app.auth.changepassword

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.set_password.EnterPasswordFragment
import app.databinding.FragmentEnterPasswordBinding as ChangePasswordBinding

class IncorrectPasswordHandler(
    private val binding: ChangePasswordBinding,
    private val fragment: EnterPasswordFragment
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        binding.passwordLayout.error = fragment.getString(R.string.incorrect_password)
    }
}
