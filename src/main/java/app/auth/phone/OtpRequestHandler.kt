/*
 * On a successful request, navigates to the password entry screen, passing the email input's
 * current text as a string, through navigateIfPresent and the fragment's NavController.
 */
package app.auth.phone

import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import com.pelnora.melvovan.ui.onboarding.login.SignInFragment
import app.databinding.SignInBinding

class OtpRequestHandler(
    private val binding: SignInBinding,
    private val fragment: SignInFragment
) : (Unit) -> Unit {
    override fun invoke(v: Unit) {
        navigateIfPresent(
            fragment.findNavController(),
            NavigateToEnterPasswordAction(binding.emailInput.text.toString())
        )
    }
}
