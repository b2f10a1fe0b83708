/*
 * Refreshes the fragment's shift list from new unassigned-shift data. Each shift is flattened into
 * one ShiftItem per firstActiveLayer entry, so a shift with two layers gives two rows and one with
 * none gives no row.
 */
package app.beltera

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.pelnora.melvovan.data.model.BelteRaUnassignedShifts
import com.pelnora.melvovan.data.model.ShiftItem
import com.pelnora.melvovan.ui.main.offschedulebottomsheet.BelteRaBottomSheetFragment

class BelteRaListCallback(private val fragment: BelteRaBottomSheetFragment) : (List<BelteRaUnassignedShifts>) -> Unit{
    override fun invoke(belteRaList: List<BelteRaUnassignedShifts>) {
        val shifts = fragment.belteRaAdapter;
        val updatedItemList = mutableListOf<ShiftItem>()
        belteRaList.forEach {
            it.firstActiveLayer.forEach{ layer ->
                updatedItemList.add(ShiftItem(it.id, layer, it.openingDailyLayerId, it.jobTitles))
            }
        }

        // The diff is computed before the adapter's list is replaced, because it needs the old
        // items.
        val result = DiffUtil.calculateDiff(ShiftItemDiffCallback(shifts.shiftItems, updatedItemList))
        // The new list is set before dispatching, so the adapter reads current items when it
        // rebinds positions.
        shifts.shiftItems = updatedItemList
        result.dispatchUpdatesTo(AdapterListUpdateCallback(shifts))
    }
}
