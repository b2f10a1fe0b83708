/*
 * Shows dispute reasons as a single-choice list. selectedPosition holds the one checked row, and
 * onBindViewHolder checks the checkbox only at that row. The checkbox and row-click listeners
 * attached at bind time change selectedPosition and then rebind every row. DiffUtil matches
 * reasons by id and compares their contents by equality when a new list is submitted.
 */
package app.dispute

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemRaiseDisputeBinding
import com.pelnora.melvovan.data.model.DisputeReason

class DisputeReasonAdapter : ListAdapter<DisputeReason, DisputeReasonAdapter.ReasonViewHolder>(ReasonDiffCallback()) {

    inner class ReasonViewHolder(val binding: ListItemRaiseDisputeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starts at 0, so the first reason shows as checked before the user picks one; it is an index,
     * not an id, so after a new list it points at whatever reason sits at that index.
     */
    var selectedPosition = 0

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            disputeCheckbox.isChecked = holder.bindingAdapterPosition == selectedPosition
            val checkListener = CategoryCheckListener(holder, this@DisputeReasonAdapter, this)
            raiseDisputeCategoryTv.text = item.disputeCategory
            raiseDisputeDescriptionTv.text = item.disputeDescription
            // Attached only after isChecked is set above, so setting the state during binding does
            // not fire the new listener.
            disputeCheckbox.setOnCheckedChangeListener(checkListener)
            root.setOnClickListener(ReasonClickListener(holder, this@DisputeReasonAdapter, this))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        return ReasonViewHolder(
            ListItemRaiseDisputeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class ReasonDiffCallback : DiffUtil.ItemCallback<DisputeReason>() {
        override fun areItemsTheSame(oldItem: DisputeReason, newItem: DisputeReason): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DisputeReason, newItem: DisputeReason): Boolean {
            return oldItem == newItem
        }
    }
}
