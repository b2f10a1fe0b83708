/*
 * Handles the success result of a media URL request for a chat item. When the returned value
 * differs from adapter.currentAuthor and updateDownloadState returns true, it attaches a
 * MediaClickListener carrying that URL to the attachment view. After that, it logs the first
 * attachment's MIME type when one is found.
 */
package app.chat2

import android.util.Log
import app.databinding.ChatItemBinding
import app.network.error.getMimeType
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatAdapter
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Media
import com.twilio.conversations.Message

//It contains success task
class MediaUploadCallback(
    private val adapter: ChatAdapter,
    private val binding: ChatItemBinding,
    private val message: Message,
    private val position: Int?,
    private val media: Media,
    private val viewHolder: ChatAdapter.FileReceiverViewHolder
) : CallbackListener<Any> {

    override fun onSuccess(mediaUrl: Any?) {
        val mediaUrl1 = mediaUrl as String?
        if (mediaUrl1 != adapter.currentAuthor) {

            // The attachment view gets a new click listener only when updateDownloadState returns
            // true; otherwise any earlier listener stays.
            if (updateDownloadState(
                    adapter,
                    message,
                    position,
                    binding
                )
            ) {
                val listener =
                    MediaClickListener(
                        adapter,
                        mediaUrl1,
                        media,
                        message
                    )
                binding.attachmentView.setOnClickListener(listener)
            }

            //Get the mime type of the attached media
            val mimeType = getMimeType(message.attachedMedia[0].filename, true)

            // A null MIME type skips the log, and nothing else depends on it.
            mimeType?.let {
                Log.d(
                        "ChatRvAdapter",
                        "${viewHolder.bindingAdapterPosition} MediaUrl:$mediaUrl1, MimeType: $it"
                )

            }
        }
    }
}
