package app.network.error

import android.view.View
import androidx.compose.runtime.Composable

/** The benefits screens' forms of helpers defined in AppHelpers.kt and ErrorScreen.kt. */

/** Sets [view]'s background tint to the colour resource [colorRes]. */
fun setTintColor(colorRes: Int, view: View) = view.setTintColor(colorRes)

/** "12.0" becomes "12"; other amounts are returned unchanged. */
fun String.trimTrailingZeroDecimal(): String = trimTrailingZeroDecimal(this)

/**
 * ErrorScreen under the other names the benefits screens pass its parts by: the title
 * (title/errorTitle), the message (message/error/desc/description/subtitle) and the retry action
 * (action/retryAction/actionListener/callbackInvoker, or a trailing lambda).
 */
@Composable
fun ErrorScreen(
    title: String? = null,
    message: String? = null,
    errorTitle: String? = null,
    error: String? = null,
    desc: String? = null,
    description: String? = null,
    subtitle: String? = null,
    action: (() -> Unit)? = null,
    retryAction: (() -> Unit)? = null,
    actionListener: (() -> Unit)? = null,
    callbackInvoker: (() -> Unit)? = null,
    onTryAgain: (() -> Unit)? = null
) = ErrorScreen(
    (title ?: errorTitle).orEmpty(),
    message ?: error ?: desc ?: description ?: subtitle
) { (action ?: retryAction ?: actionListener ?: callbackInvoker ?: onTryAgain)?.invoke() }
