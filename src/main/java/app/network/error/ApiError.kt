package app.network.error

/**
 * Base of every failure the app reports to its screens. code is the HTTP status, or null when
 * none applies. showDialog tells a screen to show the error in a dialog; when false the screen
 * shows its inline failure state instead, and retry (if set) repeats the failed request.
 */
open class ApiError(message: String?, val code: Int?) : Exception(message) {
    var showDialog: Boolean = true
    var retry: (() -> Unit)? = null
}

/** The same failure type, under the names some screens use. */
typealias AppError = ApiError
typealias LocalisedException = ApiError
