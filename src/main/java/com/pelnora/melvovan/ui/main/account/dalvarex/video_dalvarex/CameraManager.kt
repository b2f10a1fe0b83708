package com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex

import android.content.Context
import com.twilio.video.Camera2Capturer
import com.twilio.video.CameraCapturer
import com.twilio.video.VideoCapturer
import tvi.webrtc.Camera1Enumerator
import tvi.webrtc.Camera2Enumerator
import tvi.webrtc.CameraEnumerator

/**
 * The video-call camera: the device's front and back camera ids, and the capturer the local video
 * track is fed from. The Camera1 capturer is used when the device lists a camera for it; only
 * otherwise the Camera2 one (CameraSwitchClickListener reads the ids the same way).
 */
class CameraManager(context: Context, facing: CameraFacing = CameraFacing.FRONT_CAMERA) {

    enum class CameraFacing { FRONT_CAMERA, BACK_CAMERA }

    val cameraCapturerIds: Map<CameraFacing, String> = ids(Camera1Enumerator())

    val camera2Ids: Map<CameraFacing, String> =
        if (Camera2Capturer.isSupported(context)) ids(Camera2Enumerator(context)) else emptyMap()

    val cameraCapturer: CameraCapturer? =
        (cameraCapturerIds[facing] ?: cameraCapturerIds.values.firstOrNull())?.let { CameraCapturer(context, it) }

    private val camera2Capturer: Camera2Capturer? = if (cameraCapturer != null) null
        else (camera2Ids[facing] ?: camera2Ids.values.firstOrNull())?.let { Camera2Capturer(context, it) }

    /** The capturer in use, or null on a device without a camera. */
    val videoCapturer: VideoCapturer? get() = cameraCapturer ?: camera2Capturer

    fun currentCameraFacing(): CameraFacing {
        val id = cameraCapturer?.cameraId ?: camera2Capturer?.cameraId
        val backId = if (cameraCapturer != null) cameraCapturerIds[CameraFacing.BACK_CAMERA] else camera2Ids[CameraFacing.BACK_CAMERA]
        return if (id != null && id == backId) CameraFacing.BACK_CAMERA else CameraFacing.FRONT_CAMERA
    }

    private fun ids(enumerator: CameraEnumerator): Map<CameraFacing, String> {
        val ids = mutableMapOf<CameraFacing, String>()
        for (name in enumerator.deviceNames) {
            if (enumerator.isFrontFacing(name)) ids.putIfAbsent(CameraFacing.FRONT_CAMERA, name)
            else if (enumerator.isBackFacing(name)) ids.putIfAbsent(CameraFacing.BACK_CAMERA, name)
        }
        return ids
    }
}
