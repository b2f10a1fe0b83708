/*
 * Re-exports the app.network.error view and text helpers under the common package, each as a
 * one-line forward. Some calls change form, turning an extension into a plain function that takes
 * the receiver first, or the reverse.
 */
package common

import android.content.Context
import android.text.SpannableString
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.network.error.addBackPressedCallback as appAddBackPressedCallback
import app.network.error.handleBackNavigation as appHandleBackNavigation
import app.network.error.isLengthTen as appIsLengthTen
import app.network.error.setClickableSpan as appSetClickableSpan
import app.network.error.startDownload as appStartDownload
import app.network.error.underlineText as appUnderlineText

/* The app's view helpers (app.network.error) under the package the banking screens import. */

fun AppCompatActivity.addBackPressedCallback(action: () -> Unit) = appAddBackPressedCallback(action)

fun handleBackNavigation(activity: FragmentActivity, controller: NavController) = activity.appHandleBackNavigation(controller)

fun isLengthTen(text: String): Boolean = text.appIsLengthTen()

/**
 * The text moves to the receiver and the positions pass through unchanged, so the forwarded call
 * alone decides which range is valid.
 */
fun underlineText(startPosition: Int, endPosition: Int, text: String): SpannableString =
    text.appUnderlineText(startPosition, endPosition)

fun SpannableString.setClickableSpan(startPosition: Int, endPosition: Int, clickAction: () -> Unit): SpannableString =
    appSetClickableSpan(startPosition, endPosition, clickAction)

/**
 * All six arguments are passed on in order, so the null defaults declared here replace any
 * defaults of the forwarded function.
 */
fun Context.startDownload(
    url: String, fileName: String, callbackArg: Long, onProgress: ((Int, Long) -> Unit)? = null,
    onSuccess: ((Long) -> Unit)? = null, onFailure: ((Long) -> Unit)? = null
) = appStartDownload(url, fileName, callbackArg, onProgress, onSuccess, onFailure)
