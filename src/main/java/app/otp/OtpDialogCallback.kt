package app.otp

import androidx.navigation.fragment.findNavController
import app.dialogs.ErrorDialog
import com.pelnora.melvovan.ui.onboarding.otp.ValidateOtpFragment

/** After the "verified" dialog of the OTP screen is confirmed, goes back to the screen that asked for the code. */
class OtpDialogCallback(private val fragment: ValidateOtpFragment) : ErrorDialog.DialogListener {
    override fun onConfirm() {
        fragment.findNavController().navigateUp()
    }

    override fun onCancel() = Unit
}
