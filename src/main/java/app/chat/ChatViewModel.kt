/*
 * Connects the chat screens to a ConversationsManager and a PreferenceStore: it turns manager
 * callbacks into LiveData and single events, builds the dated message list the chat shows, and
 * keeps and filters the conversation list. Messages typed or attached while the client is not
 * connected are stored as DummyTwilioMessage entries in the offline_messages preference and are
 * merged with the manager's messages whenever the list is rebuilt. attachListeners installs the
 * callback that the manager reports through, so the manager's events reach no LiveData until it
 * has run. CreateConversationLambda works through the public repository, loading, errorEvent and
 * conversationSidEvent members.
 */
package app.chat

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ConversationService
import app.network.error.ApiError
import app.network.error.DateTimeUtils as DateUtils
import app.network.error.SingleLiveEvent
import app.network.error.findOtherAuthor
import com.pelnora.melvovan.data.model.DummyTwilioMessage
import com.pelnora.melvovan.data.model.VideoCallHistory
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.extensions.MessageBuilder
import com.twilio.util.ErrorInfo
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import storage.PreferenceStore
import org.json.JSONObject
import java.io.File
import java.util.Date

class ChatViewModel(
    val repository: ConversationService,
    val preferences: PreferenceStore,
    private val conversationManager: ConversationsManager
) : ViewModel() {

    /**
     * Also read and written through attachmentType.
     */
    var pendingText: String? = null
    var pendingFile: ReceiverFile?=null
    private val mutableViewState = MutableLiveData<ViewState>(ViewState.Loaded)
    val viewState: LiveData<ViewState> = mutableViewState
    /**
     * These underscore-named getters return the same objects as mutableSyncState and
     * callHistoryLive, and because they are getters they read those fields only when called, after
     * both are initialized.
     */
    val _mutableSyncState get() = mutableSyncState
    val _callHistoryLive get() = callHistoryLive

    private val mutableSyncState = MutableLiveData<ViewState>(ViewState.Loaded)
    val syncState: LiveData<ViewState> = mutableSyncState

    /**
     * Carries the list of headers and messages together with the isImmediate flag that was passed
     * to buildMessageList.
     */
    val messagesLive = SingleLiveEvent<Pair<ArrayList<Message>, Boolean>>()

    val refreshEvent = SingleLiveEvent<Unit>()

    val errorEvent = SingleLiveEvent<ApiError>()

    val typingState = SingleLiveEvent<Boolean>()

    val conversationsList = SingleLiveEvent<List<Conversation>>()
    val attributesEvent = SingleLiveEvent<JSONObject>()

    /**
     * Pairs a message sid with the media progress value reported by onMediaProgress.
     */
    val messageProgressEvent = SingleLiveEvent<Pair<String, Int>>()

    val failedMessageSid = SingleLiveEvent<String>()
    val callHistoryLive = SingleLiveEvent<Pair<List<VideoCallHistory>, Boolean>>()
    /**
     * Set to true while older messages are being paged in or a conversation is being created;
     * ConversationLoadListener and CreateConversationLambda set it back to false.
     */
    val loading = MutableLiveData(false)

    val conversationSidEvent = SingleLiveEvent<String>()

    /**
     * Merges the manager's messages with this conversation's offline entries, groups them by
     * calendar day and puts a header before each day, then posts the result on messagesLive.
     */
    fun buildMessageList(isImmediate: Boolean) {
        val finalResults = ArrayList<Any>()
        val twilioMessages = ArrayList<Any>()

        twilioMessages.addAll(conversationManager.messages)
        // Only offline entries whose conversationSid equals the stored current_sid preference are
        // merged.
        val localMessages: List<DummyTwilioMessage> =
            preferences.getOfflineMessages().filter {
                it.conversationSid == preferences.getPreferences()
                    .getString("current_sid", null)
            }
        twilioMessages.addAll(localMessages)

        // groupBy keeps keys in order of first appearance and offline entries are appended last,
        // so a queued message from an existing day joins the end of that day's group. For example,
        // messages from two days give: header, day-one messages, header, day-two messages.
        val list = twilioMessages
            .groupBy {
                val dateTime = (it as Message).dateCreated
                DateUtils.reformatTimestamp(
                    dateTime,
                    "d MMM yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSS", true
                )
            }

        // Each date group is preceded by a header entry
        list.forEach {
            // A header is an entry whose attributes hold isHeader=true, and it copies the date and
            // index of the first message in its group.
            val dummyMessage = DummyTwilioMessage(
                attributes = Attributes(JSONObject().apply {
                    put("isHeader", true)
                }),
                dateCreated = (it.value[0] as Message).dateCreated,
                messageIndex = (it.value[0] as Message).messageIndex
            )

            finalResults.add(dummyMessage)
            finalResults.addAll(it.value)
        }

        // The cast requires every element, headers included, to be a Message.
        messagesLive.postValue(ArrayList(finalResults) as ArrayList<Message> to isImmediate)


    }

    fun loadOlderMessages() {
        if ((conversationManager.messages.firstOrNull()?.messageIndex ?: 0L) <= 0L) return // nothing older than the oldest held
        // For an oldest held index of 250, the request is anchored at 249 for up to 100 messages.
        // The completion callback sets loading back to false.
        loading.postValue(true)
        conversationManager.apply {
            currentConversation?.let { conv ->
                if (messages.isNotEmpty())
                    // Pages back 100 messages from before the oldest entry in messages. It is
                    // skipped when nothing is loaded, because there is no index to anchor on.
                    conv.getMessagesBefore(
                        messages.first().messageIndex - 1,
                        100, ConversationLoadListener(
                            this,
                            conv
                        ) { loading.postValue(false) }
                    )
            }

        }

    }

    /**
     * Runs LoadingStateCoroutine on the IO dispatcher in viewModelScope, so it is cancelled when
     * the ViewModel is cleared, and the returned Job lets the caller wait for it or cancel it.
     */
    fun loadMessages(isImmediate: Boolean): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            LoadingStateCoroutine(isImmediate, this@ChatViewModel).invoke()
        }
    }


    fun attachListeners() {
        // Stays Loading until the first onConversationsUpdated call posts Loaded.
        mutableViewState.postValue(ViewState.Loading)
        val listener = object : ConversationsManager.ManagerCallbacks {
            override fun onError(errorInfo: ErrorInfo) {
                errorEvent.postValue(ApiError(errorInfo.message, null))
            }

            override fun onTypingStarted(participant: Participant, conversationSid: String) {
                // The user's own typing is ignored, and the !! requires a stored user id.
                if (participant.identity != preferences.getUserId()!!)
                    typingState.postValue(true)
            }

            override fun onTypingStopped(participant: Participant, conversationSid: String) {
                if (participant.identity != preferences.getUserId()!!)
                    typingState.postValue(false)
            }

            override fun onMessageAdded(conversationSid: String) {
                buildMessageList(false)
            }

            override fun onConversationRemoved(conversationSid: String) {
                refreshEvent.postValue(Unit)
            }

            // setValue is used here and in onMediaProgress, so these callbacks must arrive on the
            // main thread.
            override fun onSendFailed(sid: String, error: ErrorInfo) {
                failedMessageSid.value = sid
            }

            override fun onMediaProgress(progress: Int, sid: String) {
                messageProgressEvent.value = sid to progress
            }


            // Filters again by activeFilter, so a list already filtered by
            // filterActiveConversations passes through unchanged.
            override fun onConversationsUpdated(myConversation: List<Conversation>) {
                mutableViewState.postValue(ViewState.Loaded)
                conversationsList.postValue(myConversation.filter { it.state == if (activeFilter) Conversation.ConversationState.ACTIVE else Conversation.ConversationState.INACTIVE }) // under the filter shown
            }

            override fun onMessagesLoaded(conversationSid: String, isImmediate: Boolean) {
                buildMessageList(isImmediate)
            }

            override fun onAttributesChanged(attributes: JSONObject) {
                attributesEvent.postValue(attributes)
            }

        }

        // When a client already exists, its current conversations are replayed right away, so the
        // screen gets a list without waiting for refreshConversations.
        conversationManager.apply {
            this.listener = listener
            if (this.client != null) {
                listener.onConversationsUpdated(conversations)
            }
        }

        conversationManager.refreshConversations()

    }

    /**
     * Queues an attachment as an offline entry marked toBeSynced, shows it in the list and starts
     * a sync. Nothing happens when no conversation is open.
     */
    fun queueFileMessage(file: File, textExtra: String) {
        conversationManager.apply {

            currentConversation?.let { conv ->
                val recent = findOtherAuthor(messages, preferences.getUserId() ?: "")
                val attributes = Attributes(
                    JSONObject().apply {
                        put("toBeSynced", true)
                        if (recent != null) {
                            put("recent_user", recent)
                        }
                    }
                )

                // The entry takes the newest held message index (0 when none), the current time in
                // the pattern that buildMessageList parses, and the file path.
                val message = DummyTwilioMessage(
                    textExtra,
                    DateUtils.formatDate(Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS", true),
                    attributes,
                    messages.lastOrNull()?.messageIndex ?: 0,
                    conv.sid ?: "",
                    preferences.getUserId(),
                    file.path
                )
                val tempMessages = preferences.getOfflineMessages().toMutableList()
                tempMessages.add(message)
                // The inner apply is Kotlin's scope function, while the trailing apply is the
                // editor's, which saves the whole list asynchronously.
                preferences.getPreferences().edit().apply {
                    putString(
                        "offline_messages", Gson().toJson(
                            tempMessages
                        )
                    )
                }.apply()
                listener?.onMessageAdded(conv.sid ?: "")
                // The manager's syncLocalMessages is started only while its syncing flag is clear.
                if (!syncing) {
                    syncLocalMessages()
                }
            }

        }
    }

    /**
     * Sends through the Twilio client when it is connected; otherwise stores the text as an
     * offline entry for a later sync. Nothing happens without an open conversation.
     */
    fun sendTextMessage(message: String) {
        conversationManager.apply {
            currentConversation?.let { conv ->
                val recent = findOtherAuthor(messages, preferences.getUserId() ?: "")
                val attributesJson = JSONObject().apply {
                    if (recent != null) {
                        put("recent_user", recent)
                    }
                }

                // On success, MessageSendListener posts refreshEvent, and on failure it reports
                // the error to the manager listener.
                if(client?.connectionState==ConversationsClient.ConnectionState.CONNECTED){
                    Log.d("ConversationsManager", "Message created");
                    val builder = MessageBuilder(
                        conv.prepareMessage()
                    )
                    builder.attributes = Attributes(attributesJson)
                    builder.body = message
                    builder.build()
                        .send(MessageSendListener(this))
                }
                else{
                    // Offline: store locally so it can be synced later
                    attributesJson.put("toBeSynced", true)
                    val dummyMessage = DummyTwilioMessage(
                        message,
                        DateUtils.formatDate(Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS", true),
                        Attributes(attributesJson),
                        messages.lastOrNull()?.messageIndex?:0,
                        conv.sid?:"",
                        preferences.getUserId()

                    )
                    val tempMessages = preferences.getOfflineMessages().toMutableList()
                    tempMessages.add(dummyMessage)
                    preferences.getPreferences().edit().apply {
                        putString(
                            "offline_messages", Gson().toJson(
                                tempMessages
                            )
                        )
                    }.apply()
                    // onConversationRemoved posts refreshEvent, and onMessageAdded rebuilds the
                    // list, which now includes the new offline entry.
                    listener?.onConversationRemoved(conv.sid?:"")
                    listener?.onMessageAdded(conv.sid?:"")
                }

            }
        }


    }

    /**
     * true selects ACTIVE conversations and false selects INACTIVE ones, both in
     * filterActiveConversations and in onConversationsUpdated.
     */
    var activeFilter = true
    val enabled = true

    /** Alias of activeFilter. */
    var isActive: Boolean
        get() = activeFilter
        set(value) { activeFilter = value }
    var selectedConversationFilter: chat.ConversationsFilter = chat.ConversationsFilter.Active(null)
    /** The sid of the conversation open in the chat screen, if any. */
    val activeConversationSid: String? get() = conversationManager.currentConversation?.sid
    /**
     * Only fetchConversations changes this, and it sets it to false.
     */
    var shouldFetchConversations = false
    /** The support (platform admin) id a new conversation is opened with, when no agency or facility is given. */
    var participantId: String? = null
    var comparisonString = ""

    fun filterConversations() = filterActiveConversations()

    /** Lists the active (or, for false, the inactive) conversations; [refresh] reloads them first. */
    fun getActiveConversations(refresh: Boolean) {
        activeFilter = true
        if (refresh) conversationManager.refreshConversations()
        filterActiveConversations()
    }

    fun getInactiveConversations(refresh: Boolean) {
        activeFilter = false
        if (refresh) conversationManager.refreshConversations()
        filterActiveConversations()
    }

    /** Reloads the conversations from the client and lists them under the current filter. */
    fun fetchConversations() {
        shouldFetchConversations = false
        conversationManager.refreshConversations()
        filterActiveConversations()
    }

    /**
     * Asks the backend for the conversation of this kind ([tabName]) with the agency ([title]) or
     * the facility ([extra]), or with support when neither is given; its sid then arrives on
     * conversationSidEvent.
     */
    suspend fun createConversation(tabName: String, title: String?, extra: String?, intent: String?) {
        // When intent is given, it replaces tabName as the kind sent to the repository, and
        // participantId is read at the moment of the call.
        CreateConversationLambda(this, title, participantId, extra, intent ?: tabName)()
    }
    /**
     * Collects the manager's conversations whose state matches activeFilter and hands them to the
     * manager listener, which after attachListeners posts them to conversationsList. With no
     * listener nothing is emitted.
     */
    fun filterActiveConversations() {

        conversationManager.apply {
            val list = ArrayList<Conversation>()
            this.conversations.forEach {
                if (it.state == if (activeFilter)
                        Conversation.ConversationState.ACTIVE
                    else Conversation.ConversationState.INACTIVE

                ) {
                    list.add(it)
                }
            }
            conversationManager.listener?.onConversationsUpdated(list)
        }

    }
    private var syncPending=false
    var fileUri:Uri?=null
    /** The manager under the names the chat screens use. */
    val conversationsManager: ConversationsManager get() = conversationManager
    val chatManager: ConversationsManager get() = conversationManager

    /** True while older messages are loading (loading). */
    val isLoading: LiveData<Boolean> get() = loading

    /** Set when older messages are loaded to continue a search that found nothing on screen. */
    var loadForSearch = false

    /** Set while a search jump waits for the current match to be loaded. */
    var isSearchPending = false

    /** Set while the chat shows its scroll-to-newest button instead of following new messages. */
    var showScrollButton = false

    /** The chat's search text; the screen highlights its matches through searchQueryLive. */
    val searchQueryLive = MutableLiveData("")
    /**
     * The setter uses setValue, so it must be called on the main thread.
     */
    var searchQuery: String
        get() = searchQueryLive.value ?: ""
        set(value) { searchQueryLive.value = value }

    /** The attachment action waiting for permissions (pendingText). */
    var attachmentType: String?
        get() = pendingText
        set(value) { pendingText = value }

    fun loadPreviousMessages() = loadOlderMessages()

    fun sendMessage(message: String) = sendTextMessage(message)

    /** Tells the other participants the user is typing; nothing is sent when the field is emptied. */
    fun sendTyping(typing: Boolean) {
        if (typing) conversationManager.currentConversation?.typing()
    }

    /**
     * attachListeners posts Loading, and the first conversations update replaces it with Loaded.
     */
    sealed class ViewState {
        object Loaded : ViewState()
        object Loading : ViewState()
    }

    data class ReceiverFile(val url: String, val fileName: String, val messageIndex: Long)

}
