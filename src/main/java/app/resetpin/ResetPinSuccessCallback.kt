/*
 * Ignores the boolean it receives and only calls updateSubmitState on the given ResetPinFragment.
 */
package app.resetpin

import app.view.BooleanResultCallback
import com.pelnora.melvovan.ui.main.banking.forgot_pin.reset_pin.ResetPinFragment

class ResetPinSuccessCallback(val delegate: ResetPinFragment):
    BooleanResultCallback {
    override fun onResult(it: Boolean) {
        delegate.updateSubmitState()
    }
}
