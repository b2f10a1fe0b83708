package app.chat

import android.util.Log
import com.twilio.conversations.CallbackListener

/** Receives the unread count left after a conversation was marked read. */
class ProfilesAdapter : CallbackListener<Long> {
    override fun onSuccess(result: Long?) {
        Log.d(ConversationsManager.TAG, "Messages marked read, unread now: $result")
    }
}
