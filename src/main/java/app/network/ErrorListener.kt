package app.network

/**
 * Told when a network request fails: the url, a result type code, the error, and the response body
 * and headers when there were any.
 */
interface ErrorListener {
    fun onError(url: String?, type: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?)
}
