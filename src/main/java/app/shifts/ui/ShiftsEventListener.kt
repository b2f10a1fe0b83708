/*
 * Turns shift-list events on BrowseFragment into navigation and view-model updates. Selecting a
 * shift navigates to shift details through navigateIfPresent with withShift set. Picking a date
 * sets isLoading, clears isCurrentMonth and then publishes the Calendar paired with true. Shift
 * actions are ignored.
 */
package app.shifts.ui

import app.network.error.navigateIfPresent
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.data.model.Shift
import java.util.Calendar

class ShiftsEventListener(
    private val fragment: BrowseFragment
):ShiftItemListener {
    override fun onShiftSelected(shift: Shift) {
        val shiftAction = ShiftDetailsAction(shift, withShift = true)
        val navController = fragment.findNavController()
        navigateIfPresent(navController, shiftAction)
    }

    override fun onShiftAction(option: String, shift: Shift, shouldReapply: Boolean) {

    }

    override fun onDateSelected(calendar: Calendar) {
        fragment.viewModel.isLoading.setValue(true)
        fragment.viewModel.isCurrentMonth.setValue(false)
        fragment.viewModel.selectedDate.setValue(Pair(calendar, true))
    }

}
