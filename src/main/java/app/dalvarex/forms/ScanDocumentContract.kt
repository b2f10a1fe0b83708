package app.dalvarex.forms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import app.network.error.createTempImageFile
import java.io.File

/**
 * Photographs a paper document with the camera app into a new temp file and returns that file,
 * or null when the capture was cancelled.
 */
class ScanDocumentContract : ActivityResultContract<Unit, File?>() {
    private var output: File? = null

    override fun createIntent(context: Context, input: Unit): Intent {
        val file = context.createTempImageFile(fileExtension = "jpg")
        output = file
        val uri = FileProvider.getUriForFile(context.applicationContext, "com.melvovan.nurseapp.provider", file)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): File? =
        output?.takeIf { resultCode == Activity.RESULT_OK && it.length() > 0 }
}
