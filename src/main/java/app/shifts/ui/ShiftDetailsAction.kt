package app.shifts.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Shift

/**
 * Opens ShiftDetailsActivity for a shift (global action action_navigate_details, as
 * NavigateDetailsAction). withShift is the screen's isAssigned argument.
 */
data class ShiftDetailsAction(val shift: Shift?, val withShift: Boolean = false) : NavDirections {
    override val actionId: Int = R.id.action_navigate_details
    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("shift", shift)
            putBoolean("hasNavigatedFromBrowse", withShift)
        }
}
