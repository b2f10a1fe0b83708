/*
 * Reacts to a tap on a reason's checkbox by making that row the adapter's single selected position
 * and redrawing the list, so only one reason stays checked.
 */
package app.dispute

import android.widget.CompoundButton
import app.databinding.ListItemRaiseDisputeBinding

class CategoryCheckListener(
    private val holder: DisputeReasonAdapter.ReasonViewHolder,
    private val adapter: DisputeReasonAdapter,
    private val binding: ListItemRaiseDisputeBinding
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed is false when isChecked is set during binding, so only a real tap on an
        // unselected row moves the selection.
        val shouldUpdateSelection =
            buttonView.isPressed && isChecked && holder.bindingAdapterPosition != adapter.selectedPosition
        if (shouldUpdateSelection) {
            binding.disputeCheckbox.setOnCheckedChangeListener(null)
            adapter.selectedPosition = holder.bindingAdapterPosition
            adapter.notifyDataSetChanged()
        }
    }
}
