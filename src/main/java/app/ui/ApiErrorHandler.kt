/*
 * Turns an ApiError into user feedback for a LeaveHistoryFragment. The invoke method picks a
 * branch by error type, then by showDialog, then by whether the error is a SessionExpiredError.
 * Session expiry starts a background user-load coroutine in the activity's lifecycle scope and
 * shows a non-cancelable login dialog that redirects to onboarding. Other errors that are shown
 * get a dialog with a close button. When showDialog is false in the three typed branches, strings
 * are only resolved and no UI appears.
 */
package app.ui

import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import kotlinx.coroutines.launch
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import kotlinx.coroutines.Dispatchers
import app.dialogs.ErrorDialog
import androidx.lifecycle.lifecycleScope

/**
 * Implementing the function type (ApiError) -> Unit lets an instance be passed wherever an error
 * callback of that shape is taken; the fragment supplies the strings, the context and the host
 * activity.
 */
class ApiErrorHandler(val fragment: LeaveHistoryFragment) : (ApiError) -> Unit {

    override fun invoke(e: ApiError) {
        // strings
        val sessionExpireMsg = R.string.session_expire_msg
        val sessionExpireTitle = R.string.session_expire
        val errorTitle = R.string.error
        val closeLabel = R.string.close
        val loginLabel = R.string.login
        val icon = R.drawable.ic_red_cross

        // The status code is used only as the format argument of status_code, in the branches that
        // show nothing.
        val code = e.code

        // Branches are tested in order, so an error that matches more than one listed type takes
        // the first matching branch.
        when (e) {
            is NotFoundError -> {
                if (!e.showDialog) {
                    // The texts are only resolved here, nothing is shown
                    e.localizedMessage
                    fragment.getString(R.string.status_code, code)
                } else {
                    // The cast throws if the fragment has no activity or its activity is not a
                    // BaseActivity, so this path assumes an attached fragment.
                    val activity = fragment.activity as BaseActivity
                    val logout = e is SessionExpiredError
                    if (logout) {
                        // Running on Dispatchers.IO inside lifecycleScope keeps the load off the
                        // main thread, and the job is cancelled when the activity's lifecycle is
                        // destroyed.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            LoadUserCoroutine(activity).invoke()
                        }
                        // This dialog is built on the activity rather than fragment.context and
                        // cannot be cancelled, so the user can only leave through the login
                        // button, which runs OnboardingRedirect.
                        ErrorDialog(
                            activity, sessionExpireTitle,
                            sessionExpireMsg, loginLabel,
                            icon = icon,
                            onClick = OnboardingRedirect(activity),
                            cancelable = false
                        ).show()
                    } else {
                        // The dialog text comes from this new error, built around try_again_error,
                        // not from the message of e.
                        val ue = NotFoundError(activity.getString(R.string.try_again_error))
                        // If the fragment is detached, its context is null and no dialog is shown.
                        fragment.context?.let {
                            ErrorDialog(
                                it, errorTitle, positiveButton = closeLabel,
                                icon = icon,
                                onClick = CloseDialogAction(),
                                message = ue.localizedMessage,
                            ).show()
                        }
                    }
                }
            }

            is UnprocessableEntityError -> {
                if (!e.showDialog) {
                    val message = fragment.getString(R.string.something_went_wrong)
                    val errorCode = fragment.getString(R.string.status_code, code)
                } else {
                    val activity = fragment.activity as BaseActivity
                    val logout = e is SessionExpiredError
                    if (logout) {
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            LoadUserCoroutine(activity).invoke()
                        }
                        ErrorDialog(
                            activity, sessionExpireTitle,
                            sessionExpireMsg, loginLabel,
                            icon = icon,
                            onClick = OnboardingRedirect(activity),
                            cancelable = false
                        ).show()
                    } else {
                        // As in the not-found branch, the message shown is the generic
                        // something_went_wrong text rather than the message of e.
                        val ue = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                        fragment.context?.let {
                            ErrorDialog(
                                it, errorTitle, positiveButton = closeLabel,
                                icon = icon,
                                onClick = CloseDialogAction(),
                                message = ue.localizedMessage,
                            ).show()
                        }
                    }
                }
            }

            is NetworkError -> {
                if (!e.showDialog) {
                    val message = fragment.getString(R.string.internet_error)
                    val errorCode = fragment.getString(R.string.status_code, code)
                } else {
                    val activity = fragment.activity as BaseActivity
                    val logout = e is SessionExpiredError
                    if (logout) {
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            LoadUserCoroutine(activity).invoke()
                        }
                        ErrorDialog(
                            activity, sessionExpireTitle,
                            sessionExpireMsg, loginLabel,
                            icon = icon,
                            onClick = OnboardingRedirect(activity),
                            cancelable = false
                        ).show()
                    } else {
                        // A connection failure shows the internet_error text in a dialog the user
                        // can close.
                        val ue = NetworkError(activity.getString(R.string.internet_error))
                        fragment.context?.let {
                            ErrorDialog(
                                it, errorTitle, positiveButton = closeLabel,
                                icon = icon,
                                onClick = CloseDialogAction(),
                                message = ue.localizedMessage,
                            ).show()
                        }
                    }
                }
            }

            else -> {
                // Unlisted error types ignore showDialog and always reach a dialog, as long as the
                // cast succeeds and, for the close dialog, a context exists.
                val activity = fragment.activity as BaseActivity
                val logout = e is SessionExpiredError
                if (logout) {
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        LoadUserCoroutine(activity).invoke()
                    }
                    ErrorDialog(
                        activity, sessionExpireTitle,
                        sessionExpireMsg, loginLabel,
                        icon = icon,
                        onClick = OnboardingRedirect(activity),
                        cancelable = false
                    ).show()
                } else {
                    fragment.context?.let {
                        // Only this branch shows the error's own localizedMessage.
                        ErrorDialog(
                            it, errorTitle, positiveButton = closeLabel,
                            icon = icon,
                            onClick = CloseDialogAction(),
                            message = e.localizedMessage,
                        ).show()
                    }
                }
            }
        }
    }
}

/** The dialog action that only closes the dialog (its buttons dismiss it themselves). */
typealias CloseDialogAction = app.dialogs.CloseDialogListener

/** Runs the session-expiry logout outside a launch block. */
private suspend fun LoadUserCoroutine.invoke() = load()
