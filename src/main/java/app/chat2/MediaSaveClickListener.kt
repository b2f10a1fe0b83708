/*
 * Saves a received row's media when tapped, the opposite case to the download listener. It calls
 * onSaveMedia with the URL, the filename (empty if null) and the message index only when
 * updateDownloadState returns true.
 */
package app.chat2

import android.view.View
import app.databinding.MediaReceiverItemBinding
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatAdapter
import com.twilio.conversations.Media
import com.twilio.conversations.Message

class MediaSaveClickListener(
    private val binding: MediaReceiverItemBinding,
    private val adapter: ChatAdapter,
    private val media: Media,
    private val message: Message,
    private val position: Int?,
    private val url: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (updateDownloadState(adapter, message, position, binding)) {
            adapter.listener.onSaveMedia(
                url, media.filename ?: "", message.messageIndex
            )
        }
    }
}
