package app.dashboard

import android.content.Context
import app.network.error.startDownload

/** Downloads of files the app already has a link to (uploaded credential documents). */
object CacheUtils {
    /** Fetches [url] into Downloads as [fileName] through DownloadManager, reporting the outcome. */
    fun startDownload(
        context: Context, url: String, fileName: String,
        successCallback: (Long) -> Unit, failureCallback: (Long) -> Unit
    ) = context.startDownload(url, fileName, 0L, onSuccess = successCallback, onFailure = failureCallback)
}
