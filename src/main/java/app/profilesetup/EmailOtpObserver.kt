/*
 * Receives the arguments for the OTP screen and, when they are present, builds a navigation action
 * to OTP validation from them plus the email view model's name and gender flags.
 */
package app.profilesetup

import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import app.otp.ValidateOtpFragmentArgs
import com.pelnora.melvovan.ui.user_profile_setup.AddEmailAddressFragment

/** Email otp observer */
class EmailOtpObserver(private val emailFragment: AddEmailAddressFragment) :
    Function1<ValidateOtpFragmentArgs?, Unit> {
    override fun invoke(anyObject: ValidateOtpFragmentArgs?) {
        // A null argument does nothing, so no navigation happens.
        anyObject?.let {
            // The fifth value is pendingKey when the name is valid, otherwise the stored user id,
            // which may be null.
            emailFragment.findNavController().navigateIfPresent(
                NavigateToValidateOtpAction(
                    it.emailOrPhone,
                    it.title,
                    it.otp,
                    it.phoneCode,
                    if (emailFragment.viewModel.isNameValid)
                        emailFragment.viewModel.pendingKey
                    else
                        emailFragment.viewModel.personalInfo?.userId,
                    emailFragment.viewModel.isNameValid, emailFragment.viewModel.isGenderValid
                )
            )
        }
    }
}
