/*
 * A boolean result callback that ignores the value it receives and asks ResetPinFragment to
 * refresh its submit state.
 */
package app.resetpin

import app.view.BooleanResultCallback
import com.pelnora.melvovan.ui.main.banking.forgot_pin.reset_pin.ResetPinFragment

class ResetPinFailureCallback(val delegate: ResetPinFragment) :
    BooleanResultCallback {
    override fun onResult(it: Boolean) {
        delegate.updateSubmitState()
    }
}
