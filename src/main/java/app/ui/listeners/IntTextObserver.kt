package app.ui.listeners

import app.databinding.SettingsBinding

class IntTextObserver(private val binding: SettingsBinding) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // value must be a string resource id, since setText(Int) resolves it as one.
        binding.subtitleText.setText(value)
    }
}
