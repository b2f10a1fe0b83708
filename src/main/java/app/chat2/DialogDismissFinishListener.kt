package app.chat2

import android.content.DialogInterface
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.PdfViewerActivity

/**
 * Dismisses the dialog and closes the PDF viewer.
 */
class DialogDismissFinishListener(val activity: PdfViewerActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Dismisses first so the dialog does not outlive the activity being finished.
        dialog.dismiss()
        activity.finish()
    }
}
