package app.ui.observers

import androidx.navigation.fragment.findNavController
import app.ui.navigation.NavigationHelper
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.security.pin_creation.PinCreationFragment
import androidx.biometric.BiometricManager
import app.dialogs.ErrorDialog

/**
 * Callback for biometric setup dialog interactions.
 */
class BiometricSetupCallback(private val fragment: PinCreationFragment) : ErrorDialog.DialogListener {
	/**
	 * Dismissing the dialog leaves the biometric setting and the screen unchanged.
	 */
	override fun onCancel() {
	}

	override fun onConfirm() {
		// Check if the device has biometric hardware and security features set up.
		val biometricCompat = BiometricManager.from(fragment.requireContext())
		val canAuthenticate = biometricCompat.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
		// Only BIOMETRIC_SUCCESS opens fingerprint setup. Any other result turns biometrics off and
		// closes the activity.
		if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
			// Navigate to biometric fingerprint creation screen.
			NavigationHelper.navigateToAction(
				R.id.action_pinCreationFragment_to_fingerprintCreationFragment,
				fragment.findNavController()
			)
		} else {
			// Disable biometric authentication and exit if device does not support it.
			val editor = fragment.viewModel.preferenceManager.getSharedPreferences().edit()
			editor.putBoolean("is_biometric_enabled", false)
			// apply() writes in the background, so finish() does not wait for the disk write.
			editor.apply()
			fragment.requireActivity().finish()
		}
	}
}
