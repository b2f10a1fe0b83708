package app.checkdeposit.callbacks

import android.view.View
import androidx.camera.core.ImageCapture
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.ScanCheckActivity
import app.databinding.ScanCheckBinding
import java.io.File

class CaptureClickListener(
    private val binding: ScanCheckBinding,
    private val activity: ScanCheckActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Show confirm UI, hide capture UI
        binding.captureGrp.setVisibility(View.GONE)
        // The UI toggles before the null check below, so it switches even when no capture follows.
        binding.confirmGrp.setVisibility(View.VISIBLE)

        // Capture image
        val imageCaptureInstance = activity.imageCapture ?: return

        // Create file to save image
        val photoFile = File(v.context.getExternalFilesDir("image"), "${System.currentTimeMillis()}.jpg")

        // Mirror the image when lensFacing is 0
        val metadata = ImageCapture.Metadata().apply {
            // Any lensFacing other than 0 leaves this flag false.
            isReversedHorizontal = activity.lensFacing == 0
        }

        // Options to capture
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build()

        // Take picture and save
        imageCaptureInstance.takePicture(
            outputOptions,
            activity.cameraExecutor,
            ImageSaveCallback(activity, photoFile)
        )

        // ResetRunnable runs 50 ms after the tap on the UI thread, whether or not saving has
        // finished.
        binding.rootLayout.postDelayed(ResetRunnable(binding), 50)
    }
}
