package app.checkdeposit.callbacks

import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.ScanCheckActivity
import u.y1_2
import app.databinding.ScanCheckBinding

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
        val selectorBuilder = b0.q_2.a_2()
        selectorBuilder.a(activity.lensFacing)
        val cameraSelector = b0.q_2(0)
        cameraSelector.a = selectorBuilder.a

        // Camera provider, initialized once under its lock
        val provider = q0.f_2.f
        // The init future is created only once under provider.a, so concurrent callers share the
        // same future.
        val providerInitFuture = synchronized(provider.a) {
            var future = provider.b
            if (future == null) {
                val cameraX = b0.w_2(activity)
                future = t3.b_2.a(b0.g1_2(1, provider, cameraX))
                provider.b = future
            }
            future
        }

        val providerMapper = y1_2(activity)
        val executor = g0.a_2.c()

        // CameraBindRunnable runs on the executor from androidx.core.content.ContextCompat.getMainExecutor(activity) once this future
        // completes.
        val cameraProviderFuture = h0.g_2.f(
            providerInitFuture,
            h0.f_2(providerMapper),
            executor
        )

        // Listener for camera provider future
        cameraProviderFuture.f(
            CameraBindRunnable(activity, cameraProviderFuture, rotation, activityBinding, cameraSelector),
            androidx.core.content.ContextCompat.getMainExecutor(activity)
        )
    }
}
