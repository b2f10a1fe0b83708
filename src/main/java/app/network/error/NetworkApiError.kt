/*
 * Final subclass of ApiError that forwards text and error code unchanged.
 */
package app.network.error

class NetworkApiError(
    text: String?,
    errorCode: Int?
) : ApiError(text, errorCode)
