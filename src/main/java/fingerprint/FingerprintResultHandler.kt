/*
 * Handles the text result of a fingerprint scan by showing a dialog: a success dialog whose
 * listener stores the biometric flag and closes the activity, or an error dialog otherwise.
 */
package fingerprint

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.security.finger_print_creation.FingerprintCreationFragment
import app.dialogs.ErrorDialog

/**
 * class : FingerprintResultHandler
 *
 * This class is used for handling the callback from the fingerprint scan
 */
class FingerprintResultHandler(private val fingerprintFragment: FingerprintCreationFragment) :
    Function1<String, Unit> {

    override fun invoke(authText: String) {
        // Only this exact string counts as success; any other text takes the error branch.
        if (authText == "biometric_success") {
            // Pressing Done runs FingerprintEnableListener, which saves is_biometric_enabled as
            // true and then finishes the activity.
            ErrorDialog(
                fingerprintFragment.requireContext(),
                R.string.finger_print_confirmed,
                R.string.finger_print_confirmed_msg,
                R.string.done,
                icon = R.drawable.ic_fingerprint_success,
                dialogListener = FingerprintEnableListener(fingerprintFragment)
            ).show()
        } else {
            ErrorDialog(
                fingerprintFragment.requireContext(),
                R.string.prompt_info_title,
                R.string.finger_print_error,
                R.string.cancel,
                icon = R.drawable.ic_fingerprint_error
            ).show()
        }
    }
}
