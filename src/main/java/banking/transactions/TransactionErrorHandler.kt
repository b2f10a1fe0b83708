/*
 * Turns an ApiError reported for the transaction list into user feedback: a modal ErrorDialog, a
 * non-cancelable session-expiry prompt that also starts a user reload, or an inline failure shown
 * by the fragment. The top level tests NotFoundError, NetworkError and UnprocessableEntityError in
 * that order. For each of those, isDialog chooses between the inline
 * TransactionsFragment.showFailure path, with a type-specific message, and a nested when. Errors
 * of any other type skip the isDialog check and go straight to the same nested when, which tries
 * SessionExpiredError first, then the three named types, then a generic fallback. Nothing is kept
 * between calls; each invoke reads the fragment's current activity, context and strings.
 */
package banking.transactions

import kotlinx.coroutines.launch
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_listing.TransactionsFragment
import kotlinx.coroutines.Dispatchers

/**
 * Implements the function type, so an instance can be passed directly as an (ApiError) -> Unit
 * callback. Its only state is the fragment whose strings, context, showFailure and host activity
 * it uses.
 */
internal class TransactionErrorHandler(private val fragment: TransactionsFragment) : (ApiError) -> Unit {
    /**
     * Top-level checks run in the order NotFoundError, NetworkError, UnprocessableEntityError. An
     * error that is an instance of more than one of these is handled by the first branch it
     * matches. Everything else falls to the final else, which never reads isDialog.
     */
    override fun invoke(error: ApiError) {
        if (error is NotFoundError) {
            // isDialog is read again at every level; only a true value reaches the activity cast
            // and the nested when, while false goes to the fragment's inline failure view.
            if (error.isDialog) {
                // Throws if the fragment has no activity, for example when it is detached, or if
                // the host is not a BaseActivity. The activity is the context for the session
                // dialog and the target of OnboardingRedirect and LoadUserCoroutine.
                val activity = fragment.activity as BaseActivity
                // Cases are tried top to bottom, so SessionExpiredError wins over the other named
                // types if an instance matches several. Example: a plain NotFoundError with
                // isDialog true fails the first three cases and ends in the NotFoundError case,
                // which shows the try_again_error text.
                when (error) {
                    is SessionExpiredError -> {
                        // Fire-and-forget: LoadUserCoroutine runs on the activity's lifecycleScope
                        // with Dispatchers.IO. It is cancelled with that lifecycle and runs
                        // alongside the dialog below, not before it, so the dialog appears without
                        // waiting for it.
                        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                        // Built on the activity rather than the fragment context and made
                        // non-cancelable, so back presses and outside taps do not dismiss it. The
                        // positive button, labelled with the login string, runs OnboardingRedirect
                        // for the same activity.
                        ErrorDialog(
                            activity,
                            R.string.session_expire,
                            R.string.session_expire_msg,
                            R.string.login,
                            iconRes = R.drawable.ic_red_cross,
                            onPositiveButtonClicked = OnboardingRedirect(activity),
                            cancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        if (error.isDialog) {
                            // The text is the localizedMessage of a new UnprocessableEntityError
                            // built from the something_went_wrong string, so the incoming error's
                            // own message is not shown. requireContext throws if the fragment is
                            // not attached to a context.
                            ErrorDialog(fragment.requireContext(),
                                R.string.error,
                                textRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross,
                                text = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                            ).show()
                        } else {
                            activity.onFailure(
                                error,
                                activity.getString(R.string.something_went_wrong),
                                activity.getString(R.string.status_code, error.code),
                            )
                        }
                    }
                    is NetworkError -> {
                        if (error.isDialog) {
                            // Same pattern with the internet_error string: the dialog text comes
                            // from a freshly built NetworkError, not from the incoming error.
                            ErrorDialog(fragment.requireContext(),
                                R.string.error,
                                textRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross,
                                text = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                            ).show()
                        } else {
                            activity.onFailure(
                                error, activity.getString(R.string.internet_error),
                                activity.getString(R.string.status_code, error.code)
                            )
                        }
                    }
                    is NotFoundError -> {
                        if (error.isDialog) {
                            // The dialog text is built from try_again_error. By contrast, the
                            // inline NotFoundError path below passes the incoming error's own
                            // localizedMessage.
                            ErrorDialog(fragment.requireContext(),
                                R.string.error,
                                textRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross,
                                text = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                            ).show()
                        } else {
                            activity.onFailure(
                                error,
                                error.localizedMessage,
                                activity.getString(R.string.status_code, error.code)
                            )
                        }
                    }
                    else -> {
                        // Fallback for an error that matches none of the four cases: the incoming
                        // error's own localizedMessage is shown as is, under the generic error
                        // title with a close button.
                        ErrorDialog(fragment.requireContext(),
                            R.string.error,
                            textRes = R.string.close,
                            iconRes = R.drawable.ic_red_cross,
                            text = error.localizedMessage
                        ).show()
                    }
                }
            } else {
                // Inline path: showFailure gets the error's own localizedMessage plus the
                // status_code string formatted with error.code. Example: a NotFoundError with code
                // 404 and isDialog false passes 404 as the format argument and never touches the
                // activity.
                fragment.showFailure(error, error.localizedMessage, fragment.getString(R.string.status_code, error.code))
            }
        } else if (error is NetworkError) {
            // Same dialog-or-inline split as the NotFoundError branch. The nested when below is an
            // identical copy, so a change to dialog handling has to be repeated in each copy to
            // keep the branches consistent.
            if (error.isDialog) {
                // Same attachment and BaseActivity preconditions as the first branch.
                val activity = fragment.activity as BaseActivity
                when (error) {
                    is SessionExpiredError -> {
                        // Reload and login prompt, as in the first branch, for a
                        // SessionExpiredError that is also a NetworkError.
                        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                        ErrorDialog(
                            activity,
                            R.string.session_expire,
                            R.string.session_expire_msg,
                            R.string.login,
                            iconRes = R.drawable.ic_red_cross,
                            onPositiveButtonClicked = OnboardingRedirect(activity),
                            cancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        if (error.isDialog) {
                            ErrorDialog(fragment.requireContext(),
                                R.string.error,
                                textRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross,
                                text = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                            ).show()
                        } else {
                            activity.onFailure(
                                error,
                                activity.getString(R.string.something_went_wrong),
                                activity.getString(R.string.status_code, error.code),
                            )
                        }
                    }
                    is NetworkError -> {
                        if (error.isDialog) {
                            ErrorDialog(fragment.requireContext(),
                                R.string.error,
                                textRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross,
                                text = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                            ).show()
                        } else {
                            activity.onFailure(
                                error, activity.getString(R.string.internet_error),
                                activity.getString(R.string.status_code, error.code)
                            )
                        }
                    }
                    is NotFoundError -> {
                        if (error.isDialog) {
                            ErrorDialog(fragment.requireContext(),
                                R.string.error,
                                textRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross,
                                text = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                            ).show()
                        } else {
                            activity.onFailure(
                                error,
                                error.localizedMessage,
                                activity.getString(R.string.status_code, error.code)
                            )
                        }
                    }
                    else -> {
                        ErrorDialog(fragment.requireContext(),
                            R.string.error,
                            textRes = R.string.close,
                            iconRes = R.drawable.ic_red_cross,
                            text = error.localizedMessage
                        ).show()
                    }
                }
            } else {
                // The inline path uses the internet_error string instead of the error's own
                // message. Example: a NetworkError with isDialog false and code 503 becomes
                // showFailure(error, internet_error text, status_code formatted with 503).
                fragment.showFailure(error, fragment.getString(R.string.internet_error), fragment.getString(R.string.status_code, error.code))
            }
        } else if (error is UnprocessableEntityError) {
            // Reached only by errors that are neither a NotFoundError nor a NetworkError, since
            // those branches come first.
            if (error.isDialog) {
                // Same attachment and BaseActivity preconditions as the first branch.
                val activity = fragment.activity as BaseActivity
                when (error) {
                    is SessionExpiredError -> {
                        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                        ErrorDialog(
                            activity,
                            R.string.session_expire,
                            R.string.session_expire_msg,
                            R.string.login,
                            iconRes = R.drawable.ic_red_cross,
                            onPositiveButtonClicked = OnboardingRedirect(activity),
                            cancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        if (error.isDialog) {
                            ErrorDialog(fragment.requireContext(),
                                R.string.error,
                                textRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross,
                                text = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                            ).show()
                        } else {
                            activity.onFailure(
                                error,
                                activity.getString(R.string.something_went_wrong),
                                activity.getString(R.string.status_code, error.code),
                            )
                        }
                    }
                    is NetworkError -> {
                        if (error.isDialog) {
                            ErrorDialog(fragment.requireContext(),
                                R.string.error,
                                textRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross,
                                text = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                            ).show()
                        } else {
                            activity.onFailure(
                                error, activity.getString(R.string.internet_error),
                                activity.getString(R.string.status_code, error.code)
                            )
                        }
                    }
                    is NotFoundError -> {
                        if (error.isDialog) {
                            ErrorDialog(fragment.requireContext(),
                                R.string.error,
                                textRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross,
                                text = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                            ).show()
                        } else {
                            activity.onFailure(
                                error,
                                error.localizedMessage,
                                activity.getString(R.string.status_code, error.code)
                            )
                        }
                    }
                    else -> {
                        ErrorDialog(fragment.requireContext(),
                            R.string.error,
                            textRes = R.string.close,
                            iconRes = R.drawable.ic_red_cross,
                            text = error.localizedMessage
                        ).show()
                    }
                }
            } else {
                // The inline text is the generic something_went_wrong string; the status_code
                // string still receives error.code as its format argument, e.g. 422 for a code of
                // 422.
                fragment.showFailure(error, fragment.getString(R.string.something_went_wrong), fragment.getString(R.string.status_code, error.code))
            }
        } else {
            // Reached only by errors that are none of NotFoundError, NetworkError and
            // UnprocessableEntityError, and it never checks isDialog. These errors therefore
            // always end in an ErrorDialog once the cast succeeds, never in showFailure. The cast
            // throws under the same conditions as above.
            val activity = fragment.activity as BaseActivity
            when (error) {
                is SessionExpiredError -> {
                    // A SessionExpiredError outside the three earlier types lands here: the user
                    // reload starts in the background and the login-only prompt blocks the screen
                    // until its button is pressed.
                    activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                    ErrorDialog(
                        activity,
                        R.string.session_expire,
                        R.string.session_expire_msg,
                        R.string.login,
                        iconRes = R.drawable.ic_red_cross,
                        onPositiveButtonClicked = OnboardingRedirect(activity),
                        cancelable = false
                    ).show()
                }
                is UnprocessableEntityError -> {
                    if (error.isDialog) {
                        ErrorDialog(fragment.requireContext(),
                            R.string.error,
                            textRes = R.string.close,
                            iconRes = R.drawable.ic_red_cross,
                            text = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                        ).show()
                    } else {
                        activity.onFailure(
                            error,
                            activity.getString(R.string.something_went_wrong),
                            activity.getString(R.string.status_code, error.code),
                        )
                    }
                }
                is NetworkError -> {
                    if (error.isDialog) {
                        ErrorDialog(fragment.requireContext(),
                            R.string.error,
                            textRes = R.string.close,
                            iconRes = R.drawable.ic_red_cross,
                            text = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                        ).show()
                    } else {
                        activity.onFailure(
                            error, activity.getString(R.string.internet_error),
                            activity.getString(R.string.status_code, error.code)
                        )
                    }
                }
                is NotFoundError -> {
                    if (error.isDialog) {
                        ErrorDialog(fragment.requireContext(),
                            R.string.error,
                            textRes = R.string.close,
                            iconRes = R.drawable.ic_red_cross,
                            text = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                        ).show()
                    } else {
                        activity.onFailure(
                            error,
                            error.localizedMessage,
                            activity.getString(R.string.status_code, error.code)
                        )
                    }
                }
                else -> {
                    // Any other ApiError type shows its own localizedMessage in a generic error
                    // dialog with a close button.
                    ErrorDialog(fragment.requireContext(),
                        R.string.error,
                        textRes = R.string.close,
                        iconRes = R.drawable.ic_red_cross,
                        text = error.localizedMessage
                    ).show()
                }
            }
        }
    }
}
