/*
 * Turns a biometric prompt's result string into a dialog on the control-center screen.
 */
package app.ui.listeners

import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.control_center.ControlCenterActivity

class BiometricResultHandler(private val activity: ControlCenterActivity) :
    (String) -> Unit {

    override fun invoke(result: String) {
        // Only the exact string "biometric_success" counts as success; any other value falls to
        // the failure dialog.
        if (result == "biometric_success") {
            // Confirming this dialog runs EnableBiometricCallback, which stores the biometric
            // flag.
            ErrorDialog(
                activity,
                messageRes = R.string.finger_print_confirmed_msg,
                titleRes = R.string.finger_print_confirmed,
                positiveRes = R.string.done,
                iconRes = R.drawable.ic_fingerprint_success,
                listener = EnableBiometricCallback(activity)
            ).show()
        } else {
            // Failure only shows a dialog; this handler leaves the stored biometric flag as it
            // was.
            ErrorDialog(
                activity,
                messageRes = R.string.finger_print_error,
                titleRes = R.string.prompt_info_title,
                positiveRes = R.string.cancel,
                iconRes = R.drawable.ic_fingerprint_error
            ).show()
        }
    }
}
