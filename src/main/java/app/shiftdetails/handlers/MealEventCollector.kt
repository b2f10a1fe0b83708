/*
 * Triggers the view model's "meal" action, passing true and no extra argument.
 */
package app.shiftdetails.handlers

import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel

class MealEventCollector(private val viewModel: ShiftDetailsViewModel) {
    suspend operator fun invoke() {
        viewModel.performAction("meal", true, null)
    }
}
