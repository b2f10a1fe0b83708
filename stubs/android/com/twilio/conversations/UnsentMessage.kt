// Stands in for the Twilio Conversations Android SDK, which no served library provides: an in-process
// chat service (ConversationsService) that talks to nobody and keeps conversations, participants and
// messages in memory for the identity of the access token. Only the members the app calls.
package com.twilio.conversations

import com.twilio.util.ErrorInfo
import java.io.InputStream
import org.json.JSONObject

/** A message built by MessageBuilder and not sent yet. */
class UnsentMessage(
    private val conversation: Conversation,
    private val body: String?,
    private val attributes: Attributes?,
    private val mediaStream: InputStream?,
    private val mediaContentType: String?,
    private val mediaFilename: String?,
    private val mediaListener: MediaUploadListener?,
) {
    /**
     * Uploads the media (reporting progress) and adds the message to the conversation; the listener
     * gets the message as stored, or an error when the user has left the conversation.
     */
    fun send(listener: CallbackListener<Message>?): CancellationToken {
        var cancelled = false
        val record = conversation.internalRecord()
        val identity = conversation.client.myIdentity
        if (!record.participants.containsKey(identity)) {
            ConversationsService.post { listener?.onError(ErrorInfo(50412, "User is not a participant of the conversation", 403)) }
            return CancellationToken { cancelled = true }
        }
        val bytes = try {
            mediaStream?.use { it.readBytes() }
        } catch (e: Exception) {
            val error = ErrorInfo(50501, "Media could not be read: ${e.message}", 400)
            ConversationsService.post { mediaListener?.onFailed(error); listener?.onError(error) }
            return CancellationToken { cancelled = true }
        }
        ConversationsService.post {
            if (cancelled) return@post
            var media: MediaImpl? = null
            if (bytes != null) {
                mediaListener?.onStarted()
                mediaListener?.onProgress(bytes.size / 2L)
                media = ConversationsService.storeMedia(bytes, mediaContentType, mediaFilename)
                mediaListener?.onProgress(bytes.size.toLong())
                mediaListener?.onCompleted(media.sid)
            }
            val message = ConversationsService.append(record, identity, body, attributes?.jsonObject ?: JSONObject(), media)
            listener?.onSuccess(message)
        }
        return CancellationToken { cancelled = true }
    }
}
