/*
 * Returns the PIN creation screen to its starting step. It clears the stored PIN, marks the view
 * model inactive, empties the OTP field, restores the title and button texts and hides the hosting
 * activity's toolbar.
 */
package app.ui.observers

import com.pelnora.melvovan.ui.main.banking.security.SecurityActivity
import com.pelnora.melvovan.ui.main.banking.security.pin_creation.PinCreationFragment

class PinResetCallback(fragment: PinCreationFragment) : (Unit) -> Unit {
    val fragment: PinCreationFragment

    init {
        this.fragment = fragment
    }

    override fun invoke(it: Unit) {
        val viewBinding = this.fragment.viewBinding
        // Without a binding nothing is reset, not even the view model fields.
        if (viewBinding != null) {
            val binding = viewBinding
            val viewModel = fragment.viewModel
            viewModel.currentPin = ""
            this.fragment.viewModel.active = false
            binding.otpView.setOTP("")
            binding.titleText.setText(com.melvovan.nurseapp.R.string.create_6_digit_pin)
            binding.actionButton.setText(com.melvovan.nurseapp.R.string.next)
            // Assumes the fragment is hosted by SecurityActivity; any other host throws
            // ClassCastException.
            val requireActivity = this.fragment.requireActivity() as SecurityActivity
            requireActivity.setToolbarVisible(false)
        }
    }
}
