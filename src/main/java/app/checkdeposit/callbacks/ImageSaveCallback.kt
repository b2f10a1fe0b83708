package app.checkdeposit.callbacks

import android.net.Uri
import b0.h0_2
import b0.i0_2
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.ScanCheckActivity
import java.io.File

class ImageSaveCallback(
    private val activity: ScanCheckActivity,
    private val file: File
) : h0_2.f_2 {

    override fun b(outputFileResults: h0_2.h_2) {
        // When the result carries no Uri, one is built from the saved file.
        val uri: Uri? = outputFileResults.a
        activity.capturedUri.k(uri ?: Uri.fromFile(file))
    }

    /**
     * Save errors are only printed; capturedUri is not updated.
     */
    override fun a(exc: i0_2) {
        exc.printStackTrace()
    }
}
