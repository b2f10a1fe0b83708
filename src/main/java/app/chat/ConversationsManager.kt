/*
 * Owns one Twilio Conversations client and the state around it: the open conversation, a cached
 * list of the user's conversations, and a shared message list that the load listeners and the
 * conversation listener fill. On construction it reuses the stored token while its saved expiry
 * date is still ahead of today. Otherwise it fetches a new token from the repository before
 * creating the client. On each connection change, when no replay is already running, the client
 * listener replays stored offline messages one at a time, and each successful send removes its
 * message and starts the next one. Conversation events append messages, pass on typing and
 * attribute changes, and reload the last 100 messages once a conversation is fully synchronized
 * and syncEnabled is set. Every result reaches the UI through the single ManagerCallbacks
 * listener.
 */
package app.chat

import android.content.Context
import android.util.Log
import app.api.ConversationService
import app.network.error.DateTimeUtils as DateUtils
import app.network.error.awaitConversationSynced
import app.network.error.getMimeType
import com.pelnora.melvovan.data.model.DummyTwilioMessage
import com.twilio.conversations.Attributes
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.MediaUploadListener
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.User
import com.twilio.conversations.extensions.MessageBuilder
import com.twilio.util.ErrorInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import storage.PreferenceStore
import storage.savePreference
import java.util.Date

/**
 * Constructing the manager starts client setup at once through init, reading the token and expiry
 * from preferences and falling back to the repository.
 */
class ConversationsManager(
    private val myContext: Context,
    private val preferences: PreferenceStore,
    val repository: ConversationService
) {
    /** The context clients are created with. */
    val context: Context get() = myContext

    /**
     * Call from the UI to setup the callbacks
     */
    var listener: ManagerCallbacks? = null
    /**
     * The conversation the screen has open; queued messages for it are sent without a lookup.
     */
    var currentConversation: Conversation? = null

    /**
     * Twilio Chat Client
     */
    var client: ConversationsClient? = null

    /**
     * Shared mutable list: MessagesLoadedListener replaces its contents, ConversationLoadListener
     * prepends to it, and onMessageAdded appends to it.
     */
    val messages = arrayListOf<Message>()
    /**
     * Cached snapshot of client.myConversations, refreshed when client sync completes or a
     * conversation is added, and emptied on shutdown.
     */
    var conversations: List<Conversation> = emptyList()

    /** The manager's state under the names the chat screen uses. */
    val loadedMessages get() = messages
    /**
     * Reads and writes go straight through to currentConversation; it holds no state of its own.
     */
    var conversation: Conversation?
        get() = currentConversation
        set(value) { currentConversation = value }
    /**
     * The same object as listener under another name, not a separate callback slot.
     */
    val attributesListener: ManagerCallbacks? get() = listener

    /**
     * While false, a conversation reaching full synchronization neither forwards its attributes
     * nor loads its messages.
     */
    var syncEnabled = false
    /**
     * True while an offline replay is running, so onConnectionStateChange does not start a second
     * one; only this class can change it.
     */
    var syncing = false
        private set

    init {
        initialize()
    }


    private fun initialize() {
        Log.d(TAG, "init")
        val expiryDateRaw: String?=preferences.getPreferences().getString("twilio_expiry",null)
        Log.d("MESSAGE CENTER", "setUpManager:" + expiryDateRaw + " ")
        if (expiryDateRaw != null) {
            // Normalizes the stored expiry and parses it with dd/MM/yyyy, the same pattern
            // refreshToken saves it in.
            val expDt =
                DateUtils.reformatTimestamp(expiryDateRaw, "dd/MM/yyyy", "yyyy-MM-dd HH:mm:ss", true)
            var date = DateUtils.parseDate(expDt ?: "", "dd/MM/yyyy",false)
            // An expiry that cannot be parsed falls back to the current time instead of failing.
            if (date == null)
                date = Date()
            // Formatting now as dd/MM/yyyy and parsing it back puts today at the same day
            // precision as the expiry.
            var currentDate = DateUtils.parseDate(
                DateUtils.formatDate(Date(), "dd/MM/yyyy",false),
                "dd/MM/yyyy",false
            )
            if (currentDate == null)
                currentDate = Date()
            // The comparison is strict: a token that expires tomorrow is reused, and one that
            // expires today is refreshed.
            if (currentDate.before(date)) {
                // A missing token is passed on as an empty string here rather than triggering a
                // refresh.
                val token: String = preferences.getPreferences().getString("twilio_token", null) ?: ""
                val props = ConversationsClient.Properties.newBuilder().createProperties()
                // Creation is asynchronous, and its result goes to ClientCreateListener rather
                // than back to this method.
                ConversationsClient.create( myContext, token, props, ClientCreateListener(this))
            } else {
                refreshToken()
            }
        } else {
            refreshToken()
        }
    }

    /**
     * Refreshes client token and updates renewal time
     */
    fun refreshToken(): Job = CoroutineScope(Dispatchers.IO).launch {
        // Runs on a new IO-dispatcher scope, and the returned Job lets callers wait for it or
        // cancel it. The expiry is saved with day precision so initialize can read it back, and a
        // null response saves nothing.
        val response = repository.getMessagingToken()?.apply {
            expiry?.let {
                preferences.savePreference("twilio_expiry", DateUtils.formatDate(it, "dd/MM/yyyy",false))
            }
            token?.let {
                preferences.savePreference("twilio_token", it)
            }
        }
        // A client is created only when none exists; with a client already present, the new token
        // is only stored.
        if (client == null)
        {
            val props = ConversationsClient.Properties.newBuilder().createProperties()
            // A missing or blank token only logs, and the manager stays without a client.
            if (response?.token.isNullOrBlank())
            {
                Log.d(TAG,"No token found not able to create conversation client")
            } else
                ConversationsClient.create(
                    myContext,
                    response?.token!!,
                    props,
                    ClientCreateListener(this@ConversationsManager)
                )
        }

    }

    /**
     * Sends the head of the offline queue when the client is connected, and each successful send
     * calls back into this method, so the queue drains one message at a time.
     */
    fun syncLocalMessages() {
        // Without a client nothing happens and syncing is left as it was.
        client?.let { client ->
            syncing = true
            val message = preferences.getOfflineMessages().firstOrNull()
            val connected =
                client.connectionState == ConversationsClient.ConnectionState.CONNECTED
            if (connected && message != null) {
                val current = currentConversation
                // A message for a conversation other than the open one has to be found among the
                // user's conversations.
                if (current == null || current.sid != message.conversationSid) {
                    // The list is loaded from the client only when nothing is cached; a non-empty
                    // cache is used as it is.
                    if (conversations.isEmpty()) {
                        conversations = client.myConversations
                    }
                    Log.d(
                        TAG,
                        "syncLocalMessagesIfConnected: conversationList: ${conversations.size}"
                    )
                    // If several entries match, the last one is used. If none matches, nothing is
                    // sent and syncing stays true.
                    val conversation =
                        conversations.findLast { c -> c.sid == message.conversationSid }
                    conversation?.let { c ->
                        if (c.synchronizationStatus == Conversation.SynchronizationStatus.ALL) {
                            // onSent runs only when the send fails; on success the chain goes on
                            // through syncLocalMessages, which sets syncing back to false once the
                            // queue is empty.
                            sendMessage(c, message) {
                                syncing = false
                            }
                        } else {
                            // Wait until the conversation is fully synchronized before sending
                            CoroutineScope(Dispatchers.IO).launch {
                                // The send then runs from this IO coroutine rather than from the
                                // caller's thread.
                                sendMessage(awaitConversationSynced(c), message) {
                                    syncing = false
                                }
                            }
                        }
                    }
                } else {
                    currentConversation?.let {
                        sendMessage(it, message) {
                            syncing = false
                        }
                    }
                }
                // Returning here keeps syncing true until the send's callbacks end the chain.
                return
            }
            // Reached when the client is disconnected or the queue is empty.
            syncing = false
        }
    }

    /**
     * Builds a Twilio message from a queued offline message and sends it. The new attributes hold
     * only recent_user and the media markers; other stored attributes are dropped.
     */
    private fun sendMessage(
        c: Conversation,
        message: DummyTwilioMessage,
        onSent: () -> Unit
    ) {
        val attributesJson = message.attributes.jsonObject
        val temp = JSONObject()
        if (attributesJson != null && attributesJson.has("recent_user")
        ) {
            temp.put("recent_user", attributesJson.getString("recent_user"))
        }

        // Any attached media moves the text into text_extra with show_media set to false, even
        // when the file is missing and the text also goes out as the body.
        if (message.attachedMedia.isNotEmpty()) {
            temp.put("text_extra", message.body)
            temp.put("show_media", false)
        }

        val builder = MessageBuilder(
                c.prepareMessage()
        )
        builder.setAttributes(
                Attributes(temp)
        )

        // Media is uploaded only when the attachment list, path and file are all present, and only
        // the first attachment's name and type are used. Otherwise the message is sent as a text
        // body.
        if (message.attachedMedia.isNotEmpty() && message.filePath != null && message.mediaFile != null)
            builder.addMedia(
                message.mediaFile!!.inputStream(),
                getMimeType(message.attachedMedia[0].filename, true) ?: "",
                message.attachedMedia[0].filename,
                object : MediaUploadListener {
                    override fun onStarted() {
                        Log.d(TAG, "onProgressStarted messageSid: ${message.sid}")
                        listener?.onMediaProgress(0, message.sid)
                    }

                    override fun onProgress(progress: Long) {
                        // Progress is a share of the file length: 512 of 2048 bytes gives 100 *
                        // 512 / 2048 = 25.
                        val percentProgress =
                            (100 * progress / (message.mediaFile?.length() ?: 0L)).toInt()
                        // At 100 the message is removed from the queue instead of reported, so the
                        // UI never gets 100 from this listener.
                        if (percentProgress == 100) {
                            Log.d(TAG, "onProgress: $percentProgress MessageSid: ${message.sid}")
                            preferences.removeOfflineMessage(message)
                        } else {
                            listener?.onMediaProgress(percentProgress, message.sid)
                        }
                    }

                    override fun onCompleted(mediaSid: String) {
                        // The same message is also removed at 100 percent and again on send
                        // success, so removal can run up to three times for one upload.
                        preferences.removeOfflineMessage(message)
                        Log.d(
                            TAG,
                            "onProgressCompleted MessageSid: ${message.sid}"
                        )
                    }
                })
        else
            builder.setBody(message.body)
        builder.build()
                .send(object : CallbackListener<Message> {
                    override fun onSuccess(result: Message) {
                        // Removing the message before calling syncLocalMessages means the next
                        // call picks up the following queued message.
                        preferences.removeOfflineMessage(message)
                        if (message.attachedMedia.isEmpty())
                            // Text sends report the open conversation's sid, which is empty when
                            // none is open and can differ from the conversation just sent to.
                            listener?.onMessageAdded2(currentConversation?.sid ?: "")
                        syncLocalMessages()
                    }

                    override fun onError(errorInfo: ErrorInfo) {
                        // On failure the message stays queued, the UI gets its sid and the error,
                        // and onSent ends the run with syncing false.
                        super.onError(errorInfo)
                        listener?.onSendFailed(
                                message.sid,
                                errorInfo
                        )
                        onSent()
                    }
                })
    }

    fun refreshConversations() {
        // Does nothing without a client; otherwise it reloads the list and passes it to the UI.
        client?.let {
            conversations = (it.myConversations)
            listener?.onConversationsUpdated(conversations)
        }
    }


    /**
     * Shutdown chat client and clear state
     */
    fun shutdown() {
        // State is cleared only when a client exists; with no client every field stays as it is.
        client?.let {
            it.shutdown()

            conversations = emptyList()
            messages.clear()
            currentConversation = null
            // With client null, a later refreshToken will create a new client.
            client = null
        }
    }

    /**
     * Interface for callbacks to the Conversation Manager
     */
    interface ManagerCallbacks {
        fun onError(error: ErrorInfo)
        fun onSendFailed(sid: String, error: ErrorInfo)
        fun onTypingStarted(participant: Participant, conversationSid: String)
        fun onTypingStopped(participant: Participant, conversationSid: String)
        /**
         * initialLoad is false both from ConversationLoadListener and from the reload this manager
         * starts on full sync.
         */
        fun onMessagesLoaded(sid: String, initialLoad: Boolean)
        fun onMessageAdded(sid: String)
        /**
         * By default this forwards to onMessageAdded; the manager calls this variant, so
         * implementers can override either one.
         */
        fun onMessageAdded2(sid: String) = onMessageAdded(sid)
        /**
         * By default this forwards to onTypingStarted; the manager calls this variant when typing
         * begins.
         */
        fun onTypingStarted2(participant: Participant, conversationSid: String) = onTypingStarted(participant, conversationSid)
        /**
         * Gets 0 when the upload starts and then values below 100; the end of the upload is not
         * reported through it.
         */
        fun onMediaProgress(progress: Int, sid: String)
        fun onConversationsUpdated(updatedConversations: List<Conversation>)
        fun onAttributesChanged(attributes: JSONObject)
        fun onConversationRemoved(conversationSid: String)
    }

    /**
     * Of these client events, only sync completion, conversation addition, errors, connection
     * changes and the near-expiry warning do more than log or nothing.
     */
    val clientListener = object : ConversationsClientListener {
        override fun onTokenExpired() {
        }

        override fun onClientSynchronization(synchronizationStatus: ConversationsClient.SynchronizationStatus) {
            Log.d(
                TAG,
                "onClientSynchronization: ${synchronizationStatus.name}"
            )
            when (synchronizationStatus) {
                // The conversation list is read from the client only after it reports that
                // synchronization has completed.
                ConversationsClient.SynchronizationStatus.COMPLETED -> {
                    refreshConversations()

                }
                else -> {}
            }
        }

        override fun onNewMessageNotification(
            conversionSid: String,
            messageSid: String,
            messageIndex: Long
        ) {
            Log.d("ConversationsManager", "onNewMessageNotification: s: $conversionSid, s1: $messageSid, l:$messageIndex")
        }

        override fun onAddedToConversationNotification(conversationSid: String) {
        }

        override fun onRemovedFromConversationNotification(conversationSid: String) {
            // End user has been removed from the conversation
        }

        override fun onNotificationSubscribed() {}
        override fun onNotificationFailed(errorInfo: ErrorInfo) {
        }

        override fun onError(errorInfo: ErrorInfo) {
            listener?.onError(errorInfo)
        }

        override fun onUserUpdated(user: User, updateReason: User.UpdateReason) {}
        override fun onUserSubscribed(user: User) {}
        override fun onUserUnsubscribed(user: User) {}
        override fun onConversationAdded(conversation: Conversation) {
            refreshConversations()
        }

        override fun onConversationUpdated(
            conversation: Conversation,
            updateReason: Conversation.UpdateReason
        ) {
        }

        override fun onConversationDeleted(conversation: Conversation) {
        }

        override fun onConversationSynchronizationChange(conversation: Conversation) {}

        override fun onConnectionStateChange(connectionState: ConversationsClient.ConnectionState) {
            Log.d(
                TAG,
                "onConnectionStateChange: ${connectionState.name} syncing: $syncing"
            )
            // Every state change, connected or not, starts a replay unless one is already running;
            // syncLocalMessages checks for CONNECTED itself.
            if (!syncing)
                syncLocalMessages()
        }

        override fun onTokenAboutToExpire() {
            // Fetches and stores a new token; when client is already set, refreshToken does not
            // create another client.
            refreshToken()
        }
    }

    /**
     * Pushes message additions, typing and attribute changes to the UI and reloads messages on
     * full sync; the other events only log.
     */
    val conversationListener = object : ConversationListener {
        override fun onMessageAdded(message: Message) {
            Log.d(
                TAG,
                "Message added mSid: ${message.sid}, conversationSid: ${message.conversationSid}"
            )
            // New messages are appended to the shared list whatever conversation they belong to.
            messages.add(message)
            listener?.onMessageAdded2(message.conversationSid)
            // Marks the open conversation as read, which is not necessarily the message's own
            // conversation.
            currentConversation?.setAllMessagesRead(ProfilesAdapter())
        }

        override fun onMessageUpdated(
            message: Message,
            updateReason: Message.UpdateReason
        ) {
            Log.d(
                TAG,
                "Message updated: ${message.body}"
            )
        }

        override fun onMessageDeleted(message: Message) {
            Log.d(
                TAG,
                "Message deleted"
            )
        }

        override fun onParticipantAdded(participant: Participant) {
            Log.d(
                TAG,
                "Participant added: ${participant.identity}"
            )
        }

        override fun onParticipantUpdated(
            participant: Participant,
            updateReason: Participant.UpdateReason
        ) {
            Log.d(
                TAG,
                "Participant updated: ${participant.identity} $updateReason"
            )
        }

        override fun onParticipantDeleted(participant: Participant) {
            Log.d(
                TAG,
                "Participant deleted: ${participant.identity}"
            )
        }

        override fun onSynchronizationChanged(conversation: Conversation) {
            Log.d("ConversationsManager", "onSynchronizationChanged: ${conversation.synchronizationStatus}")
            // Acts only on full synchronization with syncEnabled set. It then forwards the
            // attributes and replaces the shared list with the last 100 messages, reported as not
            // an initial load.
            if (conversation.synchronizationStatus == Conversation.SynchronizationStatus.ALL)
            {
                if (syncEnabled) {
                    conversation.attributes?.jsonObject?.let { jo ->
                        listener?.onAttributesChanged(jo)
                    }
                    conversation.getLastMessages(
                        100,
                        MessagesLoadedListener(
                            this@ConversationsManager,
                            conversation,
                            false
                        )
                    )
                }
            }
        }

        override fun onTypingStarted(
            conversation: Conversation,
            participant: Participant
        ) {
            Log.d(
                TAG,
                "Started Typing: ${participant.identity}"
            )
            // Goes through onTypingStarted2, which by default forwards to onTypingStarted.
            listener?.onTypingStarted2(participant, conversation.sid)
        }

        override fun onTypingEnded(
            conversation: Conversation,
            participant: Participant
        ) {
            Log.d(
                TAG,
                "Ended Typing: ${participant.identity}"
            )
            listener?.onTypingStopped(participant, conversation.sid)
        }
    }

    companion object {
        const val TAG = "ConversationsManager"
    }
}
