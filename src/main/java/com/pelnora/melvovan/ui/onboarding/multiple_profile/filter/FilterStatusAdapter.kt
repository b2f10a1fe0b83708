/*
 * Lists filter status strings as checkable rows and keeps the chosen ones in selectedItems.
 * onBindViewHolder sets each checkbox from that list, attaches fresh checkbox and row listeners,
 * and tints the row. toggleSelection updates the list from the checkbox, rebinds every row and
 * then tells the SelectionChangeListener so the host can refresh its apply button.
 */
package com.pelnora.melvovan.ui.onboarding.multiple_profile.filter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ItemProfileStatusBinding
import extensions.setTintColor
import filter.FilterCheckedChangeListener
import filter.FilterItemClickListener
import com.melvovan.nurseapp.R

class FilterStatusAdapter(private val listener: FilterSelectionListener) :
    ListAdapter<String, FilterStatusAdapter.FilterStatusViewHolder>(FilterStatusDiffCallback()) {

    class FilterStatusViewHolder(val binding: ItemProfileStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            @SuppressLint("NotifyDataSetChanged")
            fun toggleSelection(
                binding: ItemProfileStatusBinding,
                holder: FilterStatusViewHolder,
                adapter: FilterStatusAdapter,
                item: String
            ) {
                // Clears the checkbox listener before the full rebind; onBindViewHolder attaches a
                // new one only after setting isChecked, so that programmatic set does not call
                // back into here.
                holder.binding.statusCb.setOnCheckedChangeListener(null)
                // The list follows the checkbox's current state: checked adds item, unchecked
                // removes the first equal entry.
                if (binding.statusCb.isChecked) {
                    adapter.selectedItems.add(item)
                } else {
                    adapter.selectedItems.remove(item)
                }
                // Every row is rebound so its tint and checkbox match selectedItems; the listener
                // is told only after that.
                adapter.notifyDataSetChanged()
                adapter.listener.onSelectionChanged()

            }
        }

    }

    interface SelectionChangeListener {
        fun onSelectionChanged()
    }


    /**
     * Holds the row strings the user has chosen; it is a var so the fragment can swap in a list
     * restored from the view model, after which both refer to the same object.
     */
    var selectedItems: MutableList<String> = mutableListOf()

    /** The same selection, under the name the reset button uses. */
    val selections: MutableList<String> get() = selectedItems

    class FilterStatusDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Two strings count as the same row when their hash codes are equal; their contents are
         * equal only when the text is.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) =
            oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(oldItem: String, newItem: String) =
            oldItem == newItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterStatusViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_profile_status, parent, false)
        val layout = view as ConstraintLayout
        // Bind each required child view; the id of the first missing one is reported
        var missingId = R.id.statusCb
        val statusCb = ViewBindings.findChildViewById<CheckBox>(view, missingId)
        if (statusCb != null) {
            missingId = R.id.statusTypeTv
            val statusTypeTv = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (statusTypeTv != null) {
                // The root layout is passed for both of the last two binding arguments.
                return FilterStatusViewHolder(
                    ItemProfileStatusBinding(statusCb, statusTypeTv, layout, layout)
                )
            }
        }
        // missingId names the first required view whose lookup returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: FilterStatusViewHolder,
        position: Int
    ) {
        val item = getItem(position)

        with(holder.binding) {

            val adapter = this@FilterStatusAdapter
            statusTypeTv.text = item
            // Selection is found by exact string match, so the row text and the stored entries
            // must be the same strings.
            val isSelected = adapter.selectedItems.contains(item)
            statusCb.setOnCheckedChangeListener(null) // the previous bind's listener must not fire
            // Set from the list before any new listener is attached, so binding a row never
            // changes the selection.
            statusCb.isChecked = isSelected

            // Both the checkbox and the whole row get a listener carrying this bind's item and
            // holder, replacing any from an earlier bind.
            statusCb.setOnCheckedChangeListener(
                FilterCheckedChangeListener(
                    binding = this,
                    holder = holder,
                    adapter = adapter,
                    item = item
                )
            )

            container.setOnClickListener(
                FilterItemClickListener(
                    binding = this,
                    holder = holder,
                    adapter = adapter,
                    item = item
                )
            )

            // Tint the row to reflect the selection
            if (statusCb.isChecked) {
                container.setTintColor(R.color.colorPrimaryVariantLight)
                statusTypeTv.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.colorPrimaryVariant
                    )
                )
            } else {
                container.setTintColor(R.color.colorWhite)
                statusTypeTv.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.color_dark_blue_variant
                    )
                )
            }
        }
    }

}
