package app.shifts.ui

import androidx.navigation.NavDirections
import com.pelnora.melvovan.data.model.Action
import com.pelnora.melvovan.data.model.LocationDetails
import com.pelnora.melvovan.data.model.Shift

/** A loaded page's rows (the pair's first). */
val Pair<List<Shift>, Boolean>.data: List<Shift> get() = first

fun Action.isClockedIn(): Boolean = isClockedIn

/** The applied tab's directions: a shift's details, or the map to clock in or out. */
object AppliedShiftsFragmentDirections {
    fun navigateDetailsAction(shift: Shift, isAssigned: Boolean): NavDirections = NavigateDetailsAction(shift, isAssigned)

    fun moveToShowLocation(locationDetails: LocationDetails, shiftAction: String, shiftId: String, assignShift: Boolean): NavDirections =
        MoveToShowLocationAction(locationDetails, shiftAction, shiftId, assignShift)
}

/** The completed tab's directions: a shift's details. */
object CompletedShiftsFragmentDirections {
    fun navigateDetails(shift: Shift, isAssigned: Boolean): NavDirections = NavigateDetailsAction(shift, isAssigned)
}
