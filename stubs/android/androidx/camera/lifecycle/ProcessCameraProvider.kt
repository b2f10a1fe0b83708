// Stand-in for CameraX's ProcessCameraProvider (camera-lifecycle): this host has no camera service,
// so the provider hands out one back-facing StandInCamera. Binding opens it for the given
// ImageCapture until unbindAll or the owner's destruction.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<ImageCapture>()

    /** Opens the camera the selector asks for and attaches it to the image captures among [useCases]. */
    fun bindToLifecycle(owner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: Any?) {
        val facing = cameraSelector.lensFacing
        require(facing == null || facing == StandInCamera.LENS_FACING) { "No available camera can be found" }
        useCases.filterIsInstance<ImageCapture>().forEach { it.camera = StandInCamera; bound += it }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = unbindAll()
        })
    }

    fun unbindAll() {
        bound.forEach { it.camera = null }
        bound.clear()
    }

    companion object {
        private val instance = ProcessCameraProvider()

        /** The process-wide provider, as an already completed future. */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            object : ListenableFuture<ProcessCameraProvider> {
                override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
                override fun cancel(mayInterruptIfRunning: Boolean) = false
                override fun isCancelled() = false
                override fun isDone() = true
                override fun get() = instance
                override fun get(timeout: Long, unit: TimeUnit) = instance
            }
    }
}

/** The device's back camera: a capture returns the JPEG bytes of what it currently sees. */
object StandInCamera {
    val LENS_FACING = CameraSelector.LENS_FACING_BACK

    /** What the lens sees (JPEG bytes); null when nothing is in view. */
    @Volatile var scene: ByteArray? = null
}
