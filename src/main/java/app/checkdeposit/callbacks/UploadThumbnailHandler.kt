/*
 * Shows a picked check image as a thumbnail in the deposit dialog's front or back slot, chosen by
 * the document key, and then re-runs form validation. The file is decoded into a bitmap, and the
 * slot switches from its hint and error views to the thumbnail group, with the file name and a
 * delete button for the image that has not yet been uploaded.
 */
package app.checkdeposit.callbacks

import android.graphics.BitmapFactory
import androidx.core.view.isVisible
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog
import java.io.File

/**
 * The Triple's third element is never read.
 */
class UploadThumbnailHandler(val dialog: RemoteCheckDepositBottomSheetDialog) :
    Function1<Triple<String, File, Any>, Unit> {
    // first: document key, second: picked file
    override fun invoke(thumbnail: Triple<String, File, Any>) {
        val file = thumbnail.second
        // Decoding happens before the key is checked, at full size with default options;
        // BitmapFactory returns null for an unreadable file, which leaves the image view empty
        // rather than failing.
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        val type = thumbnail.first
        val fileName: String = file.name
        when {
            // If the binding is null, no view is touched, but the validation below still runs.
            type == "front_file" -> dialog.binding?.apply {
                frontDocument.upload.uploadHint.isVisible = false
                frontDocument.upload.errorTv.isVisible = false
                frontDocument.upload.uploadGrp.isVisible = true
                frontDocument.upload.progressGrp.isVisible = false
                frontDocument.upload.thumbnailImg.setImageBitmap(bitmap)
                frontDocument.upload.thumbnailGrp.isVisible = true
                frontDocument.upload.uploadGrp.isVisible = false
                frontDocument.upload.fileNameTv.text = fileName
                frontDocument.upload.deleteThumbnailBtn.isVisible = true
                frontDocument.upload.deleteUploadedDocBtn.isVisible = false
            }
            type == "back_file" -> dialog.binding?.apply {
                backDocument.upload.uploadHint.isVisible = false
                backDocument.upload.errorTv.isVisible = false
                backDocument.upload.uploadGrp.isVisible = true
                backDocument.upload.progressGrp.isVisible = false
                backDocument.upload.thumbnailImg.setImageBitmap(bitmap)
                backDocument.upload.thumbnailGrp.isVisible = true
                backDocument.upload.uploadGrp.isVisible = false
                backDocument.upload.fileNameTv.text = fileName
                backDocument.upload.deleteThumbnailBtn.isVisible = true
                backDocument.upload.deleteUploadedDocBtn.isVisible = false
            }
        }
        // Runs for every key, including one that matches neither branch, so form state is
        // rechecked after each thumbnail update.
        dialog.validateForm()
    }
}
