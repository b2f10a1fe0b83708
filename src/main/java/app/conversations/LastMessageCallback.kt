package app.conversations

import android.text.format.DateUtils
import android.util.Log
import app.databinding.ConversationItemBinding
import app.network.error.formatDate
import app.network.error.getMimeType
import com.pelnora.melvovan.ui.main.account.message_center.home.conversations.ConversationsAdapter
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Message

class LastMessageCallback(
    private val holder: ConversationsAdapter.ConversationViewHolder,
    private val binding: ConversationItemBinding
) : CallbackListener<List<Message>> {
    override fun onSuccess(messages: List<Message>) {
        if (messages.isNotEmpty()) {
            Log.e("checkLastMessage", "lastMessage: " + messages[0].body)
            val lastMessage = messages[0].body
            holder.lastMessage = lastMessage
            if (messages[0].attachedMedia.isNotEmpty()) {
                val extension = messages[0].attachedMedia[0].filename.getMimeType(true)
                if (extension != null && extension.contains("image")) {

                    holder.isImage = true
                    holder.isFile = false
                } else {
                    holder.isImage = false
                    holder.isFile = true
                }
            }
            ConversationsAdapter.ConversationViewHolder.bindLastMessage(
                binding,
                holder,
                false
            )
            Log.e(
                "checkLastMessage",
                "lastMessageD: " + messages[0].dateCreatedAsDate.formatDate("yyyy-MM-dd HH:mm:ss", false)
            )

            val catalogCreatedAt = DateUtils.getRelativeTimeSpanString(
                messages[0].dateCreatedAsDate.time
            )
            binding.timeTv.text = catalogCreatedAt

        }
    }
}
