package app.network.error

import androidx.compose.runtime.Composable

/**
 * ErrorScreen under every set of argument names the screens pass. The heading (shown large) is the
 * first of code, title, header, errorTitle; error is the heading when none of those is given and
 * the message otherwise. The message is the first of the message names. The button runs the
 * first action given (a trailing lambda lands in onClick). A missing heading shows as an empty line.
 */
@Composable
fun ErrorScreen(
    code: String? = null,
    message: String? = null,
    tryAgainAction: (() -> Unit)? = null,
    title: String? = null,
    header: String? = null,
    errorTitle: String? = null,
    error: String? = null,
    description: String? = null,
    desc: String? = null,
    subtitle: String? = null,
    subTitle: String? = null,
    subText: String? = null,
    errorMessage: String? = null,
    messageString: String? = null,
    onRetry: (() -> Unit)? = null,
    onRetryClick: (() -> Unit)? = null,
    onRetryClicked: (() -> Unit)? = null,
    onRetryAction: (() -> Unit)? = null,
    retry: (() -> Unit)? = null,
    retryAction: (() -> Unit)? = null,
    action: (() -> Unit)? = null,
    actionButton: (() -> Unit)? = null,
    actionListener: (() -> Unit)? = null,
    callbackInvoker: (() -> Unit)? = null,
    errorType: (() -> Unit)? = null,
    onCrossClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    val heading = code ?: title ?: header ?: errorTitle
    val text = message ?: description ?: desc ?: subtitle ?: subTitle ?: subText ?: errorMessage ?: messageString
    val run = listOf(tryAgainAction, onRetry, onRetryClick, onRetryClicked, onRetryAction, retry, retryAction, action, actionButton,
        actionListener, callbackInvoker, errorType, onCrossClick, onDismiss, onButtonClick, onClick).firstOrNull { it != null }
    ErrorScreen((heading ?: error).orEmpty(), text ?: error.takeIf { heading != null }) { run?.invoke() }
}
