/*
 * Glide-loads an attachment image into a sender row once a media path arrives, and makes a click
 * on the row open a share action for that media. The constructor stamps the holder with this
 * message's sid. onSuccess checks that stamp, so a holder since reused for another message, whose
 * new listener overwrote the stamp, ignores this late result.
 */
package com.pelnora.melvovan.ui.main.account.message_center.chat_details

import app.chat2.MediaShareClickListener
import com.melvovan.nurseapp.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Media
import com.twilio.conversations.Message
import app.databinding.MediaSenderItemBinding

class AttachmentImageLoadListener(
    private val holder: ChatAdapter.ImageSenderViewHolder,
    private val binding: MediaSenderItemBinding,
    private val message: Message,
    private val adapter: ChatAdapter,
    private val media: Media,
) : CallbackListener<String?> {

    init {
        holder.boundMessageSid = message.sid
    }

    override fun onSuccess(path: String?) {
        if (holder.boundMessageSid != message.sid) return
        path?.let {
            val itemImageHolder = binding.attachmentHolder
            // Clearing first cancels any load still pending on this view before the new one
            // starts.
            Glide.with(itemImageHolder).clear(itemImageHolder)
            // The signature ties the cache entry to the message's creation date as well as the
            // path. A null path leaves the row unchanged.
            Glide.with(itemImageHolder)
                .load(path)
                .apply(
                    RequestOptions().signature(ObjectKey(message.dateCreated))
                )
                .placeholder(R.drawable.ic_attachment_image_placeholder)
                .into(itemImageHolder)

            holder.itemView.setOnClickListener(
                MediaShareClickListener(
                    adapter = adapter,
                    thumbImagePath = path,
                    media = media,
                    message = message,
                    holder = holder
                )
            )
        }
    }
}
