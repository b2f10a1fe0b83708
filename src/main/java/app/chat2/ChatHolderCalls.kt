package app.chat2

import app.databinding.ChatItemBinding
import app.databinding.MediaReceiverItemBinding
import app.databinding.MediaSenderItemBinding
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatAdapter
import com.twilio.conversations.Media
import com.twilio.conversations.Message

/*
 * The row calls the click listeners and URL callbacks make on a row type rather than on one row:
 * each runs the row's own method for the given binding.
 */

/** Shows a received media row's download state; true when the file still needs downloading. */
fun updateDownloadState(adapter: ChatAdapter, message: Message, progress: Int?, binding: MediaReceiverItemBinding): Boolean =
    adapter.ImageReceiverViewHolder(binding).updateDownloadState(adapter, message, progress, binding)

/** Shows a received file row's download state; true when the file still needs downloading. */
fun updateDownloadState(adapter: ChatAdapter, message: Message, progress: Int?, binding: ChatItemBinding): Boolean =
    adapter.FileReceiverViewHolder(binding).updateDownloadState(adapter, message, progress, binding)

/** Downloads a sent PDF into the cache under [cacheKey] with the downloader of [holder]. */
fun downloadFile(holder: ChatAdapter.PdfSenderViewHolder, url: String, binding: MediaSenderItemBinding, cacheKey: String, media: Media) =
    holder.downloadFile(url, binding, cacheKey, media)

/** Downloads a received PDF into the cache under [cacheKey] with the downloader of [holder]. */
fun downloadFile(holder: ChatAdapter.FileReceiverUploadViewHolder, url: String, binding: MediaReceiverItemBinding, cacheKey: String, media: Media) =
    holder.downloadFile(url, binding, cacheKey, media)
