package chat

/** Which conversations the message center lists. */
sealed class ConversationsFilter {
    /** Active conversations; [currentSid] is the one open at the time, if any. */
    data class Active(val currentSid: String?) : ConversationsFilter()

    object Inactive : ConversationsFilter()
}

/** The filter names shown above the conversation list. */
enum class ConversationConstants(val value: String) {
    ACTIVE("Active"),
    INACTIVE("Inactive"),
}
