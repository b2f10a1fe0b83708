/*
 * Feeds the department popup: position 0 is an all-departments row and each later position p shows
 * departments[p - 1]. Taps report through DepartmentSelectionListener.onDepartmentSelected, with
 * null for the top row and the department itself for an active one. Inactive rows get a grey
 * background and no click listener. Both row kinds inflate the department_item layout, but only
 * item holders keep the binding.
 */
package com.pelnora.melvovan.ui.main.offschedulebottomsheet

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.databinding.DepartmentItemBinding

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.DepartmentOfUnassignedShifts

class DepartmentListAdapter(val listener : DepartmentSelectionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing the list makes no notify call, so rows already laid out are not refreshed by this
     * setter alone.
     */
    var departments: List<DepartmentOfUnassignedShifts> = emptyList()

    interface DepartmentSelectionListener {
        fun onDepartmentSelected(department: DepartmentOfUnassignedShifts?)
        /** The same choice, under the names the shared click listeners call. */
        fun onDepartmentClick(department: DepartmentOfUnassignedShifts?) = onDepartmentSelected(department)
        fun onItemSelected(department: DepartmentOfUnassignedShifts?) = onDepartmentSelected(department)
    }

    // One extra row on top that selects all departments.
    override fun getItemCount(): Int = departments.size + 1

    /**
     * With three departments getItemCount is 4; position 0 maps to HEADER_VIEW and positions 1 to
     * 3 to ITEM_VIEW, showing departments[0] to departments[2].
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> HEADER_VIEW
            else -> ITEM_VIEW
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder && position == 0) {
            holder.itemView.background = holder.itemView.context.getDrawable(R.color.white)
            // Null tells the listener no department filter applies.
            holder.itemView.setOnClickListener { listener.onDepartmentSelected(null) }
        } else {

            // Holds because onCreateViewHolder makes an ItemViewHolder for every type other than
            // HEADER_VIEW.
            val view = holder as ItemViewHolder
            val department = departments[position - 1]
            view.binding.run {
                this.department.text = department.name
                // Both branches set background and listener because a recycled holder keeps the
                // previous row's values.
                if (department.isActive) {
                    holder.itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            view.itemView.context,
                            R.color.white
                        )
                    )
                    holder.itemView.setOnClickListener { listener.onDepartmentSelected(department) }
                } else {
                    // Inactive departments are greyed out and cannot be selected.
                    holder.itemView.setOnClickListener(null)
                    holder.itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            view.itemView.context,
                            R.color.colorGrey1
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_VIEW -> {
                val view = DepartmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(view.root)
            }
            else -> {
                val view = DepartmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The binding is assigned right after construction, before any bind can read the
                // lateinit field.
                ItemViewHolder(view.root).apply { binding = view }
            }
        }
    }

    /**
     * Keeps no binding, so onBindViewHolder sets no text on the header row.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var binding: DepartmentItemBinding
    }

    companion object {
        /**
         * The two values only need to differ; getItemViewType and onCreateViewHolder are their
         * only readers.
         */
        private const val HEADER_VIEW = 2
        private const val ITEM_VIEW = 1
    }

}
