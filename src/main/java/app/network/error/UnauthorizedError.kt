package app.network.error

/**
 * A 401 answer from the backend; screens treat it as an expired session.
 */
class UnauthorizedError(message: String?, code: Int?) : SessionExpiredError(message, code)
