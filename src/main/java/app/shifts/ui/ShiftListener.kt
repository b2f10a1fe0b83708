/*
 * Handles item events from the completed shifts list: selecting a shift opens its details with the
 * flag false, and selecting a date posts it to selectedDate paired with true.
 */
package app.shifts.ui

import app.network.error.navigateIfPresent
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.data.model.Shift
import java.util.Calendar

class ShiftListener( private val fragment: CompletedShiftsFragment) : ShiftItemListener {
    override fun onShiftSelected(shift: Shift) {
        navigateIfPresent(fragment.findNavController(), CompletedShiftsFragmentDirections.navigateDetails(shift, false))
    }

    override fun onDateSelected(date: Calendar) {
        val testing = CompletedShiftsFragment.DEFAULT_INDEX
        // postValue hands the pair to the main thread asynchronously, so observers do not see it
        // straight away.
        fragment.viewModel.selectedDate.postValue(date to true)
    }

    override fun onShiftAction(action: String, shift: Shift, before: Boolean) {
    }
}
