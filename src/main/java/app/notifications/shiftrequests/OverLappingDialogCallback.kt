package app.notifications.shiftrequests

import b1.l_2
import com.pelnora.melvovan.ui.main.notifications.shift_requests.OverLappingShiftRequestFragment
import yj.ErrorDialog

internal class OverLappingDialogCallback(
    private val fragment: OverLappingShiftRequestFragment
) : ErrorDialog.DialogListener {
    /**
     * Both buttons run the same call, so either choice behaves identically.
     */
    override fun onPrimaryAction() {
        l_2.a(fragment).p()
    }

    override fun onSecondaryAction() {
        l_2.a(fragment).p()
    }
}
