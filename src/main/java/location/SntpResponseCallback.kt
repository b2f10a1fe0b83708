/*
 * Bridges SntpClient's callbacks to a suspended caller by resuming the continuation with
 * ApiResult.Success holding the raw date string, or ApiResult.Error holding the mapped exception.
 */
package location

import melvovan.api.ApiResult
import android.util.Log
import app.network.error.mapException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import sntp.SntpClient

class SntpResponseCallback(private val continuation: Continuation<ApiResult<String>>) : SntpClient.SntpCallback {
    override fun onError(e: Exception) {
        val exception = e.mapException()
        continuation.resume(ApiResult.Error(exception))
        // A null message is logged as an empty string.
        Log.d("SntpClient", e.localizedMessage ?: "")
    }

    override fun onResponse(rawDate: String) {
        continuation.resume(ApiResult.Success(rawDate))
        Log.d("SntpClient", rawDate)
    }
}
