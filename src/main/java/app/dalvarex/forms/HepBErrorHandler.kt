/*
 * Turns an ApiError reported for the HepB form into a dialog, an inline banner on the fragment, or
 * a call to the host activity's onFailure. The outer when picks a branch by error type. For
 * NotFoundError, NetworkError and UnprocessableEntityError, a false showDialog leads to the
 * fragment's banner; otherwise an inner when checks the type again and chooses a dialog or
 * onFailure. Any other error skips the showDialog test and goes straight to that inner dispatch.
 * The fragment supplies the context, strings and banner, and its activity must be a BaseActivity.
 */
package app.dalvarex.forms

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HepBFormFragment
import kotlinx.coroutines.launch

/**
 * Holds the fragment that every branch reads from. Because the instance is itself a function
 * value, it can be passed wherever an (ApiError) -> Unit callback is expected.
 */
class HepBErrorHandler(val fragment: HepBFormFragment) : (ApiError) -> Unit {
    /**
     * Returns nothing, since its whole effect is on the UI. Each when tries its branches from top
     * to bottom and the first type match wins, so an error that is an instance of several listed
     * classes takes the earliest branch that fits.
     */
    override fun invoke(apiError: ApiError) {
        // Example: a NetworkError with showDialog false enters the second branch and ends at
        // showErrorBanner, with the internet_error text and the status_code string formatted with
        // its code.
        when (apiError) {
            is NotFoundError -> {
                // with(fragment) makes activity, context, getString and showErrorBanner below
                // resolve on the fragment. Fragment.getString throws when the fragment is not
                // attached, so this block needs an attached fragment.
                with(fragment) {
                    // This flag picks between the dialog and onFailure route just below and the
                    // inline banner at the end of this branch.
                    if (apiError.showDialog) {
                        // The cast throws if the fragment has no activity or its activity is not a
                        // BaseActivity, so the handler has to run while the fragment is attached
                        // to such an activity.
                        val errorActivity = (activity as BaseActivity)
                        // Dispatches on the same error a second time. SessionExpiredError is
                        // tested first, so it wins over any other listed type it may also match.
                        when (apiError) {
                            is SessionExpiredError -> {
                                // launch returns at once, so loadUser runs on the IO dispatcher
                                // while the dialog below is already showing. Because it is tied to
                                // the activity's lifecycleScope, it is cancelled if the activity
                                // is destroyed.
                                errorActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                                    errorActivity.loadUser()
                                }
                                // Built on the activity rather than the fragment context, so it
                                // needs no null check. Setting cancelable to false keeps it open
                                // until the login button passes control to OnboardingRedirect.
                                ErrorDialog(
                                    errorActivity,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    positiveButton = R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    listener = OnboardingRedirect(errorActivity),
                                    cancelable = false
                                ).show()
                            }

                            is UnprocessableEntityError -> {
                                if (apiError.showDialog) {
                                    // A new error is built only to carry the generic
                                    // something_went_wrong string. The dialog shows that error's
                                    // localizedMessage, not the message of the incoming error.
                                    val unprocessedError =
                                        UnprocessableEntityError(errorActivity.getString(R.string.something_went_wrong))
                                    // The fragment's context is null once it is detached. In that
                                    // case no dialog appears and nothing else reports the error.
                                    context?.let {
                                        // Closing this dialog has no further effect, because
                                        // EmptyDialogListener2 ignores both buttons.
                                        ErrorDialog(
                                            it,
                                            R.string.error,
                                            message = unprocessedError.localizedMessage,
                                            positiveButton = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            listener = EmptyDialogListener2()
                                        ).show()
                                    }
                                } else {
                                    // onFailure gets the original error, a fixed
                                    // something_went_wrong text and the status_code string. If the
                                    // error's code were 422, 422 would fill the format argument of
                                    // status_code.
                                    errorActivity.onFailure(
                                        apiError,
                                        errorActivity.getString(R.string.something_went_wrong),
                                        errorActivity.getString(R.string.status_code, apiError.code)
                                    )
                                }
                            }

                            is NetworkError -> {
                                // A network failure gets the fixed internet_error text on both the
                                // dialog route and the onFailure route, whatever message the error
                                // itself carries.
                                if (apiError.showDialog) {
                                    val netError = NetworkError(errorActivity.getString(R.string.internet_error))
                                    context?.let {
                                        ErrorDialog(
                                            it,
                                            R.string.error,
                                            message = netError.localizedMessage,
                                            positiveButton = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            listener = EmptyDialogListener2()
                                        ).show()
                                    }
                                } else {
                                    // Passes the same three arguments as the other onFailure
                                    // calls: the error, a user-facing text and the formatted code.
                                    // How they are shown is left to the activity.
                                    errorActivity.onFailure(
                                        apiError,
                                        errorActivity.getString(R.string.internet_error),
                                        errorActivity.getString(R.string.status_code, apiError.code)
                                    )
                                }
                            }

                            is NotFoundError -> {
                                // For this type the dialog shows try_again_error, while the
                                // onFailure route below keeps the error's own localizedMessage.
                                if (apiError.showDialog) {
                                    val unprocessedError =
                                        NotFoundError(errorActivity.getString(R.string.try_again_error))
                                    context?.let {
                                        ErrorDialog(
                                            it,
                                            R.string.error,
                                            message = unprocessedError.localizedMessage,
                                            positiveButton = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            listener = EmptyDialogListener2()
                                        ).show()
                                    }
                                } else {
                                    // The message here comes from the incoming error rather than
                                    // from a string resource, so it reaches onFailure exactly as
                                    // the error carries it.
                                    errorActivity.onFailure(
                                        apiError,
                                        apiError.localizedMessage,
                                        errorActivity.getString(R.string.status_code, apiError.code)
                                    )
                                }
                            }

                            else -> {
                                // Any other type that reaches this inner dispatch shows its own
                                // localizedMessage in a closable dialog and has no onFailure path.
                                context?.let {
                                    ErrorDialog(
                                        it,
                                        R.string.error,
                                        message = apiError.localizedMessage,
                                        positiveButton = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        listener = EmptyDialogListener2()
                                    ).show()
                                }
                            }
                        }
                    } else {
                        // Banner route for a NotFoundError: the error's own message and its
                        // formatted status code are shown on the fragment instead of in a dialog.
                        showErrorBanner(
                            apiError,
                            apiError.localizedMessage,
                            getString(R.string.status_code, apiError.code)
                        )
                    }
                }
            }

            is NetworkError -> {
                // Has the same structure as the branch above. Only the banner text at the end of
                // this branch differs: it uses the fixed internet_error string.
                with(fragment) {
                    if (apiError.showDialog) {
                        // Same precondition as before: a missing host activity, or one that is not
                        // a BaseActivity, makes this cast throw before any dialog appears.
                        val errorActivity = (activity as BaseActivity)
                        when (apiError) {
                            is SessionExpiredError -> {
                                // Repeats the session handling from the first branch, so any
                                // change to session-expiry behaviour has to be made in all four
                                // copies of this block.
                                errorActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                                    errorActivity.loadUser()
                                }
                                ErrorDialog(
                                    errorActivity,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    positiveButton = R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    listener = OnboardingRedirect(errorActivity),
                                    cancelable = false
                                ).show()
                            }

                            is UnprocessableEntityError -> {
                                // Reached only by an error that is both a NetworkError and an
                                // UnprocessableEntityError. Such an error gets the generic
                                // something_went_wrong text, not the network text.
                                if (apiError.showDialog) {
                                    val unprocessedError =
                                        UnprocessableEntityError(errorActivity.getString(R.string.something_went_wrong))
                                    context?.let {
                                        ErrorDialog(
                                            it,
                                            R.string.error,
                                            message = unprocessedError.localizedMessage,
                                            positiveButton = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            listener = EmptyDialogListener2()
                                        ).show()
                                    }
                                } else {
                                    errorActivity.onFailure(
                                        apiError,
                                        errorActivity.getString(R.string.something_went_wrong),
                                        errorActivity.getString(R.string.status_code, apiError.code)
                                    )
                                }
                            }

                            is NetworkError -> {
                                if (apiError.showDialog) {
                                    // Wrapping the internet_error string in a new NetworkError
                                    // sends the dialog text through the same localizedMessage
                                    // route that the other dialogs use.
                                    val netError = NetworkError(
                                        errorActivity.getString(R.string.internet_error)
                                    )
                                    // If the fragment is detached at this point, the network
                                    // dialog is skipped without a word.
                                    context?.let {
                                        ErrorDialog(
                                            it,
                                            R.string.error,
                                            message = netError.localizedMessage,
                                            positiveButton = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            listener = EmptyDialogListener2()
                                        ).show()
                                    }
                                } else {
                                    // Without a dialog, the activity's onFailure receives the
                                    // fixed internet_error text together with the code string.
                                    errorActivity.onFailure(
                                        apiError,
                                        errorActivity.getString(R.string.internet_error),
                                        errorActivity.getString(R.string.status_code, apiError.code)
                                    )
                                }
                            }

                            is NotFoundError -> {
                                // Here too the dialog text is the fixed try_again_error string
                                // rather than anything taken from the error.
                                if (apiError.showDialog) {
                                    val unprocessedError =
                                        NotFoundError(errorActivity.getString(R.string.try_again_error))
                                    context?.let {
                                        ErrorDialog(
                                            it,
                                            R.string.error,
                                            message = unprocessedError.localizedMessage,
                                            positiveButton = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            listener = EmptyDialogListener2()
                                        ).show()
                                    }
                                } else {
                                    // Forwards the error's own localizedMessage to onFailure,
                                    // matching the NotFoundError handling in the first branch.
                                    errorActivity.onFailure(
                                        apiError,
                                        apiError.localizedMessage,
                                        errorActivity.getString(R.string.status_code, apiError.code)
                                    )
                                }
                            }

                            else -> {
                                // Fallback of this inner dispatch: the error's own message is
                                // shown in a dialog with a close button only, or nothing is shown
                                // if there is no context.
                                context?.let {
                                    ErrorDialog(
                                        it,
                                        R.string.error,
                                        message = apiError.localizedMessage,
                                        positiveButton = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        listener = EmptyDialogListener2()
                                    ).show()
                                }
                            }
                        }
                    } else {
                        // The banner for a NetworkError ignores the error's own message and always
                        // shows internet_error, followed by the formatted status code.
                        showErrorBanner(
                            apiError,
                            getString(R.string.internet_error),
                            getString(R.string.status_code, apiError.code)
                        )
                    }
                }
            }

            is UnprocessableEntityError -> {
                // Entered for an UnprocessableEntityError. As in the two branches above, the
                // showDialog test decides between the inner dispatch and the banner.
                with(fragment) {
                    if (apiError.showDialog) {
                        val errorActivity = (activity as BaseActivity)
                        // Same order as the other inner dispatches: session expiry, unprocessable,
                        // network, not found, then everything else.
                        when (apiError) {
                            is SessionExpiredError -> {
                                // Reloads the user in the background while the non-cancelable
                                // login dialog below blocks the screen.
                                errorActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                                    errorActivity.loadUser()
                                }
                                ErrorDialog(
                                    errorActivity,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    positiveButton = R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    listener = OnboardingRedirect(errorActivity),
                                    cancelable = false
                                ).show()
                            }

                            is UnprocessableEntityError -> {
                                // The dialog shows only the generic something_went_wrong text; the
                                // content of the incoming error is not shown on this route.
                                if (apiError.showDialog) {
                                    val unprocessedError =
                                        UnprocessableEntityError(errorActivity.getString(R.string.something_went_wrong))
                                    context?.let {
                                        ErrorDialog(
                                            it,
                                            R.string.error,
                                            message = unprocessedError.localizedMessage,
                                            positiveButton = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            listener = EmptyDialogListener2()
                                        ).show()
                                    }
                                } else {
                                    errorActivity.onFailure(
                                        apiError,
                                        errorActivity.getString(R.string.something_went_wrong),
                                        errorActivity.getString(R.string.status_code, apiError.code)
                                    )
                                }
                            }

                            is NetworkError -> {
                                // An error that also matches NetworkError is shown with the
                                // internet_error text.
                                if (apiError.showDialog) {
                                    val netError = NetworkError(
                                        errorActivity.getString(R.string.internet_error)
                                    )
                                    context?.let {
                                        ErrorDialog(
                                            it,
                                            R.string.error,
                                            message = netError.localizedMessage,
                                            positiveButton = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            listener = EmptyDialogListener2()
                                        ).show()
                                    }
                                } else {
                                    errorActivity.onFailure(
                                        apiError,
                                        errorActivity.getString(R.string.internet_error),
                                        errorActivity.getString(R.string.status_code, apiError.code)
                                    )
                                }
                            }

                            is NotFoundError -> {
                                // An error that also matches NotFoundError gets try_again_error in
                                // the dialog, or its own message when onFailure is used.
                                if (apiError.showDialog) {
                                    val unprocessedError =
                                        NotFoundError(errorActivity.getString(R.string.try_again_error))
                                    context?.let {
                                        ErrorDialog(
                                            it,
                                            R.string.error,
                                            message = unprocessedError.localizedMessage,
                                            positiveButton = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            listener = EmptyDialogListener2()
                                        ).show()
                                    }
                                } else {
                                    errorActivity.onFailure(
                                        apiError,
                                        apiError.localizedMessage,
                                        errorActivity.getString(R.string.status_code, apiError.code)
                                    )
                                }
                            }

                            else -> {
                                // Every other type falls back to showing its own localizedMessage,
                                // with a no-op listener.
                                context?.let {
                                    ErrorDialog(
                                        it,
                                        R.string.error,
                                        message = apiError.localizedMessage,
                                        positiveButton = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        listener = EmptyDialogListener2()
                                    ).show()
                                }
                            }
                        }
                    } else {
                        // The banner for this type always shows the generic something_went_wrong
                        // text, so the error's own message does not appear here.
                        showErrorBanner(
                            apiError,
                            getString(R.string.something_went_wrong),
                            getString(R.string.status_code, apiError.code)
                        )
                    }
                }
            }

            else -> {
                // Errors of any type not matched above land here without a showDialog check, so
                // they always end in a dialog or onFailure and never in the fragment banner. The
                // activity cast has the same precondition as the other branches.
                val errorActivity = (fragment.activity as BaseActivity)
                // This block is not inside with(fragment), so the context below is read as
                // fragment.context.
                when (apiError) {
                    is SessionExpiredError -> {
                        // Example: a SessionExpiredError that matches none of the three outer
                        // types reaches this point, reloads the user in the background and shows
                        // the login dialog.
                        errorActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                            errorActivity.loadUser()
                        }
                        ErrorDialog(
                            errorActivity,
                            R.string.session_expire,
                            R.string.session_expire_msg,
                            positiveButton = R.string.login,
                            icon = R.drawable.ic_red_cross,
                            listener = OnboardingRedirect(errorActivity),
                            cancelable = false
                        ).show()
                    }

                    is UnprocessableEntityError -> {
                        if (apiError.showDialog) {
                            val unprocessedError =
                                UnprocessableEntityError(errorActivity.getString(R.string.something_went_wrong))
                            // Uses the fragment's context and not the activity's, so a detached
                            // fragment shows no dialog even though errorActivity is still known.
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    R.string.error,
                                    message = unprocessedError.localizedMessage,
                                    positiveButton = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    listener = EmptyDialogListener2()
                                ).show()
                            }
                        } else {
                            // When showDialog is false, the generic something_went_wrong text and
                            // the formatted code go to the activity's onFailure.
                            errorActivity.onFailure(
                                apiError,
                                errorActivity.getString(R.string.something_went_wrong),
                                errorActivity.getString(R.string.status_code, apiError.code)
                            )
                        }
                    }

                    is NetworkError -> {
                        if (apiError.showDialog) {
                            val netError = NetworkError(
                                errorActivity.getString(R.string.internet_error)
                            )
                            // The internet_error dialog is shown only while the fragment still has
                            // a context.
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    R.string.error,
                                    message = netError.localizedMessage,
                                    positiveButton = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    listener = EmptyDialogListener2()
                                ).show()
                            }
                        } else {
                            errorActivity.onFailure(
                                apiError,
                                errorActivity.getString(R.string.internet_error),
                                errorActivity.getString(R.string.status_code, apiError.code)
                            )
                        }
                    }

                    is NotFoundError -> {
                        // Same choice as in the other branches: try_again_error in the dialog, the
                        // error's own message for onFailure.
                        if (apiError.showDialog) {
                            val unprocessedError =
                                NotFoundError(errorActivity.getString(R.string.try_again_error))
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    R.string.error,
                                    message = unprocessedError.localizedMessage,
                                    positiveButton = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    listener = EmptyDialogListener2()
                                ).show()
                            }
                        } else {
                            errorActivity.onFailure(
                                apiError,
                                apiError.localizedMessage,
                                errorActivity.getString(R.string.status_code, apiError.code)
                            )
                        }
                    }

                    else -> {
                        // Final fallback for every unlisted error type: a closable dialog with the
                        // error's own localizedMessage, or nothing if the fragment has no context.
                        fragment.context?.let {
                            ErrorDialog(
                                it,
                                R.string.error,
                                message = apiError.localizedMessage,
                                positiveButton = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = EmptyDialogListener2()
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
