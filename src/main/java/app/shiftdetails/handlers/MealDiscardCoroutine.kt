/*
 * Sends the "meal" action to performAction with false and a null argument, with no location check
 * first.
 */
package app.shiftdetails.handlers

import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel

class MealDiscardCoroutine(private val viewModel: ShiftDetailsViewModel) {
    suspend operator fun invoke() {
        viewModel.performAction("meal", false, null)
    }
}
