// Stands in for the tvi.webrtc classes of Twilio Video (com.twilio:video-android), whose native code
// loads on Android devices only: the device's cameras as android.hardware.Camera / Camera2 list them,
// and the sink a video track draws into. Only the members the app calls.
package tvi.webrtc

import android.content.Context
import android.hardware.Camera
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

/** Receives a video track's frames. */
interface VideoSink

interface CameraEnumerator {
    val deviceNames: Array<String>
    fun isFrontFacing(deviceName: String): Boolean
    fun isBackFacing(deviceName: String): Boolean
}

/** The cameras of the old Camera API, named by index. */
class Camera1Enumerator : CameraEnumerator {
    override val deviceNames: Array<String> get() = Array(Camera.getNumberOfCameras()) { it.toString() }
    private fun facing(name: String) = Camera.CameraInfo().also { Camera.getCameraInfo(name.toInt(), it) }.facing
    override fun isFrontFacing(deviceName: String) = facing(deviceName) == Camera.CameraInfo.CAMERA_FACING_FRONT
    override fun isBackFacing(deviceName: String) = facing(deviceName) == Camera.CameraInfo.CAMERA_FACING_BACK
}

/** The cameras the Camera2 service lists. */
class Camera2Enumerator(context: Context) : CameraEnumerator {
    private val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    override val deviceNames: Array<String> get() = manager.cameraIdList
    private fun facing(name: String) = manager.getCameraCharacteristics(name).get(CameraCharacteristics.LENS_FACING)
    override fun isFrontFacing(deviceName: String) = facing(deviceName) == CameraCharacteristics.LENS_FACING_FRONT
    override fun isBackFacing(deviceName: String) = facing(deviceName) == CameraCharacteristics.LENS_FACING_BACK
}
