/*
 * Turns an AppError from phone sign-in into user feedback for a SignInSignUpWithPhoneFragment:
 * either a call to the hosting BaseActivity's onFailure with a message and a formatted status
 * string, or an ErrorDialog. invoke first picks a branch by the error's type: NotFoundError,
 * NetworkError, UnprocessableEntityError, or anything else. The three typed branches send errors
 * whose showDialog is false to onFailure; everything else falls into the same five-way second
 * dispatch. That dispatch gives SessionExpiredError a background user reload plus a dialog wired
 * to OnboardingRedirect, and gives the other types a close-only dialog with a fixed resource
 * message or the error's own text.
 */
package app.auth.phone

import androidx.lifecycle.lifecycleScope
import app.network.error.AppError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.pelnora.melvovan.ui.onboarding.login.SignInSignUpWithPhoneFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Implements the function type (AppError) -> Unit, so an instance can be passed wherever an error
 * callback lambda is expected. It keeps no state besides the fragment, so one instance can handle
 * any number of calls.
 */
class PhoneSignInErrorHandler(
    private val fragment: SignInSignUpWithPhoneFragment
) : (AppError) -> Unit {

    /**
     * Shows dialogs synchronously, so it has to be called on the main thread. Every path casts
     * fragment.activity to BaseActivity, so the fragment must be attached to a BaseActivity; the
     * cast throws on a null activity or on any other activity type.
     */
    override fun invoke(error: AppError) {
        // error.code is used only as the format argument of the status_code string handed to
        // onFailure; no dialog ever shows it.
        val code = error.code
        // The session title, message and icon are used only by the SessionExpiredError dialog.
        val sessionExpireMessage = R.string.session_expire_msg
        val sessionTitle = R.string.session_expire
        val errorTitle = R.string.error
        val errorIcon = R.drawable.ic_red_cross

        when (error) {
            is NotFoundError -> {
                // With showDialog false, the error goes to the activity's onFailure.
                if (!error.showDialog) {
                    // Unlike the network and unprocessable branches, this path forwards the
                    // error's own localized text rather than a fixed resource string.
                    val msg = error.localizedMessage
                    // getString with a format argument substitutes code into the status_code
                    // resource, giving the status text onFailure receives.
                    val status = fragment.getString(R.string.status_code, code)
                    (fragment.activity as BaseActivity).onFailure(error, msg, status)
                } else {
                    // Reached only when showDialog is true. The activity is resolved once here and
                    // shared by every inner branch.
                    val activity = (fragment.activity as BaseActivity)
                    // SessionExpiredError is checked first, so an error of that type gets the
                    // session-expired flow even if it also matches a later type.
                    when (error) {
                        is SessionExpiredError -> {
                            // The user reload runs in the activity's lifecycleScope, so it is
                            // cancelled if the activity is destroyed. It is launched with Dispatchers.IO
                            // as its context and is not awaited, so the dialog below appears
                            // before the reload finishes.
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                // A new LoadUserCoroutine is created and launched on each
                                // session-expired error, so repeated errors start repeated
                                // reloads.
                                LoadUserCoroutine(activity).observe()
                            }
                            // Built with positional arguments, unlike the named ones in the other
                            // dialogs, so their order must follow ErrorDialog's constructor. It
                            // takes the activity as context, so it needs no null check on
                            // fragment.context.
                            ErrorDialog(
                                activity,
                                sessionTitle,
                                sessionExpireMessage,
                                R.string.login,
                                null,
                                errorIcon,
                                OnboardingRedirect(activity),
                                false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            // The dialog text is the something_went_wrong resource wrapped in a
                            // new UnprocessableEntityError and read back through localizedMessage,
                            // so the incoming error's own message is not shown.
                            if (error.showDialog) {
                                // If the fragment has no context, nothing is shown and nothing is
                                // passed to onFailure either.
                                fragment.context?.let { context ->
                                    ErrorDialog(
                                        context = context,
                                        positiveButtonText = R.string.close,
                                        onPositiveButtonClick = {},
                                        message = UnprocessableEntityError(
                                            activity.getString(R.string.something_went_wrong),
                                        ).localizedMessage,
                                        iconResource = R.drawable.ic_red_cross,
                                        alertTitle = R.string.error
                                    ).show()
                                }
                            } else {
                                // onFailure gets the fixed something_went_wrong text; the error's
                                // own message travels only inside the error object.
                                val msg = activity.getString(R.string.something_went_wrong)
                                val status = activity.getString(R.string.status_code, code)
                                activity.onFailure(error, msg, status)
                            }
                        }

                        is NetworkError -> {
                            // The text shown is the internet_error resource, read through a
                            // freshly built NetworkError rather than from the incoming error.
                            if (error.showDialog) {
                                fragment.context?.let { context ->
                                    ErrorDialog(
                                        context = context,
                                        positiveButtonText = R.string.close,
                                        onPositiveButtonClick = {},
                                        message = NetworkError(
                                            activity.getString(R.string.internet_error),
                                        ).localizedMessage,
                                        iconResource = R.drawable.ic_red_cross,
                                        alertTitle = R.string.error
                                    ).show()
                                }
                            } else {
                                // The message is the internet_error resource, the same text the
                                // outer NetworkError branch sends to onFailure.
                                val msg = activity.getString(R.string.internet_error)
                                val status = activity.getString(R.string.status_code, code)
                                activity.onFailure(error, msg, status)
                            }
                        }

                        is NotFoundError -> {
                            // The text shown is the try_again_error resource, not the incoming
                            // NotFoundError's message.
                            if (error.showDialog) {
                                fragment.context?.let { context ->
                                    ErrorDialog(
                                        context = context,
                                        positiveButtonText = R.string.close,
                                        onPositiveButtonClick = {},
                                        message = NotFoundError(
                                            activity.getString(R.string.try_again_error),
                                        ).localizedMessage,
                                        iconResource = R.drawable.ic_red_cross,
                                        alertTitle = R.string.error
                                    ).show()
                                }
                            } else {
                                // Of the inner onFailure calls, only this one forwards the error's
                                // own localized text.
                                val msg = error.localizedMessage
                                val status = activity.getString(R.string.status_code, code)
                                activity.onFailure(error, msg, status)
                            }
                        }

                        else -> fragment.context?.let { context ->
                            ErrorDialog(
                                context = context,
                                positiveButtonText = R.string.close,
                                onPositiveButtonClick = {},
                                message = error.localizedMessage,
                                iconResource = R.drawable.ic_red_cross,
                                alertTitle = R.string.error
                            ).show()
                        }
                    }
                }
            }

            is NetworkError -> {
                // With showDialog false, the error goes to onFailure. Otherwise the dispatch below
                // matches the NotFoundError branch case for case.
                if (!error.showDialog) {
                    // The onFailure message is always the internet_error resource, whatever text
                    // the error itself carries.
                    val msg = fragment.getString(R.string.internet_error)
                    // The status string is built the same way as in the other branches: code is
                    // formatted into status_code.
                    val status = fragment.getString(R.string.status_code, code)
                    (fragment.activity as BaseActivity).onFailure(error, msg, status)
                } else {
                    // Only errors with showDialog true reach this dispatch, and the activity is
                    // looked up once for all its cases.
                    val activity = (fragment.activity as BaseActivity)
                    // Same order as the NotFoundError branch: SessionExpiredError,
                    // UnprocessableEntityError, NetworkError, NotFoundError, then any other type.
                    // The first matching is-check wins, so a class extending more than one of
                    // these gets the earliest case.
                    when (error) {
                        is SessionExpiredError -> {
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                // Launched on Dispatchers.IO in the activity's lifecycleScope and
                                // not awaited, so the dialog below shows at once.
                                LoadUserCoroutine(activity).observe()
                            }
                            // Session-expired dialog built from the shared title, message and
                            // red-cross icon values declared at the top of invoke.
                            ErrorDialog(
                                activity,
                                sessionTitle,
                                sessionExpireMessage,
                                R.string.login,
                                null,
                                errorIcon,
                                OnboardingRedirect(activity),
                                false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            if (error.showDialog) {
                                // Dialog only when fragment.context is non-null; its text is the
                                // something_went_wrong resource.
                                fragment.context?.let { context ->
                                    ErrorDialog(
                                        context = context,
                                        positiveButtonText = R.string.close,
                                        onPositiveButtonClick = {},
                                        message = UnprocessableEntityError(
                                            activity.getString(R.string.something_went_wrong),
                                        ).localizedMessage,
                                        iconResource = R.drawable.ic_red_cross,
                                        alertTitle = R.string.error
                                    ).show()
                                }
                            } else {
                                // The fixed something_went_wrong text goes to onFailure together
                                // with the formatted status.
                                val msg = activity.getString(R.string.something_went_wrong)
                                val status = activity.getString(R.string.status_code, code)
                                activity.onFailure(error, msg, status)
                            }
                        }

                        is NetworkError -> {
                            if (error.showDialog) {
                                // A detached fragment yields no context, so no network dialog and
                                // no onFailure call happen.
                                fragment.context?.let { context ->
                                    ErrorDialog(
                                        context = context,
                                        positiveButtonText = R.string.close,
                                        onPositiveButtonClick = {},
                                        message = NetworkError(
                                            activity.getString(R.string.internet_error),
                                        ).localizedMessage,
                                        iconResource = R.drawable.ic_red_cross,
                                        alertTitle = R.string.error
                                    ).show()
                                }
                            } else {
                                // onFailure receives the internet_error resource text and the
                                // status built from code.
                                val msg = activity.getString(R.string.internet_error)
                                val status = activity.getString(R.string.status_code, code)
                                activity.onFailure(error, msg, status)
                            }
                        }

                        is NotFoundError -> {
                            if (error.showDialog) {
                                // Shows the try_again_error resource as the message, wrapped in a
                                // new NotFoundError.
                                fragment.context?.let { context ->
                                    ErrorDialog(
                                        context = context,
                                        positiveButtonText = R.string.close,
                                        onPositiveButtonClick = {},
                                        message = NotFoundError(
                                            activity.getString(R.string.try_again_error),
                                        ).localizedMessage,
                                        iconResource = R.drawable.ic_red_cross,
                                        alertTitle = R.string.error
                                    ).show()
                                }
                            } else {
                                // Passes the incoming error's localizedMessage, not a resource
                                // string, to onFailure.
                                val msg = error.localizedMessage
                                val status = activity.getString(R.string.status_code, code)
                                activity.onFailure(error, msg, status)
                            }
                        }

                        else -> fragment.context?.let { context ->
                            ErrorDialog(
                                context = context,
                                positiveButtonText = R.string.close,
                                onPositiveButtonClick = {},
                                message = error.localizedMessage,
                                iconResource = R.drawable.ic_red_cross,
                                alertTitle = R.string.error
                            ).show()
                        }
                    }
                }
            }

            is UnprocessableEntityError -> {
                // With showDialog false, the error goes to onFailure. Otherwise the dispatch below
                // matches the other typed branches.
                if (!error.showDialog) {
                    (fragment.activity as BaseActivity).onFailure(error, fragment.getString(R.string.something_went_wrong), fragment.getString(R.string.status_code, code))
                } else {
                    // Resolved only after the showDialog check, so the path above casts
                    // fragment.activity separately for its own onFailure call.
                    val activity = (fragment.activity as BaseActivity)
                    // Same five cases in the same order as the other typed branches, with the same
                    // messages per case.
                    when (error) {
                        is SessionExpiredError -> {
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                // Runs the user reload off the main thread. It is cancelled
                                // together with the activity's lifecycleScope.
                                LoadUserCoroutine(activity).observe()
                            }
                            // The activity is passed first as context, and OnboardingRedirect
                            // receives the same activity.
                            ErrorDialog(
                                activity,
                                sessionTitle,
                                sessionExpireMessage,
                                R.string.login,
                                null,
                                errorIcon,
                                OnboardingRedirect(activity),
                                false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            if (error.showDialog) {
                                // Needs a non-null fragment.context; otherwise this case ends
                                // without any visible feedback.
                                fragment.context?.let { context ->
                                    ErrorDialog(
                                        context = context,
                                        positiveButtonText = R.string.close,
                                        onPositiveButtonClick = {},
                                        message = UnprocessableEntityError(
                                            activity.getString(R.string.something_went_wrong),
                                        ).localizedMessage,
                                        iconResource = R.drawable.ic_red_cross,
                                        alertTitle = R.string.error
                                    ).show()
                                }
                            } else {
                                // Fixed something_went_wrong text, matching the outer branch's own
                                // onFailure message for this type.
                                val msg = activity.getString(R.string.something_went_wrong)
                                val status = activity.getString(R.string.status_code, code)
                                activity.onFailure(error, msg, status)
                            }
                        }

                        is NetworkError -> {
                            if (error.showDialog) {
                                // The dialog message is the internet_error resource, read through
                                // a new NetworkError.
                                fragment.context?.let { context ->
                                    ErrorDialog(
                                        context = context,
                                        positiveButtonText = R.string.close,
                                        onPositiveButtonClick = {},
                                        message = NetworkError(
                                            activity.getString(R.string.internet_error),
                                        ).localizedMessage,
                                        iconResource = R.drawable.ic_red_cross,
                                        alertTitle = R.string.error
                                    ).show()
                                }
                            } else {
                                // internet_error text plus the formatted status go to the
                                // activity's onFailure.
                                val msg = activity.getString(R.string.internet_error)
                                val status = activity.getString(R.string.status_code, code)
                                activity.onFailure(error, msg, status)
                            }
                        }

                        is NotFoundError -> {
                            if (error.showDialog) {
                                // Shows try_again_error regardless of the text inside the incoming
                                // error.
                                fragment.context?.let { context ->
                                    ErrorDialog(
                                        context = context,
                                        positiveButtonText = R.string.close,
                                        onPositiveButtonClick = {},
                                        message = NotFoundError(
                                            activity.getString(R.string.try_again_error),
                                        ).localizedMessage,
                                        iconResource = R.drawable.ic_red_cross,
                                        alertTitle = R.string.error
                                    ).show()
                                }
                            } else {
                                // Forwards the error's own localized text, the only inner
                                // onFailure path that does so.
                                val msg = error.localizedMessage
                                val status = activity.getString(R.string.status_code, code)
                                activity.onFailure(error, msg, status)
                            }
                        }

                        else -> fragment.context?.let { context ->
                            ErrorDialog(
                                context = context,
                                positiveButtonText = R.string.close,
                                onPositiveButtonClick = {},
                                message = error.localizedMessage,
                                iconResource = R.drawable.ic_red_cross,
                                alertTitle = R.string.error
                            ).show()
                        }
                    }
                }
            }

            else -> {
                // There is no showDialog check here. An error that is none of the three outer
                // types can match only the SessionExpiredError case or the generic case below, so
                // it always gets a dialog (the generic one only if fragment.context is non-null)
                // and never reaches onFailure.
                val activity = (fragment.activity as BaseActivity)
                // Dispatch order is SessionExpiredError first, then the three typed cases, then
                // any other AppError.
                when (error) {
                    is SessionExpiredError -> {
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            // Each SessionExpiredError reaching this path starts its own
                            // background reload in the activity's lifecycleScope.
                            LoadUserCoroutine(activity).observe()
                        }
                        // This dialog uses the activity directly, so it appears even where
                        // fragment.context would be null.
                        ErrorDialog(
                            activity,
                            sessionTitle,
                            sessionExpireMessage,
                            R.string.login,
                            null,
                            errorIcon,
                            OnboardingRedirect(activity),
                            false
                        ).show()
                    }

                    is UnprocessableEntityError -> {
                        if (error.showDialog) {
                            // Typed dialogs here use close as the only button and an empty click
                            // handler, so tapping it just dismisses the dialog.
                            fragment.context?.let { context ->
                                ErrorDialog(
                                    context = context,
                                    positiveButtonText = R.string.close,
                                    onPositiveButtonClick = {},
                                    message = UnprocessableEntityError(
                                        activity.getString(R.string.something_went_wrong),
                                    ).localizedMessage,
                                    iconResource = R.drawable.ic_red_cross,
                                    alertTitle = R.string.error
                                ).show()
                            }
                        } else {
                            // The message is the something_went_wrong resource, and status comes
                            // from code formatted into status_code.
                            val msg = activity.getString(R.string.something_went_wrong)
                            val status = activity.getString(R.string.status_code, code)
                            activity.onFailure(error, msg, status)
                        }
                    }

                    is NetworkError -> {
                        if (error.showDialog) {
                            // The dialog shows the internet_error resource via a newly constructed
                            // NetworkError.
                            fragment.context?.let { context ->
                                ErrorDialog(
                                    context = context,
                                    positiveButtonText = R.string.close,
                                    onPositiveButtonClick = {},
                                    message = NetworkError(
                                        activity.getString(R.string.internet_error),
                                    ).localizedMessage,
                                    iconResource = R.drawable.ic_red_cross,
                                    alertTitle = R.string.error
                                ).show()
                            }
                        } else {
                            // onFailure gets the internet_error resource text rather than the
                            // error's message.
                            val msg = activity.getString(R.string.internet_error)
                            val status = activity.getString(R.string.status_code, code)
                            activity.onFailure(error, msg, status)
                        }
                    }

                    is NotFoundError -> {
                        if (error.showDialog) {
                            // The message is try_again_error, built through a new NotFoundError,
                            // and the red-cross icon is shown with the error title.
                            fragment.context?.let { context ->
                                ErrorDialog(
                                    context = context,
                                    positiveButtonText = R.string.close,
                                    onPositiveButtonClick = {},
                                    message = NotFoundError(
                                        activity.getString(R.string.try_again_error),
                                    ).localizedMessage,
                                    iconResource = R.drawable.ic_red_cross,
                                    alertTitle = R.string.error
                                ).show()
                            }
                        } else {
                            // The error's own localizedMessage is forwarded here, together with
                            // the formatted status.
                            val msg = error.localizedMessage
                            val status = activity.getString(R.string.status_code, code)
                            activity.onFailure(error, msg, status)
                        }
                    }

                    else -> fragment.context?.let { context ->
                        ErrorDialog(
                            context = context,
                            positiveButtonText = R.string.close,
                            onPositiveButtonClick = {},
                            message = error.localizedMessage,
                            iconResource = R.drawable.ic_red_cross,
                            alertTitle = R.string.error
                        ).show()
                    }
                }
            }
        }
    }
}
