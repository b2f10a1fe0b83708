/*
 * Makes a tapped row the adapter's selected reason and redraws every row so its checkbox becomes
 * the only one checked; tapping the already selected row does nothing.
 */
package app.dispute

import android.view.View
import app.databinding.ListItemRaiseDisputeBinding

class ReasonClickListener(
    private val holder: DisputeReasonAdapter.ReasonViewHolder,
    private val adapter: DisputeReasonAdapter,
    private val binding: ListItemRaiseDisputeBinding
) : View.OnClickListener {

    override fun onClick(view: android.view.View) {
        if (holder.bindingAdapterPosition != adapter.selectedPosition) {
            binding.disputeCheckbox.setOnCheckedChangeListener(null)
            adapter.selectedPosition = holder.bindingAdapterPosition
            adapter.notifyDataSetChanged()
        }
    }
}
