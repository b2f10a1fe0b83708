/*
 * Turns posted OTP arguments into navigation from the add-phone fragment to OTP validation. Null
 * events are skipped, and the key and the name and gender flags are read from the fragment's view
 * model at call time.
 */
package app.profilesetup

import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import app.otp.ValidateOtpFragmentArgs
import com.pelnora.melvovan.ui.user_profile_setup.AddPhoneNumberFragment

class OtpNavigationHandler(
  private val fragment: AddPhoneNumberFragment
) : Function1<ValidateOtpFragmentArgs?, Unit> {

  override fun invoke(event: ValidateOtpFragmentArgs?) {
    if (event != null) {
      val navController = fragment.findNavController()
      val phoneCode = event.phoneCode
      // Uses the pending key when the name is valid, otherwise the profile's user id, which may be
      // null.
      val pendingKey = if (fragment.viewModel.isNameValid)
        fragment.viewModel.pendingKey
      else
        fragment.viewModel.personalInfo?.userId

      val navigate = NavigateToValidateOtpDirections(
        event.emailOrPhone, event.title,
        event.otp, phoneCode,
        pendingKey,
        fragment.viewModel.isNameValid,
        fragment.viewModel.isGenderValid
      )

      navigateIfPresent(navController, navigate)
    }
  }
}
