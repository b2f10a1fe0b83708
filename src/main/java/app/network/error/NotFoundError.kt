/*
 * API error fixed to HTTP status 404, with an optional message.
 */
package app.network.error

class NotFoundError(message: String?): ApiError(message, 404)
