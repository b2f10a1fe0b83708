package com.pelnora.melvovan.ui.main.account.message_center.home.conversations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.conversations.ConversationClickListener
import app.conversations.LastMessageCallback
import app.conversations.UnreadCountCallback
import app.databinding.ConversationItemBinding
import app.network.error.capitalizeWords
import com.melvovan.nurseapp.R
import com.twilio.conversations.Conversation

/**
 * Lists conversations: the other side's name, the chat's intent, the last message (or what was
 * attached) with its time, and the unread count. A tap goes to [listener].
 */
class ConversationsAdapter(val listener: OnConversationClickListener) :
    RecyclerView.Adapter<ConversationsAdapter.ConversationViewHolder>() {

    interface OnConversationClickListener {
        fun onItemClick(sid: String, displayName: String?, status: String?)
    }

    var conversations: List<Conversation> = emptyList()

    /** The same list as conversations. */
    var items: List<Conversation>
        get() = conversations
        set(value) { conversations = value }

    override fun getItemCount() = conversations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ConversationViewHolder(
        ConversationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) =
        holder.bind(this, conversations[position])

    /** Redraws the row of the conversation with this sid. */
    fun refreshConversation(sid: String) {
        val index = conversations.indexOfFirst { it.sid == sid }
        if (index >= 0) notifyItemChanged(index)
    }

    class ConversationViewHolder(val binding: ConversationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var displayName: String? = null
        var status: String? = null
        var lastMessage: String? = null
        var isImage = false
        var isFile = false

        fun bind(adapter: ConversationsAdapter, conversation: Conversation) {
            val json = conversation.attributes.jsonObject
            // The attributes name the other side by the conversation type, as the chat header does.
            val nameKey = when (json?.optString("type")) {
                "NURSE_MELVOVAN" -> "admin_name"
                "NURSE_AGENCY" -> "agency_name"
                else -> "facility_name"
            }
            displayName = json?.optString(nameKey)?.takeIf { it.isNotBlank() } ?: conversation.friendlyName
            status = conversation.state.name
            lastMessage = null
            isImage = false
            isFile = false
            binding.nameTv.text = displayName
            val intent = json?.optString("intent").orEmpty()
            binding.intentTv.isVisible = intent.isNotBlank()
            binding.intentTv.text = intent.replace("_", " ").lowercase().capitalizeWords()
            binding.timeTv.text = ""
            bindLastMessage(binding, this, true)
            fetchLastMessage(conversation, binding, conversation.lastMessageIndex, this)
            conversation.getUnreadMessagesCount(UnreadCountCallback(binding))
            binding.root.setOnClickListener(ConversationClickListener(binding, this, adapter, conversation))
        }

        companion object {
            /** Loads the last message into the row (through this holder when one is given). */
            @JvmStatic
            fun fetchLastMessage(
                conversation: Conversation,
                binding: ConversationItemBinding,
                lastMessageIndex: Long?,
                holder: ConversationViewHolder? = null,
            ) {
                if (lastMessageIndex == null) return
                val target = holder ?: ConversationViewHolder(binding)
                conversation.getLastMessages(1, LastMessageCallback(target, binding))
            }

            /** Shows the last message, or what kind of attachment it carried; [loading] clears it. */
            @JvmStatic
            fun bindLastMessage(binding: ConversationItemBinding, holder: ConversationViewHolder, loading: Boolean) {
                val context = binding.root.context
                binding.lastMessageTv.text = when {
                    loading -> ""
                    holder.isImage -> context.getString(R.string.photo)
                    holder.isFile && holder.lastMessage.isNullOrBlank() -> context.getString(R.string.document)
                    else -> holder.lastMessage.orEmpty()
                }
            }
        }
    }
}
