/*
 * Handles the outcome of a PDF attachment download for a sender row. On success it shows the
 * rendered bitmap and makes a click on the row open the downloaded file through
 * MultiClickListener2. The start event is ignored.
 */
package com.pelnora.melvovan.ui.main.account.message_center.chat_details

import android.graphics.Bitmap
import android.util.Log
import app.chat2.MultiClickListener2
import com.twilio.conversations.Message
import app.databinding.MediaSenderItemBinding
import download.DownloadCallback
import java.io.File

class PdfDownloadListener(
    private val binding: MediaSenderItemBinding,
    private val holder: ChatAdapter.PdfSenderViewHolder,
    private val message: Message,
) : DownloadCallback {

    override fun onDownloadStarted() {}

    override fun onDownloadSuccess(url: String, bmp: Bitmap, pdfFile: File) {
        Log.d("ChatRvAdapter", "onDownloadSuccess pdfFile: ${pdfFile.name}")

        binding.attachmentHolder.setImageBitmap(bmp)
        holder.itemView.setOnClickListener(MultiClickListener2(0, pdfFile, message))
    }

    override fun onDownloadError(e: Exception) {
        // On error the row keeps its current image and click handler.
        e.printStackTrace()
    }

}
