package error

/*
 * The error types under the names the shift-request error handler checks for: an expired
 * session, and the server's "something went wrong" answer (HTTP 422).
 */
typealias CredentialingState = app.network.error.SessionExpiredError
typealias SomethingWentWrongError = app.network.error.UnprocessableEntityError
