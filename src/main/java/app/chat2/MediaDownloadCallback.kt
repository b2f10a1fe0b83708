/*
 * Handles the success result of a media URL request for a received file item. With a non-null URL,
 * it first wires the download button to a DownloadClickListener that holds this URL. It then
 * checks the app cache directory for a file whose name contains the file-name-and-date key. A
 * cached match is loaded through the holder's downloadFileUrlConnectionImpl with a
 * BitmapLoadCallback; otherwise downloadFile fetches the URL under that key.
 */
package app.chat2

import android.util.Log
import app.databinding.MediaReceiverItemBinding
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatAdapter
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatAdapter.FileReceiverUploadViewHolder
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatAdapter.FileReceiverUploadViewHolder.BitmapLoadCallback
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Media
import com.twilio.conversations.Message

//It contains success task
class MediaDownloadCallback(
    private val binding: MediaReceiverItemBinding,
    private val media: Media,
    private val message: Message,
    private val adapter: ChatAdapter,
    private val position: Int?,
    private val holder: FileReceiverUploadViewHolder
) : CallbackListener<Any> {

    override fun onSuccess(mediaUrl: Any?) {
        // A non-String result throws ClassCastException here; a null result skips all work and
        // leaves the button's listener unchanged.
        val mediaUrl1 = mediaUrl as String?
        if (mediaUrl1 != null) {
            val listener =
                DownloadClickListener(
                    binding,
                    adapter,
                    media,
                    message,
                    position,
                    mediaUrl1
                )
            // The listener is set on each success before the cache check, so the button already
            // holds this URL while the file is loaded or downloaded.
            binding.downloadButton.setOnClickListener(listener)

            // Cached files are matched only by name containment, so this key decides whether a
            // file counts as cached. For example, "scan.pdf" becomes "scan", then "_", then the
            // creation date, the same key FileCacheCallback builds.
            val cacheKey = "${media.filename.orEmpty().substringBeforeLast('.')}_${message.dateCreated}"

            val cachedFileList = binding.mediaContainer.context.cacheDir.listFiles()
            // listFiles returns null when the directory can't be read; the ?. check sends that
            // case to downloadFile, the same as an empty directory.
            if (cachedFileList?.isNotEmpty() == true) {
                Log.d("ChatRvAdapter", "CacheFileList: ${cachedFileList.size}")
                val cachedFile = cachedFileList
                    .filter { it.name.contains(cacheKey, ignoreCase = false) }


                if (cachedFile.isNotEmpty()) {
                    val downloadedFile = cachedFile[0]
                    holder.downloadFileUrlConnectionImpl
                        .loadBitmap(
                            downloadedFile,
                            holder.BitmapLoadCallback(
                                cachedFile,
                                binding,
                                holder,
                                message
                            )
                        )
                } else {
                    downloadFile(
                        holder,
                        mediaUrl1,
                        binding,
                        cacheKey,
                        media
                    )
                }
            } else {
                downloadFile(
                    holder,
                    mediaUrl1,
                    binding,
                    cacheKey,
                    media
                )
            }
        }
    }
}
