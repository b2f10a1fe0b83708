/*
 * Routes a click to one of three actions chosen by the integer kind, casting owner and extra to
 * the types that action needs. Kind 0 advances the chat search to the next result, kind 1 marks
 * the pending status in a filter sheet, and any other value forwards a shift to its holder's
 * listener. A mismatched owner or extra for the given kind throws ClassCastException, so callers
 * must pair them correctly.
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

/**
 * kind selects the branch, and owner and extra swap roles between branches: in kind 0 owner is the
 * fragment, while in kind 1 owner is the binding.
 */
class ActionClickListener(private val kind: Int, private val owner: Any, private val extra: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = owner as ChatDetailsFragment
                val binding = extra as ChatDetailsBinding
                val indexPair = ChatDetailsFragment.getVisiblePositions(binding)
                val firstIndex = indexPair.first
                val lastIndex = indexPair.second
                val current = fragment.adapter.currentMatch.second
                // If the current match is on screen, the search continues from it; otherwise it
                // continues from the last visible row. For example, with visible rows 10..20 and
                // the match at 35, it scrolls from 20.
                if (current in firstIndex..lastIndex) {
                    val scrollIndex = fragment.adapter.currentMatch.second
                    ChatDetailsFragment.scrollToNextSearchResult(scrollIndex, binding, fragment)
                } else {
                    ChatDetailsFragment.scrollToNextSearchResult(lastIndex, binding, fragment)
                }
            }
            1 -> {
                val binding = owner as FilterBottomSheetBinding
                val fragment = extra as FilterBottomSheetFragment
                // This runs only when pending isn't already checked, so a repeat tap leaves the
                // checks and the filter unchanged; the four check images behave as one
                // single-choice group.
                if (binding.pending.checkImg.isVisible.not()) {
                    binding.pending.checkImg.visibility = View.VISIBLE
                    binding.approved.checkImg.visibility = View.GONE
                    binding.rejected.checkImg.visibility = View.GONE
                    binding.withdrawn.checkImg.visibility = View.GONE
                    fragment.statusFilter = "PENDING"
                }
            }
            else -> {
                val holder = owner as ShiftAdapter.OngoingShiftViewHolder
                val shift = extra as Shift
                holder.listener.onShiftSelected(shift)
            }
        }
    }

}
