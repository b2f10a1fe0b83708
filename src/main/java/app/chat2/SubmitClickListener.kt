/*
 * Dispatches a click by kind, casting owner and extra per branch. Kind 0 sends the chat input text
 * through the view model, kind 1 selects the approved status in the filter sheet, and any other
 * kind forwards a shift to the shift holder's listener. It shares ActionClickListener's layout,
 * but in kind 0 owner is the binding and extra the fragment.
 */
package app.chat2

import android.view.View
import androidx.core.view.isVisible
import app.databinding.ChatDetailsBinding
import app.databinding.FilterBottomSheetBinding
import app.shifts.ui.ShiftsAdapter as ShiftAdapter
import com.pelnora.melvovan.data.model.Shift
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment
import com.pelnora.melvovan.ui.main.account.reimbursement.listing.FilterBottomSheetFragment

class SubmitClickListener(private val kind: Int, private val owner: Any, private val extra: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding = owner as ChatDetailsBinding
                val fragment = extra as ChatDetailsFragment
                binding.writeMessageEt.run {
                    // Empty input sends nothing, and the field is not cleared here.
                    if (text.isNotEmpty()) {
                        fragment.viewModel.sendMessage(text.toString())
                    }
                }
            }
            1 -> {
                val binding = owner as FilterBottomSheetBinding
                val fragment = extra as FilterBottomSheetFragment
                // This runs only when approved isn't already checked, then hides the other three
                // checks so approved is the only one shown.
                if (binding.approved.checkImg.isVisible.not()) {
                    binding.approved.checkImg.visibility = View.VISIBLE
                    binding.pending.checkImg.visibility = View.GONE
                    binding.rejected.checkImg.visibility = View.GONE
                    binding.withdrawn.checkImg.visibility = View.GONE
                    fragment.statusFilter = "APPROVED"
                }
            }
            else -> {
                val holder = owner as ShiftAdapter.ShiftViewHolder
                val shift = extra as Shift
                holder.listener.onShiftSelected(shift)
            }
        }
    }
}
