package app.network.error

/**
 * HTTP 401: the session is no longer valid and the user has to log in again.
 */
open class SessionExpiredError(message: String?, code: Int? = 401) : ApiError(message, code ?: 401)
