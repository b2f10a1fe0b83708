/*
 * On any toggle result, whatever its value, asks the fragment to work out again whether submit is
 * enabled.
 */
package app.brabelia

import app.view.BooleanResultCallback
import com.pelnora.melvovan.ui.onboarding.master_pin.BrabeLiaFragment

class BrabeLiaToggleListener(
    private val fragment: BrabeLiaFragment
) : BooleanResultCallback {

    override fun onResult(value: Boolean) {
        fragment.updateSubmitEnabled()
    }
}
