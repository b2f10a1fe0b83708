/*
 * Open subclass of ApiError that forwards text and error code unchanged, so other classes can
 * extend it.
 */
package app.network.error

open class ClientApiError(
    text: String?,
    errorCode: Int?
) : ApiError(text, errorCode)
