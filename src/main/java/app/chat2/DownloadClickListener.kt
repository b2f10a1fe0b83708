/*
 * Handles a tap on a received media item's download button by reporting the URL, file name and
 * message index to the adapter's listener.
 */
package app.chat2

import android.view.View
import app.databinding.MediaReceiverItemBinding
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatAdapter
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatAdapter.FileReceiverUploadViewHolder
import com.twilio.conversations.Media
import com.twilio.conversations.Message

/**
 * It is click listener for Download button.
 */
class DownloadClickListener(
    private val binding: MediaReceiverItemBinding,
    private val adapter: ChatAdapter,
    private val media: Media,
    private val message: Message,
    private val position: Int?,
    private val url: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // onMediaClick runs only when updateDownloadState returns true for this message, position
        // and binding; otherwise the tap does nothing.
        if (updateDownloadState(adapter, message, position, binding))
            adapter.listener.onMediaClick(
                this.url,
                this.media.filename.orEmpty(),
                this.message.messageIndex
            )
    }
}
