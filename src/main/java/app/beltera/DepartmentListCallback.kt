/*
 * Updates the dropdown adapter when a new department list arrives. It runs the diff synchronously
 * against the adapter's current departments, stores the new list, then dispatches the resulting
 * inserts, removals, moves and changes.
 */
package app.beltera

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.pelnora.melvovan.data.model.DepartmentOfUnassignedShifts
import com.pelnora.melvovan.ui.main.offschedulebottomsheet.BelteRaBottomSheetFragment

class DepartmentListCallback(private val fragment: BelteRaBottomSheetFragment) : (List<DepartmentOfUnassignedShifts>) -> Unit{
    override fun invoke(departments: List<DepartmentOfUnassignedShifts>) {
        val adapter = fragment.dropDownAdapter;
        val result = DiffUtil.calculateDiff(DepartmentDiffCallback(adapter.departments, departments))
        adapter.departments = departments
        // The list is replaced before dispatch so the notified positions match what the adapter
        // now holds.
        result.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
    }
}
