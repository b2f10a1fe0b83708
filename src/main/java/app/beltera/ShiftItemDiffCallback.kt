/*
 * Compares two snapshots of shift items for DiffUtil: rows match by the id of their first active
 * layer, and a matched row counts as unchanged only when its layer, opening daily layer id and job
 * titles are all equal.
 */
package app.beltera

import androidx.recyclerview.widget.DiffUtil
import com.pelnora.melvovan.data.model.ShiftItem

class ShiftItemDiffCallback constructor(
    private val oldList: List<ShiftItem>,
    private val newList: List<ShiftItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].firstActiveLayer.id == newList[newItemPosition].firstActiveLayer.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // This runs only for pairs that areItemsTheSame matched, and any difference here makes
        // DiffUtil report the row as changed.
        return oldItem.firstActiveLayer == newItem.firstActiveLayer
                && oldItem.openingDailyLayerId == newItem.openingDailyLayerId
                && oldItem.jobTitles == newItem.jobTitles
    }
}
