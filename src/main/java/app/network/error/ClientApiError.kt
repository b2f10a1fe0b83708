package app.network.error

/**
 * Client error category; passes text and code to ApiError unchanged.
 */
class ClientApiError(
    text: String?,
    errorCode: Int?
) : ApiError(text, errorCode)
