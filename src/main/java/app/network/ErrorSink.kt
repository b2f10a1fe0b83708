package app.network

/**
 * Receives the failures an [ErrorListener] passes on, with the same url, type code, error, body
 * and headers.
 */
interface ErrorSink {
    fun handleError(url: String?, type: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?)
}
