package app.network.error

import com.twilio.conversations.Message

/** First author other than [author] among the first ten messages, or null. */
fun findOtherAuthor(messages: ArrayList<Message>, author: String?): String? = messages.getRecentOtherAuthor(author)

/** The MIME type of a file name (or path, when [usePath] is set), or null when unknown. */
fun getMimeType(fileName: String?, usePath: Boolean): String? = fileName.getMimeType(usePath)

/** Suspends until [conversation] is fully synchronized, then returns it. */
suspend fun awaitConversationSynced(conversation: com.twilio.conversations.Conversation) =
    conversation.awaitConversationSynced()

/** Parses this date text with [inputFormat], or null when it does not match. */
fun String.parseDate(inputFormat: String, useUTC: Boolean = false): java.util.Date? =
    DateTimeUtils.parseDate(this, inputFormat, useUTC)

/** The MIME type of the content at [uri] (the deposit sheet's scanned check image), or null. */
fun getMimeType(context: android.content.Context, uri: android.net.Uri): String? = context.getMimeTypeFromUri(uri)
