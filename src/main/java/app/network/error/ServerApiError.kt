/*
 * Final subclass of ApiError that forwards text and error code unchanged.
 */
package app.network.error

class ServerApiError(
    text: String?,
    errorCode: Int?
) : ApiError(text, errorCode)
