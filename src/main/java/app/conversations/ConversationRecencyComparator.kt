package app.conversations

import com.twilio.conversations.Conversation

class ConversationRecencyComparator : Comparator<Conversation> {

    // Newest last message first
    override fun compare(entry0: Conversation, entry1: Conversation): Int {
        return compareValues(entry1.lastMessageDate, entry0.lastMessageDate)
    }
}
