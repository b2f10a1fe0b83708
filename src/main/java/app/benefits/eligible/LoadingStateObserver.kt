/*
 * Shows view flipper child 1 while the observed value is true and child 0 otherwise.
 */
package app.benefits.eligible

import app.databinding.FragmentAddDependentBinding

class LoadingStateObserver(private val binding: FragmentAddDependentBinding) : Function1<Boolean, Unit> {
  override fun invoke(it: Boolean) {
    binding.viewFlipper.displayedChild = if (it) 1 else 0
  }
}
