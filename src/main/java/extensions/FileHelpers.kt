package extensions

import android.content.Context
import java.io.File
import app.network.error.createTempImageFile as createTempFileIn
import app.network.error.getMimeType as mimeTypeOf

/** A new temporary file in the cache directory (app.network.error.createTempImageFile). */
fun Context.createTempImageFile(fileNamePrefix: String? = null, fileExtension: String? = null): File =
    createTempFileIn(fileNamePrefix, fileExtension)

/** The MIME type of a file name or URL (app.network.error.getMimeType). */
fun String?.getMimeType(usePath: Boolean): String? = mimeTypeOf(usePath)
