/*
 * Puts a loaded batch of messages ahead of the manager's existing messages, then tells the UI
 * listener and runs the caller's callback.
 */
package app.chat

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.Message

class ConversationLoadListener(
    private val manager:ConversationsManager,
    private val conversation: Conversation,
    private val dataReceived: () -> Unit,
) : CallbackListener<List<Message>> {
   override fun onSuccess(messages: List<Message>) {
       // The batch goes first and the held messages follow: loading [m1, m2] while holding [m3]
       // gives [m1, m2, m3].
       val tempList = ArrayList<Message>()
       tempList.addAll(messages)
       tempList.addAll(manager.messages)
       manager.messages.clear()
       manager.messages.addAll(tempList)
       manager.listener?.onMessagesLoaded(conversation.sid, false)
       dataReceived()
   }
}
