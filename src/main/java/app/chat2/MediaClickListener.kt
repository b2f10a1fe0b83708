package app.chat2

import android.view.View
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatAdapter
import com.twilio.conversations.Media
import com.twilio.conversations.Message

/**
 * Passes the media URL, file name and message index to the adapter's listener.
 */
class MediaClickListener(
    private val adapter: ChatAdapter,
    private val url: String?,
    private val media: Media,
    private val message: Message
) : View.OnClickListener {
    /**
     * url must be non-null by the time of the click or !! throws; a missing filename is sent as an
     * empty string.
     */
    override fun onClick(view: View?) {
        adapter.listener.onMediaClick(
            this.url!!,
            this.media.filename.orEmpty(),
            this.message.messageIndex
        )
    }
}
