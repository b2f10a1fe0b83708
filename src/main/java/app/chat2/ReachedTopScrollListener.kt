package app.chat2

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChatDetailsBinding
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment
import com.twilio.conversations.Message

class ReachedTopScrollListener(
    private val binding: ChatDetailsBinding,
    private val fragment: ChatDetailsFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = binding.chatRecyclerView.layoutManager as LinearLayoutManager
        val chatFragment = fragment
        val chatAdapter = chatFragment.adapter
        // An empty list gives messageIndex 0, which blocks loading below.
        val response: Message? = if (chatAdapter.messages.isNotEmpty()) {
            chatAdapter.messages.first()
        } else {
            null
        }
        val messageIndex = response?.messageIndex ?: 0L

        // Older messages load only when the first visible row is 0, the index is above 0 and isLoading is exactly
        // false, so a null value also blocks the load.
        if (layoutManager.findFirstVisibleItemPosition() == 0 && messageIndex > 0L && chatFragment.viewModel.isLoading.value == false) {
            Log.d("ChatDetailsFragment", "RecyclerView ReachedToTop, MessageIndex: $messageIndex")
            chatFragment.viewModel.loadPreviousMessages()
        }
    }
}
