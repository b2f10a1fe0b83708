// Stands in for the Twilio Conversations Android SDK, which no served library provides: an in-process
// chat service (ConversationsService) that talks to nobody and keeps conversations, participants and
// messages in memory for the identity of the access token. Only the members the app calls.
package com.twilio.util

/** An error reported by the chat service: a code, an HTTP-like status and a message. */
class ErrorInfo @JvmOverloads constructor(val code: Int, val message: String, val status: Int = 0) {
    override fun toString() = "ErrorInfo(code=$code, status=$status, message=$message)"
}
