/*
 * Callback for a pin input that ignores the boolean it gets and asks the change pin fragment to
 * recheck validation.
 */
package app.changepin

import app.view.BooleanResultCallback
import com.pelnora.melvovan.ui.main.banking.security.change_pin.ChangePinFragment

class FirstPinCallback(
    val fragment: ChangePinFragment,
) : BooleanResultCallback {
    override fun onResult(it: Boolean) {
        with(ChangePinFragment.Companion) {
            fragment.updateValidation()
        }
    }
}
