/*
 * Error-dialog listener for the location screen: the primary action leaves the screen by popping
 * the back stack, and the secondary action calls shiftViewModel.fetchShifts(true).
 */
package showlocation

import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsActivity
import com.pelnora.melvovan.ui.main.show_location.ShowLocationFragment
import app.dialogs.ErrorDialog
import androidx.navigation.fragment.findNavController
import app.home.actions.ShiftViewModel

class ShowLocationDialogCallback(
    private val fragment: ShowLocationFragment
) : ErrorDialog.DialogListener {

    override fun onPrimaryAction() {
        val activity = fragment.requireActivity()

        // Only MainActivity and ShiftDetailsActivity are handled, so any other host makes the
        // primary action do nothing. MainActivity also resets the view state to (IdleState, false)
        // before the pop.
        when (activity) {
            is MainActivity -> {
                fragment.shiftViewModel.viewState.value = Pair(ShiftViewModel.ViewState.IdleState, false)
                fragment.findNavController().popBackStack()
            }

            is ShiftDetailsActivity -> {
                fragment.findNavController().popBackStack()
            }
        }
    }

    override fun onSecondaryAction() {
        fragment.shiftViewModel.fetchShifts(true)
    }
}
