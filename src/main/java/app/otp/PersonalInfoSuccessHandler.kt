/*
 * On receiving personal info, shows a non-cancelable success dialog whose close button triggers
 * PersonalInfoConfirmListener. That listener saves the info and moves on to home.
 */
package app.otp

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.PersonalInfo
import com.pelnora.melvovan.ui.onboarding.otp.ValidateOtpFragment
import app.dialogs.ErrorDialog

class PersonalInfoSuccessHandler(
        private val fragment: ValidateOtpFragment
) : (PersonalInfo) -> Unit {
    override fun invoke(personalInfo: PersonalInfo) {
        ErrorDialog(context = fragment.requireContext(), title = R.string.success_exclamation, message = R.string.otp_email_verified_msg, positiveButton = R.string.close, icon = R.drawable.ic_success, listener = PersonalInfoConfirmListener(fragment, personalInfo), cancelable = false).show()
    }
}
