/*
 * API error with status 422 by default; a null code also gives 422.
 */
package app.network.error

open class UnprocessableEntityError(message: String?, code: Int? = 422) : ApiError(message, code ?: 422)
