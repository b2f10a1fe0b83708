/*
 * Handles the result of fetching a conversation. A joined or not-participating conversation
 * becomes the manager's current one and receives the manager's conversationListener. If it is
 * fully synchronized, its attributes are reported and its last 100 messages are loaded with the
 * immediate flag set; otherwise syncEnabled is set. Any other status is ignored, and errors are
 * logged and passed to the manager listener.
 */
package app.chat

import android.util.Log
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.util.ErrorInfo

class ConversationFetchListener(private val manager: ConversationsManager) : CallbackListener<Conversation> {
    override fun onError(errorInfo: ErrorInfo) {
        Log.e("ConversationsManager", "Error retrieving conversation: ${errorInfo.message}")
        manager.listener?.onError(errorInfo)
    }

    override fun onSuccess(conversation: Conversation) {

        if (conversation.status == Conversation.ConversationStatus.JOINED ||
            conversation.status == Conversation.ConversationStatus.NOT_PARTICIPATING
        ) {
            Log.d("ConversationsManager", "Already Exists in Conversation: general")

            // The previous conversation's listeners are removed first so that its events stop
            // reaching the manager.
            manager.currentConversation?.removeAllListeners()
            manager.currentConversation = conversation
            conversation.addListener(manager.conversationListener)
            if (conversation.synchronizationStatus == Conversation.SynchronizationStatus.ALL) {

                conversation.attributes.jsonObject?.let { manager.listener?.onAttributesChanged(it) }

                conversation.getLastMessages(
                    100,
                    MessagesLoadedListener(manager, conversation, true)
                )

            } else {
                manager.syncEnabled = true
            }

        }
    }

}
