package app.network.error

/**
 * ApiError for HTTP 422, carrying the optional server message.
 */
class UnprocessableEntityError(message: String?) : ApiError(message, 422)
