/*
 * Sets the subtitle from a string resource id, such as those posted on messageId.
 */
package app.ui.listeners

import app.databinding.ActivityControlCenterBinding

class IntTextObserver(private val binding: ActivityControlCenterBinding) : (Int) -> Unit {
    override fun invoke(value: Int) {
        binding.subtitleText.setText(value)
    }
}
