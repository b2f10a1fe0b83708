/*
 * Copies each boolean result onto the enabled state of the PIN creation screen's action button.
 */
package app.ui.observers

import app.databinding.PinCreationBinding
import app.view.BooleanResultCallback

class ButtonEnabledListener(binding: PinCreationBinding) :
    BooleanResultCallback {
    val binding: PinCreationBinding

    init {
        this.binding = binding
    }

    override fun onResult(enabled: Boolean) {
        binding.actionButton.isEnabled = enabled
    }
}
