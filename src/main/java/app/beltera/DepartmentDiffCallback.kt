/*
 * Tells DiffUtil how two department lists relate: items match by id, and the contents count as
 * unchanged only when equals holds.
 */
package app.beltera

import androidx.recyclerview.widget.DiffUtil
import com.pelnora.melvovan.data.model.DepartmentOfUnassignedShifts

class DepartmentDiffCallback(private val oldList: List<DepartmentOfUnassignedShifts>, private val newList: List<DepartmentOfUnassignedShifts>) : DiffUtil.Callback(){
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A department with the same id but different fields gives a change event, not a removal
        // and insertion.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }
}
