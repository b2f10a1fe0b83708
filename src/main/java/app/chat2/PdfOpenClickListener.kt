/*
 * Click listener that opens a message's downloaded file in PdfViewerActivity. It passes the file
 * URI and the first attachment's filename as the "file_uri" and "file_name" extras.
 */
package app.chat2

import android.content.Intent
import android.net.Uri
import android.view.View
import app.network.error.isInvalidPdf
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.PdfViewerActivity
import com.twilio.conversations.Message
import java.io.File

/**
 * Opens the downloaded file of the message in PdfViewerActivity
 */
class PdfOpenClickListener(
    private val file: File,
    private val message: Message
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fileName = Uri.fromFile(file).toString()
        // The view is asserted non-null, and if isInvalidPdf reports the file URI as invalid, the
        // tap does nothing.
        if (!view!!.context.isInvalidPdf(fileName))
            view.context.startActivity(
                Intent(
                    view.context,
                    PdfViewerActivity::class.java
                )
                    .putExtra(
                        "file_uri",
                        Uri.fromFile(file).toString()
                    )
                    .putExtra(
                        "file_name",
                        message.attachedMedia[0].filename
                    )
            )

    }
}
