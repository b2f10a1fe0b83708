/*
 * Turns an ApiError raised on the forgot-password screen into feedback: a session-expiry dialog
 * that also reloads the user, a report to the hosting BaseActivity's onFailure, an error dialog,
 * or nothing. The outer when first picks NotFoundError, NetworkError or UnprocessableEntityError.
 * For those three, a false showDialog ends handling after resolving some strings, and a true one
 * enters an inner dispatch. The outer else runs that same inner dispatch for every other error
 * type. The inner dispatch tests SessionExpiredError, UnprocessableEntityError and NetworkError in
 * turn, then NotFoundError, and any remaining type gets a plain dialog with its own
 * localizedMessage.
 */
package app.auth.changepassword

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.set_password.NewForgetPasswordFragment
import app.dialogs.ErrorDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Keeps only the fragment and reads its activity, context and string resources anew on each call,
 * so no state carries over from one error to the next.
 */
class NewForgetPasswordErrorHandler(private val fragment: NewForgetPasswordFragment) :
    (ApiError) -> Unit {
    /**
     * Kotlin's when takes the first matching branch, so the order of type checks decides the path.
     * For example, a NetworkError with showDialog false only reaches the NetworkError branch if it
     * is not also a NotFoundError. There it returns after resolving internet_error and
     * status_code.
     */
    override fun invoke(t: ApiError) {
        // These four values are plain resource ids shared by every branch below; text is only
        // looked up when a dialog is built or a report is made.
        val sessionExpireMessage = R.string.session_expire_msg
        val sessionExpireTitle = R.string.session_expire
        val errorTitle = R.string.error
        // The same red-cross drawable is the icon of every dialog this handler shows, the
        // session-expiry one included.
        val backgroundErrorIcon = R.drawable.ic_red_cross
        // Read once before dispatch; each status_code string below is formatted with this value,
        // e.g. a code of 404 is passed as the single format argument of status_code.
        val code = t.code
        when (t) {
            is NotFoundError -> {
                // Here showDialog decides everything: false stops after the two lookups below,
                // true goes into the inner dispatch.
                if (!t.showDialog) {
                    // Without a dialog the texts are only resolved, nothing is shown.
                    t.localizedMessage
                    // The formatted status text is built and dropped; this path calls neither
                    // onFailure nor any dialog.
                    fragment.getString(R.string.status_code, code)
                } else {
                    // Requires the fragment to be attached to a BaseActivity: if activity is null
                    // or of another type, the cast throws and nothing after it runs.
                    val baseActivity = fragment.activity as BaseActivity
                    // Inner dispatch by error type; an error that matches more than one of the
                    // types below takes only the first matching branch, SessionExpiredError first.
                    when (t) {
                        is SessionExpiredError -> {
                            (baseActivity).lifecycleScope.launch(Dispatchers.IO) {
                                // loadUser runs on the IO dispatcher inside the activity's
                                // lifecycleScope, so it is cancelled if the activity is destroyed
                                // and does not hold up the dialog built next.
                                baseActivity.loadUser()
                            }
                            // Built on the activity rather than fragment.context, so this dialog
                            // does not depend on the fragment's context. Only this dialog passes
                            // isCancelable = false, uses the login string for its button and hands
                            // clicks to OnboardingRedirect.
                            val dialog = ErrorDialog(
                                baseActivity,
                                sessionExpireTitle,
                                sessionExpireMessage,
                                R.string.login,
                                icon = backgroundErrorIcon,
                                listener = OnboardingRedirect(baseActivity),
                                isCancelable = false
                            )
                            // Shown at once, without waiting for the loadUser coroutine launched
                            // just above.
                            dialog.show()
                        }
                        is UnprocessableEntityError -> {
                            // showDialog is read again at this level; false sends a report to the
                            // activity, true shows a dialog.
                            if (!t.showDialog) {
                                // A generic resource text stands in for t's own message in the
                                // report.
                                val errorMessage = baseActivity.getString(
                                    R.string.something_went_wrong
                                )
                                val statusCode = baseActivity.getString(
                                    R.string.status_code,
                                    code
                                )
                                // onFailure gets the original error t together with both resolved
                                // strings; nothing is shown by this handler itself on this path.
                                baseActivity.onFailure(
                                    t,
                                    errorMessage,
                                    statusCode
                                )
                            } else {
                                // A fresh UnprocessableEntityError is built only to carry the
                                // generic text; the dialog shows that object's localizedMessage,
                                // so t's own message is not used.
                                val error = UnprocessableEntityError(
                                    baseActivity.getString(
                                        R.string.something_went_wrong
                                    )
                                )
                                // When the fragment has no context, e.g. while it is not attached,
                                // no dialog is shown and the error passes silently;
                                // EmptyDialogListener makes both buttons do nothing.
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        errorTitle,
                                        positiveButton = R.string.close,
                                        icon = backgroundErrorIcon,
                                        listener = EmptyDialogListener(),
                                        messageText = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                        is NetworkError -> {
                            // Same report-or-dialog choice as the branch above, but worded with
                            // internet_error instead of something_went_wrong.
                            if (!t.showDialog) {
                                val errorMessage = baseActivity.getString(
                                    R.string.internet_error
                                )
                                val statusCode = baseActivity.getString(
                                    R.string.status_code,
                                    code
                                )
                                baseActivity.onFailure(
                                    t,
                                    errorMessage,
                                    statusCode
                                )
                            } else {
                                // The dialog text comes from a new NetworkError built around the
                                // internet_error string, not from t.
                                val error = NetworkError(
                                    baseActivity.getString(
                                        R.string.internet_error
                                    )
                                )
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        errorTitle,
                                        positiveButton = R.string.close,
                                        icon = backgroundErrorIcon,
                                        listener = EmptyDialogListener(),
                                        messageText = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                        else -> {
                            // Reached by errors that matched none of the three types above; a
                            // NotFoundError is handled here, any other type drops to the plain
                            // dialog at the end.
                            if (t is NotFoundError) {
                                if (!t.showDialog) {
                                    // Unlike the other reports, this one passes t's own
                                    // localizedMessage instead of a resource string.
                                    val errorMessage = t.localizedMessage
                                    val statusCode = baseActivity.getString(
                                        R.string.status_code,
                                        code
                                    )
                                    baseActivity.onFailure(
                                        t,
                                        errorMessage,
                                        statusCode
                                    )
                                } else {
                                    // In the dialog case the text switches to try_again_error, so
                                    // t's message only appears in the onFailure report.
                                    val error = NotFoundError(
                                        baseActivity.getString(
                                            R.string.try_again_error
                                        )
                                    )
                                    fragment.context?.let {
                                        ErrorDialog(
                                            it,
                                            errorTitle,
                                            positiveButton = R.string.close,
                                            icon = backgroundErrorIcon,
                                            listener = EmptyDialogListener(),
                                            messageText = error.localizedMessage
                                        ).show()
                                    }
                                }
                            } else {
                                // Shown with t's own localizedMessage; this path never looks at
                                // showDialog, so it can only be skipped by a missing context.
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        errorTitle,
                                        positiveButton = R.string.close,
                                        icon = backgroundErrorIcon,
                                        listener = EmptyDialogListener(),
                                        messageText = t.localizedMessage
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }
            is NetworkError -> {
                // Same gate as the NotFoundError branch: a NetworkError with showDialog false only
                // resolves internet_error and status_code, and with true runs the inner dispatch.
                if (!t.showDialog) {
                    // Without a dialog the texts are only resolved, nothing is shown.
                    fragment.getString(R.string.internet_error)
                    // Formatted with code and then discarded, like the two lookups before it.
                    fragment.getString(R.string.status_code, code)
                } else {
                    // Again requires a BaseActivity host; the cast throws when the fragment is
                    // detached or hosted elsewhere.
                    val baseActivity = fragment.activity as BaseActivity
                    // Inner dispatch identical to the one under NotFoundError; branch order still
                    // decides which single branch runs.
                    when (t) {
                        is SessionExpiredError -> {
                            (baseActivity).lifecycleScope.launch(Dispatchers.IO) {
                                // Background reload of the user in the activity's lifecycleScope,
                                // launched before the dialog is built.
                                baseActivity.loadUser()
                            }
                            // Non-cancelable login dialog on the activity, with OnboardingRedirect
                            // receiving its clicks.
                            val dialog = ErrorDialog(
                                baseActivity,
                                sessionExpireTitle,
                                sessionExpireMessage,
                                R.string.login,
                                icon = backgroundErrorIcon,
                                listener = OnboardingRedirect(baseActivity),
                                isCancelable = false
                            )
                            dialog.show()
                        }
                        is UnprocessableEntityError -> {
                            if (!t.showDialog) {
                                val errorMessage = baseActivity.getString(
                                    R.string.something_went_wrong
                                )
                                val statusCode = baseActivity.getString(
                                    R.string.status_code,
                                    code
                                )
                                // Report carries t plus the something_went_wrong and status_code
                                // texts.
                                baseActivity.onFailure(
                                    t,
                                    errorMessage,
                                    statusCode
                                )
                            } else {
                                // Dialog text comes from a new error built on
                                // something_went_wrong, not from t.
                                val error = UnprocessableEntityError(
                                    baseActivity.getString(
                                        R.string.something_went_wrong
                                    )
                                )
                                // Shown only while the fragment still has a context.
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        errorTitle,
                                        positiveButton = R.string.close,
                                        icon = backgroundErrorIcon,
                                        listener = EmptyDialogListener(),
                                        messageText = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                        is NetworkError -> {
                            if (!t.showDialog) {
                                val errorMessage = baseActivity.getString(
                                    R.string.internet_error
                                )
                                val statusCode = baseActivity.getString(
                                    R.string.status_code,
                                    code
                                )
                                // Report carries t plus the internet_error and status_code texts.
                                baseActivity.onFailure(
                                    t,
                                    errorMessage,
                                    statusCode
                                )
                            } else {
                                // Same internet_error dialog as under the NotFoundError branch.
                                val error = NetworkError(
                                    baseActivity.getString(
                                        R.string.internet_error
                                    )
                                )
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        errorTitle,
                                        positiveButton = R.string.close,
                                        icon = backgroundErrorIcon,
                                        listener = EmptyDialogListener(),
                                        messageText = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                        else -> {
                            // Any error not matched by the three checks above ends here.
                            if (t is NotFoundError) {
                                if (!t.showDialog) {
                                    // t's own message goes into the report, not a resource string.
                                    val errorMessage = t.localizedMessage
                                    val statusCode = baseActivity.getString(
                                        R.string.status_code,
                                        code
                                    )
                                    baseActivity.onFailure(
                                        t,
                                        errorMessage,
                                        statusCode
                                    )
                                } else {
                                    // Dialog worded with try_again_error.
                                    val error = NotFoundError(
                                        baseActivity.getString(
                                            R.string.try_again_error
                                        )
                                    )
                                    fragment.context?.let {
                                        ErrorDialog(
                                            it,
                                            errorTitle,
                                            positiveButton = R.string.close,
                                            icon = backgroundErrorIcon,
                                            listener = EmptyDialogListener(),
                                            messageText = error.localizedMessage
                                        ).show()
                                    }
                                }
                            } else {
                                // Plain dialog with t's localizedMessage, whatever showDialog
                                // holds.
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        errorTitle,
                                        positiveButton = R.string.close,
                                        icon = backgroundErrorIcon,
                                        listener = EmptyDialogListener(),
                                        messageText = t.localizedMessage
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }
            is UnprocessableEntityError -> {
                // Same gate for UnprocessableEntityError: false resolves something_went_wrong and
                // status_code and shows nothing, true runs the inner dispatch.
                if (!t.showDialog) {
                    // Without a dialog the texts are only resolved, nothing is shown.
                    fragment.getString(R.string.something_went_wrong)
                    fragment.getString(R.string.status_code, code)
                } else {
                    // Needs a BaseActivity host, as in the two branches above.
                    val baseActivity = fragment.activity as BaseActivity
                    when (t) {
                        is SessionExpiredError -> {
                            (baseActivity).lifecycleScope.launch(Dispatchers.IO) {
                                // Reloads the user on the IO dispatcher while the dialog below is
                                // shown.
                                baseActivity.loadUser()
                            }
                            // Only dialog here built on the activity itself, with isCancelable =
                            // false.
                            val dialog = ErrorDialog(
                                baseActivity,
                                sessionExpireTitle,
                                sessionExpireMessage,
                                R.string.login,
                                icon = backgroundErrorIcon,
                                listener = OnboardingRedirect(baseActivity),
                                isCancelable = false
                            )
                            dialog.show()
                        }
                        is UnprocessableEntityError -> {
                            if (!t.showDialog) {
                                val errorMessage = baseActivity.getString(
                                    R.string.something_went_wrong
                                )
                                val statusCode = baseActivity.getString(
                                    R.string.status_code,
                                    code
                                )
                                // onFailure receives t and the two resolved strings; no dialog on
                                // this path.
                                baseActivity.onFailure(
                                    t,
                                    errorMessage,
                                    statusCode
                                )
                            } else {
                                // Wrapper error exists only to supply the generic dialog text.
                                val error = UnprocessableEntityError(
                                    baseActivity.getString(
                                        R.string.something_went_wrong
                                    )
                                )
                                // No context means no dialog and no other feedback.
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        errorTitle,
                                        positiveButton = R.string.close,
                                        icon = backgroundErrorIcon,
                                        listener = EmptyDialogListener(),
                                        messageText = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                        is NetworkError -> {
                            if (!t.showDialog) {
                                val errorMessage = baseActivity.getString(
                                    R.string.internet_error
                                )
                                val statusCode = baseActivity.getString(
                                    R.string.status_code,
                                    code
                                )
                                // Reports t with the internet_error text instead of t's message.
                                baseActivity.onFailure(
                                    t,
                                    errorMessage,
                                    statusCode
                                )
                            } else {
                                // Dialog text from a new NetworkError on internet_error.
                                val error = NetworkError(
                                    baseActivity.getString(
                                        R.string.internet_error
                                    )
                                )
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        errorTitle,
                                        positiveButton = R.string.close,
                                        icon = backgroundErrorIcon,
                                        listener = EmptyDialogListener(),
                                        messageText = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                        else -> {
                            // NotFoundError gets its own texts; every other type goes to the final
                            // plain dialog.
                            if (t is NotFoundError) {
                                if (!t.showDialog) {
                                    // Report uses t's own message with the formatted status code.
                                    val errorMessage = t.localizedMessage
                                    val statusCode = baseActivity.getString(
                                        R.string.status_code,
                                        code
                                    )
                                    baseActivity.onFailure(
                                        t,
                                        errorMessage,
                                        statusCode
                                    )
                                } else {
                                    val error = NotFoundError(
                                        baseActivity.getString(
                                            R.string.try_again_error
                                        )
                                    )
                                    // Dialog with try_again_error text, shown only if a context is
                                    // present.
                                    fragment.context?.let {
                                        ErrorDialog(
                                            it,
                                            errorTitle,
                                            positiveButton = R.string.close,
                                            icon = backgroundErrorIcon,
                                            listener = EmptyDialogListener(),
                                            messageText = error.localizedMessage
                                        ).show()
                                    }
                                }
                            } else {
                                // Falls back to t's own localizedMessage with the generic error
                                // title.
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        errorTitle,
                                        positiveButton = R.string.close,
                                        icon = backgroundErrorIcon,
                                        listener = EmptyDialogListener(),
                                        messageText = t.localizedMessage
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Every other ApiError type skips the outer showDialog gate and goes straight to
                // the inner dispatch, so the checks below are the only showDialog checks on this
                // path; the BaseActivity cast still applies.
                val baseActivity = fragment.activity as BaseActivity
                when (t) {
                    is SessionExpiredError -> {
                        (baseActivity).lifecycleScope.launch(Dispatchers.IO) {
                            // User reload on the IO dispatcher, cancelled with the activity's
                            // lifecycle.
                            baseActivity.loadUser()
                        }
                        val dialog = ErrorDialog(
                            baseActivity,
                            sessionExpireTitle,
                            sessionExpireMessage,
                            R.string.login,
                            icon = backgroundErrorIcon,
                            listener = OnboardingRedirect(baseActivity),
                            isCancelable = false
                        )
                        // Session dialog appears at once; its login button goes through
                        // OnboardingRedirect.
                        dialog.show()
                    }
                    is UnprocessableEntityError -> {
                        if (!t.showDialog) {
                            val errorMessage = baseActivity.getString(
                                R.string.something_went_wrong
                            )
                            val statusCode = baseActivity.getString(
                                R.string.status_code,
                                code
                            )
                            // With showDialog false the error is reported to the activity with
                            // generic text and status code, and nothing is shown here.
                            baseActivity.onFailure(
                                t,
                                errorMessage,
                                statusCode
                            )
                        } else {
                            val error = UnprocessableEntityError(
                                baseActivity.getString(
                                    R.string.something_went_wrong
                                )
                            )
                            // Dialog text comes from a new error on something_went_wrong; skipped
                            // when the fragment has no context.
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    errorTitle,
                                    positiveButton = R.string.close,
                                    icon = backgroundErrorIcon,
                                    listener = EmptyDialogListener(),
                                    messageText = error.localizedMessage
                                ).show()
                            }
                        }
                    }
                    is NetworkError -> {
                        if (!t.showDialog) {
                            val errorMessage = baseActivity.getString(
                                R.string.internet_error
                            )
                            val statusCode = baseActivity.getString(
                                R.string.status_code,
                                code
                            )
                            // Report pairs t with the internet_error text and the status code
                            // formatted from code.
                            baseActivity.onFailure(
                                t,
                                errorMessage,
                                statusCode
                            )
                        } else {
                            val error = NetworkError(
                                baseActivity.getString(
                                    R.string.internet_error
                                )
                            )
                            // Same close-only dialog with internet_error text and no-op listener.
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    errorTitle,
                                    positiveButton = R.string.close,
                                    icon = backgroundErrorIcon,
                                    listener = EmptyDialogListener(),
                                    messageText = error.localizedMessage
                                ).show()
                            }
                        }
                    }
                    else -> {
                        if (t is NotFoundError) {
                            if (!t.showDialog) {
                                // Only here does the report use t's own localizedMessage.
                                val errorMessage = t.localizedMessage
                                val statusCode = baseActivity.getString(
                                    R.string.status_code,
                                    code
                                )
                                baseActivity.onFailure(
                                    t,
                                    errorMessage,
                                    statusCode
                                )
                            } else {
                                // Dialog shows try_again_error, not t's message.
                                val error = NotFoundError(
                                    baseActivity.getString(
                                        R.string.try_again_error
                                    )
                                )
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        errorTitle,
                                        positiveButton = R.string.close,
                                        icon = backgroundErrorIcon,
                                        listener = EmptyDialogListener(),
                                        messageText = error.localizedMessage
                                    ).show()
                                }
                            }
                        } else {
                            // Last fallback: any type not matched above gets a dialog with its own
                            // localizedMessage, shown whatever showDialog holds, provided a
                            // context exists.
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    errorTitle,
                                    positiveButton = R.string.close,
                                    icon = backgroundErrorIcon,
                                    listener = EmptyDialogListener(),
                                    messageText = t.localizedMessage
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }
}
