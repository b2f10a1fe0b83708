/*
 * On the positive button, stores the given personal info in the fragment's shared view model and
 * then navigates to home. The negative button does nothing.
 */
package app.otp

import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import com.pelnora.melvovan.data.model.PersonalInfo
import com.pelnora.melvovan.ui.onboarding.otp.ValidateOtpFragment
import app.dialogs.ErrorDialog

class PersonalInfoConfirmListener(
        private val fragment: ValidateOtpFragment,
        private val personalInfo: PersonalInfo
) : ErrorDialog.DialogListener {
    override fun onPositiveClick() {
        // The info is written to the shared view model before navigation begins.
        fragment.sharedViewModel.personalInfo = personalInfo
        navigateIfPresent(fragment.findNavController(), ValidateOtpFragmentDirections.actionGoToHome())
    }

    override fun onNegativeClick() {
    }
}
