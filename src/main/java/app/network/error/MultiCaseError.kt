package app.network.error

/**
 * HTTP 400, a client error whose message names which of several request cases failed.
 */
class MultiCaseError(message: String?, code: Int?) : ClientApiError(message, code)
