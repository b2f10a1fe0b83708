package app.network.error

/** A 401 answer under the name the opted-plan error handler tests for: the session has expired. */
typealias AuthenticationError = SessionExpiredError
