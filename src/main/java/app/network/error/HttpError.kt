package app.network.error

/**
 * Any other unsuccessful HTTP status, with the server's message when it sent one.
 */
class HttpError(message: String?, code: Int?) : ApiError(message, code)
