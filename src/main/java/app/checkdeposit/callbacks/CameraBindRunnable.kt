package app.checkdeposit.callbacks

import b0.h0_2
import b0.z0_2
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.ScanCheckActivity
import e0.e1_2
import e0.h1_2
import e0.i1_2
import e0.v1_2
import e0.x1_2
import app.databinding.ScanCheckBinding

/**
 * Runnable that binds camera use cases after the camera provider future is ready.
 */
class CameraBindRunnable(
    private val activity: ScanCheckActivity,
    private val cameraProviderFuture: h0.b_2,
    private val rotation: Int,
    private val binding: ScanCheckBinding,
    private val cameraSelector: b0.q_2
) : Runnable {

    override fun run() {
        // get() does not block here, since this runs as the future's completion listener.
        activity.cameraProvider = cameraProviderFuture.get() as q0.f_2

        val previewBuilder = z0_2.a_2()
        val config = previewBuilder.a
        // The display rotation is written to two preview keys.
        config.O(i1_2.f, 1)
        config.O(i1_2.g, rotation)
        config.O(i1_2.h, rotation)
        val previewConfig = x1_2(v1_2.K(config))
        h1_2.e(previewConfig)
        val preview = z0_2(previewConfig)
        preview.o = z0_2.u
        activity.preview = preview

        // Connect the preview use case to the previewView
        preview.D(binding.previewView.surfaceProvider)

        // Image capture use case
        val imageCaptureBuilder = h0_2.b_2()
        // Unlike the preview, the capture config takes the constant 1 for i1_2.g rather than
        // rotation.
        imageCaptureBuilder.a.O(e1_2.F, 1)
        imageCaptureBuilder.a.O(i1_2.f, 1)
        imageCaptureBuilder.a.O(i1_2.g, 1)
        activity.imageCapture = imageCaptureBuilder.c()

        // Bind failures are only printed; preview and imageCapture stay assigned on the activity.
        try {
            // Unbind previous use cases, then bind preview and image capture
            activity.cameraProvider.c()

            activity.cameraProvider.a(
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
