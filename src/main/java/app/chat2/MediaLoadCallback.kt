/*
 * Receives the media URL from the conversations SDK and wires a received-image row to it. It loads
 * the image with Glide, then attaches a download-or-share listener to the whole row and a save
 * listener to the download button, both built from the same URL and position. A null URL leaves
 * the row untouched.
 */
package app.chat2

import android.util.Log
import app.databinding.MediaReceiverItemBinding
import app.network.error.getMimeType
import com.melvovan.nurseapp.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatAdapter
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Media
import com.twilio.conversations.Message

class MediaLoadCallback(
    private val holder: ChatAdapter.ImageReceiverViewHolder,
    private val binding: MediaReceiverItemBinding,
    private val message: Message,
    private val adapter: ChatAdapter,
    private val media: Media,
    private val position: Int?
) : CallbackListener<String?> {
    override fun onSuccess(url: String?) {
        url?.let {
            binding.attachmentImg.run {
                // Clearing first cancels any pending load into this recycled view, so an earlier
                // row's image can't land here.
                Glide.with(this).clear(this)
                Glide.with(this)
                    .load(url)
                    .apply(
                        RequestOptions()
                            .signature(ObjectKey(message.dateCreated))
                    )
                    .placeholder(R.drawable.ic_attachment_image_placeholder)
                    .into(this)
            }
            val listener =
                MediaDownloadClickListener(binding, adapter, media, message, position, url)
            holder.itemView.setOnClickListener(listener)
            binding.downloadBtn.setOnClickListener(
                MediaSaveClickListener(
                    binding, adapter, media, message, position, url
                )
            )
            // The MIME type comes from the first attached media item's filename and is used only
            // for the debug log below.
            val mimeType =
                getMimeType(message.attachedMedia[0].filename, true)
            mimeType?.let {
                Log.d(
                    "ChatRvAdapter",
                    "${holder.bindingAdapterPosition} MediaUrl:$url, MimeType: $mimeType"
                )
            }
        }
    }
}
