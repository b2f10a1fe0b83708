package app.network.error

/** A request refused for an expired or invalid session (401): the session-expired error. */
typealias InvalidAuthError = SessionExpiredError
