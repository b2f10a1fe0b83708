// Stands in for the Twilio Conversations Android SDK, which no served library provides: an in-process
// chat service (ConversationsService) that talks to nobody and keeps conversations, participants and
// messages in memory for the identity of the access token. Only the members the app calls.
package com.twilio.conversations

import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

/** One conversation as the client of [client]'s identity sees it. */
class Conversation internal constructor(
    internal val client: ConversationsClient,
    private val record: ConversationsService.Record,
) {
    enum class ConversationStatus { JOINED, NOT_PARTICIPATING }

    enum class SynchronizationStatus(val value: Int) { NONE(0), IDENTIFIER(1), METADATA(2), ALL(3), FAILED(4) }

    enum class ConversationState { ACTIVE, INACTIVE, CLOSED }

    enum class UpdateReason { STATUS, LAST_MESSAGE, UNIQUE_NAME, FRIENDLY_NAME, ATTRIBUTES, LAST_READ_MESSAGE_INDEX, STATE }

    /** What a message is sent into; MessageBuilder takes it. */
    class MessageDraft internal constructor(val conversation: Conversation)

    internal val listenerList = CopyOnWriteArrayList<ConversationListener>()

    val sid: String get() = record.sid
    val friendlyName: String? get() = record.friendlyName
    val attributes: Attributes get() = Attributes(record.attributes)
    val status: ConversationStatus
        get() = if (record.participants.containsKey(client.myIdentity)) ConversationStatus.JOINED else ConversationStatus.NOT_PARTICIPATING
    val synchronizationStatus: SynchronizationStatus get() = SynchronizationStatus.ALL
    val state: ConversationState get() = record.state
    val dateCreatedAsDate: Date get() = record.dateCreated
    val lastMessageDate: Date? get() = record.messages.lastOrNull()?.dateCreatedAsDate
    val lastMessageIndex: Long? get() = record.messages.lastOrNull()?.messageIndex
    val lastReadMessageIndex: Long? get() = record.lastRead[client.myIdentity]
    val participantsList: List<Participant> get() = record.participants.values.toList()

    fun getParticipantByIdentity(identity: String): Participant? = record.participants[identity]

    fun addListener(listener: ConversationListener) {
        listenerList.add(listener)
    }

    fun removeListener(listener: ConversationListener) {
        listenerList.remove(listener)
    }

    fun removeAllListeners() = listenerList.clear()

    /** The last [count] messages, oldest first. */
    fun getLastMessages(count: Int, listener: CallbackListener<List<Message>>) {
        val list = synchronized(ConversationsService) { record.messages.takeLast(count).toList<Message>() }
        ConversationsService.post { listener.onSuccess(list) }
    }

    /** At most [count] messages up to and including [index], oldest first. */
    fun getMessagesBefore(index: Long, count: Int, listener: CallbackListener<List<Message>>) {
        val list = synchronized(ConversationsService) { record.messages.filter { it.messageIndex <= index }.takeLast(count) }
        ConversationsService.post { listener.onSuccess(list) }
    }

    /** At most [count] messages from [index] on, oldest first. */
    fun getMessagesAfter(index: Long, count: Int, listener: CallbackListener<List<Message>>) {
        val list = synchronized(ConversationsService) { record.messages.filter { it.messageIndex >= index }.take(count) }
        ConversationsService.post { listener.onSuccess(list) }
    }

    fun getMessageByIndex(index: Long, listener: CallbackListener<Message>) {
        val message = synchronized(ConversationsService) { record.messages.getOrNull(index.toInt()) }
        ConversationsService.post {
            if (message != null) listener.onSuccess(message)
            else listener.onError(com.twilio.util.ErrorInfo(50513, "Message not found", 404))
        }
    }

    /** Marks every message read; the listener gets the new unread count (0). */
    fun setAllMessagesRead(listener: CallbackListener<Long>?) {
        synchronized(ConversationsService) { record.lastRead[client.myIdentity] = record.messages.size - 1L }
        ConversationsService.post { listener?.onSuccess(0L) }
    }

    fun setLastReadMessageIndex(index: Long, listener: CallbackListener<Long>?) {
        synchronized(ConversationsService) { record.lastRead[client.myIdentity] = index }
        ConversationsService.post { listener?.onSuccess(unread()) }
    }

    /** Messages after the read horizon; before anything was read, every message from others. */
    fun getUnreadMessagesCount(listener: CallbackListener<Long>) {
        val count = unread()
        ConversationsService.post { listener.onSuccess(count) }
    }

    fun getMessagesCount(listener: CallbackListener<Long>) {
        val count = synchronized(ConversationsService) { record.messages.size.toLong() }
        ConversationsService.post { listener.onSuccess(count) }
    }

    private fun unread(): Long = synchronized(ConversationsService) {
        val horizon = record.lastRead[client.myIdentity] ?: -1L
        record.messages.count { it.messageIndex > horizon && it.author != client.myIdentity }.toLong()
    }

    /** Tells the other participants this user is typing. */
    fun typing() = ConversationsService.setTyping(sid, client.myIdentity)

    fun prepareMessage() = MessageDraft(this)

    /** Sends a plain text message. */
    fun sendMessage(body: String, listener: CallbackListener<Message>?) {
        val message = ConversationsService.append(record, client.myIdentity, body, org.json.JSONObject(), null)
        ConversationsService.post { listener?.onSuccess(message) }
    }

    fun setFriendlyName(name: String, listener: StatusListener?) {
        record.friendlyName = name
        ConversationsService.post { listener?.onSuccess() }
    }

    internal fun internalRecord() = record
}
