package app.shiftdetails.handlers

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsFragment
import com.pelnora.melvovan.utils.showSnackBar

/**
 * Shows a snackbar when meal break is over
 */
class MealBreakOverSnackbar(private val fragment: ShiftDetailsFragment) : (Unit) -> Unit {
    /**
     * The Unit payload carries nothing; each emission shows one snackbar.
     */
    override fun invoke(unit: Unit) {
        fragment.showSnackBar(R.string.meal_break_over)
    }
}
