/*
 * Listener for the success dialog: confirm finishes the hosting activity and leaves the change pin
 * screen, while cancel does nothing.
 */
package app.changepin

import com.pelnora.melvovan.ui.main.banking.security.change_pin.ChangePinFragment
import app.dialogs.ErrorDialog

class SuccessDialogListener(
    val fragment: ChangePinFragment,
) : ErrorDialog.DialogListener {
    override fun onConfirm() {
        with(ChangePinFragment.Companion) {
            fragment.requireActivity().finish()
        }
    }

    override fun onCancel() {
    }
}
