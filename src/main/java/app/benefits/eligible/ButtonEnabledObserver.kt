package app.benefits.eligible

import app.databinding.AddDependentBinding2

class ButtonEnabledObserver(private val binding: AddDependentBinding2) : Function1<Boolean, Unit> {
  override fun invoke(it: Boolean) {
    // The button state follows the value exactly; false disables save.
    binding.saveButton.isEnabled = it
  }
}
