package app.network.error

/**
 * Base of every failure the app reports to its screens. code is the HTTP status, or null when
 * none applies. showDialog tells a screen to show the error in a dialog; when false the screen
 * shows its inline failure state instead, and retry (if set) repeats the failed request.
 * Screens read these under several names; the others below are the same two values.
 */
open class ApiError(message: String?, val code: Int?) : Exception(message) {
    var showDialog: Boolean = true
    var retry: (() -> Unit)? = null

    var showAsDialog: Boolean by ::showDialog
    var isDialog: Boolean by ::showDialog
    var hasMessage: Boolean by ::showDialog
    var retryable: Boolean by ::showDialog
    var isRetryable: Boolean by ::showDialog
    var hasResponse: Boolean by ::showDialog
    var shouldNotShowFailureDialog: Boolean by ::showDialog

    var retryAction: (() -> Unit)? by ::retry
    var onRetry: (() -> Unit)? by ::retry
    var callback: (() -> Unit)? by ::retry
    var action: (() -> Unit)? by ::retry

    val statusCode: Int? get() = code
}

/** The same failure type, under the names some screens use. */
typealias AppError = ApiError
typealias LocalisedException = ApiError
