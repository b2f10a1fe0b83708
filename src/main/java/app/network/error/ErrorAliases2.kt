package app.network.error

// The error kinds under the names the missed-punch screens test for: a server error carrying its
// own message (404), a generic one (422) and an expired session.

typealias ServerError = NotFoundError

typealias GenericError = UnprocessableEntityError

typealias SessionException = SessionExpiredError
