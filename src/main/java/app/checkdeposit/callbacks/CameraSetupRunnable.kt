package app.checkdeposit.callbacks

import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.ScanCheckActivity
import app.databinding.ScanCheckBinding
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider

/**
 * Reads previewView.display, which is null until the view is attached, so this must run after
 * attachment.
 */
class CameraSetupRunnable(
    private val binding: ScanCheckBinding,
    private val activity: ScanCheckActivity
) : Runnable {

    override fun run() {
        val displayId = binding.previewView.display.displayId

        // Capture button
        val captureBinding = activity.binding
        // Set before the camera is bound; a tap before binding finds imageCapture null and saves
        // nothing.
        captureBinding.captureBtn.setOnClickListener(CaptureClickListener(captureBinding, activity))

        // Orientation
        val activityBinding = activity.binding
        // Rotation is read once here and passed to the bind step, not re-read later.
        val rotation = activityBinding.previewView.display.rotation

        // Camera selector
        val cameraSelector = CameraSelector.Builder().requireLensFacing(activity.lensFacing).build()

        // Camera provider; the process-wide instance is initialized once and shared.
        // CameraBindRunnable runs on the executor from androidx.core.content.ContextCompat.getMainExecutor(activity) once this future
        // completes.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)

        // Listener for camera provider future
        cameraProviderFuture.addListener(
            CameraBindRunnable(activity, cameraProviderFuture, rotation, activityBinding, cameraSelector),
            androidx.core.content.ContextCompat.getMainExecutor(activity)
        )
    }
}
