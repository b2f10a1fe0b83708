/*
 * Turns an ApiError raised for the leave-balance screen into user feedback: either a call to the
 * host BaseActivity's onFailure with a message and a status-code text, or an ErrorDialog. The
 * class is itself an (ApiError) -> Unit function, so it can be passed directly as an error
 * callback and is invoked once per error. An outer when picks a branch by error type. The three
 * typed branches first check showDialog; when it is set, and always in the final else branch, the
 * same error goes through an identical inner when, where a session-expired error starts
 * LoadUserCoroutine and shows a non-cancelable login dialog.
 */
package app.leave

import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps only the fragment. Its activity and context are read again on each call rather than
 * stored, so each error uses whatever the fragment is attached to at that moment.
 */
class ErrorResultHandler(private val fragment: LeaveBalanceFragment) : (ApiError) -> Unit {

    /**
     * Resource ids are picked once at the top and shared by every branch below; the status code is
     * read once from error.code and is later formatted through R.string.status_code.
     */
    override fun invoke(error: ApiError) {
        // Title and message ids for the login dialog, used only in the SessionExpiredError cases.
        val forceLoginDialogTitle = R.string.session_expire
        val forceLoginDialogMsg = R.string.session_expire_msg
        // Title and icon shared by every dialog here; the icon is also used on the login dialog.
        val titleDefault = R.string.error
        val iconDefault = R.drawable.ic_red_cross
        // Every status text below passes this value as the single format argument of
        // R.string.status_code, so a code of 404 is handed to getString as 404, whatever branch is
        // taken.
        val code = error.code

        // Kotlin's when takes the first is-check that matches, so an error that is an instance of
        // more than one listed class lands in whichever branch comes first; reordering the
        // branches changes which handling it gets.
        when (error) {
            is NotFoundError -> {
                // showDialog chooses between a short text built from the error's own
                // localizedMessage plus the status code in parentheses, and the dialog path in the
                // else block.
                if (!error.showDialog) {
                    with(error) { "$localizedMessage (${fragment.getString(R.string.status_code, code)})" }
                } else {
                    // Precondition: the fragment must be attached to a BaseActivity. The as cast
                    // throws if fragment.activity is null or of another type, before any dialog or
                    // onFailure call is made.
                    val activity = fragment.activity as BaseActivity
                    // Re-dispatches on the same error in a fixed order: session-expired,
                    // unprocessable, network, not-found, then anything else. The outer smart cast
                    // still holds, so code and showDialog come from the same object.
                    when (error) {
                        is SessionExpiredError -> {
                            //On session expire, show the login alert
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            // The launch call above runs before this dialog appears. The dialog is
                            // not cancelable, so the only way out is the login button, which runs
                            // OnboardingRedirect; it uses the activity as context, not the
                            // fragment's.
                            ErrorDialog(
                                activity,
                                title = forceLoginDialogTitle,
                                message = forceLoginDialogMsg,
                                isCancelable = false,
                                positiveText = R.string.login,
                                icon = iconDefault,
                                onPositiveClick = OnboardingRedirect(activity)
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // Without a dialog, the error goes to the activity's onFailure with
                            // the generic text and the formatted status code, and the activity
                            // decides how to present it.
                            if (!error.showDialog) {
                                val message = activity.getString(R.string.something_went_wrong)
                                val statusError = activity.getString(R.string.status_code, code)
                                activity.onFailure(error = error, message = message, statusCode = statusError)
                            } else {
                                // This val shadows the outer error only inside this block: a new
                                // UnprocessableEntityError is built from the localized generic
                                // text, and its localizedMessage is what the dialog shows instead
                                // of the server's message.
                                val error = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                // context?.let skips the dialog entirely when the fragment has no
                                // context, so nothing is shown and no exception is raised in that
                                // case.
                                fragment.context?.let {
                                    // Generic dialog shape used throughout: shared title and icon,
                                    // a close button with an empty click lambda, and the text
                                    // passed as htmlFormatMessage rather than as a plain message
                                    // id.
                                    ErrorDialog(
                                        context = it,
                                        title = titleDefault,
                                        positiveText = R.string.close,
                                        onPositiveClick = {},
                                        icon = iconDefault,
                                        htmlFormatMessage = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                        is NetworkError -> {
                            // Network failures use the internet-error string for the message, not
                            // the error's own text.
                            if (!error.showDialog) {
                                val message = activity.getString(R.string.internet_error)
                                val statusError = activity.getString(R.string.status_code, code)
                                activity.onFailure(error = error, message = message, statusCode = statusError)
                            } else {
                                // Same replacement as the unprocessable case, with the
                                // internet-error string as the dialog text.
                                val error = NetworkError(activity.getString(R.string.internet_error))
                                fragment.context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = titleDefault,
                                        positiveText = R.string.close,
                                        onPositiveClick = {},
                                        icon = iconDefault,
                                        htmlFormatMessage = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                        is NotFoundError -> {
                            // Unlike the unprocessable and network cases, not-found forwards the
                            // error's own localizedMessage to onFailure.
                            if (!error.showDialog) {
                                val message = error.localizedMessage
                                val statusError = activity.getString(R.string.status_code, code)
                                activity.onFailure(error = error, message = message, statusCode = statusError)
                            } else {
                                // In dialog form the not-found text is replaced by the try-again
                                // string, so the server's message is not shown.
                                val error = NotFoundError(activity.getString(R.string.try_again_error))
                                fragment.context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = titleDefault,
                                        positiveText = R.string.close,
                                        onPositiveClick = {},
                                        icon = iconDefault,
                                        htmlFormatMessage = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                        else -> {
                            // Any other ApiError shows its own localizedMessage unchanged in the
                            // generic dialog.
                            fragment.context?.let {
                                ErrorDialog(
                                    context = it,
                                    title = titleDefault,
                                    positiveText = R.string.close,
                                    onPositiveClick = {},
                                    icon = iconDefault,
                                    htmlFormatMessage = error.localizedMessage
                                ).show()
                            }
                        }
                    }
                }
            }
            is NetworkError -> {
                // Outer network branch; its short text uses the internet-error string instead of
                // the error's message, and the else block repeats the same inner dispatch.
                if (!error.showDialog) {
                    "${fragment.getString(R.string.internet_error)} (${fragment.getString(R.string.status_code, code)})"
                } else {
                    // Same attachment precondition as the not-found branch: the cast throws when
                    // the fragment has no BaseActivity.
                    val activity = fragment.activity as BaseActivity
                    when (error) {
                        is SessionExpiredError -> {
                            //On session expire, show the login alert
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            // Same non-cancelable login dialog as in the not-found branch, shown
                            // after the launch call.
                            ErrorDialog(
                                activity,
                                title = forceLoginDialogTitle,
                                message = forceLoginDialogMsg,
                                isCancelable = false,
                                positiveText = R.string.login,
                                icon = iconDefault,
                                onPositiveClick = OnboardingRedirect(activity)
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // Same onFailure forwarding as in the first inner block; the status
                            // text still comes from the code captured at the top.
                            if (!error.showDialog) {
                                val message = activity.getString(R.string.something_went_wrong)
                                val statusError = activity.getString(R.string.status_code, code)
                                activity.onFailure(error = error, message = message, statusCode = statusError)
                            } else {
                                // The replacement error is local to this else block; the outer
                                // error and its code are untouched.
                                val error = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                fragment.context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = titleDefault,
                                        positiveText = R.string.close,
                                        onPositiveClick = {},
                                        icon = iconDefault,
                                        htmlFormatMessage = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                        is NetworkError -> {
                            // Network case inside the network branch: the message is the
                            // internet-error string and the status is formatted from the same
                            // captured code.
                            if (!error.showDialog) {
                                val message = activity.getString(R.string.internet_error)
                                val statusError = activity.getString(R.string.status_code, code)
                                activity.onFailure(error = error, message = message, statusCode = statusError)
                            } else {
                                // Dialog text is the internet-error string, wrapped in a new
                                // NetworkError whose localizedMessage is read back for the dialog.
                                val error = NetworkError(activity.getString(R.string.internet_error))
                                fragment.context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = titleDefault,
                                        positiveText = R.string.close,
                                        onPositiveClick = {},
                                        icon = iconDefault,
                                        htmlFormatMessage = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                        is NotFoundError -> {
                            // Not-found forwarding keeps the error's own localizedMessage,
                            // matching the first inner block.
                            if (!error.showDialog) {
                                val message = error.localizedMessage
                                val statusError = activity.getString(R.string.status_code, code)
                                activity.onFailure(error = error, message = message, statusCode = statusError)
                            } else {
                                // The try-again string replaces the not-found message in the
                                // dialog, as above.
                                val error = NotFoundError(activity.getString(R.string.try_again_error))
                                fragment.context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = titleDefault,
                                        positiveText = R.string.close,
                                        onPositiveClick = {},
                                        icon = iconDefault,
                                        htmlFormatMessage = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                        else -> {
                            // Fallback for any other ApiError: its own localizedMessage goes into
                            // the generic dialog.
                            fragment.context?.let {
                                ErrorDialog(
                                    context = it,
                                    title = titleDefault,
                                    positiveText = R.string.close,
                                    onPositiveClick = {},
                                    icon = iconDefault,
                                    htmlFormatMessage = error.localizedMessage
                                ).show()
                            }
                        }
                    }
                }
            }

            is UnprocessableEntityError -> {
                // Outer unprocessable branch; the short text pairs the generic
                // something-went-wrong string with the status code, and the else block repeats the
                // inner dispatch.
                if (!error.showDialog) {
                    "${fragment.getString(R.string.something_went_wrong)} (${fragment.getString(R.string.status_code, code)})"
                } else {
                    // Same attachment precondition; a detached fragment makes this cast throw.
                    val activity = fragment.activity as BaseActivity
                    when (error) {
                        is SessionExpiredError -> {
                            //On session expire, show the login alert
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            // The login dialog is built with the activity as context, unlike the
                            // generic dialogs, which use fragment.context and are skipped when it
                            // is null.
                            ErrorDialog(
                                activity,
                                title = forceLoginDialogTitle,
                                message = forceLoginDialogMsg,
                                isCancelable = false,
                                positiveText = R.string.login,
                                icon = iconDefault,
                                onPositiveClick = OnboardingRedirect(activity)
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // onFailure receives the generic text plus the status code, as in the
                            // other unprocessable cases.
                            if (!error.showDialog) {
                                val message = activity.getString(R.string.something_went_wrong)
                                val statusError = activity.getString(R.string.status_code, code)
                                activity.onFailure(error = error, message = message, statusCode = statusError)
                            } else {
                                // A local replacement error carries the generic text into the
                                // dialog; the server's message is not shown.
                                val error = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                fragment.context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = titleDefault,
                                        positiveText = R.string.close,
                                        onPositiveClick = {},
                                        icon = iconDefault,
                                        htmlFormatMessage = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                        is NetworkError -> {
                            // The network message comes from the internet-error string, not from
                            // the error.
                            if (!error.showDialog) {
                                val message = activity.getString(R.string.internet_error)
                                val statusError = activity.getString(R.string.status_code, code)
                                activity.onFailure(error = error, message = message, statusCode = statusError)
                            } else {
                                // The dialog text is again the internet-error string, read back
                                // through the new error's localizedMessage.
                                val error = NetworkError(activity.getString(R.string.internet_error))
                                fragment.context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = titleDefault,
                                        positiveText = R.string.close,
                                        onPositiveClick = {},
                                        icon = iconDefault,
                                        htmlFormatMessage = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                        is NotFoundError -> {
                            // onFailure gets the not-found error's own localizedMessage together
                            // with the formatted code.
                            if (!error.showDialog) {
                                val message = error.localizedMessage
                                val statusError = activity.getString(R.string.status_code, code)
                                activity.onFailure(error = error, message = message, statusCode = statusError)
                            } else {
                                // As elsewhere, the dialog shows the try-again string instead of
                                // the not-found message.
                                val error = NotFoundError(activity.getString(R.string.try_again_error))
                                fragment.context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = titleDefault,
                                        positiveText = R.string.close,
                                        onPositiveClick = {},
                                        icon = iconDefault,
                                        htmlFormatMessage = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                        else -> {
                            // Any other type falls through to the generic dialog with the error's
                            // own localizedMessage.
                            fragment.context?.let {
                                ErrorDialog(
                                    context = it,
                                    title = titleDefault,
                                    positiveText = R.string.close,
                                    onPositiveClick = {},
                                    icon = iconDefault,
                                    htmlFormatMessage = error.localizedMessage
                                ).show()
                            }
                        }
                    }
                }
            }
            else -> {
                // Errors that are none of the three typed classes skip the outer showDialog check
                // and go straight to the inner dispatch, where each case decides between onFailure
                // and a dialog; the cast here has the same attachment precondition.
                val activity = fragment.activity as BaseActivity
                when (error) {
                    is SessionExpiredError -> {
                        //On session expire, show the login alert
                        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                        // Not cancelable; pressing login runs OnboardingRedirect, after the launch
                        // call has already run.
                        ErrorDialog(
                            activity,
                            title = forceLoginDialogTitle,
                            message = forceLoginDialogMsg,
                            isCancelable = false,
                            positiveText = R.string.login,
                            icon = iconDefault,
                            onPositiveClick = OnboardingRedirect(activity)
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        // Here showDialog is checked per case, so an unprocessable error with
                        // showDialog unset reaches onFailure through this path.
                        if (!error.showDialog) {
                            val message = activity.getString(R.string.something_went_wrong)
                            val statusError = activity.getString(R.string.status_code, code)
                            activity.onFailure(error = error, message = message, statusCode = statusError)
                        } else {
                            // The dialog shows the generic text through a new local error rather
                            // than the server's message.
                            val error = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                            fragment.context?.let {
                                ErrorDialog(
                                    context = it,
                                    title = titleDefault,
                                    positiveText = R.string.close,
                                    onPositiveClick = {},
                                    icon = iconDefault,
                                    htmlFormatMessage = error.localizedMessage
                                ).show()
                            }
                        }
                    }
                    is NetworkError -> {
                        // A network error with showDialog unset is forwarded to onFailure with the
                        // internet-error string and the status text.
                        if (!error.showDialog) {
                            val message = activity.getString(R.string.internet_error)
                            val statusError = activity.getString(R.string.status_code, code)
                            activity.onFailure(error = error, message = message, statusCode = statusError)
                        } else {
                            // With showDialog set, the internet-error string is shown in the
                            // generic dialog.
                            val error = NetworkError(activity.getString(R.string.internet_error))
                            fragment.context?.let {
                                ErrorDialog(
                                    context = it,
                                    title = titleDefault,
                                    positiveText = R.string.close,
                                    onPositiveClick = {},
                                    icon = iconDefault,
                                    htmlFormatMessage = error.localizedMessage
                                ).show()
                            }
                        }
                    }
                    is NotFoundError -> {
                        // A not-found error with showDialog unset is forwarded with its own
                        // localizedMessage.
                        if (!error.showDialog) {
                            val message = error.localizedMessage
                            val statusError = activity.getString(R.string.status_code, code)
                            activity.onFailure(error = error, message = message, statusCode = statusError)
                        } else {
                            // With showDialog set, the try-again string replaces the not-found
                            // message.
                            val error = NotFoundError(activity.getString(R.string.try_again_error))
                            fragment.context?.let {
                                ErrorDialog(
                                    context = it,
                                    title = titleDefault,
                                    positiveText = R.string.close,
                                    onPositiveClick = {},
                                    icon = iconDefault,
                                    htmlFormatMessage = error.localizedMessage
                                ).show()
                            }
                        }
                    }
                    else -> {
                        // Last resort for any remaining ApiError type: the generic dialog with the
                        // error's own text, shown only when the fragment has a context.
                        fragment.context?.let {
                            ErrorDialog(
                                context = it,
                                title = titleDefault,
                                positiveText = R.string.close,
                                onPositiveClick = {},
                                icon = iconDefault,
                                htmlFormatMessage = error.localizedMessage
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
