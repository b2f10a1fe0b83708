package app.network.error

import android.content.Context

/**
 * Context.startDownload in the call form the document rows use (context first). A URL whose path
 * has no last segment is saved under the URL's own tail.
 */
fun downloadFile(
    context: Context,
    url: String,
    fileName: String?,
    callbackArg: Long,
    onProgress: ((Int, Long) -> Unit)?,
    onSuccess: ((Long) -> Unit)?,
    onFailure: ((Long) -> Unit)?,
    authToken: String?
) = context.startDownload(url, fileName ?: url.substringAfterLast('/'), callbackArg, onProgress, onSuccess, onFailure, authToken)
