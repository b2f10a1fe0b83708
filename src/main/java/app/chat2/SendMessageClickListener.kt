/*
 * Steps the chat search back to the previous match, but only when the search box holds text. If a
 * search is pending, it starts from the row holding the current match's message and clears the
 * flag. Otherwise it starts from the current match when that match is visible, or from the first
 * visible row.
 */
package app.chat2

import android.view.View
import app.databinding.ChatDetailsBinding
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment

class SendMessageClickListener(
    private val binding: ChatDetailsBinding, private val fragment: ChatDetailsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val indexPair = ChatDetailsFragment.getVisiblePositions(binding)
        val searchText = binding.searchEt.text
        searchText?.let {
            if (it.isNotEmpty()) {
                if (fragment.viewModel.isSearchPending) {
                    val index = fragment.adapter.indexOfMessage(
                        fragment.adapter.currentMatch.first
                    )
                    ChatDetailsFragment.scrollToPreviousSearchResult(index, binding, fragment)
                    // The flag is cleared after this first jump, so later taps use the
                    // visible-range logic.
                    fragment.viewModel.isSearchPending = false
                } else {
                    val firstIndex = indexPair.first
                    val lastIndex = indexPair.second
                    val current = fragment.adapter.currentMatch.second
                    if (current in firstIndex..lastIndex) {
                        val scrollIndex = fragment.adapter.currentMatch.second
                        ChatDetailsFragment.scrollToPreviousSearchResult(scrollIndex, binding, fragment)
                    } else {
                        // For example, with visible rows 10..20 and the match at 4, the search
                        // continues backward from 10.
                        ChatDetailsFragment.scrollToPreviousSearchResult(firstIndex, binding, fragment)
                    }
                }
            }
        }
    }
}
