/*
 * A dialog listener for ResetPinFragment: dismissing does nothing, while confirming finishes the
 * fragment's hosting activity.
 */
package app.resetpin

import com.pelnora.melvovan.ui.main.banking.forgot_pin.reset_pin.ResetPinFragment
import app.dialogs.ErrorDialog

class ResetPinDialogListener(val delegate: ResetPinFragment):
    ErrorDialog.DialogListener {
    override fun onDismiss() {}
    override fun onConfirm() {
        delegate.requireActivity().finish()
    }
}
