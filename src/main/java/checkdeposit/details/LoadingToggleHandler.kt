/*
 * Switches both view flippers of the check details binding to child 1 when the flag is true, and
 * back to child 0 when it is false.
 */
package checkdeposit.details

import app.databinding.CheckDetailsBinding

class LoadingToggleHandler(private val binding: CheckDetailsBinding) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            binding.viewFlipper.displayedChild = 1
            binding.viewFlipper2.displayedChild = 1
        } else if (!it) {
            binding.viewFlipper.displayedChild = 0
            binding.viewFlipper2.displayedChild = 0
        }
    }
}
