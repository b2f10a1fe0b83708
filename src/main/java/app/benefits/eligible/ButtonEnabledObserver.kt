/*
 * Mirrors each observed Boolean onto whether the add-dependent screen's save button is enabled.
 */
package app.benefits.eligible

import app.databinding.FragmentAddDependentBinding

class ButtonEnabledObserver(private val binding: FragmentAddDependentBinding) : Function1<Boolean, Unit> {
  override fun invoke(it: Boolean) {
    binding.saveButton.isEnabled = it
  }
}
