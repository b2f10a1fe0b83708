/*
 * Shows the pin_incorrect dialog with a red cross icon and a close button. The Unit argument
 * carries no data, and the dialog has no listener attached.
 */
package app.ui.observers

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.security.pin_creation.PinCreationFragment
import app.dialogs.ErrorDialog

/**
 * Handles incorrect PIN error scenarios.
 */
class PinIncorrectHandler(private val fragment: PinCreationFragment) : (Unit) -> Unit {
	override fun invoke(unit: Unit) {
		ErrorDialog(
			context = fragment.requireContext(),
			errorTitleId = R.string.pin_incorrect,
			errorBodyId = R.string.pin_incorrect_msg,
			buttonTextId = R.string.close,
			errorImageRes = R.drawable.ic_red_cross
		).show()
	}
}
