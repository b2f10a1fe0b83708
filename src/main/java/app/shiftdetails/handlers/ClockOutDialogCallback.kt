/*
 * Lets the clock-out dialog leave the shift details screen by navigating up through the fragment's
 * navigation controller.
 */
package app.shiftdetails.handlers

import androidx.navigation.fragment.NavHostFragment
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsFragment

class ClockOutDialogCallback(private val fragment: ShiftDetailsFragment) : ClockOutDialog.ClockOutListener {
    override fun onNavigateBack() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
