package files

import android.content.Context
import android.net.Uri
import app.network.error.getMimeTypeFromUri

/** MIME type of the content at [uri] (from the resolver, else from the file extension). */
fun Context.getMimeType(uri: Uri): String? = getMimeTypeFromUri(uri)
