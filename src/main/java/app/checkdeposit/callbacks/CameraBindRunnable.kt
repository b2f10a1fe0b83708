package app.checkdeposit.callbacks

import android.view.Surface
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.ScanCheckActivity
import app.databinding.ScanCheckBinding

/**
 * Runnable that binds camera use cases after the camera provider future is ready.
 */
class CameraBindRunnable(
    private val activity: ScanCheckActivity,
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val rotation: Int,
    private val binding: ScanCheckBinding,
    private val cameraSelector: CameraSelector
) : Runnable {

    override fun run() {
        // get() does not block here, since this runs as the future's completion listener.
        activity.cameraProvider = cameraProviderFuture.get()

        // The display rotation is the preview's target rotation.
        val preview = Preview.Builder().setTargetAspectRatio(AspectRatio.RATIO_16_9).setTargetRotation(rotation).build()
        activity.preview = preview

        // Connect the preview use case to the previewView
        preview.setSurfaceProvider(binding.previewView.surfaceProvider)

        // Image capture use case
        // Unlike the preview, the capture takes the constant ROTATION_90 rather than rotation.
        activity.imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).setTargetAspectRatio(AspectRatio.RATIO_16_9).setTargetRotation(Surface.ROTATION_90).build()

        // Bind failures are only printed; preview and imageCapture stay assigned on the activity.
        try {
            // Unbind previous use cases, then bind preview and image capture
            activity.cameraProvider.unbindAll()

            activity.cameraProvider.bindToLifecycle(
                activity,
                cameraSelector,
                activity.preview,
                activity.imageCapture
            )
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }
}
