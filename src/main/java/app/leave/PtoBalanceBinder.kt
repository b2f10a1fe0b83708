/*
 * Fills the leave-balance binding from a PTOBalance: headline text, three labelled rows, and a
 * progress bar for the unused share of accrued time.
 */
package app.leave

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.PTOBalance

class PtoBalanceBinder(private val fragment : LeaveBalanceFragment) : (PTOBalance) -> Unit  {

    override fun invoke(balances: PTOBalance) {
        // Does nothing when binding is null.
        fragment.binding?.run {
            availableText.text = balances.availableString
            remaining.labelText.text = fragment.getString(R.string.remaining)
            remaining.valueText.text = balances.availableString
            consumed.labelText.text = fragment.getString(R.string.consumed)
            consumed.valueText.text = balances.consumedString
            accrued.labelText.text = fragment.getString(R.string.accrued_so_far)
            accrued.valueText.text = balances.accruedString

            // Unused fraction of accrual: accrued 8, consumed 2 gives 0.75. Zero or negative
            // accrual, or use at or above accrual, gives 0.
            val progress = when {
                balances.accrued <= 0 -> 0f
                balances.consumed < balances.accrued -> 1 - (balances.consumed / balances.accrued)
                else -> 0f
            }
            progressBar.progress = progress
        }
    }
}
