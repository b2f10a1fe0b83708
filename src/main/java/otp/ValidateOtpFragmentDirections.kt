package otp

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

/** Navigation actions from ValidateOtpFragment. */
object ValidateOtpFragmentDirections {
    /**
     * From an email code to signing in with a phone number instead; the email screen's values go
     * along as arguments.
     */
    fun actionValidateOtpFragmentToPhoneLinkFrag(
        phoneCode: String?,
        phoneOrEmail: String,
        otp: String,
        title: String,
        forUpdate: Boolean,
        forLinkEmail: Boolean
    ): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.actionValidateOtpFragmentToPhoneLinkFrag
        override val arguments = bundleOf(
            "phoneCode" to phoneCode, "phoneOrEmail" to phoneOrEmail, "otp" to otp,
            "title" to title, "forUpdate" to forUpdate, "forLinkEmail" to forLinkEmail
        )
    }
}
