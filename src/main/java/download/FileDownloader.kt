package download

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Handler
import android.os.ParcelFileDescriptor
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.Executors

/**
 * Receives the steps of one [FileDownloader.download], always on the downloader's handler thread.
 * Listeners name the steps in two ways (onDownloadStart/onDownloaded/onDownloadFailed, or
 * onDownloadStarted/onDownloadSuccess/onDownloadError); each pair is one step, so a listener
 * overrides whichever names it uses.
 */
interface DownloadCallback {
    fun onDownloadStarted() = onDownloadStart()
    fun onDownloadStart() {}

    /** bmp is the downloaded image, or the first page of a downloaded PDF. */
    fun onDownloadSuccess(url: String, bmp: Bitmap, file: File) = onDownloaded(url, bmp, file)
    fun onDownloaded(url: String, bmp: Bitmap, file: File) {}

    fun onDownloadError(e: Exception) = onDownloadFailed(e)
    fun onDownloadFailed(e: Exception) {}
}

typealias DownloadListener = DownloadCallback

/**
 * Downloads a URL into a file on a background thread (HttpURLConnection for http(s), sending a
 * bearer token when one is given; a plain URLConnection for file: and other URLs), and reports
 * through [callback] posted on [handler]. Setting [isCancelled] drops the result of a running
 * download: the partial file is deleted and nothing is reported.
 */
class FileDownloader(
    private val context: Context,
    private val handler: Handler,
    private val callback: DownloadCallback
) {
    fun download(file: File, url: String, authToken: String?) {
        handler.post { callback.onDownloadStarted() }
        executor.execute {
            try {
                val connection: URLConnection = URL(url).openConnection()
                authToken?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
                try {
                    if (connection is HttpURLConnection && connection.responseCode !in 200..299) {
                        throw IllegalStateException("Download of $url failed: HTTP ${connection.responseCode}")
                    }
                    connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
                } finally {
                    (connection as? HttpURLConnection)?.disconnect()
                }
                if (isCancelled) {
                    file.delete()
                    return@execute
                }
                val bmp = preview(file)
                handler.post { if (!isCancelled) callback.onDownloadSuccess(url, bmp, file) }
            } catch (e: Exception) {
                handler.post { callback.onDownloadError(e) }
            }
        }
    }

    /** Set to drop the result of the download in progress; a new bind clears it. */
    @Volatile
    var isCancelled = false

    /** Renders the preview of an already downloaded [file] off the main thread and hands it to [onLoaded] on the handler. */
    fun loadBitmap(file: File, onLoaded: (Bitmap) -> Unit) {
        executor.execute {
            val bmp = preview(file)
            handler.post { onLoaded(bmp) }
        }
    }

    /** A PDF shows its first page; anything else is decoded as an image. */
    private fun preview(file: File): Bitmap {
        if (file.extension.equals("pdf", ignoreCase = true)) {
            try {
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { fd ->
                    PdfRenderer(fd).use { renderer ->
                        renderer.openPage(0).use { page ->
                            val bmp = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                            bmp.eraseColor(Color.WHITE)
                            page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            return bmp
                        }
                    }
                }
            } catch (e: Exception) {
                // An unreadable PDF still counts as downloaded; its preview stays blank.
            }
        }
        val size = (48 * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        return BitmapFactory.decodeFile(file.path)
            ?: Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }
    }

    private companion object {
        val executor = Executors.newCachedThreadPool()
    }
}
