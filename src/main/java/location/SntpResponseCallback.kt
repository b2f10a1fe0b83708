package location

import melvovan.api.Result2
import android.util.Log
import app.network.error.mapException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import sntp.SntpClient

/**
 * Each callback resumes the continuation, so the client must report only one outcome per request.
 */
class SntpResponseCallback(private val continuation: Continuation<Result2<String>>) : SntpClient.SntpCallback {
    override fun onError(e: Exception) {
        val exception = e.mapException()
        continuation.resume(Result2.Error(exception))
        // Logs an empty string when the exception has no message.
        Log.d("SntpClient", e.localizedMessage ?: "")
    }

    override fun onResponse(rawDate: String) {
        continuation.resume(Result2.Success(rawDate))
        Log.d("SntpClient", rawDate)
    }
}
