/*
 * Handles two different buttons, chosen by kind, and host must be the fragment type that kind
 * expects. Kind 0 accepts the selected shift requests at once if none conflict. If some do, it
 * toggles select-all instead. Every other kind drops the profile filter and navigates back.
 */
package app.notifications.shiftrequests

import android.view.View
import app.ui.base.BaseFragment
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment
import com.pelnora.melvovan.ui.onboarding.multiple_profile.filter.MultipleProfileFilterFragment

class ShiftRequestsClickListener(val host: BaseFragment<*>, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                host as ShiftRequestsFragment
                if (host.conflictIds.size > 0)
                    // If all 2 of 2 selected requests conflict, select-all is cleared. If 1 of 3
                    // conflicts, select-all is set.
                    if (host.conflictIds.size == host.selectedIds.size) host.setSelectAll(false) else host.setSelectAll(true)
                else host.performAction("accept")
            }
            else -> {
                host as MultipleProfileFilterFragment
                host.viewModel.applyClicked =false
                host.viewModel.appliedFilter = null
                host.findNavController().navigateUp()
            }
        }
    }
}
