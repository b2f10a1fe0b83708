package app.time

/** The SNTP client's callback ([sntp.SntpClient.SntpCallback]) under the names onSuccess / onFailure. */
object SntpClient {
    interface SntpCallback : sntp.SntpClient.SntpCallback {
        fun onSuccess(rawDate: String)
        fun onFailure(e: Exception)
        override fun onResponse(rawDate: String) = onSuccess(rawDate)
        override fun onError(e: Exception) = onFailure(e)
    }
}
