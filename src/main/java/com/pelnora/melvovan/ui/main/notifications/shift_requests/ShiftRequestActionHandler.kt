/*
 * Carries out row actions for the shift requests screen on behalf of its fragment. Detail clicks
 * navigate to the overlapping-shift screen, and message clicks start MessageCenterActivity with
 * the request's details. Selection callbacks keep the fragment's checkedStates, selectedIds and
 * conflictIds in step and refresh its count, its buttons and the select-all box.
 */
package com.pelnora.melvovan.ui.main.notifications.shift_requests

import android.content.Intent
import app.databinding.ShiftRequestsBinding
import app.network.error.navigateIfPresent
import app.notifications.shiftrequests.OpenOverLappingShiftRequestFragment
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.data.model.ShiftRequest
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity

class ShiftRequestActionHandler(
    val binding: ShiftRequestsBinding,
    val fragment: ShiftRequestsFragment
) : ShiftRequestAdapter.ShiftRequestActionListener {
    override fun launchShiftDetails(shiftRequest: ShiftRequest) {
        navigateIfPresent(
            fragment.findNavController(),
            OpenOverLappingShiftRequestFragment(shiftRequest)
        )
    }


    override fun openMessageCenter(shiftRequest: ShiftRequest) {
        val intent = Intent(fragment.requireContext(), MessageCenterActivity::class.java)
            .putExtra("conversation_type", "SHIFT_REQUEST")
            .putExtra("extra_details", shiftRequest.showShiftDetails)

        // When userType() returns "AN" the agency id is sent; any other value sends the facility
        // id instead, never both.
        if (fragment.userPreferences().userType() == "AN") {
            intent.putExtra("type_agency_id", shiftRequest.agencyId)
        } else {
            intent.putExtra("type_facility_id", shiftRequest.facilityId)
        }
        fragment.startActivity(intent)
    }

    /**
     * Either branch leaves id mapped to checked in the fragment's map.
     */
    override fun setItemChecked(id: String, checked: Boolean) {
        if (fragment.checkedStates.containsKey(id)) {
            fragment.checkedStates.replace(id, checked)
        } else {
            fragment.checkedStates[id] = checked
        }
    }

    override fun updateSelection(selected: Boolean, hasConflict: Boolean, id: String) {
        if (selected) {
            if (hasConflict) {
                if (!fragment.conflictIds.contains(id)) {
                    fragment.conflictIds.add(id)
                }
            }
            // The contains check keeps an id from being added twice, and the count and buttons
            // refresh only when the selection grows.
            if (!fragment.selectedIds.contains(id)) {
                fragment.selectedIds.add(id)
                fragment.updateSelectedCount()
                fragment.updateActionButtons()
            }

            // Once every listed request is selected, the select-all box is ticked; for example,
            // selecting the third of three requests gives 3 == 3. The flag is raised only while
            // the box is assigned.
            if (fragment.selectedIds.size == fragment.adapter.requests.size) {
                fragment.isProgrammaticChange = true
                binding.selectAllCb.isChecked = true
                fragment.isProgrammaticChange = false
            }
        } else {
            if (hasConflict) {
                if (fragment.conflictIds.contains(id)) {
                    fragment.conflictIds.remove(id)
                }
            }
            // Deselecting always refreshes the count and buttons and clears the select-all box,
            // because this row is now unselected.
            fragment.selectedIds.remove(id)
            fragment.updateSelectedCount()
            fragment.updateActionButtons()

            fragment.isProgrammaticChange = true
            binding.selectAllCb.isChecked = false
            fragment.isProgrammaticChange = false
        }
    }
}
