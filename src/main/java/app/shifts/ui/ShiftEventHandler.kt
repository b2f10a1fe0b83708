/*
 * Handles item events from the applied shifts list. Tapping a shift opens its details. An action
 * stores the shift's context in the fragment's view model and then navigates to the location
 * screen. Picking a date updates the selected date. onShiftAction writes the view model fields
 * before navigating, so the destination receives the same shiftId and firstPageAvailable values as
 * its arguments.
 */
package app.shifts.ui

import app.network.error.navigateIfPresent
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.data.model.LocationDetails
import com.pelnora.melvovan.data.model.Shift
import java.util.Calendar

class ShiftEventHandler(private val fragment: AppliedShiftsFragment) : ShiftItemListener {
    override fun onShiftSelected(shift: Shift) {
        fragment.findNavController().navigateIfPresent(
            AppliedShiftsFragmentDirections.navigateDetailsAction(shift, false)
        )
    }

    override fun onShiftAction(action: String, shift: Shift, dateFilterActive: Boolean) {
        fragment.viewModel.dateFilterActive = dateFilterActive
        fragment.viewModel.selectedShift.postValue(shift)
        // Missing coordinates default to 0.0 and a missing radius to 0. A shift without an address
        // keeps the previous locationDetails and also skips the navigation below.
        shift.address?.let {
            fragment.viewModel.locationDetails = LocationDetails(
                it.latitude ?: 0.0,
                it.longitude ?: 0.0,
                it.radius ?: 0
            )
        }
        val facilityId = shift.facilityId
        // Prefer the agency's id, then the external id, then the shift's own id
        fragment.viewModel.shiftId = shift.agencyShiftId ?: shift.externalId ?: shift.id
        // true only for shifts that have no external id.
        fragment.viewModel.firstPageAvailable = shift.externalId == null
        shift.address?.let {
            fragment.findNavController().navigateIfPresent(
                AppliedShiftsFragmentDirections.moveToShowLocation(
                    LocationDetails(
                        it.latitude ?: 0.0,
                        it.longitude ?: 0.0,
                        it.radius ?: 0
                    ), action, fragment.viewModel.shiftId, fragment.viewModel.firstPageAvailable
                )
            )
        }
    }

    override fun onDateSelected(calendar: Calendar) {
        // Unlike the postValue calls in onShiftAction, this sets the value directly rather than
        // posting it.
        fragment.viewModel.selectedDate.setValue(Pair(calendar, true))
    }
}
