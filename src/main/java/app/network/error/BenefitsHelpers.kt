package app.network.error

import android.view.View
import androidx.compose.runtime.Composable

/** The benefits screens' forms of helpers defined in AppHelpers.kt and ErrorScreen.kt. */

/** Sets [view]'s background tint to the colour resource [colorRes]. */
fun setTintColor(colorRes: Int, view: View) = view.setTintColor(colorRes)

/** "12.0" becomes "12"; other amounts are returned unchanged. */
fun String.trimTrailingZeroDecimal(): String = trimTrailingZeroDecimal(this)

/** ErrorScreen for a heading and message that may be missing, with the retry action third. */
@Composable
fun ErrorScreen(title: String?, message: String?, action: () -> Unit) = ErrorScreen(title.orEmpty(), message, action)
