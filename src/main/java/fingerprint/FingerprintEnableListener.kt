package fingerprint

import com.pelnora.melvovan.ui.main.banking.security.finger_print_creation.FingerprintCreationFragment
import app.dialogs.ErrorDialog

/**
 * class : FingerprintEnableListener
 *
 * Firing this to save the fingerprint and quit the creation flow
 */
class FingerprintEnableListener(private val fingerprintFragment: FingerprintCreationFragment) :
    ErrorDialog.DialogListener {
    /**
     * The negative button saves nothing and leaves the flow open.
     */
    override fun onNegativeClick() {
    }

    override fun onPositiveClick() {
        /**
         * Saving state in the preferences
         */
        fingerprintFragment.viewModel.apply {
            // apply() writes asynchronously, but the change is already in memory before finish()
            // below.
            val editor = preferences.get().edit()
            editor.putBoolean("is_biometric_enabled", true)
            editor.apply()
        }
        // Finishing the activity ends the whole creation flow, not just this fragment.
        fingerprintFragment.requireActivity().finish()
    }


}
