/*
 * Both dialog buttons do the same thing: they clear the adapter's select-all, then fetch shift
 * requests again for the fragment's current tab with the flag set to true.
 */
package app.notifications.shiftrequests

import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment
import app.dialogs.ErrorDialog

class DialogActionListener(val fragment: ShiftRequestsFragment) : ErrorDialog.DialogListener {
    override fun onPrimaryAction() {
        fragment.adapter.setSelectAll(false)
        fragment.viewModel.fetchShiftRequests(fragment.tabKind, true)
    }

    override fun onSecondaryAction() {
        fragment.adapter.setSelectAll(false)
        fragment.viewModel.fetchShiftRequests(fragment.tabKind, true)
    }
}
