/*
 * Handles two unrelated clicks by kind. Kind 0 flips the video call between front and back cameras
 * and sets mirroring on the view showing the feed; any other kind hides the agency shift request
 * list and asks the fragment's view model to reload. The first and second arguments change meaning
 * with kind, so their types must match it or the casts throw.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.view.isVisible
import app.databinding.ShiftRequestAgencyBinding
import app.databinding.VideoDalvarexBinding
import com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex.CameraManager
import com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex.VideoDalvarexActivity
import com.pelnora.melvovan.ui.main.notifications.shift_requests.agency_shift_requests.ShiftRequestAgencyFragment

class CameraSwitchClickListener(private val kind: Int, private val first: Any, private val second: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = first as VideoDalvarexActivity
                val binding = second as VideoDalvarexBinding
                // Facing is read before the switch below, so it describes the camera in use before
                // this click.
                val facingLocal = activity.cameraSource.currentCameraFacing()

                // Switch the capturer to the camera facing the other way, if its id is known
                val cameraManager = activity.cameraSource
                val currentFacing = cameraManager.currentCameraFacing()
                val capturer = cameraManager.cameraCapturer
                val cameraIds = if (capturer != null) cameraManager.cameraCapturerIds else cameraManager.camera2Ids
                // The target id comes from the opposite facing's entry, e.g. a current
                // FRONT_CAMERA looks up the BACK_CAMERA id.
                val nextCameraId = if (currentFacing == CameraManager.CameraFacing.FRONT_CAMERA) {
                    cameraIds[CameraManager.CameraFacing.BACK_CAMERA]
                } else {
                    cameraIds[CameraManager.CameraFacing.FRONT_CAMERA]
                }
                // With no capturer, or no id for the other facing, the camera is left as it was.
                if (capturer != null && nextCameraId != null) {
                    capturer.switchCamera(nextCameraId)
                }

                // Mirroring is on only when the back camera was the one in use before this click,
                // and off otherwise.
                val isFacingLocal = (facingLocal == CameraManager.CameraFacing.BACK_CAMERA)
                // Mirroring goes to the thumbnail when it is visible, otherwise to the primary
                // view.
                if (binding.thumbnailVideoView.isVisible) {
                    binding.thumbnailVideoView.setMirror(isFacingLocal)
                } else {
                    binding.primaryVideoView.setMirror(isFacingLocal)
                }
            }
            else -> {
                val binding = first as ShiftRequestAgencyBinding
                val fragment = second as ShiftRequestAgencyFragment
                // The list is hidden first, then a reload is requested with true.
                binding.shiftRequestRv.apply {
                    visibility = View.GONE
                    fragment.viewModel.loadShiftRequests(true)
                }
            }
        }
    }
}
