/*
 * Turns an API error raised on the account screen into on-screen feedback. Its one method branches
 * on the error's runtime type (not-found, network, unprocessable, anything else) and, for the
 * first three, on the error's showDialog flag. On the dialog path it casts the fragment's host to
 * BaseActivity and dispatches on the type again. An expired session starts a background user load
 * and shows a login prompt, the three known types show a fixed localized text under an error
 * title, and any other error shows its own message. That inner dispatch is written out four times,
 * so a change to one case must be repeated in each copy.
 */
package account

import kotlinx.coroutines.launch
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
import com.pelnora.melvovan.ui.main.account.AccountFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers

/**
 * Holds only the fragment and reads the fragment's activity and context on each call. The handler
 * must therefore be invoked while the fragment is attached, or requireContext and the BaseActivity
 * cast throw.
 */
class AccountErrorHandler(private val fragment: AccountFragment) : (ApiError) -> Unit {
    /**
     * Returns nothing; every effect is a dialog, a coroutine launch or an onFailure call on the
     * activity. For example, a NotFoundError with showDialog false ends in the first branch and
     * changes nothing on screen. An ApiError of none of the three types always reaches the last
     * branch and shows a dialog, whatever its flag.
     */
    override fun invoke(error: ApiError) {
        // Branches are tried top to bottom, so an error that matches several of these types is
        // handled by the first match; inside each branch, error is smart-cast to that type.
        when (error) {
            is NotFoundError -> {
                // For the three named types, showDialog chooses between the silent path and the
                // dialog path; the last outer branch never reads the flag.
                if (!error.showDialog) {
                    // Without a dialog the texts are only resolved, nothing is shown
                    error.localizedMessage
                    fragment.getString(R.string.status_code, error.code)
                } else {
                    // The cast throws if the fragment has no activity or its host is not a
                    // BaseActivity. The activity is needed for its lifecycleScope, its onFailure
                    // and the session dialog.
                    val activity = fragment.activity as BaseActivity
                    // SessionExpiredError is checked first, so a session expiry wins over any
                    // later type it might also match. The four cases that follow mirror the outer
                    // types, each with its own text.
                    when (error) {
                        is SessionExpiredError -> {
                            // Session expired: start the activity's job and ask the user to log in again
                            activity.lifecycleScope.launch(Dispatchers.IO) { LoadUserCoroutine(activity).load() }
                            // launch returns at once, so this prompt appears while the user load
                            // is still running. It is built on the activity rather than the
                            // fragment context and passed cancelable = false, and its login button
                            // runs OnboardingRedirect with the activity.
                            ErrorDialog(
                                activity,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                iconRes = R.drawable.ic_red_cross,
                                onClick = OnboardingRedirect(activity),
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            if (!error.showDialog) {
                                // onFailure receives the error, the generic something_went_wrong
                                // text and the formatted status code, in that order.
                                activity.onFailure(error, activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, error.code))
                            } else {
                                // The dialog body is read from a new error built around the
                                // generic something_went_wrong text, not from the incoming error,
                                // so a server-supplied message is not shown.
                                val e: Throwable = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                // Uses the fragment's context with an error title, a close button
                                // and a click that does nothing; requireContext throws if the
                                // fragment has been detached.
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    buttonRes = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onClick = {},
                                    body = e.localizedMessage
                                ).show()
                            }
                        }
                        is NetworkError -> {
                            if (!error.showDialog) {
                                // Same argument order as the unprocessable case, with
                                // internet_error as the message.
                                activity.onFailure(error, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, error.code))
                            } else {
                                // Network failures get the fixed internet_error text as the body,
                                // so the dialog shows neither the status code nor the error's own
                                // message.
                                val e: Throwable = NetworkError(activity.getString(R.string.internet_error))
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    buttonRes = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onClick = {},
                                    body = e.localizedMessage
                                ).show()
                            }
                        }

                        is NotFoundError -> {
                            if (!error.showDialog) {
                                // Unlike the other two types, the not-found case hands onFailure
                                // the error's own localizedMessage rather than a fixed string.
                                activity.onFailure(error, error.localizedMessage, activity.getString(R.string.status_code, error.code))
                            } else {
                                // On the dialog path the error's own message is replaced by
                                // try_again_error.
                                val e: Throwable = NotFoundError(activity.getString(R.string.try_again_error))
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    buttonRes = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onClick = {},
                                    body = e.localizedMessage
                                ).show()
                            }
                        }
                        else -> {
                            // Fallback for an error of none of the checked types, and the only
                            // dialog in this chain whose body is the incoming error's own
                            // localizedMessage.
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                buttonRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross,
                                onClick = {},
                                body = error.localizedMessage
                            ).show()
                        }
                    }
                }
            }
            is NetworkError -> {
                // Entered only by a NetworkError that is not also a NotFoundError, because the
                // branch above takes those first.
                if (!error.showDialog) {
                    fragment.getString(R.string.internet_error)
                    fragment.getString(R.string.status_code, error.code)
                } else {
                    // Same cast and inner chain as above. Here error is smart-cast to
                    // NetworkError, so a plain network failure with showDialog true ends in the
                    // inner NetworkError case.
                    val activity = fragment.activity as BaseActivity
                    when (error) {
                        is SessionExpiredError -> {
                            // lifecycleScope ties this load to the activity and cancels it if the
                            // activity is destroyed first. Dispatchers.IO keeps it off the calling
                            // thread.
                            activity.lifecycleScope.launch(Dispatchers.IO) { LoadUserCoroutine(activity).load() }
                            ErrorDialog(
                                activity,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                iconRes = R.drawable.ic_red_cross,
                                onClick = OnboardingRedirect(activity),
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            if (!error.showDialog) {
                                activity.onFailure(error, activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, error.code))
                            } else {
                                val e: Throwable = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    buttonRes = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onClick = {},
                                    body = e.localizedMessage
                                ).show()
                            }
                        }
                        is NetworkError -> {
                            if (!error.showDialog) {
                                activity.onFailure(error, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, error.code))
                            } else {
                                // The body is the fixed internet_error text, as in the first copy.
                                val e: Throwable = NetworkError(activity.getString(R.string.internet_error))
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    buttonRes = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onClick = {},
                                    body = e.localizedMessage
                                ).show()
                            }
                        }

                        is NotFoundError -> {
                            if (!error.showDialog) {
                                activity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    activity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                // Shows try_again_error instead of the error's own message.
                                val e: Throwable = NotFoundError(activity.getString(R.string.try_again_error))
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    buttonRes = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onClick = {},
                                    body = e.localizedMessage
                                ).show()
                            }
                        }
                        else -> {
                            // Any other type shows its own localizedMessage.
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                buttonRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross,
                                onClick = {},
                                body = error.localizedMessage
                            ).show()
                        }
                    }
                }
            }
            is UnprocessableEntityError -> {
                // Reached only by an UnprocessableEntityError that matched neither earlier branch.
                if (!error.showDialog) {
                    fragment.getString(R.string.something_went_wrong)
                    fragment.getString(R.string.status_code, error.code)
                } else {
                    // The cast has the same throw conditions as in the first branch.
                    val activity = fragment.activity as BaseActivity
                    when (error) {
                        is SessionExpiredError -> {
                            activity.lifecycleScope.launch(Dispatchers.IO) { LoadUserCoroutine(activity).load() }
                            ErrorDialog(
                                activity,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                iconRes = R.drawable.ic_red_cross,
                                onClick = OnboardingRedirect(activity),
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            if (!error.showDialog) {
                                activity.onFailure(error, activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, error.code))
                            } else {
                                // Example: an UnprocessableEntityError with showDialog true whose
                                // server message is set ends here. The dialog body is
                                // something_went_wrong, and the server message is dropped.
                                val e: Throwable = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    buttonRes = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onClick = {},
                                    body = e.localizedMessage
                                ).show()
                            }
                        }

                        is NetworkError -> {
                            if (!error.showDialog) {
                                activity.onFailure(error, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, error.code))
                            } else {
                                val e: Throwable = NetworkError(activity.getString(R.string.internet_error))
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    buttonRes = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onClick = {},
                                    body = e.localizedMessage
                                ).show()
                            }
                        }

                        is NotFoundError -> {
                            if (!error.showDialog) {
                                activity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    activity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                val e: Throwable = NotFoundError(activity.getString(R.string.try_again_error))
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    buttonRes = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onClick = {},
                                    body = e.localizedMessage
                                ).show()
                            }
                        }
                        else -> {
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                buttonRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross,
                                onClick = {},
                                body = error.localizedMessage
                            ).show()
                        }
                    }
                }
            }
            else -> {
                // Errors of none of the three outer types land here with no showDialog check, so
                // they always get either the login prompt or a dialog.
                val activity = fragment.activity as BaseActivity
                // An expired session that is not one of the three outer types gets the login
                // prompt; any other error takes the generic dialog at the end with its own
                // message.
                when (error) {
                    is SessionExpiredError -> {
                        // The load runs in the background while the non-cancelable prompt below is
                        // built and shown straight away.
                        activity.lifecycleScope.launch(Dispatchers.IO) { LoadUserCoroutine(activity).load() }
                        ErrorDialog(
                            activity,
                            R.string.session_expire,
                            R.string.session_expire_msg,
                            R.string.login,
                            iconRes = R.drawable.ic_red_cross,
                            onClick = OnboardingRedirect(activity),
                            cancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        if (!error.showDialog) {
                            activity.onFailure(error, activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, error.code))
                        } else {
                            // The body comes from a fresh error built on the generic text, not
                            // from the incoming error.
                            val e: Throwable = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                buttonRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross,
                                onClick = {},
                                body = e.localizedMessage
                            ).show()
                        }
                    }
                    is NetworkError -> {
                        if (!error.showDialog) {
                            activity.onFailure(error, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, error.code))
                        } else {
                            // Fixed internet_error text for the body.
                            val e: Throwable = NetworkError(activity.getString(R.string.internet_error))
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                buttonRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross,
                                onClick = {},
                                body = e.localizedMessage
                            ).show()
                        }
                    }

                    is NotFoundError -> {
                        if (!error.showDialog) {
                            activity.onFailure(
                                error,
                                error.localizedMessage,
                                activity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            // try_again_error replaces the error's own message.
                            val e: Throwable = NotFoundError(activity.getString(R.string.try_again_error))
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                buttonRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross,
                                onClick = {},
                                body = e.localizedMessage
                            ).show()
                        }
                    }
                    else -> {
                        // Last fallback, and the only path in this branch that shows the incoming
                        // error's own localizedMessage as the dialog body.
                        ErrorDialog(
                            fragment.requireContext(),
                            R.string.error,
                            buttonRes = R.string.close,
                            iconRes = R.drawable.ic_red_cross,
                            onClick = {},
                            body = error.localizedMessage
                        ).show()
                    }
                }
            }
        }
    }
}
