/*
 * Third pin input callback: ignores its boolean and has the change pin fragment recompute
 * validation through its companion scope.
 */
package app.changepin

import app.view.BooleanResultCallback
import com.pelnora.melvovan.ui.main.banking.security.change_pin.ChangePinFragment

class ThirdPinCallback(
    val fragment: ChangePinFragment,
) : BooleanResultCallback {
    override fun onResult(it: Boolean) {
        with(ChangePinFragment.Companion) {
            fragment.updateValidation()
        }
    }
}
