package app.network.error

/**
 * HTTP 422 with the server's validation message.
 */
class ValidationError(message: String?, code: Int?) : UnprocessableEntityError(message, code)
