// Stands in for the Twilio Conversations Android SDK, which no served library provides: an in-process
// chat service (ConversationsService) that talks to nobody and keeps conversations, participants and
// messages in memory for the identity of the access token. Only the members the app calls.
package com.twilio.conversations

import org.json.JSONObject

/** Custom JSON carried by a conversation, message or participant. */
class Attributes(val jsonObject: JSONObject?) {
    override fun toString() = jsonObject?.toString() ?: "null"
}

enum class MediaCategory { MEDIA, BODY, HISTORY }

/** Cancels a pending request; once cancelled its listener is not called. */
fun interface CancellationToken {
    fun cancel()
}

/** How many participants have read, been delivered or failed a message. */
class AggregatedDeliveryReceipt(val total: Int, val read: Int, val delivered: Int, val failed: Int)

/** One participant's delivery status of a message. */
class DetailedDeliveryReceipt(val participantSid: String, val messageSid: String, val status: String)

/** A member of a conversation, known by identity. */
class Participant(val sid: String, val identity: String, val conversationSid: String) {
    enum class UpdateReason { ATTRIBUTES, LAST_READ_MESSAGE_INDEX, LAST_READ_TIMESTAMP }
}

/** The user behind an identity. */
class User(val identity: String, val friendlyName: String?) {
    enum class UpdateReason { FRIENDLY_NAME, ATTRIBUTES, REACHABILITY_ONLINE, REACHABILITY_NOTIFIABLE }
}
