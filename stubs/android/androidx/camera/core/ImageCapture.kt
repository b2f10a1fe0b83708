// Stand-in for CameraX's ImageCapture (camera-core), which needs a real camera pipeline: once
// ProcessCameraProvider binds it to the StandInCamera, takePicture writes what that camera sees to
// the output file on the given executor and reports it to the callback, as a device's camera does.
package androidx.camera.core

import android.net.Uri
import androidx.camera.lifecycle.StandInCamera
import java.io.File
import java.util.concurrent.Executor

class ImageCapture private constructor(val captureMode: Int, val targetAspectRatio: Int, val targetRotation: Int) {
    /** The camera this use case is bound to, or null while unbound. */
    @Volatile var camera: StandInCamera? = null

    fun takePicture(options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        val camera = camera
        executor.execute {
            val scene = camera?.scene
            when {
                camera == null -> callback.onError(ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null))
                scene == null -> callback.onError(ImageCaptureException(ERROR_CAPTURE_FAILED, "Capture failed: no image", null))
                else -> try {
                    options.file.parentFile?.mkdirs()
                    options.file.writeBytes(scene)
                    callback.onImageSaved(OutputFileResults(Uri.fromFile(options.file)))
                } catch (e: java.io.IOException) {
                    callback.onError(ImageCaptureException(ERROR_FILE_IO, "Failed to write the image", e))
                }
            }
        }
    }

    class Builder {
        private var mode = CAPTURE_MODE_MINIMIZE_LATENCY
        private var ratio = AspectRatio.RATIO_4_3
        private var rotation = 0
        fun setCaptureMode(mode: Int) = apply { this.mode = mode }
        fun setTargetAspectRatio(ratio: Int) = apply { this.ratio = ratio }
        fun setTargetRotation(rotation: Int) = apply { this.rotation = rotation }
        fun build() = ImageCapture(mode, ratio, rotation)
    }

    class Metadata {
        var isReversedHorizontal = false
    }

    class OutputFileOptions private constructor(val file: File, val metadata: Metadata) {
        class Builder(private val file: File) {
            private var metadata = Metadata()
            fun setMetadata(metadata: Metadata) = apply { this.metadata = metadata }
            fun build() = OutputFileOptions(file, metadata)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exc: ImageCaptureException)
    }

    companion object {
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
        const val ERROR_FILE_IO = 1
        const val ERROR_CAPTURE_FAILED = 2
        const val ERROR_INVALID_CAMERA = 4
    }
}
