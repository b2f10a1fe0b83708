/*
 * A true loading flag disables ll and shows viewSwitcher child 1; false restores both.
 */
package app.reimbursement

import app.databinding.ReimbursementDetailsBinding

internal class LoadingStateBinder(private val binding: ReimbursementDetailsBinding) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        binding.ll.isEnabled = !value
        binding.viewSwitcher.displayedChild = if (value) 1 else 0
    }
}
