package app.network.error

// The error kinds under the names the missed-punch screens test for: a generic one (422) and an
// expired session.

typealias GenericError = UnprocessableEntityError

typealias SessionException = SessionExpiredError
