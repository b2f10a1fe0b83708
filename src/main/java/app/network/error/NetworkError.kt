package app.network.error

/**
 * No usable connection: an I/O failure before an HTTP status was received, so there is no code.
 */
class NetworkError(message: String?) : ApiError(message, null)
