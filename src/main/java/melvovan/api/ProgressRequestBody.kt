/*
 * Streams a file as an upload body in 2048-byte chunks and calls the progress callback after each
 * chunk with the percent sent so far; contentLength and contentType describe the same file.
 */
package melvovan.api

import android.util.Log
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream

/**
 * Request body that reports the upload progress in percent
 */
class ProgressRequestBody(
    private val mFile: File,
    private val progress: (percent: Int) -> Unit,
    private val mediaType: String?
) : RequestBody() {

    override fun contentLength(): Long = mFile.length()

    override fun contentType(): MediaType? {
        var mT = "multipart/form-data"
        if(mediaType != null && mediaType.startsWith("image")){
            mT = "image/*"
        }
        return mT.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        val fileLength = mFile.length()
        val buffer = ByteArray(2048)
        FileInputStream(mFile).use { input ->
            var uploaded = 0L
            Log.d("upload_progress", this.toString())
            Log.d("upload_progress","started")
            // Example: a 5000-byte file is read as 2048, 2048 and 904 bytes, which reports 40, 81
            // and 100 because integer division truncates.
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                uploaded += read
                sink.write(buffer, 0, read)

                // Calculate and report percentage
                val percentage = ((uploaded * 100) / fileLength).toInt()
                Log.d("upload_progress",percentage.toString())
                progress(percentage)
            }
        }
    }
}
