package app.network.error

import androidx.compose.runtime.Composable

/** ErrorScreen for callers whose title may be missing: a null code shows as an empty line. */
@Composable
fun ErrorScreen(code: String?, message: String?, tryAgainAction: () -> Unit) = ErrorScreen(code.orEmpty(), message, tryAgainAction)

/** ErrorScreen under the parameter names some screens pass: a title, a message and the retry action. */
@Composable
fun ErrorScreen(
    title: String? = null,
    message: String? = null,
    onRetry: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) = ErrorScreen(title.orEmpty(), message) { (onRetry ?: onButtonClick ?: onClick)?.invoke() }
