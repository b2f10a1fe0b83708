package utils

import androidx.fragment.app.Fragment
import extensions.showToast as toastMessage

/** Shows [message] briefly over the fragment's screen (see extensions.showToast). */
fun Fragment.showToast(message: String?) = toastMessage(message)

/** An action's result (action, server message): shows the message. */
fun Fragment.showToast(result: Pair<String, String?>) = toastMessage(result.second)
