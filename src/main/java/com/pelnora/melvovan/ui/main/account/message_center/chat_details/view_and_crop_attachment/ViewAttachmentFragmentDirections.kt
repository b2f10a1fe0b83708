package com.pelnora.melvovan.ui.main.account.message_center.chat_details.view_and_crop_attachment

import androidx.navigation.NavDirections
import app.chat.attachment.CropImageAction

/** Safe Args directions from the attachment viewer. */
class ViewAttachmentFragmentDirections private constructor() {
    companion object {
        /** To the cropper with the original image (action cropImage). */
        fun openCropAttachment(imageUri: String): NavDirections = CropImageAction(imageUri)
    }
}
