/*
 * Displays a Twilio Conversations message list in a RecyclerView, picking one of ten row kinds per
 * message. The kind depends on a header attribute, the trailing typing placeholder, whether the
 * local author sent the message, and the MIME type of its first attachment. Callers replace the
 * list with swapItems, toggle the typing placeholder with setDummyMessage, and set a search query
 * whose matches become (messageIndex, position) pairs; each of these re-binds every row. Media
 * rows request a temporary content URL from the attachment through callback objects, while
 * DummyTwilioMessage rows draw their local mediaFile directly. Receiver media rows read the stored
 * index-to-file map from PreferenceStore to choose between a download button and a progress
 * overlay.
 */
package com.pelnora.melvovan.ui.main.account.message_center.chat_details

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.nurseapp.R
import com.bumptech.glide.Glide
import com.pelnora.melvovan.data.model.DummyTwilioMessage
import com.twilio.conversations.Media
import com.twilio.conversations.Message
import app.databinding.ChatItemBinding
import app.databinding.MediaReceiverItemBinding
import app.databinding.MediaSenderItemBinding
import app.databinding.SingleImageBinding
import app.databinding.TextReceiverBinding
import app.databinding.TextSenderBinding
import databinding.TextSingleBinding
import app.databinding.UploadingFileBinding
import download.DownloadCallback
import download.FileDownloader
import extensions.createTempImageFile
import extensions.formatDate
import extensions.getDrawableCompat
import extensions.getMimeType
import extensions.highlightMatches
import extensions.reformatTimestamp
import extensions.toDate
import java.io.File
import java.util.Date
import app.chat2.FileCacheCallback
import listeners.DownloadCancelClickListener
import app.chat2.MediaDownloadCallback
import app.chat2.MediaLoadCallback
import app.chat2.MediaUploadCallback
import app.chat2.PdfOpenClickListener
import storage.PreferenceStore
import storage.indexToFileUri

/**
 * currentAuthor is compared with each message's author to split sent rows from received ones;
 * preferences supplies the map that every receiver media row's updateDownloadState reads.
 */
class ChatAdapter(
    val preferences: PreferenceStore,
    val listener: ChatItemListener,
    val currentAuthor: String,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The chat screen's form: [callbacks] hears taps, [userId] is the local author. */
    constructor(preferences: PreferenceStore, callbacks: ChatDetailsCallbacks, userId: String) :
        this(preferences, callbacks as ChatItemListener, userId)

    /**
     * Rows in display order; while showTyping is true the last element is the DummyTwilioMessage
     * placeholder, and swapItems and setDummyMessage both replace this with a new list rather than
     * editing it.
     */
    var messages: List<Message> = emptyList()
    /**
     * getItemViewType treats the last position as the typing row only while this is true, and
     * setDummyMessage relies on it to know a placeholder sits at the end.
     */
    var showTyping: Boolean = false

    /**
     * Text rows highlight this when it isn't blank; updateMatches compares it with message bodies
     * ignoring case.
     */
    var searchQuery = ""
        private set
    /**
     * One (messageIndex, adapter position) pair per matching message, in list order; rebuilt after
     * each list or query change.
     */
    var searchMatches: List<Pair<Long, Int>> = emptyList()
        private set

    /**
     * setSearchQuery resets this to the first match, and to (0, 0) when there is none, so (0, 0)
     * also stands for no match.
     */
    var currentMatch: Pair<Long, Int> = 0L to 0

    /** Scrolls the list to a row; swapItems and setDummyMessage use it to keep the newest row in view. */
    fun interface ScrollListener {
        /**
         * Callers pass size - 1, which is -1 for an empty list.
         */
        fun scrollTo(position: Int)
    }

    /**
     * Non-null only while attached; markAsFailed and the default scrollListener do nothing while
     * it is null.
     */
    private var recyclerView: RecyclerView? = null

    /** By default scrolls the RecyclerView this adapter is attached to; -1 (an empty list) does nothing. */
    var scrollListener = ScrollListener { position -> if (position >= 0) recyclerView?.scrollToPosition(position) }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * Dropping the reference means a detached adapter keeps no hold on the view.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Shows a newly built message list (the pair's flag tells whether it is the first load). The
     * typing placeholder, when shown, stays last; matches are recomputed for the current query.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun swapItems(items: Pair<List<Message>, Boolean>) {
        // Copies the incoming list so the placeholder can be appended without touching the
        // caller's list.
        val list = items.first.toMutableList()
        // Re-appending keeps the placeholder last after a reload, as getItemViewType and
        // setDummyMessage expect.
        if (showTyping) list.add(DummyTwilioMessage())
        messages = list
        notifyDataSetChanged()
        // Positions shift with the new list, so the (messageIndex, position) pairs are rebuilt;
        // currentMatch is left unchanged.
        updateMatches()
        // Example: three messages plus the placeholder give size 4, so the list scrolls to
        // position 3.
        scrollListener.scrollTo(list.size - 1)
    }

    /** Adds (true) or removes (false) the typing placeholder at the end of the list; a repeated state changes nothing. */
    @SuppressLint("NotifyDataSetChanged")
    fun setDummyMessage(show: Boolean) {
        // Returning on an unchanged state keeps a repeated hide from removing a real message at
        // the end.
        if (showTyping == show) return
        showTyping = show
        val list = messages.toMutableList()
        // Hiding drops the last element as the placeholder, which swapItems keeps there; an empty
        // list is left alone.
        if (show) list.add(DummyTwilioMessage()) else if (list.isNotEmpty()) list.removeAt(list.lastIndex)
        messages = list
        notifyDataSetChanged()
        scrollListener.scrollTo(messages.size - 1)
    }

    /** Redraws the laid-out row of the message [sid] whose send failed with its retry state. */
    fun markAsFailed(sid: String) {
        // Returns without effect when no message has this sid.
        val (message, position) = findMessageBySid(sid) ?: return
        // Only a row currently laid out has a holder here; the three sender media row kinds are
        // redrawn, other row kinds are not touched.
        when (val holder = recyclerView?.findViewHolderForAdapterPosition(position)) {
            is ImageSenderViewHolder -> holder.bindMessage(message, isFailed = true)
            is PdfSenderViewHolder -> holder.bindMessage(message, isFailed = true)
            is UploadingFileViewHolder -> holder.bindMessage(message, isFailed = true)
        }
    }

    /** A sent generic file row as the progress updates see it: binds through the uploading-file row. */
    inner class FileSenderViewHolder(binding: UploadingFileBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Delegating to UploadingFileViewHolder draws this layout with the same rules as sent
         * generic file rows.
         */
        private val row = UploadingFileViewHolder(binding)

        /**
         * Progress passes straight through and isFailed stays false.
         */
        fun bindFileAttachment(message: Message, progress: Int?, totalReceived: Long?) = row.bindMessage(message, progress)
    }

    override fun getItemCount(): Int = messages.size

    /**
     * Codes: 0 received text, 1 sent text, 2 date header, 3 typing, 4 sent image, 5 received
     * image, 6 sent PDF, 7 other sent file, 8 received PDF, 9 other received file;
     * onCreateViewHolder maps each to its holder.
     */
    override fun getItemViewType(position: Int): Int {

        // The header test runs before the typing test, so a message whose attribute object has an
        // isHeader key is a header even at the last position.
        val messageIsHeader = messages[position].attributes.jsonObject?.has("isHeader") == true

        return when {
            messageIsHeader -> 2 // header

            // Only the final position counts as the typing row, which holds because the
            // placeholder is always appended last.
            showTyping && position == messages.size - 1 -> 3 // typing

            // Sent and received rows are told apart by exact string equality with currentAuthor.
            messages[position].author == currentAuthor -> { // sending messages

                if (messages[position].attachedMedia.isNotEmpty()) {
                    // Only the first attachment decides; its MIME type is matched by substring, so
                    // image/png gives 4, application/pdf gives 6, and a null or other type falls
                    // through to 7.
                    val mimType = messages[position].attachedMedia[0].filename.getMimeType(true)

                    if (mimType?.contains("image") == true)
                        4
                    else if (mimType?.contains(("application/pdf")) == true)
                        6
                    else 7
                } else 1
            }

            else -> {
                if (messages[position].attachedMedia.isNotEmpty()) {
                    // The same test for received media gives 5 for images, 8 for PDFs and 9 for
                    // anything else or an unknown type.
                    val mimType = messages[position].attachedMedia[0].filename.getMimeType(true)

                    if (mimType?.contains("image") == true)
                        5
                    else if (mimType?.contains(("application/pdf")) == true)
                        8
                    else 9
                } else 0
            }
        }
    }

    /**
     * Linear scan over every row; returns the first position with this messageIndex, or 0 (the top
     * row) when none has it.
     */
    fun indexOfMessage(messageIndex: Long) = messages
        .mapIndexed { index, message ->
            if (message.messageIndex == messageIndex) index else null
        }.filterNotNull().firstOrNull() ?: 0

    /**
     * Returns the first (message, position) pair with this sid, or null; markAsFailed uses the
     * position to find the laid-out holder.
     */
    fun findMessageBySid(messageSid: String) = messages
        .mapIndexed { index, message ->
            if (message.sid == messageSid) message to index else null
        }.filterNotNull().firstOrNull()

    /**
     * Re-binds every row so text rows redraw their highlights, then rebuilds the matches and
     * points currentMatch at the first one.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSearchQuery(query: String) {
        searchQuery = query
        notifyDataSetChanged()
        updateMatches()
        // Elvis binds looser than the infix to, so this reads firstOrNull() ?: (0L to 0).
        currentMatch = searchMatches.firstOrNull() ?: 0L to 0
    }

    fun updateMatches() {
        // A message matches when its body contains the query ignoring case and its attribute
        // object exists without an isHeader key; a message with no attribute object is skipped,
        // since the null-safe has() yields null, not false. With an empty query every such message
        // matches, because any string contains the empty string.
        searchMatches = messages.mapIndexed { index, msgItem ->
            when {
                msgItem.body.lowercase().contains(searchQuery.lowercase())
                        && msgItem.attributes.jsonObject?.has("isHeader") == false ->
                    msgItem.messageIndex to index

                else -> null
            }
        }.filterNotNull()
    }

    /**
     * Each branch relies on the holder class onCreateViewHolder built for the row's type; receiver
     * media rows get no progress and no messageIndex, so they show their plain download state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position]

        when (holder) {
            is TypingViewHolder -> {
                // Glide plays the animated raw resource into the placeholder row on each bind.
                Glide.with(holder.binding.threeDotsImg)
                    .load(R.raw.typing_animation)
                    .into(holder.binding.threeDotsImg)
            }

            is DateHeaderViewHolder -> {
                // When toDate yields null the header falls back to now and so reads Today.
                val date = message.dateCreated.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS", true) ?: Date()

                // Dates before yesterday print as day, short month name and four-digit year.
                holder.binding.dateTv.text = when {
                    DateUtils.isToday(date.time) -> "Today"

                    // a day added to yesterday's timestamp falls on today
                    DateUtils.isToday(date.time + 86400000L) -> "Yesterday"

                    else -> date.formatDate("d MMM yyyy", false)
                }
            }

            is TextSenderViewHolder -> {
                // A toBeSynced key in the attributes shows the status icon with the pending label;
                // otherwise the label reads delivered and the icon is hidden.
                holder.binding.statusImg.isVisible =
                    if (message.attributes.jsonObject?.has("toBeSynced") == true) {
                        holder.binding.statusTv.text =
                            holder.binding.statusImg.context.getString(R.string.pending)

                        true
                    } else {
                        holder.binding.statusTv.text =
                            holder.binding.statusImg.context.getString(R.string.delivered)
                        false
                    }

                holder.binding.apply {
                    messageTv.text = message.body
                    // A blank query leaves the body unhighlighted; the query is lowercased before
                    // highlightMatches receives it.
                    if (searchQuery.isNotBlank()) {
                        messageTv.highlightMatches(searchQuery.lowercase())
                    }
                    // Converts the UTC creation time to a 12-hour clock with an AM/PM marker, such
                    // as 03:07 PM.
                    msgTimeTv.text = message.dateCreated.reformatTimestamp(
                        desiredOutputPattern = "hh:mm a",
                        sourceFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
                        isUTC = true
                    )
                }
            }

            is TextReceiverViewHolder -> {
                holder.binding.apply {
                    messageTv.text = message.body
                    if (searchQuery.isNotBlank()) {
                        messageTv.highlightMatches(searchQuery.lowercase())
                    }
                    msgTimeTv.text = message.dateCreated.reformatTimestamp(
                        desiredOutputPattern = "hh:mm a",
                        sourceFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
                        isUTC = true
                    )
                }
            }

            is ImageSenderViewHolder -> {
                // An ordinary bind passes no progress and no failure, so the sender media rows
                // hide both overlays and their layer.
                holder.bindMessage(message)
            }

            is PdfSenderViewHolder -> {
                holder.bindMessage(message)
            }

            is UploadingFileViewHolder -> {
                holder.bindMessage(message)
            }

            is ImageReceiverViewHolder -> {
                holder.bindImageAttachment(message, null, null)
            }

            is FileReceiverUploadViewHolder -> {
                holder.bindFileAttachment(message, null, null)
            }

            is FileReceiverViewHolder -> {
                holder.bindFileAttachment(message, null, null)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Image and PDF rows of one direction share a layout; type 0 and any unknown code become a
        // received text row.
        when (viewType) {
            2 -> {
                val view = TextSingleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return DateHeaderViewHolder(view)
            }

            1 -> {
                val view = TextSenderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return TextSenderViewHolder(view)
            }

            3 -> {
                val view = SingleImageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return TypingViewHolder(
                    view
                )
            }

            4 -> {
                val view = MediaSenderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ImageSenderViewHolder(view)
            }

            5 -> {
                val view = MediaReceiverItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ImageReceiverViewHolder(view)
            }

            6 -> {
                val view = MediaSenderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return PdfSenderViewHolder(view)
            }

            7 -> {
                val view = UploadingFileBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return UploadingFileViewHolder(view)
            }

            8 -> {
                val view = MediaReceiverItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return FileReceiverUploadViewHolder(view)
            }

            9 -> {
                val view = ChatItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return FileReceiverViewHolder(view)
            }

            else -> {
                val view = TextReceiverBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return TextReceiverViewHolder(view)
            }
        }
    }


    inner class TypingViewHolder(val binding: SingleImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class DateHeaderViewHolder(val binding: TextSingleBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TextSenderViewHolder(val binding: TextSenderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TextReceiverViewHolder(val binding: TextReceiverBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Sent image row; bindMessage runs from onBindViewHolder and from markAsFailed with isFailed,
     * and each call resets what a recycled row may still show from its last message.
     */
    inner class ImageSenderViewHolder(val binding: MediaSenderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Looked up only while a progress value is being shown, so they point at this row's bar
         * and label; null otherwise.
         */
        var uploadProgressBar: ProgressBar? = null
        var uploadStatusText: TextView? = null

        /**
         * Reset to a single space on each bind so an uncaptioned row never keeps another message's
         * caption text.
         */
        var captionText = " "

        /** The message whose image load was started last; an older load's result is ignored. */
        var boundMessageSid: String? = null

        fun bindMessage(
            message: Message,
            progress: Int? = null,
            isFailed: Boolean = false,
        ) {
            captionText = " "

            binding.apply {

                if (progress != null) {
                    uploadProgressBar = itemView.findViewById(R.id.uploadPb)
                    uploadStatusText = itemView.findViewById(R.id.uploadStatusTv)
                    uploadProgressBar?.progress = progress
                    uploadStatusText?.text = layer.context.getString(
                        R.string.uploading_placeholder,
                        progress
                    )
                } else {
                    uploadProgressBar = null
                    uploadStatusText = null
                }

                // Cancels any Glide load still running for this recycled view, so a late result
                // can't paint another message's image.
                Glide.with(attachmentHolder).clear(attachmentHolder)

                // Drops the tap handler left from the previous message.
                itemView.setOnClickListener(null)

                attachmentHolder.setImageDrawable(
                    attachmentHolder.context.getDrawableCompat(R.drawable.ic_attachment_image_placeholder)
                )

                statusImg.isVisible =
                    if (message.attributes.jsonObject?.has("toBeSynced") == true) {
                        statusTv.text = statusImg.context.getString(R.string.pending)
                        true
                    } else {
                        statusTv.text = statusImg.context.getString(R.string.delivered)
                        false
                    }

                // Non-null only for a DummyTwilioMessage, whose local mediaFile is drawn directly
                // instead of requesting a content URL.
                val sid = if (message is DummyTwilioMessage) message else null

                // A text_extra attribute takes priority over the body; a blank text_extra hides
                // the caption even if the body has text.
                if (message.attributes.jsonObject?.has("text_extra") == true) {
                    message.attributes.jsonObject?.let { attribute ->
                        attribute.getString("text_extra")?.let { textValue ->
                            if (textValue.trim().isNotEmpty()) {
                                captionText = textValue
                                textExtraTv.isVisible = true
                            } else {
                                textExtraTv.isVisible = false
                            }
                        }
                    }
                } else {
                    if (!message.body.isNullOrEmpty()) {
                        captionText = message.body
                        textExtraTv.isVisible = true
                    } else
                        textExtraTv.isVisible = false
                }

                textExtraTv.text = captionText

                // For a service message, the first attachment's temporary URL is requested and
                // AttachmentImageLoadListener gets it with this holder, binding, message and
                // adapter.
                message.attachedMedia.firstOrNull()?.let { media ->
                    if (sid == null)
                        media.getTemporaryContentUrl(
                            AttachmentImageLoadListener(
                                this@ImageSenderViewHolder,
                                binding,
                                message,
                                this@ChatAdapter,
                                media
                            )
                        )
                }

                msgTimeTv.text = message.dateCreated.reformatTimestamp(
                    desiredOutputPattern = "hh:mm a",
                    sourceFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
                    isUTC = true
                )

                // A DummyTwilioMessage's file is loaded straight into the attachment view by
                // Glide.
                sid?.let {
                    Glide.with(attachmentHolder).load(sid.mediaFile).into(attachmentHolder)
                }

                // Retry shows on failure; the uploading group only for a progress below 100
                // without failure, so 100 hides it; the layer shows when either does.
                retryGrp.isVisible = isFailed
                uploadingGrp.isVisible = progress != null && progress < 100 && !isFailed
                layer.isVisible = retryGrp.isVisible || uploadingGrp.isVisible
            }
        }
    }

    /**
     * Callbacks the chat screen implements for taps on rows and media items.
     */
    interface ChatItemListener {
        fun onFileClick(
            fileName: String,
            mimType: String,
            sid: String,
            path: String,
        )

        fun onMediaClick(
            fileName: String,
            mimType: String,
            messageIndex: Long,
        )

        fun onItemClick(messageIndex: Int)

        /** Opens a media item for viewing and sharing (url, file name, send time, caption): onFileClick. */
        fun onShareMedia(url: String, fileName: String, dateCreated: String, textExtra: String) =
            onFileClick(url, fileName, dateCreated, textExtra)

        /** Saves a media item to the device (url, file name, message index): onMediaClick. */
        fun onSaveMedia(url: String, fileName: String, messageIndex: Long) = onMediaClick(url, fileName, messageIndex)
    }

    /**
     * Received image row; each bind first undoes what the last one left: the Glide load, both tap
     * handlers and the image.
     */
    inner class ImageReceiverViewHolder(val binding: MediaReceiverItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindImageAttachment(
            message: Message,
            progress: Int? = null,
            messageIndex: Long? = null,
        ) {
            Glide.with(binding.attachmentHolder).clear(binding.attachmentHolder)
            itemView.setOnClickListener(null)
            binding.downloadBtn.setOnClickListener(null)
            binding.attachmentHolder.setImageDrawable(
                binding.attachmentHolder.context.getDrawableCompat(R.drawable.ic_attachment_image_placeholder)
            )
            // With a messageIndex, the cancel button is wired and a complete bind with no progress
            // runs first; the rest of this call then runs with the given progress, so the final
            // overlay follows progress and the content URL is requested twice.
            messageIndex?.let {
                binding.cancelDownloadBtn.setOnClickListener(DownloadCancelClickListener(messageIndex))
                bindImageAttachment(message, null, null)
            }
            // MediaLoadCallback is handed the row, binding, message, adapter, attachment and
            // progress.
            message.attachedMedia.firstOrNull()?.let { media ->
                media.getTemporaryContentUrl(
                    MediaLoadCallback(
                        this,
                        binding,
                        message, this@ChatAdapter, media, progress
                    )
                )
            }

            // Caption rules match the sender row, but an absent text_extra with an empty body only
            // hides the view without changing its text.
            if (message.attributes.jsonObject?.has("text_extra") == true) {
                message.attributes.jsonObject?.let { attribute ->
                    attribute.getString("text_extra")?.let { textValue ->
                        if (textValue.trim().isNotEmpty()) {
                            binding.textExtraTv.text = textValue
                            binding.textExtraTv.isVisible = true
                        } else
                            binding.textExtraTv.isVisible = false

                    }
                }
            } else {
                if (!message.body.isNullOrEmpty()) {
                    binding.textExtraTv.text = message.body
                    binding.textExtraTv.isVisible = true
                } else
                    binding.textExtraTv.isVisible = false
            }

            binding.msgTimeTv.text = message.dateCreated.reformatTimestamp(
                desiredOutputPattern = "hh:mm a",
                sourceFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
                isUTC = true
            )

            updateDownloadState(this@ChatAdapter, message, progress, binding)

        }

        /**
         * Picks the overlay and returns true when the download button shows. No progress plus a
         * stored value for this messageIndex that differs from the message's conversationSid shows
         * the button; any progress shows the downloading group instead. Example: progress 40 hides
         * the button, sets the bar to 40 and formats 40 into the downloading text; the layer shows
         * in both cases.
         */
        fun updateDownloadState(
            adapter: ChatAdapter,
            message: Message,
            progress: Int?,
            binding: MediaReceiverItemBinding,
        ): Boolean {
            val indexToFileUriMap = adapter.preferences.indexToFileUri

            val downloadedFileUrl = indexToFileUriMap[message.messageIndex]

            val checkIsNotDownloaded: Boolean = progress == null && downloadedFileUrl != message.conversationSid

            Log.d("ChatRvAdapter", "checkIsNotDownloaded: $checkIsNotDownloaded progress: $progress")

            binding.downloadBtn.isVisible = checkIsNotDownloaded
            binding.downloadingGrp.isVisible = progress != null

            binding.layer.isVisible=binding.downloadBtn.isVisible || binding.downloadingGrp.isVisible

            if (binding.downloadingGrp.isVisible) {
                val uploadPercentage = progress ?: 0

                binding.uploadPb.progress = uploadPercentage

                val downloadingMsg = binding.layer.context.getString(
                    R.string.downloading_placeholder,
                    progress ?: 0
                )
                binding.uploadStatusTv.text = downloadingMsg
            }

            return checkIsNotDownloaded
        }


    }

    /**
     * Sent PDF row; it holds one FileDownloader at a time, replaced on each bind, which turns a
     * local file into a bitmap or downloads a URL for this row.
     */
    inner class PdfSenderViewHolder(val binding: MediaSenderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * Set by bindMessage; downloadFile needs a bind to have run first, or the lateinit access
         * throws.
         */
        lateinit var downloadFileUrlConnectionImpl: FileDownloader

        var uploadProgressBar: ProgressBar? = null
        var uploadStatusText: TextView? = null

        fun bindMessage(
            message: Message,
            progress: Int? = null,
            isFailed: Boolean = false,
        ) {

            binding.apply {

                if (progress != null) {
                    uploadProgressBar = itemView.findViewById(R.id.uploadPb)
                    uploadStatusText = itemView.findViewById(R.id.uploadStatusTv)
                    uploadProgressBar?.progress = progress
                    uploadStatusText?.text = layer.context.getString(
                        R.string.uploading_placeholder,
                        progress
                    )
                } else {
                    uploadProgressBar = null
                    uploadStatusText = null
                }

                // Non-null only for a DummyTwilioMessage; its local mediaFile is loaded directly
                // and its isUploadCanceled flag governs the uploading overlay.
                val mediaFile = if (message is DummyTwilioMessage) message else null

                // Flags the previous bind's downloader as cancelled before a new one replaces it
                // below.
                if (this@PdfSenderViewHolder::downloadFileUrlConnectionImpl.isInitialized) {
                    downloadFileUrlConnectionImpl.isCancelled = true
                }

                itemView.setOnClickListener(null)

                attachmentHolder.setImageDrawable(
                    attachmentHolder.context.getDrawableCompat(R.drawable.ic_file_placeholder)
                )


                // Index 0 exists because type 6 is only chosen for a message with at least one
                // attachment.
                textExtraTv.text = message.attachedMedia[0].filename

                statusImg.isVisible =
                    if (message.attributes.jsonObject?.has("toBeSynced") == true) {
                        statusTv.text = statusImg.context.getString(R.string.pending)
                        true
                    } else {
                        statusTv.text = statusImg.context.getString(R.string.delivered)
                        false
                    }

                msgTimeTv.text = message.dateCreated.reformatTimestamp(
                    desiredOutputPattern = "hh:mm a",
                    sourceFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
                    isUTC = true
                )


                // The new downloader gets a main-looper Handler and a PdfSenderDownloadListener
                // bound to this row and message.
                downloadFileUrlConnectionImpl = FileDownloader(
                    attachmentHolder.context,
                    Handler(Looper.getMainLooper()),
                    PdfSenderDownloadListener(binding, this@PdfSenderViewHolder, message)
                )

                // Service messages go through FileCacheCallback with this holder; local ones skip
                // the URL request.
                message.attachedMedia.firstOrNull()?.let { media ->
                    if (mediaFile == null) {
                        media.getTemporaryContentUrl(
                            FileCacheCallback(media, message, binding, this@PdfSenderViewHolder)
                        )
                    }
                }

                // A local message's file goes to the downloader's loadBitmap, whose result
                // ThumbnailImageHandler puts in the attachment view.
                mediaFile?.mediaFile?.let { file ->
                    run {
                        downloadFileUrlConnectionImpl.loadBitmap(file, ThumbnailImageHandler(binding))
                    }
                }

                retryGrp.isVisible = isFailed
                // The uploading group needs a DummyTwilioMessage that isn't cancelled and a
                // progress below 100; a service message never shows it.
                uploadingGrp.isVisible =
                    progress != null && progress < 100 && mediaFile?.let { file -> !file.isUploadCanceled } == true
                layer.isVisible = retryGrp.isVisible || uploadingGrp.isVisible

            }
        }

        /**
         * Downloads into a temp file keyed by sid with the attachment's extension: report.pdf
         * gives pdf, a null file name gives an empty extension, and a name with no dot is used
         * whole.
         */
        fun downloadFile(fileUrl: String, barding: MediaSenderItemBinding, sid: String, media: Media) {
            downloadFileUrlConnectionImpl.download(
                barding.attachmentHolder.context.createTempImageFile(
                    sid, (media.filename ?: "").substringAfterLast('.')
                ),
                fileUrl,
                null
            )
        }
    }

    /**
     * Sent row for files that are neither image nor PDF; it shows name, status, time and overlays,
     * with no thumbnail or tap handling.
     */
    inner class UploadingFileViewHolder(val binding: UploadingFileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var uploadProgressBar: ProgressBar? = null
        var uploadStatusText: TextView? = null

        fun bindMessage(
            message: Message,
            progress: Int? = null,
            isFailed: Boolean = false,
        ) {

            binding.apply {

                if (progress != null) {
                    uploadProgressBar = itemView.findViewById(R.id.uploadPb)
                    uploadStatusText = itemView.findViewById(R.id.uploadStatusTv)
                    uploadProgressBar?.progress = progress
                    uploadStatusText?.text = layer.context.getString(
                        R.string.uploading_placeholder,
                        progress
                    )
                } else {
                    uploadProgressBar = null
                    uploadStatusText = null
                }

                // Type 7 rows always have an attachment, so index 0 exists; FileSenderViewHolder
                // relies on being bound only to such messages too.
                textExtraTv.text = message.attachedMedia[0].filename

                statusImg.isVisible =
                    if (message.attributes.jsonObject?.has("toBeSynced") == true) {
                        statusTv.text = statusImg.context.getString(R.string.pending)
                        true
                    } else {
                        statusTv.text = statusImg.context.getString(R.string.delivered)
                        false
                    }

                msgTimeTv.text = message.dateCreated.reformatTimestamp(
                    desiredOutputPattern = "hh:mm a",
                    sourceFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
                    isUTC = true
                )

                val sid = if (message is DummyTwilioMessage) message else null

                retryGrp.isVisible = isFailed
                // As in the PDF row, only a DummyTwilioMessage that isn't cancelled, with progress
                // below 100, shows the uploading group.
                uploadingGrp.isVisible =
                    progress != null && progress < 100 && sid?.let { file -> !file.isUploadCanceled } == true
                layer.isVisible = retryGrp.isVisible || uploadingGrp.isVisible
            }
        }
    }

    /**
     * Received row for files that are neither image nor PDF, drawn with the chat-item layout.
     */
    inner class FileReceiverViewHolder(val binding: ChatItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindFileAttachment(
            message: Message,
            progress: Int? = null,
            messageIndex: Long? = null,
        ) {

            binding.apply {

                // A messageIndex wires the cancel button and first runs a full bind with no
                // progress; the rest of this call then repeats with the given progress.
                messageIndex?.let {
                    cancelDownloadBtn.setOnClickListener(DownloadCancelClickListener(messageIndex))
                    bindFileAttachment(message, null, null)
                }

                textExtraTv.text = message.attachedMedia[0].filename

                msgTimeTv.text = message.dateCreated.reformatTimestamp(
                    desiredOutputPattern = "hh:mm a",
                    sourceFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
                    isUTC = true
                )

                // MediaUploadCallback receives the adapter, binding, message, progress, attachment
                // and this row.
                message.attachedMedia.firstOrNull()?.let { media ->
                    media.getTemporaryContentUrl(
                        MediaUploadCallback(
                            this@ChatAdapter,
                            binding,
                            message,
                            progress,
                            media,this@FileReceiverViewHolder
                        )
                    )
                }

                updateDownloadState(this@ChatAdapter, message, progress, binding)
            }

        }

        /**
         * Same rule as the image row's version on the chat-item binding: button when no progress
         * and the stored value differs from conversationSid, downloading group when progress is
         * given.
         */
        fun updateDownloadState(
            adapter: ChatAdapter,
            message: Message,
            progress: Int?,
            binding: ChatItemBinding,
        ): Boolean {
            val indexToFileUriMap = adapter.preferences.indexToFileUri

            val downloadedFileUrl = indexToFileUriMap[message.messageIndex]

            val checkIsNotDownloaded: Boolean = progress == null && downloadedFileUrl != message.conversationSid

            Log.d("ChatRvAdapter", "checkIsNotDownloaded: $checkIsNotDownloaded progress: $progress")

            binding.downloadBtn.isVisible = checkIsNotDownloaded
            binding.downloadingGrp.isVisible = progress != null

            binding.layer.isVisible=binding.downloadBtn.isVisible || binding.downloadingGrp.isVisible

            if (binding.downloadingGrp.isVisible) {
                val uploadPercentage = progress ?: 0

                binding.uploadPb.progress = uploadPercentage

                val downloadingMsg = binding.layer.context.getString(
                    R.string.downloading_placeholder,
                    progress ?: 0
                )
                binding.uploadStatusTv.text = downloadingMsg
            }

            return checkIsNotDownloaded
        }
    }

    /**
     * Received PDF row: downloadFile saves a URL through this row's FileDownloader, whose
     * ImageDownloadListener then shows the reported bitmap and makes the row open the saved file.
     */
    inner class FileReceiverUploadViewHolder(val binding: MediaReceiverItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Replaced on each bind; must exist before downloadFile is called.
         */
        lateinit var downloadFileUrlConnectionImpl: FileDownloader


        fun bindFileAttachment(
            message: Message,
            progress: Int? = null,
            messageIndex: Long? = null
        ) {

            // Cancels the downloader from this holder's previous bind, if there was
            // one, before it is replaced below.
            if (::downloadFileUrlConnectionImpl.isInitialized) {
                downloadFileUrlConnectionImpl.isCancelled = true
            }

            itemView.setOnClickListener(null)

            binding.apply {

                downloadBtn.setOnClickListener(null)

                attachmentHolder.setImageDrawable(attachmentHolder.context.getDrawableCompat(R.drawable.ic_file_placeholder))


                // The nested bind with no progress also creates a downloader, which this outer
                // call then replaces below.
                messageIndex?.let {
                    cancelDownloadBtn.setOnClickListener(
                        DownloadCancelClickListener(
                            messageIndex
                        )
                    )
                    bindFileAttachment(message, null, null)
                }

                msgTimeTv.text = message.dateCreated.reformatTimestamp(
                    desiredOutputPattern = "hh:mm a",
                    sourceFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
                    isUTC = true
                )

                textExtraTv.text = message.attachedMedia[0].filename

                // This downloader serves downloadFile until the next bind replaces it.
                downloadFileUrlConnectionImpl = FileDownloader(
                    attachmentHolder.context,
                    Handler(Looper.getMainLooper()),
                    ImageDownloadListener(binding, this@FileReceiverUploadViewHolder, message)
                )

                message.attachedMedia.firstOrNull()?.let { media ->
                    media.getTemporaryContentUrl(
                        MediaDownloadCallback(
                            binding,
                            media,
                            message, this@ChatAdapter,
                            progress,this@FileReceiverUploadViewHolder
                        )
                    )
                }

                updateDownloadState(this@ChatAdapter, message, progress, binding)
            }
        }

        /**
         * Same naming as the sent PDF row: the temp file is keyed by sid with the attachment's
         * extension.
         */
        fun downloadFile(fileUrl: String, binding: MediaReceiverItemBinding, sid: String, media: Media) {
            downloadFileUrlConnectionImpl.download(
                binding.attachmentHolder.context.createTempImageFile(
                    sid, (media.filename ?: "").substringAfterLast('.')
                ),
                fileUrl,
                null
            )
        }

        /**
         * Same download-state rule as the other receiver rows on this row's binding; returns
         * whether the download button shows.
         */
        fun updateDownloadState(
            adapter: ChatAdapter,
            message: Message,
            progress: Int?,
            binding: MediaReceiverItemBinding,
        ): Boolean {
            val indexToFileUriMap = adapter.preferences.indexToFileUri

            val downloadedFileUrl = indexToFileUriMap[message.messageIndex]

            val checkIsNotDownloaded: Boolean = progress == null && downloadedFileUrl != message.conversationSid

            Log.d("ChatRvAdapter", "checkIsNotDownloaded: $checkIsNotDownloaded progress: $progress")

            binding.downloadBtn.isVisible = checkIsNotDownloaded
            binding.downloadingGrp.isVisible = progress != null

            binding.layer.isVisible=binding.downloadBtn.isVisible || binding.downloadingGrp.isVisible

            if (binding.downloadingGrp.isVisible) {
                val uploadPercentage = progress ?: 0

                binding.uploadPb.progress = uploadPercentage

                val downloadingMsg = binding.layer.context.getString(
                    R.string.downloading_placeholder,
                    progress ?: 0
                )
                binding.uploadStatusTv.text = downloadingMsg
            }

            return checkIsNotDownloaded
        }

        /**
         * Shows a rendered bitmap and makes a tap open the first entry of files through
         * PdfOpenClickListener; files must not be empty, since files[0] is read.
         */
        inner class BitmapLoadCallback(val files: List<File>,
                                 private val binding: MediaReceiverItemBinding,
                                 private val mediaReceiverBinding: FileReceiverUploadViewHolder,
                                 private val message: Message) : (Bitmap) -> Unit {
            override fun invoke(bmp: Bitmap) {
                val pdfFile = files[0]

                binding.attachmentHolder.setImageBitmap(bmp)

                mediaReceiverBinding.itemView.setOnClickListener(PdfOpenClickListener(pdfFile, message))
            }
        }

        /**
         * Receives this row's FileDownloader results; only a successful download changes the view.
         */
        private inner class ImageDownloadListener(
            private val binding: MediaReceiverItemBinding,
            private val mediaReceiverBinding: FileReceiverUploadViewHolder,
            private val message: Message
        ) : DownloadCallback {
            override fun onDownloadStart() {
            }

            /**
             * The row becomes openable only here, once a download has produced both a bitmap and a
             * saved file.
             */
            override fun onDownloadSuccess(url: String, bmp: Bitmap, file: File) {

                Log.d("ChatRvAdapter", "onDownloadSuccess pdfFile: $bmp")

                binding.attachmentHolder.setImageBitmap(bmp)

                mediaReceiverBinding.itemView.setOnClickListener(PdfOpenClickListener(file, message))
            }

            /**
             * The error is only printed; the row keeps the file placeholder and has no tap
             * handler.
             */
            override fun onDownloadError(e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
