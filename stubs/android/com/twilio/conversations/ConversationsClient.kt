// Stands in for the Twilio Conversations Android SDK, which no served library provides: an in-process
// chat service (ConversationsService) that talks to nobody and keeps conversations, participants and
// messages in memory for the identity of the access token. Only the members the app calls.
package com.twilio.conversations

import android.content.Context
import com.twilio.util.ErrorInfo
import java.util.concurrent.CopyOnWriteArrayList

/** A connection to the chat service for the identity of its access token. */
class ConversationsClient private constructor(private var token: String) {
    enum class ConnectionState { CONNECTING, CONNECTED, DISCONNECTED, DENIED, ERROR, FATAL_ERROR }

    enum class SynchronizationStatus { STARTED, CONVERSATIONS_COMPLETED, COMPLETED, FAILED }

    /** Client settings; only the region is kept. */
    class Properties private constructor(val region: String) {
        class Builder {
            private var region = "us1"
            fun setRegion(region: String) = apply { this.region = region }
            fun createProperties() = Properties(region)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    val myIdentity: String get() = ConversationsService.identityOf(token)
    var connectionState = ConnectionState.CONNECTING
        private set
    internal val listenerList = CopyOnWriteArrayList<ConversationsClientListener>()
    private val views = HashMap<String, Conversation>()

    internal fun view(record: ConversationsService.Record): Conversation =
        synchronized(views) { views.getOrPut(record.sid) { Conversation(this, record) } }

    /** The conversations this identity takes part in. */
    val myConversations: List<Conversation>
        get() = synchronized(ConversationsService) {
            ConversationsService.records.values.filter { it.participants.containsKey(myIdentity) }.toList()
        }.map { view(it) }

    /**
     * The conversation with this sid. One the service has not seen yet was made by the backend for
     * this user, so it starts here with the user as its participant.
     */
    fun getConversation(sidOrUniqueName: String, listener: CallbackListener<Conversation>) {
        if (connectionState != ConnectionState.CONNECTED) {
            ConversationsService.post { listener.onError(ErrorInfo(50100, "Client is not connected", 503)) }
            return
        }
        val isNew = synchronized(ConversationsService) { !ConversationsService.records.containsKey(sidOrUniqueName) }
        ConversationsService.conversation(sidOrUniqueName, null, null, myIdentity)
        val record = synchronized(ConversationsService) { ConversationsService.records.getValue(sidOrUniqueName) }
        val conversation = view(record)
        ConversationsService.post {
            if (isNew) listenerList.forEach { it.onConversationAdded(conversation) }
            listener.onSuccess(conversation)
        }
    }

    fun addListener(listener: ConversationsClientListener) {
        listenerList.add(listener)
    }

    fun removeListener(listener: ConversationsClientListener) {
        listenerList.remove(listener)
    }

    fun removeAllListeners() = listenerList.clear()

    fun updateToken(token: String, listener: StatusListener?) {
        if (token.isBlank()) {
            ConversationsService.post { listener?.onError(ErrorInfo(20101, "Invalid access token", 401)) }
            return
        }
        this.token = token
        ConversationsService.post { listener?.onSuccess() }
    }

    /** Disconnects; the client delivers no more events. */
    fun shutdown() {
        ConversationsService.clients.remove(this)
        connectionState = ConnectionState.DISCONNECTED
        listenerList.clear()
    }

    private fun connect() {
        connectionState = ConnectionState.CONNECTED
        listenerList.forEach { it.onConnectionStateChange(ConnectionState.CONNECTED) }
        listenerList.forEach { it.onClientSynchronization(SynchronizationStatus.STARTED) }
        listenerList.forEach { it.onClientSynchronization(SynchronizationStatus.CONVERSATIONS_COMPLETED) }
        listenerList.forEach { it.onClientSynchronization(SynchronizationStatus.COMPLETED) }
    }

    companion object {
        /**
         * Makes a client for the token's identity. The listener gets it (or an error for a blank
         * token); then the client connects and reports its synchronization to its listeners.
         */
        @JvmStatic
        fun create(context: Context, token: String, properties: Properties, listener: CallbackListener<ConversationsClient>) {
            if (token.isBlank()) {
                ConversationsService.post { listener.onError(ErrorInfo(20101, "Invalid access token", 401)) }
                return
            }
            val client = ConversationsClient(token)
            ConversationsService.clients.add(client)
            ConversationsService.post {
                listener.onSuccess(client)
                ConversationsService.post { if (ConversationsService.clients.contains(client)) client.connect() }
            }
        }
    }
}
