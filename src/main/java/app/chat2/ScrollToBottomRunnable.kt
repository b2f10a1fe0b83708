/*
 * Runnable that decides how the chat list scrolls after a change. It reads the adapter's message
 * count, the layout manager's visible range and the view model's showScrollButton flag.
 */
package app.chat2

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChatDetailsBinding
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment

class ScrollToBottomRunnable(
    private val position: Int,
    private val binding: ChatDetailsBinding,
    private val fragment: ChatDetailsFragment
) : Runnable {

    /**
     * The checks run in order: a shown scroll button wins, then near-bottom or NO_POSITION, then near-top.
     */
    override fun run() {

        val layoutManager = binding.chatRecyclerView.layoutManager as LinearLayoutManager
        val size = fragment.adapter.messages.size
        val lastIndex = fragment.adapter.messages.size - 1
        val firstIndex = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()
        Log.d(
            "ScrollToBottom",
            "position: $lastIndex firstIndex: $firstIndex lastIndex: $lastVisibleIndex"
        )
        if (fragment.viewModel.showScrollButton) {
            binding.scrollDownButton.performClick()
        } else if ((layoutManager.findLastVisibleItemPosition() in (size - 2)..<size || layoutManager.findLastVisibleItemPosition() == RecyclerView.NO_POSITION)) {
            binding.chatRecyclerView.smoothScrollToPosition(position)
        } else if (layoutManager.findFirstVisibleItemPosition() in 0..<3) {
            // When the first visible row is 0, 1 or 2, the list scrolls toward row 100; in any
            // other state nothing happens.
            binding.chatRecyclerView.smoothScrollToPosition(100)
        }
    }
}
