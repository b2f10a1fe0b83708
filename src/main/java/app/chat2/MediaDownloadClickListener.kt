/*
 * Handles a tap on a received media row. updateDownloadState decides the outcome, and only when it
 * returns false is the media shared through the adapter listener, with an empty filename when none
 * is set and the textExtra text as the caption.
 */
package app.chat2

import android.view.View
import app.databinding.MediaReceiverItemBinding
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatAdapter
import com.twilio.conversations.Media
import com.twilio.conversations.Message

class MediaDownloadClickListener(
    private val binding: MediaReceiverItemBinding,
    private val adapter: ChatAdapter,
    private val media: Media,
    private val message: Message,
    private val position: Int?,
    private val url: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!updateDownloadState(adapter, message, position, binding)) {
            val extra = binding.textExtra.text.toString()
            adapter.listener.onShareMedia(
                url, media.filename ?: "", message.dateCreated, extra
            )
        }
    }
}
