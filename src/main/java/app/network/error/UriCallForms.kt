package app.network.error

import android.content.Context
import android.net.Uri
import java.io.File

// The file helpers in the call forms the file picker and the dispute attachments use.

/** The file a picked content URI refers to, copied to the cache where needed (see Context.getFileFromUri). */
fun getFileFromUri(context: Context, uri: Uri): File? = context.getFileFromUri(uri)

/** The MIME type of a file URI, or null when it cannot be told. */
fun Context.getMimeType(uri: Uri): String? = getMimeTypeFromUri(uri)
