/*
 * On the dialog's confirm click, reads the typed password, asks the PDF viewer activity to load
 * the given URI with it, then dismisses the dialog.
 */
package app.chat2

import android.content.DialogInterface
import android.widget.EditText
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.PdfViewerActivity

/**
 * Opens the PDF with the password typed into the dialog.
 */
class PasswordConfirmListener(
    val passwordEditText: EditText,
    val activity: PdfViewerActivity,
    val uri: String,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.loadPdf(uri, passwordEditText.text.toString())
        dialog.dismiss()
    }
}
