package app.chat

import android.util.Log
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.ConversationsClient
import com.twilio.util.ErrorInfo

/**
 * Receives the newly created conversations client: the manager keeps it and listens to it, so its
 * synchronization fills the conversation list and its connection drains the offline queue.
 */
class ClientCreateListener(private val manager: ConversationsManager) : CallbackListener<ConversationsClient> {
    override fun onSuccess(client: ConversationsClient) {
        Log.d(ConversationsManager.TAG, "Conversations client created")
        manager.client = client
        client.addListener(manager.clientListener)
    }

    override fun onError(errorInfo: ErrorInfo) {
        Log.e(ConversationsManager.TAG, "Conversations client not created: ${errorInfo.message}")
        manager.listener?.onError(errorInfo)
    }
}
