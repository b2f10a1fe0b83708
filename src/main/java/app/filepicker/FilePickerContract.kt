/*
 * Turns a picker result into a java.io.File. createIntent opens ACTION_GET_CONTENT for openable
 * items filtered by the given MIME types. parseResult returns null when there is no usable result
 * and hands content: URIs to getFileFromUri. For other URIs it tries, in order, a _data column
 * lookup, a path built from the document id, and a copy into the cache directory.
 */
package app.filepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import app.network.error.getFileFromUri
import androidx.activity.result.contract.ActivityResultContract
import java.io.File
import java.io.FileOutputStream

class FilePickerContract(val context: Context, val mediaType: String) : ActivityResultContract<Array<String>, File?>() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(if (mediaType == "type_image") "image/*" else "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): File? {
        if (intent == null || resultCode != Activity.RESULT_OK || intent.data == null) {
            return null
        }
        val uri = intent.data!!
        // content: URIs return here, so the lookups below only run for other schemes.
        if(uri.toString().startsWith("content:")){
            return getFileFromUri(context, uri)
        }
        var path: String? = null
        if (intent.data != null) {
            // Try to get path for media files
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf(column)
            try {
                // If the provider lacks _data or the cursor is empty, the throw is caught and path
                // stays null.
                cursor = context.contentResolver.query(uri!!, projection, null, null, null)
                if (cursor != null) {
                    val columnIndex = cursor.getColumnIndexOrThrow(column)
                    cursor.moveToFirst()
                    path = cursor.getString(columnIndex)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
        }
        if (path == null) {
            // Try to get path from Uri segments
            try {
                // For an id such as "primary:Download/a.pdf", the part after the colon is appended
                // to Environment.getRootDirectory(). A throw here, such as an id without a colon,
                // is caught.
                val id = DocumentsContract.getDocumentId(uri)
                val array = id.split(":").toTypedArray()
                if (array[0].equals("primary", ignoreCase = true)) {
                    path = Environment.getRootDirectory().toString() + "/" + array[1]
                } else {
                    val dirs = context.externalMediaDirs
                    // Keeps the second media dir's path up to "Android" and appends the id's
                    // second part. If that fails, path stays the full media dir path.
                    if (dirs.size > 1) {
                        path = dirs[1].absolutePath
                        try {
                            path = path.substring(0, path.indexOf("Android")) + array[1]
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (path == null) {
                // Create temp file
                path = try {
                    // Last resort: copies the stream into the cache directory under the provider's
                    // display name.
                    val cursor = context.contentResolver.query(uri, null, null, null, null)!!
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    cursor.moveToFirst()
                    val name = cursor.getString(nameIndex)
                    // Only the last path segment is used so the copy stays inside the cache directory
                    val file = File(context.cacheDir, File(name).name)
                    val inputStream = context.contentResolver.openInputStream(uri)
                    val outputStream = FileOutputStream(file)
                    if (inputStream != null) {
                        // available() of 500 gives a 500-byte buffer; the cap is 1048576 bytes,
                        // and 0 or less falls back to DEFAULT_BUFFER_SIZE.
                        val bufferSize = Math.min(inputStream.available(), 1048576).takeIf { it > 0 } ?: DEFAULT_BUFFER_SIZE
                        val buffers = ByteArray(bufferSize)
                        var read: Int
                        while (inputStream.read(buffers).also { read = it } != -1) {
                            outputStream.write(buffers, 0, read)
                        }
                    }
                    inputStream?.close()
                    outputStream.close()
                    file.path
                } catch (ex: Exception) {
                    // Any failure during the copy falls back to the URI's raw path, or an empty
                    // string when it has none.
                    uri.path ?: ""
                }
            }
        }
        return File(path!!)
    }
}
