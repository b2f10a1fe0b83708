/*
 * Logs send failures and passes them to the manager listener, and on success triggers a refresh
 * for the message's conversation.
 */
package app.chat

import android.util.Log
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Message
import com.twilio.util.ErrorInfo

class MessageSendListener(private val manager: ConversationsManager) : CallbackListener<Message> {
    override fun onError(errorInfo: ErrorInfo) {
        Log.d("ConversationsManager", "onError${errorInfo.message}")
        manager.listener?.onError(errorInfo)
    }

    override fun onSuccess(message: Message) {
        // Reuses onConversationRemoved, which in ChatViewModel's callback posts refreshEvent.
        manager.listener?.onConversationRemoved(message.conversationSid ?: "")
    }
}
