package common

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import java.io.File
import app.network.error.getTempFileUri as appTempFileUri
import app.network.error.saveBitmapToFile as appSaveBitmapToFile

/** A new camera target in the cache, shared through the app's FileProvider. */
fun getTempFileUri(context: Context): Uri = appTempFileUri(context)

/** Writes [bitmap] as a small JPEG into a new cache file. */
fun saveBitmapToFile(context: Context, bitmap: Bitmap): File = appSaveBitmapToFile(context, bitmap)

/** Context.startDownload in the call form that takes the context first. */
fun startDownload(
    context: Context, url: String, fileName: String, callbackArg: Long, onProgress: ((Int, Long) -> Unit)? = null,
    onSuccess: ((Long) -> Unit)? = null, onFailure: ((Long) -> Unit)? = null
) = context.startDownload(url, fileName, callbackArg, onProgress, onSuccess, onFailure)

/** Navigates only when the current destination knows the action, so a double tap cannot crash. */
fun NavController.safeNavigate(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) navigate(directions)
}
