/*
 * Applies each emission of a request list plus an append flag. It first shows either the list or
 * the empty group, and enables select-all only when the incoming list has items. Then it rebuilds
 * the adapter's list. After that it syncs the selection. If select-all is ticked and callbacks are
 * not suppressed, every incoming id is selected. Otherwise the adapter gets the fragment's
 * checkedStates, and only ids marked true there are selected. In both cases conflicting ids also
 * go into conflictIds. Both branches end with updateSelection and updateSelectionState.
 */
package app.notifications.shiftrequests

import android.view.View
import com.pelnora.melvovan.data.model.ShiftRequest
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment
import app.databinding.ShiftRequestsBinding

class ShiftRequestsListObserver(
    val binding: ShiftRequestsBinding,
    val fragment: ShiftRequestsFragment
) : (Pair<List<ShiftRequest>, Boolean>) -> Unit {
    override fun invoke(it: Pair<List<ShiftRequest>, Boolean>) {
        binding.shiftRequestRv.visibility = if (it.first.isNotEmpty()) View.VISIBLE else View.GONE
        binding.noShiftRequestGrp.visibility = if (it.first.isEmpty()) View.VISIBLE else View.GONE
        binding.selectAllCheckBox.isEnabled = it.first.isNotEmpty()
        fragment.adapter.apply {
            // A new list is built. Only the incoming requests pass through distinct(), and the
            // kept ones are not checked against them.
            requests = mutableListOf<ShiftRequest>().apply{
                // When appending, the old requests stay first, so 10 kept plus 5 incoming give 15
                // rows.
                if (it.second) addAll(requests)
                addAll(it.first.distinct())
            }
            notifyDataSetChanged()
        }
        if (binding.selectAllCheckBox.isChecked && !fragment.suppressCallbacks) {
            fragment.adapter.setSelectAll(true)
            for (shiftRequest in it.first) {
                // Here conflicts is asserted non-null, so a request with null conflicts throws.
                if (shiftRequest.conflicts!!.isNotEmpty() && shiftRequest.id !in fragment.conflictIds)
                    fragment.conflictIds.add(shiftRequest.id)
                if(shiftRequest.id !in fragment.selectedIds) fragment.selectedIds.add(shiftRequest.id)
            }
            fragment.updateSelection()
            fragment.updateSelectionState()
        } else {
            fragment.adapter.run{
                checkedStates = fragment.checkedStates
                notifyDataSetChanged()
            }
            for (shiftRequest in it.first) {
                // Ids missing from the map or mapped to false are skipped, as are ids already
                // selected.
                if(fragment.checkedStates.containsKey(shiftRequest.id)
                    && fragment.checkedStates.getValue(shiftRequest.id)
                    && shiftRequest.id !in fragment.selectedIds) {
                    fragment.selectedIds.add(shiftRequest.id)
                    if(shiftRequest.conflicts!!.isNotEmpty() && shiftRequest.id !in fragment.conflictIds)
                        fragment.conflictIds.add(shiftRequest.id)
                }
            }
            fragment.updateSelection()
            fragment.updateSelectionState()
        }
    }
}
