/*
 * Dialog listener for the overlapping shift request screen; the primary and secondary buttons both
 * pop the fragment's navigation back stack, so the screen is left either way.
 */
package app.notifications.shiftrequests

import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.notifications.shift_requests.OverLappingShiftRequestFragment
import app.dialogs.ErrorDialog

internal class OverLappingDialogCallback(
    private val fragment: OverLappingShiftRequestFragment
) : ErrorDialog.DialogListener {
    override fun onPrimaryAction() {
        fragment.findNavController().popBackStack()
    }

    override fun onSecondaryAction() {
        fragment.findNavController().popBackStack()
    }
}
