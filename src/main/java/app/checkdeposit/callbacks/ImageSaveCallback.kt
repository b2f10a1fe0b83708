/*
 * Receives the result of a CameraX takePicture call and publishes the saved image's Uri on the
 * activity.
 */
package app.checkdeposit.callbacks

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.ScanCheckActivity
import java.io.File

class ImageSaveCallback(
    private val activity: ScanCheckActivity,
    private val file: File
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        val uri: Uri? = outputFileResults.savedUri
        // When savedUri is null, the Uri of the target file is used. postValue allows the call
        // from the camera executor's thread.
        activity.capturedUri.postValue(uri ?: Uri.fromFile(file))
    }

    override fun onError(exc: ImageCaptureException) {
        // On failure only the trace is printed, and capturedUri receives no new value.
        exc.printStackTrace()
    }
}
