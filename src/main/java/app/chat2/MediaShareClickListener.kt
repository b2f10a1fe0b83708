/*
 * Shares a sent image when tapped, passing the URL, the filename (empty string if null), the
 * message creation date and the holder's caption text to the adapter listener. The secondary
 * constructor only reorders arguments so the URL can come first.
 */
package app.chat2

import android.view.View
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatAdapter
import com.twilio.conversations.Media
import com.twilio.conversations.Message

class MediaShareClickListener(
    private val adapter: ChatAdapter,
    private val url: String,
    private val media: Media,
    private val message: Message,
    private val holder: ChatAdapter.ImageSenderViewHolder
) : View.OnClickListener {

    /** The sender image row's form, naming the URL as the thumbnail's path. */
    constructor(thumbImagePath: String, adapter: ChatAdapter, media: Media, message: Message, holder: ChatAdapter.ImageSenderViewHolder) :
        this(adapter, thumbImagePath, media, message, holder)
    override fun onClick(view: View) {
        val extra = holder.captionText
        adapter.listener.onShareMedia(
            url, media.filename ?: "", message.dateCreated, extra
        )
    }
}
