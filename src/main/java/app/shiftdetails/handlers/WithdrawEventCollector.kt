/*
 * Triggers the view model's "withdraw" action, passing true and no extra argument.
 */
package app.shiftdetails.handlers

import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel

class WithdrawEventCollector(private val viewModel: ShiftDetailsViewModel) {
    suspend operator fun invoke() {
        viewModel.performAction("withdraw", true, null)
    }
}
