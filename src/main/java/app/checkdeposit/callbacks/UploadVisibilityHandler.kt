/*
 * Resets a document slot of the deposit dialog to its empty state: the thumbnail group is hidden,
 * the upload area and its hint are shown, and progress and error are hidden. It undoes the
 * thumbnail display that UploadThumbnailHandler sets up for the same key.
 */
package app.checkdeposit.callbacks

import androidx.core.view.isVisible
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog

class UploadVisibilityHandler(val dialog: RemoteCheckDepositBottomSheetDialog) :
    Function1<String, Unit> {
    override fun invoke(type: String) {
        // Nothing happens if the binding is null or the key is neither front_file nor back_file;
        // unlike the thumbnail handler, no form validation follows.
        dialog.binding?.apply {
            when {
                type == "front_file" -> {
                    frontDocument.upload.thumbnailGrp.isVisible = false
                    frontDocument.upload.uploadGrp.isVisible = true
                    frontDocument.upload.uploadHint.isVisible = true
                    frontDocument.upload.progressGrp.isVisible = false
                    frontDocument.upload.errorTv.isVisible = false
                }

                type == "back_file" -> {
                    backDocument.upload.thumbnailGrp.isVisible = false
                    backDocument.upload.uploadGrp.isVisible = true
                    backDocument.upload.uploadHint.isVisible = true
                    backDocument.upload.progressGrp.isVisible = false
                    backDocument.upload.errorTv.isVisible = false
                }
            }
        }
    }
}
