// Stands in for the Twilio Conversations Android SDK, which no served library provides: an in-process
// chat service (ConversationsService) that talks to nobody and keeps conversations, participants and
// messages in memory for the identity of the access token. Only the members the app calls.
package com.twilio.conversations

import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The chat service itself, run in this process: every conversation with its participants and
 * messages, and the connected clients it delivers events to (on the main thread, as the SDK does).
 * The other side of a chat (an agency, a facility, the support desk) writes through [postMessage]
 * and [setTyping].
 */
object ConversationsService {
    /** How long a typing signal lasts without a new one, as in the SDK. */
    const val TYPING_TIMEOUT_MS = 5000L

    internal class Record(val sid: String, var friendlyName: String?, var attributes: JSONObject) {
        val participants = LinkedHashMap<String, Participant>()
        val messages = ArrayList<MessageImpl>()
        val lastRead = HashMap<String, Long>()
        var state = Conversation.ConversationState.ACTIVE
        val dateCreated: Date = Date()
    }

    private val main by lazy { Handler(Looper.getMainLooper()) }
    internal val records = LinkedHashMap<String, Record>()
    internal val clients = CopyOnWriteArrayList<ConversationsClient>()
    private val typingEnds = HashMap<String, Runnable>()

    /** Where uploaded media is kept. */
    var mediaDir: File = File(System.getProperty("java.io.tmpdir") ?: ".", "conversations-media")

    /** The identity an access token stands for: the backend issues chat-<user id>-<n>. */
    fun identityOf(token: String): String =
        Regex("^chat-(.+)-[^-]+$").find(token)?.groupValues?.get(1) ?: token

    /**
     * The conversation with this sid, made when the service first hears of it (the backend made it),
     * with these identities as participants.
     */
    @Synchronized
    fun conversation(sid: String, friendlyName: String? = null, attributes: JSONObject? = null, vararg identities: String): String {
        val record = records.getOrPut(sid) { Record(sid, friendlyName ?: sid, attributes ?: JSONObject()) }
        if (friendlyName != null) record.friendlyName = friendlyName
        if (attributes != null) record.attributes = attributes
        identities.forEach { join(record, it) }
        return record.sid
    }

    /** Sets a conversation ACTIVE or INACTIVE (closed conversations are listed as inactive). */
    @Synchronized
    fun setState(sid: String, state: Conversation.ConversationState) {
        records[sid]?.state = state
    }

    /** A message from [author] (another participant, or the user), delivered to every listener. */
    @JvmOverloads
    fun postMessage(sid: String, author: String, body: String?, attributes: JSONObject = JSONObject(), media: File? = null): Message {
        val record = synchronized(this) { records.getOrPut(sid) { Record(sid, sid, JSONObject()) } }
        val mediaImpl = media?.let { storeMedia(it.readBytes(), null, it.name) }
        return append(record, author, body, attributes, mediaImpl)
    }

    /** Starts (and after [TYPING_TIMEOUT_MS] ends) the typing signal of [identity]. */
    fun setTyping(sid: String, identity: String) {
        val record = synchronized(this) { records[sid] } ?: return
        val participant = record.participants[identity] ?: join(record, identity)
        val key = "$sid/$identity"
        val wasTyping = typingEnds.remove(key)?.also { main.removeCallbacks(it) } != null
        if (!wasTyping) forEachView(sid) { view -> view.listenerList.forEach { it.onTypingStarted(view, participant) } }
        val end = Runnable {
            typingEnds.remove(key)
            forEachView(sid) { view -> view.listenerList.forEach { it.onTypingEnded(view, participant) } }
        }
        typingEnds[key] = end
        main.postDelayed(end, TYPING_TIMEOUT_MS)
    }

    /** Messages of a conversation, oldest first. */
    @Synchronized
    fun messages(sid: String): List<Message> = records[sid]?.messages?.toList() ?: emptyList()

    /** Forgets every conversation and client. */
    @Synchronized
    fun reset() {
        records.clear()
        clients.clear()
        typingEnds.values.forEach { main.removeCallbacks(it) }
        typingEnds.clear()
    }

    @Synchronized
    internal fun join(record: Record, identity: String): Participant =
        record.participants.getOrPut(identity) { Participant("MB" + UUID.randomUUID().toString().replace("-", ""), identity, record.sid) }

    internal fun storeMedia(bytes: ByteArray, contentType: String?, filename: String?): MediaImpl {
        val sid = "ME" + UUID.randomUUID().toString().replace("-", "")
        val name = filename ?: sid
        val file = File(File(mediaDir, sid).apply { mkdirs() }, name)
        file.writeBytes(bytes)
        return MediaImpl(sid, file, contentType ?: guessType(name), name)
    }

    internal fun append(record: Record, author: String, body: String?, attributes: JSONObject, media: MediaImpl?): Message {
        val message = synchronized(this) {
            val m = MessageImpl(record.sid, record.messages.size.toLong(), author, body, Attributes(attributes), now(), listOfNotNull(media))
            join(record, author)
            record.messages.add(m)
            m
        }
        post {
            clients.forEach { client ->
                if (record.participants.containsKey(client.myIdentity)) {
                    val view = client.view(record)
                    view.listenerList.forEach { it.onMessageAdded(message) }
                    client.listenerList.forEach { it.onConversationUpdated(view, Conversation.UpdateReason.LAST_MESSAGE) }
                    if (author != client.myIdentity)
                        client.listenerList.forEach { it.onNewMessageNotification(record.sid, message.sid, message.messageIndex) }
                }
            }
        }
        return message
    }

    internal fun post(block: () -> Unit) {
        main.post(block)
    }

    private fun forEachView(sid: String, block: (Conversation) -> Unit) = post {
        val record = synchronized(this) { records[sid] } ?: return@post
        clients.forEach { client -> if (record.participants.containsKey(client.myIdentity)) block(client.view(record)) }
    }

    internal fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    internal fun parse(date: String?): Date? = date?.let {
        runCatching {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it)
        }.getOrNull()
    }

    private fun guessType(name: String): String = when (name.substringAfterLast('.', "").lowercase()) {
        "jpg", "jpeg" -> "image/jpeg"
        "png" -> "image/png"
        "gif" -> "image/gif"
        "webp" -> "image/webp"
        "pdf" -> "application/pdf"
        "txt" -> "text/plain"
        "doc" -> "application/msword"
        "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        "zip" -> "application/zip"
        else -> "application/octet-stream"
    }
}

/** A file kept by the service. */
internal class MediaImpl(private val sid: String, val file: File, private val contentType: String, private val filename: String) : Media {
    override fun getSid() = sid
    override fun getContentType() = contentType
    override fun getFilename() = filename
    override fun getSize() = file.length()
    override fun getCategory() = MediaCategory.MEDIA
    /** An http URL, as the SDK's are (the download manager takes no other): the backend stand-in serves the media dir. */
    val url get() = (System.getenv("MELVOVAN_BACKEND_URL")?.takeIf { it.isNotBlank() } ?: "http://127.0.0.1:8089/").trimEnd('/') +
        "/chat-media/" + file.relativeTo(ConversationsService.mediaDir).invariantSeparatorsPath
    override fun getTemporaryContentUrl(listener: CallbackListener<in String>): CancellationToken {
        var cancelled = false
        ConversationsService.post { if (!cancelled) listener.onSuccess(url) }
        return CancellationToken { cancelled = true }
    }
}

/** A message kept by the service. */
internal class MessageImpl(
    private val conversationSid: String,
    private val index: Long,
    private val author: String,
    private var body: String?,
    private var attributes: Attributes,
    private val dateCreated: String,
    private val media: List<Media>,
) : Message {
    private val sid = "IM" + UUID.randomUUID().toString().replace("-", "")
    private var dateUpdated = dateCreated
    private var lastUpdatedBy = author

    private fun record() = synchronized(ConversationsService) { ConversationsService.records[conversationSid] }

    override fun getSid() = sid
    override fun getConversation(): Conversation? = record()?.let { r ->
        ConversationsService.clients.firstOrNull { r.participants.containsKey(it.myIdentity) }?.view(r)
    }
    override fun getConversationSid() = conversationSid
    override fun getMessageIndex() = index
    override fun getParticipant(): Participant? = record()?.participants?.get(author)
    override fun getParticipantSid(): String? = getParticipant()?.sid
    override fun getAuthor() = author
    override fun getBody() = body ?: "" // a media message has no body; the SDK gives an empty one
    override fun getDateCreated() = dateCreated
    override fun getDateCreatedAsDate(): Date? = ConversationsService.parse(dateCreated)
    override fun getDateUpdated() = dateUpdated
    override fun getDateUpdatedAsDate(): Date? = ConversationsService.parse(dateUpdated)
    override fun getLastUpdatedBy() = lastUpdatedBy
    override fun getAttributes() = attributes

    override fun setAttributes(attributes: Attributes, listener: StatusListener?) {
        this.attributes = attributes
        updated(Message.UpdateReason.ATTRIBUTES, listener)
    }

    override fun updateBody(body: String?, listener: StatusListener?) {
        this.body = body
        updated(Message.UpdateReason.BODY, listener)
    }

    private fun updated(reason: Message.UpdateReason, listener: StatusListener?) {
        dateUpdated = ConversationsService.now()
        ConversationsService.post {
            listener?.onSuccess()
            val r = record() ?: return@post
            ConversationsService.clients.forEach { c ->
                if (r.participants.containsKey(c.myIdentity)) c.view(r).let { v -> v.listenerList.forEach { it.onMessageUpdated(this, reason) } }
            }
        }
    }

    override fun getAggregatedDeliveryReceipt(): AggregatedDeliveryReceipt {
        val r = record()
        val others = (r?.participants?.keys ?: emptySet()).filter { it != author }
        val read = others.count { (r?.lastRead?.get(it) ?: -1L) >= index }
        return AggregatedDeliveryReceipt(others.size, read, others.size, 0)
    }

    override fun getDetailedDeliveryReceiptList(listener: CallbackListener<List<DetailedDeliveryReceipt>>) {
        val r = record()
        val list = (r?.participants?.values ?: emptyList()).filter { it.identity != author }.map {
            DetailedDeliveryReceipt(it.sid, sid, if ((r?.lastRead?.get(it.identity) ?: -1L) >= index) "read" else "delivered")
        }
        ConversationsService.post { listener.onSuccess(list) }
    }

    override fun getSubject(): String? = null
    override fun getAttachedMedia(): List<Media> = media
    override fun getEmailBody(): Media? = null
    override fun getEmailBody(contentType: String): Media? = null
    override fun getEmailHistory(): Media? = null
    override fun getEmailHistory(contentType: String): Media? = null
    override fun getMediaByCategories(categories: Set<MediaCategory>): List<Media> = media.filter { it.category in categories }

    override fun getTemporaryContentUrlsForAttachedMedia(listener: CallbackListener<Map<String, String>>) =
        getTemporaryContentUrlsForMedia(media, listener)

    override fun getTemporaryContentUrlsForMediaSids(mediaSids: List<String>, listener: CallbackListener<Map<String, String>>) =
        getTemporaryContentUrlsForMedia(media.filter { it.sid in mediaSids }, listener)

    override fun getTemporaryContentUrlsForMedia(media: List<Media>, listener: CallbackListener<Map<String, String>>): CancellationToken {
        var cancelled = false
        val urls = media.filterIsInstance<MediaImpl>().associate { it.sid to it.url }
        ConversationsService.post { if (!cancelled) listener.onSuccess(urls) }
        return CancellationToken { cancelled = true }
    }
}
