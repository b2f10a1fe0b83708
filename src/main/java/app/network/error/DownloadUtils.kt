/*
 * Independent top-level helpers that share no state. They copy a URI's content into a temporary
 * file, enqueue a DownloadManager request, encrypt a string with AES-CBC, resolve MIME types,
 * classify file names and show a storage-access dialog. startDownload hands the request to the
 * system service and then polls its status from an IO coroutine. Its progress, success and failure
 * callbacks are each posted to the Main dispatcher, so callers receive them on the UI thread while
 * the polling loop runs in the background.
 */
package app.network.error

import android.app.DownloadManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.CursorIndexOutOfBoundsException
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.OpenableColumns
import android.provider.Settings
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AlertDialog
import com.melvovan.nurseapp.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.SecureRandom
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Copies the content behind a URI into a temporary file
fun Context.getFileFromUri(uri: Uri): File? {
    // The name comes first from the content resolver's display name and, if that is absent, from
    // the last segment of the URI path.
    var fileName: String? = null

    // Try to get the file name from the content resolver
    if (uri.scheme == "content") {
        val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                // Only the first row of the query result is read.
                fileName = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            }
        }
    }

    // Fallback: Extract from the URI path
    if (fileName == null) {
        val path = uri.path
        val cut = path?.lastIndexOf('/')
        // For "/a/b/photo.jpg" the last slash is at index 4, so the name becomes "photo.jpg"; a
        // path with no slash is kept whole, and a null path leaves the name null.
        fileName = if (cut != -1) path?.substring(cut?.plus(1) ?: 0) else path
    }

    // Generate a temporary file for the fileName
    val tempFile = createTempImageFile(
        this,
        (fileName ?: "").substringBeforeLast('.'),
        (fileName ?: "").substringAfterLast('.')
    )

    // Write the contents of the URI into the temp file
    try {
        val inputStream = contentResolver.openInputStream(uri)
        if (inputStream != null) {
            // ownerOnly is false, so write permission is granted to all users, not just the owner.
            tempFile.setWritable(true, false)
            val outputStream = FileOutputStream(tempFile)
            val buffer = ByteArray(1024)
            var length: Int
            // read returns -1 at end of stream, which ends the loop; each pass copies at most 1024
            // bytes.
            while (inputStream.read(buffer).also { length = it } > 0) {
                outputStream.write(buffer, 0, length)
            }
            outputStream.close()
            inputStream.close()
            return tempFile
        }
        // Reached when the resolver returns no stream for the URI.
        return null
    } catch (e: IOException) {
        // Any IOException while opening or copying is printed and turned into a null result.
        val msg = getString(R.string.error_in_creating_a_file)
        println(msg)
        e.printStackTrace()
        return null
    }
}

// Utility function to initiate download
fun Context.startDownload(
    url: String,
    fileName: String,
    callbackArg: Long,
    onProgress: ((Int, Long) -> Unit)? = null,
    onSuccess: ((Long) -> Unit)? = null,
    onFailure: ((Long) -> Unit)? = null,
    authToken: String? = null
) {
    val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val uri = Uri.parse(url)
    val request = DownloadManager.Request(uri).apply {
        setTitle(fileName)
        setDescription("Downloading...")
        // The file is saved under its own name in the public Downloads directory.
        setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        // Add authorization header for authenticated downloads
        authToken?.let {
            addRequestHeader("Authorization", "Bearer $it")
        }

        setMimeType(getMimeType(fileName, true))
        // Below Android 10 the media scanner is asked explicitly to index the finished file.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            allowScanningByMediaScanner()
        }
    }

    val downloadId = downloadManager.enqueue(request)

    CoroutineScope(Dispatchers.IO).launch {
        // Holds the highest percentage reported so far, so onProgress fires only when the value
        // rises.
        var lastProgress: Int? = null

        // Poll the download manager until the download finishes or fails
        while (true) {
            val query = DownloadManager.Query().apply { setFilterById(downloadId) }
            val cursor = downloadManager.query(query)
            // If no row matches the id, the getInt call below throws
            // CursorIndexOutOfBoundsException, which the catch block reports as a failure.
            cursor.moveToFirst()

            val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            val reasonIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)

            try {
                when (cursor.getInt(statusIndex)) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        CoroutineScope(Dispatchers.Main).launch {
                            onSuccess?.invoke(callbackArg)
                        }
                        break
                    }
                    DownloadManager.STATUS_FAILED -> {
                        cursor.getInt(reasonIndex)
                        CoroutineScope(Dispatchers.Main).launch {
                            onFailure?.invoke(callbackArg)
                        }
                        break
                    }
                    else -> {
                        val downloadedBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                        val totalBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                        // Multiplying as Long keeps large byte counts from overflowing Int. For
                        // example, 512 of 2048 bytes gives 51200 / 2048 = 25. Note that onProgress
                        // receives downloadId, while success and failure receive callbackArg.
                        val progress = ((downloadedBytes.toLong() * 100) / totalBytes).toInt()

                        // Report progress when it increases
                        if (lastProgress == null || progress > lastProgress!!) {
                            lastProgress = progress
                            CoroutineScope(Dispatchers.Main).launch {
                                onProgress?.invoke(progress, downloadId)
                            }
                        }

                        // Check again for download completion
                        if (downloadedBytes == totalBytes) {
                            CoroutineScope(Dispatchers.Main).launch {
                                onSuccess?.invoke(callbackArg)
                            }
                            break
                        }
                    }
                }
            } catch (e: CursorIndexOutOfBoundsException) {
                e.printStackTrace()
                CoroutineScope(Dispatchers.Main).launch {
                    onFailure?.invoke(callbackArg)
                }
                break
            }
            finally {
                // Each iteration's cursor is closed here, including when a branch breaks out of
                // the loop.
                cursor.close()
            }
        }
    }
}

/**
 * Returns Base64 of a fresh random 16-byte IV followed by the CBC ciphertext, so a decryptor must
 * read the first 16 bytes as the IV. The key must be 16, 24 or 32 bytes for AES. Base64.DEFAULT
 * inserts line breaks into long output.
 */
fun encryptWithAes(data: String, key: ByteArray): String {
    val iv = ByteArray(16).apply { SecureRandom().nextBytes(this) }
    val ivSpec = IvParameterSpec(iv)
    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding").apply {
        init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), ivSpec)
    }

    val encrypted = cipher.doFinal(data.toByteArray())

    val ivAndEncrypted = ByteArray(iv.size + encrypted.size).apply {
        iv.copyInto(this, 0, 0, iv.size)
        encrypted.copyInto(this, iv.size)
    }

    return Base64.encodeToString(ivAndEncrypted, Base64.DEFAULT)
}

// Resolves the MIME type of a URI
fun Context.getMimeTypeFromUri(uri: Uri): String? {
    var mimeType: String?
    if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
        val cr = this.contentResolver
        mimeType = cr.getType(uri)
    } else {
        val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            fileExtension.lowercase(Locale.ROOT)
        )
    }
    return mimeType
}

// Utility function to determine if a file is a document or unknown type
fun isDocumentOrUnknownType(fileName: String?): Boolean {
    // Matches are substrings anywhere in the name and case-sensitive. "photo.jpg" returns false,
    // "scan.PNG" returns true because "png" is lowercase, and "docs.png" returns true because it
    // contains "doc". A null name returns true.
    return fileName == null
            || fileName.contains("pdf", false) // PDF files
            || fileName.contains("doc", false) // DOC files
            || !(
            fileName.contains("jpg", false) ||
                    fileName.contains("jpeg", false) ||
                    fileName.contains("png", false)
            )
}

fun Context.showStorageAccessDialog() {
    // The dialog cannot be cancelled by back or outside taps. The positive button opens this app's
    // system settings page, and the negative button only closes the dialog.
    val dialog = AlertDialog.Builder(this)
        .setTitle(R.string.enable_access_in_settings)
        .setMessage(R.string.enable_access_in_settings_message)
        .setCancelable(false)
        .setPositiveButton(R.string.app_settings) { _, _ ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                // The "package:" URI selects this app's own details screen.
                data = Uri.parse("package:$packageName")
            }
            startActivity(intent)
        }
        .setNegativeButton(R.string.not_now) { _, _ ->

        }.create().apply {
            // The styler is attached as the show listener, so it runs once the dialog's buttons
            // exist.
            setOnShowListener(DialogButtonStyler(this))
        }
    dialog.show()
}
