/*
 * Second pin input callback: drops the boolean result and asks the change pin fragment to
 * recompute its validation.
 */
package app.changepin

import app.view.BooleanResultCallback
import com.pelnora.melvovan.ui.main.banking.security.change_pin.ChangePinFragment

class SecondPinCallback(
    val fragment: ChangePinFragment,
) : BooleanResultCallback {
    override fun onResult(it: Boolean) {
        with(ChangePinFragment.Companion) {
            fragment.updateValidation()
        }
    }
}
