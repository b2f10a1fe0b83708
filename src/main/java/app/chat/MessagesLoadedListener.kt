/*
 * Replaces the manager's messages with a loaded batch, reports the conversation and initialLoad to
 * the UI listener, then marks the conversation read.
 */
package app.chat

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.Message

class MessagesLoadedListener(
    private val manager:ConversationsManager,
    private val conversation: Conversation,
    private val initialLoad: Boolean,
) : CallbackListener<List<Message>>
{
    /**
     * @suppress
     */
    override fun onSuccess(result: List<Message>) {
        if (result != null) {
            // Clearing first leaves only this batch, so an empty result empties the list.
            manager.messages.clear()
            manager.messages.addAll(result)
            manager.listener?.onMessagesLoaded(conversation.sid, initialLoad)
            conversation.setAllMessagesRead(ProfilesAdapter())
        }
    }
}
