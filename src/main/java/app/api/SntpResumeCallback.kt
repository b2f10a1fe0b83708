/*
 * Turns SntpClient's callbacks into a resumed coroutine: failures resume the held continuation
 * with an ApiResult.Error built by mapException, and successes resume it with the raw date string.
 */
package app.api

import android.util.Log
import melvovan.api.ApiResult
import app.network.error.mapException
import app.time.SntpClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SntpResumeCallback(private val continuation: Continuation<ApiResult<String>>) : SntpClient.SntpCallback {

    override fun onFailure(e: Exception) {
        val target = this@SntpResumeCallback.continuation
        val result = ApiResult.Error(mapException(e))
        target.resume(result)
    }

    override fun onSuccess(rawDate: String) {
        val target: Continuation<ApiResult<String>> = this@SntpResumeCallback.continuation
        val result = ApiResult.Success(rawDate)
        target.resume(result)
        // Logging happens only after the caller is resumed, and only on success, with the raw date
        // as the message.
        val tag = "SntpClient"
        Log.d(tag, rawDate)
    }
}
