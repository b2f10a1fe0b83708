/*
 * Handles the select-all checkbox and does nothing while fragment.suppressCallbacks is set.
 * Ticking it selects all in the adapter and adds every request id to selectedIds, and to
 * conflictIds if that request has conflicts. The membership checks keep ids from being added
 * twice. Unticking it clears select-all and refreshes the fragment.
 */
package app.notifications.shiftrequests

import android.widget.CompoundButton
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment

class SelectAllListener(val fragment: ShiftRequestsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (!fragment.suppressCallbacks) {
            if (isChecked) {
                fragment.adapter.setSelectAll(true)
                for (index in fragment.adapter.requests.indices) {
                    fragment.adapter.requests[index].id.let { id ->
                        if (fragment.adapter.requests[index].conflicts?.isNotEmpty() == true && id !in fragment.conflictIds)
                            fragment.conflictIds.add(id)
                        if(id !in fragment.selectedIds) {
                            fragment.selectedIds.add(id)
                            // These run once for each newly added id, so 4 new ids mean 4 calls to
                            // each.
                            fragment.updateSelection()
                            fragment.updateSelectionState()
                        }
                    }
                }
            } else {
                fragment.adapter.setSelectAll(false)
                fragment.refresh()
            }
        }
    }
}
