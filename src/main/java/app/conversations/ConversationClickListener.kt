package app.conversations

import android.view.View
import app.databinding.ConversationItemBinding
import com.pelnora.melvovan.ui.main.account.message_center.home.conversations.ConversationsAdapter
import com.twilio.conversations.Conversation

class ConversationClickListener(
    private val binding: ConversationItemBinding,
    private val holder: ConversationsAdapter.ConversationViewHolder,
    private val adapter: ConversationsAdapter,
    private val conversation: Conversation
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ConversationsAdapter.ConversationViewHolder.fetchLastMessage(
            conversation,
            binding,
            conversation.lastMessageIndex
        )
        adapter.listener.onItemClick(
            conversation.sid,
            holder.displayName,
            holder.status
        )
    }
}
