package error

/*
 * The error type under the name the shift-request error handler checks for: the server's
 * "something went wrong" answer (HTTP 422).
 */
typealias SomethingWentWrongError = app.network.error.UnprocessableEntityError
