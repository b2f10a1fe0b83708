/*
 * Turns an ApiError raised while a password is being entered into user feedback: either it hands a
 * status-code message to the hosting BaseActivity's onFailure, or it shows an ErrorDialog. The
 * handler is a function object, so it can be passed wherever an (ApiError) -> Unit callback is
 * expected, and it runs once per failure. Control first splits on the top-level error type
 * (not-found, unprocessable, network, anything else), then checks for session expiry, then picks a
 * message for that type. Session expiry starts LoadUserCoroutine on the activity's lifecycleScope
 * and shows a non-cancelable login dialog wired to OnboardingRedirect. Each path reads from the
 * fragment (its strings, activity or context), so the fragment must be attached when invoke runs.
 */
package app.auth.changepassword

import androidx.lifecycle.lifecycleScope
import com.melvovan.nurseapp.R
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.pelnora.melvovan.ui.onboarding.set_password.EnterPasswordFragment
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds only the fragment it reports for and keeps no state between calls, so one instance can
 * handle repeated failures.
 */
class PasswordErrorHandler(private val fragment: EnterPasswordFragment) : (ApiError) -> Unit {

    /**
     * The order of the type checks decides the outcome. An error matching several types is taken
     * by the first top-level branch it matches, and the inner checks of that branch then refine
     * it.
     */
    override fun invoke(error: ApiError) {
        // This red-cross icon appears in every dialog built here. The session-expired dialog in
        // the network branch names the same drawable directly.
        val icon = R.drawable.ic_red_cross
        // The generic error title is used by every dialog except the session-expired ones, which
        // carry their own title and message resources.
        val title = R.string.error
        if (error is NotFoundError) {
            // When showDialog is false, this branch returns at once, so neither a dialog nor
            // activity.onFailure runs for this error. Everything after this point in the branch
            // therefore sees showDialog as true.
            if (!error.showDialog) {
                error.localizedMessage
                fragment.getString(R.string.status_code, error.code)
                return
            }

            // The cast throws if the fragment has no activity or if its host is not a
            // BaseActivity. onFailure and lifecycleScope below both depend on that host.
            val activity = fragment.activity as BaseActivity
            // Session expiry is tested before the per-type messages, so it takes priority over
            // them.
            if (error is SessionExpiredError) {
                // Session expired: run the background job and prompt the user to log in again
                activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                // The dialog is non-cancelable, so the user can leave it only through its button,
                // whose callbacks come from OnboardingRedirect. It appears immediately, without
                // waiting for the IO coroutine launched just above.
                ErrorDialog(
                    context = activity,
                    title = R.string.session_expire,
                    message = R.string.session_expire_msg,
                    positiveButton = R.string.login,
                    iconRes = icon,
                    callbacks = OnboardingRedirect(activity),
                    cancelable = false
                ).show()
            } else {
                // Message selection by type: unprocessable and network errors get fixed localized
                // texts, not-found errors get a try-again text, and anything else shows its own
                // localizedMessage.
                if (error is UnprocessableEntityError) {
                    if (!error.showDialog) {
                        // onFailure receives the error, a localized headline and a status line
                        // made from R.string.status_code with the error's code. For example, a
                        // code of 422 becomes that format's argument.
                        activity.onFailure(
                            error,
                            activity.getString(R.string.something_went_wrong),
                            activity.getString(R.string.status_code, error.code)
                        )
                    } else {
                        // fragment.context ?: return ends the whole invoke with no dialog if the
                        // fragment has lost its context. The message comes from a fresh error that
                        // wraps the localized string, not from the incoming error's text.
                        ErrorDialog(
                            context = fragment.context ?: return,
                            title = title,
                            positiveButton = R.string.close,
                            iconRes = icon,
                            callbacks = NoOpCallbacks(),
                            messageText = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                        ).show()
                    }
                } else if (error is NetworkError) {
                    if (!error.showDialog) {
                        // For network failures, the internet_error text is used as the headline in
                        // place of the error's own message.
                        activity.onFailure(error, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, error.code))
                    } else {
                        // The close button uses NoOpCallbacks, so dismissing this dialog triggers
                        // nothing further.
                        ErrorDialog(
                            context = fragment.context ?: return,
                            title = title,
                            positiveButton = R.string.close,
                            iconRes = icon,
                            callbacks = NoOpCallbacks(),
                            messageText = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                        ).show()
                    }
                } else if (error is NotFoundError) {
                    if (!error.showDialog) {
                        // Not-found errors pass their own localizedMessage as the headline, unlike
                        // the other types, which pass fixed strings.
                        activity.onFailure(error, error.localizedMessage, activity.getString(R.string.status_code, error.code))
                    } else {
                        // The dialog text for not-found errors is the try_again_error resource,
                        // wrapped in a new NotFoundError.
                        ErrorDialog(
                            context = fragment.context ?: return,
                            title = title,
                            positiveButton = R.string.close,
                            iconRes = icon,
                            callbacks = NoOpCallbacks(),
                            messageText = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                        ).show()
                    }
                } else {
                    // The fallback for other types shows the incoming error's own
                    // localizedMessage.
                    ErrorDialog(
                        context = fragment.context ?: return,
                        title = title,
                        positiveButton = R.string.close,
                        iconRes = icon,
                        callbacks = NoOpCallbacks(),
                        messageText = error.localizedMessage
                    ).show()
                }
            }
        } else if (error is UnprocessableEntityError) {
            // With no dialog wanted, only the two strings are looked up, and nothing further runs
            // for this error because no code follows this if-else.
            if (!error.showDialog) {
                fragment.getString(R.string.something_went_wrong)
                fragment.getString(R.string.status_code, error.code)
            } else {
                // From here the handling follows the same layout as the not-found branch: the host
                // cast, then the session check, then the per-type messages.
                val activity = fragment.activity as BaseActivity
                if (error is SessionExpiredError) {
                    // The coroutine runs on Dispatchers.IO inside the activity's lifecycleScope,
                    // so it is cancelled if that activity is destroyed.
                    activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                    ErrorDialog(
                        context = activity,
                        title = R.string.session_expire,
                        message = R.string.session_expire_msg,
                        positiveButton = R.string.login,
                        iconRes = icon,
                        callbacks = OnboardingRedirect(activity),
                        cancelable = false
                    ).show()
                } else {
                    // This error already passed the UnprocessableEntityError check, so this test
                    // succeeds when reached.
                    if (error is UnprocessableEntityError) {
                        if (!error.showDialog) {
                            activity.onFailure(error, activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, error.code))
                        } else {
                            // The dialog text is the something_went_wrong resource wrapped in a
                            // new UnprocessableEntityError.
                            ErrorDialog(
                                context = fragment.context ?: return,
                                title = title,
                                positiveButton = R.string.close,
                                iconRes = icon,
                                callbacks = NoOpCallbacks(),
                                messageText = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                            ).show()
                        }
                    } else if (error is NetworkError) {
                        // Same network handling as in the other branches: an onFailure call with
                        // the internet_error headline, or a close-only dialog.
                        if (!error.showDialog) {
                            activity.onFailure(
                                error,
                                activity.getString(R.string.internet_error),
                                activity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            ErrorDialog(
                                context = fragment.context ?: return,
                                title = title,
                                positiveButton = R.string.close,
                                iconRes = icon,
                                callbacks = NoOpCallbacks(),
                                messageText = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                            ).show()
                        }
                    } else if (error is NotFoundError) {
                        // Not-found handling here matches the first branch: its own message goes
                        // to onFailure, and try_again_error goes into the dialog.
                        if (!error.showDialog) {
                            activity.onFailure(error, error.localizedMessage, activity.getString(R.string.status_code, error.code))
                        } else {
                            ErrorDialog(
                                context = fragment.context ?: return,
                                title = title,
                                positiveButton = R.string.close,
                                iconRes = icon,
                                callbacks = NoOpCallbacks(),
                                messageText = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                            ).show()
                        }
                    } else {
                        // The catch-all dialog falls back to the error's own message.
                        ErrorDialog(
                            context = fragment.context ?: return,
                            title = title,
                            positiveButton = R.string.close,
                            iconRes = icon,
                            callbacks = NoOpCallbacks(),
                            messageText = error.localizedMessage
                        ).show()
                    }
                }
            }
        } else if (error is NetworkError) {
            // As in the unprocessable branch, showDialog false only resolves the strings and
            // leaves no visible result.
            if (!error.showDialog) {
                fragment.getString(R.string.internet_error)
                fragment.getString(R.string.status_code, error.code)
            } else {
                // The same BaseActivity precondition applies here: a detached fragment or a
                // different host makes this cast throw.
                val activity = fragment.activity as BaseActivity
                if (error is SessionExpiredError) {
                    activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                    // This branch spells out the icon drawable directly instead of using icon, but
                    // the resource is the same.
                    ErrorDialog(
                        context = activity,
                        title = R.string.session_expire,
                        message = R.string.session_expire_msg,
                        positiveButton = R.string.login,
                        iconRes = R.drawable.ic_red_cross,
                        callbacks = OnboardingRedirect(activity),
                        cancelable = false
                    ).show()
                } else if (error is UnprocessableEntityError) {
                    // In this branch the per-type checks sit directly in an else-if chain after
                    // the session check rather than in a nested else block. The order of the
                    // checks is unchanged.
                    if (!error.showDialog) {
                        activity.onFailure(
                            error,
                            activity.getString(R.string.something_went_wrong),
                            activity.getString(R.string.status_code, error.code)
                        )
                    } else {
                        ErrorDialog(
                            context = fragment.context ?: return,
                            title = title,
                            positiveButton = R.string.close,
                            iconRes = icon,
                            callbacks = NoOpCallbacks(),
                            messageText = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                        ).show()
                    }
                } else if (error is NetworkError) {
                    // The error already matched NetworkError at the top level, so this test
                    // succeeds whenever the session and unprocessable checks fail.
                    if (!error.showDialog) {
                        activity.onFailure(
                            error,
                            activity.getString(R.string.internet_error),
                            activity.getString(R.string.status_code, error.code)
                        )
                    } else {
                        ErrorDialog(
                            context = fragment.context ?: return,
                            title = title,
                            positiveButton = R.string.close,
                            iconRes = icon,
                            callbacks = NoOpCallbacks(),
                            messageText = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                        ).show()
                    }
                } else if (error is NotFoundError) {
                    // Each argument of the not-found onFailure call is on its own line here, but
                    // the call matches the other branches.
                    if (!error.showDialog) {
                        activity.onFailure(
                            error,
                            error.localizedMessage,
                            activity.getString(R.string.status_code, error.code)
                        )
                    } else {
                        ErrorDialog(
                            context = fragment.context ?: return,
                            title = title,
                            positiveButton = R.string.close,
                            iconRes = icon,
                            callbacks = NoOpCallbacks(),
                            messageText = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                        ).show()
                    }
                } else {
                    // The generic dialog is used only when none of the typed checks above matched.
                    ErrorDialog(
                        context = fragment.context ?: return,
                        title = title,
                        positiveButton = R.string.close,
                        iconRes = icon,
                        callbacks = NoOpCallbacks(),
                        messageText = error.localizedMessage
                    ).show()
                }
            }
        } else {
            // Errors of any other type land here. Unlike the branches above, showDialog is not
            // checked before the session test, so a session-expired error here gets the login
            // dialog whenever the host cast succeeds.
            val activity = fragment.activity as BaseActivity
            if (error is SessionExpiredError) {
                // The coroutine is launched first and the dialog shown second. Neither waits for
                // the other, so the dialog appears while LoadUserCoroutine runs in the background.
                activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                ErrorDialog(
                    context = activity,
                    title = R.string.session_expire,
                    message = R.string.session_expire_msg,
                    positiveButton = R.string.login,
                    iconRes = icon,
                    callbacks = OnboardingRedirect(activity),
                    cancelable = false
                ).show()
            } else if (error !is UnprocessableEntityError) {
                // Inside this block the error is known not to be an UnprocessableEntityError, so
                // only the network, not-found and fallback texts apply.
                if (error is NetworkError) {
                    if (!error.showDialog) {
                        // onFailure is called with the internet_error headline and the status line
                        // built from the error's code.
                        activity.onFailure(error, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, error.code))
                    } else {
                        ErrorDialog(
                            context = fragment.context ?: return,
                            title = title,
                            positiveButton = R.string.close,
                            iconRes = icon,
                            callbacks = NoOpCallbacks(),
                            messageText = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                        ).show()
                    }
                } else if (error is NotFoundError) {
                    if (!error.showDialog) {
                        activity.onFailure(error, error.localizedMessage, activity.getString(R.string.status_code, error.code))
                    } else {
                        // If the fragment has lost its context, the elvis return skips this dialog
                        // and ends invoke.
                        ErrorDialog(context = fragment.context ?: return,
                            title = title,
                            positiveButton = R.string.close,
                            iconRes = icon,
                            callbacks = NoOpCallbacks(),
                            messageText = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                        ).show()
                    }
                } else {
                    // The fallback dialog shows the error's own localizedMessage, since no fixed
                    // text is chosen for its type.
                    ErrorDialog(
                        context = fragment.context ?: return,
                        title = title,
                        positiveButton = R.string.close,
                        iconRes = icon,
                        callbacks = NoOpCallbacks(),
                        messageText = error.localizedMessage
                    ).show()
                }
            } else if (!error.showDialog) {
                // onFailure gets something_went_wrong as its headline plus the formatted
                // status-code line.
                activity.onFailure(
                    error,
                    activity.getString(R.string.something_went_wrong),
                    activity.getString(R.string.status_code, error.code)
                )
            } else {
                // The close-only dialog wraps something_went_wrong in a new
                // UnprocessableEntityError to produce its text.
                ErrorDialog(
                    context = fragment.context ?: return,
                    title = title,
                    positiveButton = R.string.close,
                    iconRes = icon,
                    callbacks = NoOpCallbacks(),
                    messageText = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                ).show()
            }
        }
    }
}
