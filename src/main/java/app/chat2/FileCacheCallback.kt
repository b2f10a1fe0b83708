/*
 * Handles the success result of a media URL request for a sent PDF item. It searches the app cache
 * directory for a file whose name contains a key built from the media file name and the message
 * creation date. A match goes to the holder's downloadFileUrlConnectionImpl.loadBitmap with a
 * PdfThumbnailHandler. No match, an empty cache or an unreadable directory all fall through to
 * downloadFile with the URL and the key.
 */
package app.chat2

import android.util.Log
import app.databinding.MediaSenderItemBinding
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatAdapter.PdfSenderViewHolder
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.PdfThumbnailHandler
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Media
import com.twilio.conversations.Message

//It contains success task
class FileCacheCallback(
    private val media: Media,
    private val message: Message,
    private val binding: MediaSenderItemBinding,
    private val holder: PdfSenderViewHolder
) : CallbackListener<Any> {

    override fun onSuccess(urlFile: Any?) {
        val mediaUrl1 = urlFile as String?
        if (mediaUrl1 != null) {
            // substringBeforeLast cuts only at the last dot, so "report.v2.pdf" gives "report.v2";
            // a name with no dot stays whole.
            val cacheKey = "${media.filename.orEmpty().substringBeforeLast('.')}_${message.dateCreated}"
            val cachedFileList = binding.mediaContainer.context.cacheDir.listFiles()
            if (cachedFileList?.isNotEmpty() == true) {
                Log.d("ChatRvAdapter", "CacheFileList: ${cachedFileList.size}")
                val cachedFile = cachedFileList
                    .filter { it.name.contains(cacheKey, ignoreCase = false) }


                if (cachedFile.isNotEmpty()) {
                    // When several names contain the key, only the first in listFiles order is
                    // loaded, but the whole match list goes to the handler.
                    val downloadedFile = cachedFile[0]
                    holder.downloadFileUrlConnectionImpl
                        .loadBitmap(
                            downloadedFile,
                            PdfThumbnailHandler(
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
