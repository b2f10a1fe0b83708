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
    @set:JvmName("setIsRetryable")
    var isRetryable: Boolean by ::showDialog
    var showRetry: Boolean by ::showDialog
    var hasResponse: Boolean by ::showDialog
    var shouldNotShowFailureDialog: Boolean by ::showDialog
    var showMessage: Boolean by ::showDialog
    var showError: Boolean by ::showDialog
    var useDialog: Boolean by ::showDialog
    var isRetry: Boolean by ::showDialog
    var hasServerMessage: Boolean by ::showDialog
    @set:JvmName("setIsLocalized")
    var isLocalized: Boolean by ::showDialog
    var localized: Boolean by ::showDialog
    var isModal: Boolean by ::showDialog
    var showInActivity: Boolean by ::showDialog
    var showInline: Boolean by ::showDialog
    var showDirectly: Boolean by ::showDialog
    var showInDialog: Boolean by ::showDialog
    var showAsToast: Boolean by ::showDialog
    var showSnackbar: Boolean by ::showDialog
    var isDialogAvailable: Boolean by ::showDialog
    var shouldShowMessage: Boolean by ::showDialog
    var shouldDisplay: Boolean by ::showDialog
    var hideStatusCode: Boolean by ::showDialog
    @set:JvmName("setIsHandled")
    var isHandled: Boolean by ::showDialog
    var handled: Boolean by ::showDialog
    var dismissible: Boolean by ::showDialog
    var isCancelable: Boolean by ::showDialog
    var visible: Boolean by ::showDialog

    var retryAction: (() -> Unit)? get() = retry; set(value) { retry = value }
    var onRetry: (() -> Unit)? get() = retry; set(value) { retry = value }
    var callback: (() -> Unit)? get() = retry; set(value) { retry = value }

    /** Runs the retry, if any (the error screen's "try again"); retry() is the same call. */
    fun enable() {
        retry?.invoke()
    }
    fun retry() = enable()

    /** Run when the error's dialog is dismissed, if a screen sets one. */
    var dismissAction: (() -> Unit)? = null
    var action: (() -> Unit)? get() = retry; set(value) { retry = value }
    /** The error screen's button action (it retries), under the name some screens read. */
    var onDismiss: (() -> Unit)? get() = retry; set(value) { retry = value }

    val statusCode: Int? get() = code
    val apiCode: Int? get() = code
}

/** The same failure type, under the names some screens use. */
typealias AppError = ApiError
typealias LocalisedException = ApiError
typealias GeneralError = UnprocessableEntityError
