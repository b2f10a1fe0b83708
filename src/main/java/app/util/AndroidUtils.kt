package app.util

import android.content.Context
import android.view.Surface
import androidx.annotation.StringRes
import compat.VersionChecks
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.experimental.and
import kotlin.experimental.or
import kotlin.experimental.xor
import kotlin.math.max
import kotlin.math.min
import logging.Logger
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import threading.PoolThreadFactory

/**
 * Thread pools and cached instant-app state used across the app.
 */
object AndroidUtils {
    /**
     * Fixed pool of two to four threads, one fewer than the available processors.
     */
    fun createExecutor(factoryFlag: Boolean): ExecutorService {
        val factory = PoolThreadFactory(factoryFlag)
        val service = Executors.newFixedThreadPool(
            max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4)),
            factory
        )
        return service
    }

    /**
     * The result is cached for the application context it was computed for.
     */
    @Synchronized
    fun isInstantApp2(context: Context): Boolean {
        val appContext = context.applicationContext
        if (AndroidUtils.appContext != null && instantAppCache != null && AndroidUtils.appContext === appContext)
            return instantAppCache!!

        instantAppCache = null
        var result = false
        if (VersionChecks.isAtLeastO())
            result = appContext.packageManager.isInstantApp
        else
            try {
                // Before Android O, the app counts as instant only if this runtime class can be
                // loaded. ClassNotFoundException leaves the result false.
                context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                result = true
            } catch (ignore: ClassNotFoundException) {
            }

        instantAppCache = result
        AndroidUtils.appContext = appContext

        return result
    }

    /**
     * Doubles a 16-byte block: shifts it left by one bit and, if the top bit was set,
     * XORs 0x87 into the last byte.
     */
    fun doubleBlock(following: ByteArray): ByteArray {
        require(following.size == 16) { "value must be a block." }
        val result = ByteArray(16)
        for (i in 0..15) {
            // The int shift and the 0xfe mask keep this byte's low seven bits moved up one place.
            // Sign extension from toInt cannot leak in.
            result[i] = (following[i].toInt() shl 1 and 0xfe).toByte()
            if (i < 15) {
                // Carries the top bit of the next byte into bit 0. The signed shr 7 gives 0 or -1,
                // so "and 0x1" yields 0 or 1.
                result[i] = (result[i] or ((following[i + 1].toInt() shr 7) and 0x1).toByte()).toByte()
            }
        }
        // following[0] shr 7 is 0 or -1 (all ones), so 0x87 is masked in only when the top bit was
        // set. Example: 0x80 followed by zeros gives zeros ending in 0x87.
        result[15] = (result[15] xor (0x87.toByte() and ((following[0].toInt() shr 7).toByte()))).toByte()
        return result
    }

    /**
     * @param destRotationDegrees Destination rotation degrees.
     * @param sourceRotationDegrees Source rotation degrees.
     * @param isOppositeFacing `true` if the destination is the opposite facing of the source.
     * @return The image rotation degrees of the source relative to the destination.
     */
    fun getRelativeImageRotation(
        destRotationDegrees: Int,
        sourceRotationDegrees: Int,
        isOppositeFacing: Boolean
    ): Int {
        // Example: source 90, dest 270 gives 180 when opposite facing and 0 otherwise. The result
        // stays in 0..359 when both inputs are in 0..359.
        var result: Int = if (isOppositeFacing) {
            (sourceRotationDegrees - destRotationDegrees + 360) % 360
        } else {
            (sourceRotationDegrees + destRotationDegrees) % 360
        }
        // The format string is only built when debug logging is on.
        if (Logger.isDebugEnabled(TAG)) {
            Logger.debug(
                TAG,
                String.format(
                    "getRelativeImageRotation: destRotationDegrees=%s, "
                            + "sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s",
                    destRotationDegrees,
                    sourceRotationDegrees,
                    isOppositeFacing,
                    result
                )
            )
        }
        return result
    }

    /**
     * Any value other than the four Surface rotations throws IllegalArgumentException.
     */
    fun surfaceRotationToDegrees(orientation: Int): Int {
        return when (orientation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> throw IllegalArgumentException("Unsupported surface rotation: $orientation")
        }
    }

    @Composable
    fun getStringResource(@StringRes id: Int): String {
        return stringResource(id)
    }

    @Composable
    fun getStringResourceFormatted(@StringRes id: Int, vararg args: Any): String {
        return stringResource(id, *args)
    }

    private const val TAG = "CameraOrientationUtil"

    @JvmField
    var instantAppCache: Boolean? = null

    @JvmField
    var appContext: Context? = null
}
