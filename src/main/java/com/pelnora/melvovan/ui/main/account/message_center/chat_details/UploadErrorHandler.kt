/*
 * Marks the chat row of a failed attachment upload as errored, given the message sid. The adapter
 * maps the sid to a message and position. The RecyclerView supplies the holder at that position,
 * which is then rebound with isError = true.
 */
package com.pelnora.melvovan.ui.main.account.message_center.chat_details

import android.util.Log

class UploadErrorHandler(
    private val fragment: ChatDetailsFragment,
) : (String) -> Unit {

    override fun invoke(sid: String) {
        // Nothing happens while the fragment has no binding.
        fragment.binding?.let { layoutChatDetailBinding ->
            val chatAdapter = fragment.adapter

                // The pair holds the message first and its adapter position second.
                val messageSearchPair = chatAdapter.findMessageBySid(sid)
                if (messageSearchPair != null) {
                    Log.d("ChatDetailsFragment","attachmentUploadErrorEvent pair:("+messageSearchPair.first.toString()+","+messageSearchPair.second+")")

                    // This returns null for rows not currently laid out, so an error for an
                    // off-screen row changes nothing here.
                    val holder = layoutChatDetailBinding.messagesList.findViewHolderForAdapterPosition(
                        messageSearchPair.second
                    )
                    if (holder != null) {
                        val message = messageSearchPair.first
                        val attr = message.attributes.jsonObject
                        // Only messages whose attributes carry toBeSynced are rebound. Holders of
                        // any other type fall through the when unchanged.
                        if (attr != null && attr.has("toBeSynced")) {
                            when (holder) {
                                is ChatAdapter.ImageSenderViewHolder -> {
                                    holder.bindMessage(message, isError = true)
                                }

                                is ChatAdapter.PdfSenderViewHolder -> {
                                    holder.bindMessage(message, isError = true)
                                }

                                is ChatAdapter.UploadingFileViewHolder -> {
                                    holder.bindMessage(message, isError = true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
