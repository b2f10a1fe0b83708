/*
 * Bitmap callback that shows a thumbnail in a sender row's attachment view, with no click
 * handling.
 */
package com.pelnora.melvovan.ui.main.account.message_center.chat_details

import android.graphics.Bitmap
import app.databinding.MediaSenderItemBinding

class ThumbnailImageHandler(
    private val binding: MediaSenderItemBinding,
) : (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {
        binding.attachmentHolder.setImageBitmap(it)
    }
}
