/*
 * Renders a ControlCenter model onto the control-center screen. The PIN flag picks which PIN
 * layout shows and gates the secondary switch. The transaction flag sets the primary switch and
 * the title text.
 */
package app.ui.listeners

import androidx.core.view.isVisible
import app.databinding.ActivityControlCenterBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.ControlCenter
import com.pelnora.melvovan.ui.main.banking.banking_home.control_center.ControlCenterActivity

class ControlCenterObserver(
    private val binding: ActivityControlCenterBinding,
    private val activity: ControlCenterActivity
) : (ControlCenter) -> Unit {

    override fun invoke(center: ControlCenter) {
        // Exactly one of the create and change PIN layouts is visible at a time, and the secondary
        // switch is usable only once a PIN exists.
        binding.createSecureAccessPinLayout.isVisible = !center.pinEnable
        binding.changeSecureAccessPinLayout.isVisible = center.pinEnable
        binding.secondarySwitch.isEnabled = center.pinEnable
        if (!center.pinEnable) {
            // This message is posted again each time a model without a PIN arrives.
            activity.viewModel.messageId.postValue(R.string.pin_not_enabled)
        }
        binding.primarySwitch.isChecked = center.allowTransaction
        binding.titleText.setText(
            if (center.allowTransaction) R.string.transactions_are_enabled
            else R.string.transactions_are_disabled
        )
    }
}
