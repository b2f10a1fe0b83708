package app.auth.phone

import b1.l_2
import network.navigateIfPresent
import com.pelnora.melvovan.ui.onboarding.login.SignInFragment
import app.databinding.SignInBinding

class OtpRequestHandler(
    private val binding: SignInBinding,
    private val fragment: SignInFragment
) : (Unit) -> Unit {
    override fun invoke(v: Unit) {
        // The email text is passed exactly as typed, untrimmed.
        navigateIfPresent(
            l_2.a(fragment),
            NavigateToEnterPasswordAction(binding.emailInput.text.toString())
        )
    }
}
