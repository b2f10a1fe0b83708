package app.conversations

import com.pelnora.melvovan.ui.main.account.message_center.home.conversations.ConversationsAdapter
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation

class ConversationSyncCallback(
    private val adapter: ConversationsAdapter,
    private val conversation: Conversation
) : CallbackListener<Long> {
    override fun onSuccess(result: Long?) {
        adapter.refreshConversation(conversation.sid)
    }
}
