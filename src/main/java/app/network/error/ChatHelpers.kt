package app.network.error

import com.twilio.conversations.Message

/** First author other than [author] among the first ten messages, or null. */
fun findOtherAuthor(messages: ArrayList<Message>, author: String?): String? = messages.getRecentOtherAuthor(author)

/** The MIME type of a file name (or path, when [usePath] is set), or null when unknown. */
fun getMimeType(fileName: String?, usePath: Boolean): String? = fileName.getMimeType(usePath)
