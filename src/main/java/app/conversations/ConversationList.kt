package app.conversations

/** A conversation as the conversations list shows it. */
typealias ConversationList = com.twilio.conversations.Conversation
