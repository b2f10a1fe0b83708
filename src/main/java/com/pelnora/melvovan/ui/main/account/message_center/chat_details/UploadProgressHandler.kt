/*
 * Applies an upload progress event, a Pair of message sid and percentage, to the matching visible
 * chat row. Lookup follows the same path as UploadErrorHandler: the adapter finds message and
 * position, the RecyclerView yields the holder if laid out, and only toBeSynced messages are
 * touched. For image, PDF and uploading-file holders, a value other than 0 or 100 updates the
 * progress bar and status text in place. A value of 0 or 100, or a missing bar, leads to a full
 * bindMessage with the progress.
 */
package com.pelnora.melvovan.ui.main.account.message_center.chat_details

import android.util.Log
import com.melvovan.nurseapp.R

class UploadProgressHandler(
    private val fragment: ChatDetailsFragment,
) : (Pair<*, *>) -> Unit {

    override fun invoke(pair: Pair<*, *>) {
        fragment.binding?.let { layoutChatDetailBinding ->
            val chatAdapter = fragment.adapter
                // pair.first must be a String or this cast throws ClassCastException. pair.second
                // must be an Int wherever it is cast below.
                val messageSearchPair = chatAdapter.findMessageBySid(pair.first as String)
                if (messageSearchPair != null) {
                    val holder = layoutChatDetailBinding.messagesList.findViewHolderForAdapterPosition(messageSearchPair.second)
                    if (holder != null) {
                        val message = messageSearchPair.first
                        val attr = message.attributes.jsonObject
                        if (attr != null && attr.has("toBeSynced")) {
                            val progress = pair.second
                            // Holders of any other type ignore the event.
                            when (holder) {
                                is ChatAdapter.ImageSenderViewHolder -> {
                                    // Example: 42 with a bar present sets the bar to 42 and
                                    // formats uploading_placeholder with 42. 0 or 100 skips the
                                    // bar and goes straight to bindMessage.
                                    if (progress != 0 && progress != 100) {
                                        val progressBar = holder.uploadProgressBar
                                        if (progressBar != null) {
                                            progressBar.progress = progress as Int
                                            // Updating the bar and text directly changes only
                                            // these two views rather than rebinding the whole row
                                            // for each step.
                                            holder.uploadStatusText?.text = fragment.getString(R.string.uploading_placeholder, progress)
                                        } else {
                                            // With no bar to update, the progress is handed to
                                            // bindMessage instead.
                                            holder.bindMessage(message, progress as Int)
                                        }

                                    } else {
                                        holder.bindMessage(message, progress as Int)
                                    }
                                }

                                is ChatAdapter.PdfSenderViewHolder -> {
                                    // Same rule as the image branch, with log lines added.
                                    if (progress != 0 && progress != 100) {
                                        if (holder.uploadProgressBar != null) {
                                            Log.d("ChatDetailsFragment","attachmentUploadEvent progressBar is not null")
                                            holder.uploadProgressBar?.progress = progress as Int
                                            holder.uploadStatusText?.text = fragment.getString(R.string.uploading_placeholder, progress)
                                        } else {
                                            Log.d("ChatDetailsFragment","attachmentUploadEvent progressBar is null")
                                            holder.bindMessage(message, progress as Int)
                                        }
                                    } else {
                                        Log.d("ChatDetailsFragment","attachmentUploadEvent progressBar is null")
                                        holder.bindMessage(message, progress as Int)
                                    }
                                }

                                is ChatAdapter.UploadingFileViewHolder -> {
                                    // Same rule written as a when: 0 and 100 always rebind, and
                                    // any other value updates the bar when one exists.
                                    when (progress) {
                                        0, 100 -> {
                                            holder.bindMessage(message, progress as Int)
                                        }
                                        else -> {
                                            val progressBar = holder.uploadProgressBar
                                            if (progressBar != null) {
                                                progressBar.progress = progress as Int
                                                holder.uploadStatusText?.text = fragment.getString(R.string.uploading_placeholder, progress)
                                            } else {
                                                holder.bindMessage(message, progress as Int)
                                            }
                                        }
                                    }
                                }
                        }
                    }
                }
            }
        }
    }
}
