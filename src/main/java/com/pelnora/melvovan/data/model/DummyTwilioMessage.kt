/*
 * Stands in for a conversation message built from local values: body, a date string, attributes,
 * index, conversation sid, author and an optional file path. Its getters return those values or
 * fixed strings, so it can sit in the same lists as real messages. The secondary constructor
 * builds a date header with only attributes, date and index set, leaving the other values at their
 * defaults. Attachments come from the file path: mediaFile turns it into a File each time it is
 * read, and getAttachedMedia wraps that File in a DummyMedia whose content URL is the local file
 * path.
 */
package com.pelnora.melvovan.data.model

import com.twilio.conversations.AggregatedDeliveryReceipt
import com.twilio.conversations.Attributes
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.CancellationToken
import com.twilio.conversations.Conversation
import com.twilio.conversations.DetailedDeliveryReceipt
import com.twilio.conversations.Media
import com.twilio.conversations.MediaCategory
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.StatusListener
import app.network.error.parseDate
import java.io.File
import java.util.Date
import java.util.UUID
import org.json.JSONObject

/**
 * Every parameter has a default, so callers pass only what differs; the date defaults to an empty
 * string and the body and author to fixed strings.
 */
class DummyTwilioMessage(
    private val body: String? = "Dummy Message",
    private val date: String = "",
    private val attr: Attributes = Attributes(JSONObject()),
    private val messageIndex: Long = 0,
    private val cSid: String = "000001",
    private val author: String? = "DummyAuthor",
    val filePath: String? = null
) : Message {

    /** A date header: only its attributes, creation time and index matter. */
    constructor(attributes: Attributes, dateCreated: String, messageIndex: Long) :
        this(date = dateCreated, attr = attributes, messageIndex = messageIndex)

    // Generated once per message so the sid stays stable
    private val sid: String = UUID.randomUUID().toString()

    /**
     * The sid is set once per instance from a random UUID, so two messages built with identical
     * arguments still get different sids.
     */
    override fun getSid(): String {
        return sid
    }

    override fun getConversation(): Conversation {
        TODO("Not yet implemented")
    }

    override fun getConversationSid(): String {
        return cSid
    }

    override fun getMessageIndex(): Long {
        return messageIndex
    }

    override fun getParticipant(): Participant {
        TODO("Not yet implemented")
    }

    override fun getParticipantSid(): String {
        TODO("Not yet implemented")
    }

    override fun getAuthor(): String? {
        return author
    }

    override fun getBody(): String? {
        return body
    }

    override fun getDateCreated(): String {
        return date
    }

    /**
     * Created and updated dates are parsed from the same string with the same pattern, so both
     * getters always give the same result.
     */
    override fun getDateCreatedAsDate(): Date? {
        return date.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS", false)
    }

    override fun getDateUpdatedAsDate(): Date? {
        return date.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS", false)
    }

    /**
     * Returns the same string as getDateCreated, since the message has no separate update time.
     */
    override fun getDateUpdated(): String? {
        return date
    }

    override fun getLastUpdatedBy(): String {
        return "Dummy User"
    }

    override fun getAttributes(): Attributes {
        return attr
    }

    var isUploadCanceled = false

    override fun setAttributes(
        attributes: Attributes,
        listener: StatusListener?
    ) {
        TODO("Not yet implemented")
    }

    /**
     * The update is ignored: the body stays the value given to the constructor, and the listener
     * is never called.
     */
    override fun updateBody(updatedBody: String?, eventListener: StatusListener?) {
    }

    override fun getAggregatedDeliveryReceipt(): AggregatedDeliveryReceipt {
        TODO("Not yet implemented")
    }

    override fun getDetailedDeliveryReceiptList(
        callback: CallbackListener<MutableList<DetailedDeliveryReceipt>>?
    ) {
        TODO("Not yet implemented")
    }

    override fun getSubject(): String {
        return "Dummy Subject"
    }

    /**
     * The !! is needed because mediaFile is a property with a custom getter, so Kotlin cannot
     * smart-cast it after the null check. The list has one DummyMedia when a path is set and is
     * empty otherwise.
     */
    override fun getAttachedMedia(): List<DummyMedia> {
        return if (mediaFile != null) {
            arrayListOf(DummyMedia(mediaFile!!))
        } else {
            arrayListOf()
        }
    }

    override fun getEmailBody(contentType: String): Media {
        TODO("Not yet implemented")
    }

    override fun getEmailHistory(contentType: String): Media {
        TODO("Not yet implemented")
    }

    override fun getMediaByCategories(categories: MutableSet<MediaCategory>): List<Media> {
        TODO("Not yet implemented")
    }

    override fun getEmailBody(): Media {
        TODO("Not yet implemented")
    }

    override fun getEmailHistory(): Media {
        TODO("Not yet implemented")
    }

    override fun getTemporaryContentUrlsForAttachedMedia(listener: CallbackListener<MutableMap<String, String>>): CancellationToken {
        TODO("Not yet implemented")
    }

    override fun getTemporaryContentUrlsForMediaSids(
        mediaSids: MutableList<String>,
        listener: CallbackListener<MutableMap<String, String>>
    ): CancellationToken {
        TODO("Not yet implemented")
    }

    override fun getTemporaryContentUrlsForMedia(
        media: MutableList<Media>,
        listener: CallbackListener<MutableMap<String, String>>
    ): CancellationToken {
        TODO("Not yet implemented")
    }

    /**
     * Recomputed on every access, so each read creates a new File. It is null when filePath is
     * null, and any exception from the File constructor is also turned into null.
     */
    val mediaFile: File?
        get() {
            return try {
                filePath?.let {
                    File(it)
                }
            } catch (e: Exception) {
                null
            }
        }
}
