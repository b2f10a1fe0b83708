package app.network.error

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** A new empty JPEG in the cache, shared through the app's FileProvider (for the camera to fill). */
fun getTempFileUri(context: Context): Uri {
    val file = File.createTempFile("capture_", ".jpg", context.cacheDir).apply { deleteOnExit() }
    return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
}

/** Context.createTempImageFile in the call form that takes the context first. */
fun createTempImageFile(context: Context, name: String?, extension: String?): File = context.createTempImageFile(name, extension)
