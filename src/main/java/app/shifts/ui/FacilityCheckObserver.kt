/*
 * Handles the confirm button of an error dialog. Only for the user_lies_outside_facility error, it
 * observes actionResult on the fragment's view lifecycle and navigates to the show-location screen
 * when a (true, action) pair arrives. It passes along the facility coordinates and radius, the
 * action name, the shift id and firstPageAvailable. Cancel does nothing.
 */
package app.shifts.ui

import androidx.navigation.fragment.findNavController

import app.network.error.ApiError
import app.network.error.navigateIfPresent
import com.pelnora.melvovan.data.model.LocationDetails
import app.dialogs.ErrorDialog

class FacilityCheckObserver(private val failure: ApiError, private val fragment: AppliedShiftsFragment) : ErrorDialog.DialogListener {
    override fun onCancel() {
    }

    override fun onConfirm() {
        if (failure.localizedMessage == "user_lies_outside_facility") {
            // if user is outside the location navigate to show location fragment
            fragment.viewModel.actionResult.observe(fragment.viewLifecycleOwner) {
                if (it != null && it.first) {
                    // If locationDetails is null, no navigation happens, even for a true pair.
                    fragment.viewModel.locationDetails?.apply {
                        navigateIfPresent(
                                fragment.findNavController(), AppliedShiftsFragmentDirections.moveToShowLocation(
                                LocationDetails(latitude, longitude, radius),
                                it.second, fragment.viewModel.shiftId,
                                fragment.viewModel.firstPageAvailable
                        )
                        )
                    }
                }
            }
        }
    }

}
