/*
 * Turns an AppError from the conversations screen into feedback for the user: either an inline
 * error inside the fragment or a modal ErrorDialog. invoke first branches on the error's type
 * (NotFoundError, NetworkError, UnprocessableEntityError, anything else) and then on its
 * showDialog flag. When showDialog is false, fragment.showError gets a text and a status-code
 * line. When it is true, a second type check picks the dialog to show. A SessionExpiredError that
 * reaches the dialog routing also starts loadUserData on an IO coroutine and shows a dialog
 * carrying an OnboardingRedirect. The only state is the fragment reference, whose host Activity
 * must be a BaseActivity on every dialog path.
 */
package app.conversations

import androidx.lifecycle.lifecycleScope
import app.network.error.AppError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.message_center.home.conversations.ConversationsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the function type (AppError) -> Unit, so an instance can be passed anywhere an error
 * callback of that shape is expected, and calling it runs invoke. It keeps the fragment for
 * strings, context, the host Activity and the fragment's inline error display.
 */
class ConversationsErrorHandler(
    private val fragment: ConversationsFragment,
) : (AppError) -> Unit {

    /**
     * Every path ends in one result for the user: fragment.showError, one ErrorDialog shown, or an
     * activity.onFailure call. The fragment's activity and context are read at call time, so this
     * must run while the fragment is attached, and on the main thread because it shows dialogs;
     * requireContext throws IllegalStateException on a detached fragment.
     */
    override fun invoke(it: AppError) {
        // Kotlin's when takes the first branch whose is-check matches, so an error that is an
        // instance of more than one of these classes is handled by the branch listed earliest. For
        // example, an error passing both the NotFoundError and NetworkError checks is treated as a
        // NotFoundError, so reordering these branches changes behaviour.
        when (it) {
            is NotFoundError -> {
                // showDialog false gives an inline error inside the fragment; true sends the error
                // through the dialog routing below.
                if (!it.showDialog) {
                    // For a NotFoundError the inline text is the error's own localizedMessage,
                    // unlike the NetworkError and UnprocessableEntityError branches, which show
                    // fixed resource strings. The code line is the status_code format string
                    // filled with it.code, so a code of 404 yields that template with 404
                    // inserted.
                    fragment.showError(
                        previousError = it,
                        errorText = it.localizedMessage,
                        errorCode = fragment.getString(R.string.status_code, it.code)
                    )
                } else {
                    // Unchecked cast that throws if the fragment has no Activity or its host is
                    // not a BaseActivity. loadUserData, onFailure and the lifecycleScope used
                    // below all belong to this host.
                    val activity = fragment.activity as BaseActivity
                    // Second type check on the same error, this time choosing the dialog.
                    // SessionExpiredError is tested first so it gets the session dialog ahead of
                    // the generic branches. Any type not listed falls to the final else, which
                    // shows the error's own localizedMessage under the generic error title.
                    when (it) {
                        is SessionExpiredError -> {
                            // Reloads user data on an IO thread without waiting for it. The dialog
                            // below appears at once while loadUserData runs, and the job is
                            // cancelled if the Activity's lifecycle is destroyed first.
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                activity.loadUserData()
                            }
                            // The session dialog uses the Activity itself as context rather than
                            // requireContext. It has fixed title, message and login-button
                            // resources, sets noInternet to false, and carries an
                            // OnboardingRedirect bound to the same Activity.
                            ErrorDialog(
                                context = activity,
                                title = R.string.session_expire,
                                message = R.string.session_expire_msg,
                                btnPositive = R.string.login,
                                icon = R.drawable.ic_red_cross,
                                noInternet = false,
                                redirectOnboarding = OnboardingRedirect(activity)
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            if (it.showDialog) {
                                // The message is the localizedMessage of a new
                                // UnprocessableEntityError built from the something_went_wrong
                                // string, not that of the incoming error, so any text sent with
                                // the error is not shown here.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    title = R.string.error,
                                    btnPositive = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    messageText = UnprocessableEntityError(
                                        activity.getString(R.string.something_went_wrong)
                                    ).localizedMessage
                                ).show()
                            } else {
                                activity.onFailure(
                                    previousError = it,
                                    errorText = activity.getString(R.string.something_went_wrong),
                                    errorCode = activity.getString(
                                        R.string.status_code,
                                        it.code
                                    )
                                )
                            }
                        }

                        is NetworkError -> {
                            if (it.showDialog) {
                                // Same dialog layout as above; here a new NetworkError wrapping
                                // the internet_error string supplies the message.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    title = R.string.error,
                                    btnPositive = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    messageText = NetworkError(
                                        activity.getString(R.string.internet_error)
                                    ).localizedMessage
                                ).show()
                            } else {
                                activity.onFailure(
                                    previousError = it,
                                    errorText = activity.getString(R.string.internet_error),
                                    errorCode = activity.getString(
                                        R.string.status_code,
                                        it.code
                                    )
                                )
                            }
                        }

                        is NotFoundError -> {
                            if (it.showDialog) {
                                // The dialog shows the try_again_error text through a new
                                // NotFoundError, while the inline path at the top of this branch
                                // shows the incoming error's own message.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    title = R.string.error,
                                    btnPositive = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    messageText = NotFoundError(
                                        activity.getString(R.string.try_again_error)
                                    ).localizedMessage
                                ).show()
                            } else {
                                activity.onFailure(
                                    previousError = it,
                                    errorText = it.localizedMessage,
                                    errorCode = activity.getString(
                                        R.string.status_code,
                                        it.code
                                    )
                                )
                            }
                        }

                        else -> ErrorDialog(
                            context = fragment.requireContext(),
                            messageText = it.localizedMessage,
                            title = R.string.error,
                            btnPositive = R.string.close,
                            icon = R.drawable.ic_red_cross,
                        ).show()
                    }
                }
            }

            is NetworkError -> {
                // NetworkError uses the same split as NotFoundError: false shows the inline error
                // and true goes to the dialog routing.
                if (!it.showDialog) {
                    // The inline text is always the internet_error resource, whatever message the
                    // error carried; the code line is formatted the same way as for NotFoundError.
                    fragment.showError(
                        previousError = it,
                        errorText = fragment.getString(R.string.internet_error),
                        errorCode = fragment.getString(R.string.status_code, it.code)
                    )
                } else {
                    // Same BaseActivity cast, with the same failure conditions, as in the
                    // NotFoundError branch.
                    val activity = fragment.activity as BaseActivity
                    // Same routing as in the NotFoundError branch with the same texts, except that
                    // each inner branch lists the onFailure call before the dialog.
                    when (it) {
                        is SessionExpiredError -> {
                            // The user-data refresh starts before the session dialog is shown and
                            // is not awaited.
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                activity.loadUserData()
                            }
                            ErrorDialog(
                                context = activity,
                                title = R.string.session_expire,
                                message = R.string.session_expire_msg,
                                btnPositive = R.string.login,
                                icon = R.drawable.ic_red_cross,
                                noInternet = false,
                                redirectOnboarding = OnboardingRedirect(activity)
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            if (!it.showDialog) {
                                activity.onFailure(
                                    previousError = it,
                                    errorText = activity.getString(R.string.something_went_wrong),
                                    errorCode = activity.getString(
                                        R.string.status_code,
                                        it.code
                                    )
                                )
                            } else {
                                // Generic error dialog with the something_went_wrong text,
                                // matching the UnprocessableEntityError case of the first routing
                                // table.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    title = R.string.error,
                                    btnPositive = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    messageText = UnprocessableEntityError(
                                        activity.getString(R.string.something_went_wrong)
                                    ).localizedMessage
                                ).show()
                            }
                        }

                        is NetworkError -> {
                            if (!it.showDialog) {
                                activity.onFailure(
                                    previousError = it,
                                    errorText = activity.getString(R.string.internet_error),
                                    errorCode = activity.getString(
                                        R.string.status_code,
                                        it.code
                                    )
                                )
                            } else {
                                // The dialog text is the internet_error string, read through a new
                                // NetworkError's localizedMessage.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    title = R.string.error,
                                    btnPositive = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    messageText = NetworkError(
                                        activity.getString(R.string.internet_error)
                                    ).localizedMessage
                                ).show()
                            }
                        }

                        is NotFoundError -> {
                            if (!it.showDialog) {
                                activity.onFailure(
                                    previousError = it,
                                    errorText = it.localizedMessage,
                                    errorCode = activity.getString(
                                        R.string.status_code,
                                        it.code
                                    )
                                )
                            } else {
                                // try_again_error is shown instead of the incoming NotFoundError's
                                // message.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    title = R.string.error,
                                    btnPositive = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    messageText = NotFoundError(
                                        activity.getString(R.string.try_again_error)
                                    ).localizedMessage
                                ).show()
                            }
                        }

                        else -> ErrorDialog(
                            context = fragment.requireContext(),
                            messageText = it.localizedMessage,
                            title = R.string.error,
                            btnPositive = R.string.close,
                            icon = R.drawable.ic_red_cross,
                        ).show()
                    }
                }
            }

            is UnprocessableEntityError -> {
                // UnprocessableEntityError uses the same inline-or-dialog split; the inline text
                // is the fixed something_went_wrong string.
                if (!it.showDialog) {
                    // errorCode uses the same status_code template, and previousError passes the
                    // original error to showError along with the texts.
                    fragment.showError(
                        previousError = it,
                        errorText = fragment.getString(R.string.something_went_wrong),
                        errorCode = fragment.getString(R.string.status_code, it.code)
                    )
                } else {
                    // Needs an attached BaseActivity host, as in the two branches above.
                    val activity = fragment.activity as BaseActivity
                    // Same routing table as the NetworkError branch. Any change to dialog texts or
                    // session handling has to be made in all four copies of this table, or the
                    // error types will behave differently.
                    when (it) {
                        is SessionExpiredError -> {
                            // Same unawaited IO refresh as in the other session branches.
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                activity.loadUserData()
                            }
                            // Session dialog with the login button and onboarding redirect,
                            // identical to the other branches.
                            ErrorDialog(
                                context = activity,
                                title = R.string.session_expire,
                                message = R.string.session_expire_msg,
                                btnPositive = R.string.login,
                                icon = R.drawable.ic_red_cross,
                                noInternet = false,
                                redirectOnboarding = OnboardingRedirect(activity)
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            if (!it.showDialog) {
                                activity.onFailure(
                                    previousError = it,
                                    errorText = activity.getString(R.string.something_went_wrong),
                                    errorCode = activity.getString(
                                        R.string.status_code,
                                        it.code
                                    )
                                )
                            } else {
                                // Something_went_wrong dialog, built the same way as in the two
                                // earlier tables.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    title = R.string.error,
                                    btnPositive = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    messageText = UnprocessableEntityError(
                                        activity.getString(R.string.something_went_wrong)
                                    ).localizedMessage
                                ).show()
                            }
                        }

                        is NetworkError -> {
                            if (!it.showDialog) {
                                activity.onFailure(
                                    previousError = it,
                                    errorText = activity.getString(R.string.internet_error),
                                    errorCode = activity.getString(
                                        R.string.status_code,
                                        it.code
                                    )
                                )
                            } else {
                                // Internet_error dialog, with a new NetworkError supplying the
                                // text.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    title = R.string.error,
                                    btnPositive = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    messageText = NetworkError(
                                        activity.getString(R.string.internet_error)
                                    ).localizedMessage
                                ).show()
                            }
                        }

                        is NotFoundError -> {
                            if (!it.showDialog) {
                                activity.onFailure(
                                    previousError = it,
                                    errorText = it.localizedMessage,
                                    errorCode = activity.getString(
                                        R.string.status_code,
                                        it.code
                                    )
                                )
                            } else {
                                // try_again_error dialog in place of the incoming message.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    title = R.string.error,
                                    btnPositive = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    messageText = NotFoundError(
                                        activity.getString(R.string.try_again_error)
                                    ).localizedMessage
                                ).show()
                            }
                        }

                        else -> ErrorDialog(
                            context = fragment.requireContext(),
                            messageText = it.localizedMessage,
                            title = R.string.error,
                            btnPositive = R.string.close,
                            icon = R.drawable.ic_red_cross,
                        ).show()
                    }
                }
            }

            else -> {
                // Any other AppError skips the showDialog check and always goes to the dialog
                // routing, so the BaseActivity cast applies to every such error.
                val activity = fragment.activity as BaseActivity
                // Errors reaching here are none of the three types tested above. A
                // SessionExpiredError gets the login dialog; other unlisted types get the generic
                // dialog showing their own localizedMessage.
                when (it) {
                    is SessionExpiredError -> {
                        // User data reload on IO, tied to the Activity's lifecycleScope.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            activity.loadUserData()
                        }
                        // Shown right after the reload is launched; the context is the Activity,
                        // not requireContext.
                        ErrorDialog(
                            context = activity,
                            title = R.string.session_expire,
                            message = R.string.session_expire_msg,
                            btnPositive = R.string.login,
                            icon = R.drawable.ic_red_cross,
                            noInternet = false,
                            redirectOnboarding = OnboardingRedirect(activity)
                        ).show()
                    }

                    is UnprocessableEntityError -> {
                        if (!it.showDialog) {
                            activity.onFailure(
                                previousError = it,
                                errorText = activity.getString(R.string.something_went_wrong),
                                errorCode = activity.getString(
                                    R.string.status_code,
                                    it.code
                                )
                            )
                        } else {
                            ErrorDialog(
                                context = fragment.requireContext(),
                                title = R.string.error,
                                btnPositive = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                messageText = UnprocessableEntityError(
                                    activity.getString(R.string.something_went_wrong)
                                ).localizedMessage
                            ).show()
                        }
                    }

                    is NetworkError -> {
                        if (!it.showDialog) {
                            activity.onFailure(
                                previousError = it,
                                errorText = activity.getString(R.string.internet_error),
                                errorCode = activity.getString(
                                    R.string.status_code,
                                    it.code
                                )
                            )
                        } else {
                            ErrorDialog(
                                context = fragment.requireContext(),
                                title = R.string.error,
                                btnPositive = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                messageText = NetworkError(
                                    activity.getString(R.string.internet_error)
                                ).localizedMessage
                            ).show()
                        }
                    }

                    is NotFoundError -> {
                        if (!it.showDialog) {
                            activity.onFailure(
                                previousError = it,
                                errorText = it.localizedMessage,
                                errorCode = activity.getString(
                                    R.string.status_code,
                                    it.code
                                )
                            )
                        } else {
                            ErrorDialog(
                                context = fragment.requireContext(),
                                title = R.string.error,
                                btnPositive = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                messageText = NotFoundError(
                                    activity.getString(R.string.try_again_error)
                                ).localizedMessage
                            ).show()
                        }
                    }

                    else -> ErrorDialog(
                        context = fragment.requireContext(),
                        messageText = it.localizedMessage,
                        title = R.string.error,
                        btnPositive = R.string.close,
                        icon = R.drawable.ic_red_cross,
                    ).show()
                }
            }
        }
    }
}
