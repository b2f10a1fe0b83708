/*
 * On tap, this starts changePassword with the email and OTP code from the screen's nav arguments
 * and the typed password. The confirm field is not sent.
 */
package app.auth.changepassword

import android.view.View
import com.pelnora.melvovan.ui.onboarding.set_password.ChangePasswordFragment
import app.databinding.ChangePasswordBinding

class SubmitClickListener(
    private val binding: ChangePasswordBinding,
    private val fragment: ChangePasswordFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.changePassword(
            email = fragment.navArgs.email,
            password = binding.passwordEditText.getText().toString(),
            otpCode = fragment.navArgs.otpCode
        )
    }
}
