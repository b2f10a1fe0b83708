/*
 * Handles user actions from the home screen's shift list on behalf of a HomeFragment. Selecting a
 * shift, or the off-schedule shift, opens a details screen or bottom sheet. Updating a shift first
 * records it in the fragment's view model and then opens the location screen. Picking a date
 * reloads that day, and refresh switches the bottom navigation tab.
 */
package app.home.actions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import melvovan.api.ApiResult
import com.melvovan.nurseapp.R
import com.google.android.material.navigation.NavigationBarView
import com.pelnora.melvovan.data.model.LocationDetails
import com.pelnora.melvovan.data.model.BelteRaShift
import com.pelnora.melvovan.data.model.Shift
import com.pelnora.melvovan.ui.main.home.HomeFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShiftActionsListener(private val fragment: HomeFragment) : ShiftCallback {
    override fun onShiftSelected(shift: Shift) {
        fragment.findNavController().navigateIfPresent(ActionNavigateToShiftDetails(shift, false))
    }
    /**
     * The view model fields are set before navigating, so the location screen sees the new values.
     */
    override fun onShiftUpdated(id: String, updatedShift: Shift, isModified: Boolean) {
        fragment.viewModel.isModified = isModified
        fragment.viewModel.selectedShift.postValue(updatedShift)
        val location = updatedShift.address?.run {
            LocationDetails(latitude ?: 0.0, longitude ?: 0.0, radius ?: 0)
        }
        // The fallback order is agencyShiftId, then externalId, then id. For example, null, "e1",
        // "s9" gives "e1".
        fragment.viewModel.conversationSid = updatedShift.agencyShiftId ?: updatedShift.externalId ?: updatedShift.id
        // A shift with no externalId counts as an agency shift, even when agencyShiftId is also
        // null.
        fragment.viewModel.isAgencyShift = updatedShift.externalId == null
        // Without an address no navigation happens. Missing coordinates become 0.0 and a missing
        // radius becomes 0.
        updatedShift.address?.run {
            fragment.findNavController().navigateIfPresent(
                ActionToShowLocationFragment(
                    LocationDetails(
                        latitude ?: 0.0, longitude ?: 0.0, radius ?: 0
                    ),
                    id,
                    fragment.viewModel.conversationSid ?: "",
                    fragment.viewModel.isAgencyShift,
                    false, null, null, null, null
                )
            )
        }
    }

    override fun onDateSelected(date: Date) {
        fragment.calendar.time = date
        // Forcing a refresh reloads the chosen date even if it matches the current one.
        fragment.updateSelectedDate(forceRefresh = true)
    }

    override fun onBelteRaShiftSelected(belteRaShift: BelteRaShift) {
        val currentDate = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val viewModel = fragment.viewModel
        // The fetch runs on the IO dispatcher for today's date in yyyy-MM-dd form. It posts either
        // the unassigned shifts or the error.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            when (val result = viewModel.repository.getBelteRaUnassignedShifts(currentDate, null)) {
                is ApiResult.Success -> (viewModel.unassignedShifts as MutableLiveData<Any?>).postValue(result.data)
                is ApiResult.Error -> viewModel.navigationEvents.postValue(result.exception)
            }
        }
        // Navigation happens right away, without waiting for the launched fetch, so the sheet may
        // open before the data arrives.
        fragment.findNavController().navigateIfPresent(ActionToShowBottomSheet(belteRaShift))
    }

    /**
     * The safe call makes this a no-op when the activity has no bottom navigation view.
     */
    override fun onRefresh() {
        fragment.requireActivity().findViewById<NavigationBarView>(R.id.bottomNavigation)
            ?.selectedItemId = R.id.shiftsFragment
    }
}
