/*
 * Switches the submit flipper to child 1 while loading (state true) and back to child 0 otherwise,
 * so one view replaces the other.
 */
package app.dependents3

import app.databinding.DependentBinding

public class LoadingLambda : Function1<Boolean, Unit> {
  public val binding: DependentBinding

  public constructor(binding: DependentBinding) : super() {
    this.binding = binding
  }

  public override operator fun invoke(state: Boolean) {
    if (state) {
      binding.submitFlipper.setDisplayedChild(1)
    } else {
      binding.submitFlipper.setDisplayedChild(0)
    }
  }
}
