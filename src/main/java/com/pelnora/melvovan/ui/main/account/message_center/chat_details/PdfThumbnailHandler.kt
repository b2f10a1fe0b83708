/*
 * Bitmap callback that puts a PDF thumbnail into a sender row and makes a click on the row open
 * the first of the given files. The secondary constructor copies a plain List into the ArrayList
 * the primary one stores.
 */
package com.pelnora.melvovan.ui.main.account.message_center.chat_details

import android.graphics.Bitmap
import app.chat2.MultiClickListener2
import com.twilio.conversations.Message
import app.databinding.MediaSenderItemBinding
import java.io.File

class PdfThumbnailHandler(
    private val files: ArrayList<File>,
    private val binding: MediaSenderItemBinding,
    private val holder: ChatAdapter.PdfSenderViewHolder,
    private val message: Message,
) : (Bitmap) -> Unit {

    /** The form the cache lookup uses: the matching cache files as a plain list. */
    constructor(files: List<File>, binding: MediaSenderItemBinding, holder: ChatAdapter.PdfSenderViewHolder, message: Message) :
        this(ArrayList(files), binding, holder, message)

    override fun invoke(bitmap: Bitmap) {
        // files must hold at least one entry. With an empty list this throws
        // IndexOutOfBoundsException when the bitmap arrives.
        val file = files[0]
        binding.attachmentHolder.setImageBitmap(bitmap)
        holder.itemView.setOnClickListener(MultiClickListener2(0, file, message))
    }
}
