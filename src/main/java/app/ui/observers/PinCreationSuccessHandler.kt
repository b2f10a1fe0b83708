/*
 * After a PIN is created, shows a success dialog with a lock icon. On confirm, its
 * BiometricSetupCallback opens fingerprint setup if strong biometrics are available; otherwise it
 * turns them off and finishes the activity.
 */
package app.ui.observers

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.security.pin_creation.PinCreationFragment
import app.dialogs.ErrorDialog

/**
 * Handles PIN creation success callback, prompting user to enable biometrics.
 */
class PinCreationSuccessHandler(private val fragment: PinCreationFragment) : (String) -> Unit {
	override fun invoke(message: String) {
		ErrorDialog(
			context = fragment.requireContext(),
			errorTitleId = R.string.success_exclamation,
			errorBodyId = R.string.account_secured,
			buttonTextId = R.string.close,
			errorImageRes = R.drawable.ic_lock_success,
			listener = BiometricSetupCallback(fragment)
		).show()
	}
}
