/*
 * Turns an ApiError from the dispute screen into feedback on the hosting BaseActivity: a
 * session-expired dialog that also starts a user reload, an error dialog, or the activity's
 * onFailure callback. invoke decides in two stages. An outer when picks a branch by error type
 * and, for three listed types, by showDialog. An inner when on the activity then chooses what is
 * shown. The inner block is written out four times, once per outer branch, so a change to it must
 * be copied into each. In every when the first matching type wins.
 */
package app.dispute

import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.support.lifecycleScope
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.RaiseDisputeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps only the fragment and reads its activity, context and strings when an error arrives, not
 * at construction; no state carries over from one call to the next.
 */
class RaiseDisputeErrorHandler(
    private val fragment: RaiseDisputeFragment
) : (ApiError) -> Unit {

    /**
     * Apart from the user reload, nothing is deferred: each path shows its dialog or calls
     * onFailure before invoke returns.
     */
    override fun invoke(error: ApiError) {
        // Outer order is NotFoundError, NetworkError, UnprocessableEntityError; each reaches the
        // activity only when its showDialog flag is set, while any other ApiError goes there with
        // no flag check.
        when (error) {
            is NotFoundError -> {
                // With showDialog false this branch neither shows a dialog nor calls onFailure.
                if (error.showDialog) {
                    (fragment.activity as BaseActivity).also {
                        // SessionExpiredError is tested before the other types, so an error that
                        // also matches one of them is handled as an expired session.
                        when (error) {
                            is SessionExpiredError -> {
                                // LoadUserCoroutine is the coroutine body, run on the IO
                                // dispatcher in the activity's scope; the dialog below is shown
                                // without waiting for it.
                                it.lifecycleScope.launch(Dispatchers.IO,
                                    block = LoadUserCoroutine(it)
                                )
                                // The redirect handler is built from the same activity and becomes
                                // the dialog's button action.
                                val onButtonClick = OnboardingRedirect(it)
                                // This dialog takes the activity itself as context, unlike the
                                // other dialogs here, and passes cancelable = false, leaving the
                                // way out to the button's redirect.
                                ErrorDialog(
                                    it,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    onButtonClick = onButtonClick,
                                    cancelable = false
                                ).show()
                            }
                            else -> {
                                // Remaining errors are routed by type; a set showDialog gives a
                                // dialog with fixed text, and a cleared one hands the error to
                                // onFailure with a status-code title.
                                when (error) {
                                    is UnprocessableEntityError -> {
                                        // The flag only chooses between the dialog and the
                                        // onFailure callback here.
                                        if (error.showDialog) {
                                            // The message is read from a new
                                            // UnprocessableEntityError built around the
                                            // something_went_wrong text, so the incoming error's
                                            // own message is not shown.
                                            ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error,
                                                null,
                                                R.string.close,
                                                icon = R.drawable.ic_red_cross,
                                                message = UnprocessableEntityError(
                                                    it.getString(R.string.something_went_wrong)
                                                ).localizedMessage
                                            ).show()
                                        } else {
                                            // The title comes from the status_code format string
                                            // filled with error.code; an error with code 422, for
                                            // instance, gets status_code formatted with 422, while
                                            // the body is the fixed generic text.
                                            it.onFailure(
                                                error,
                                                message = it.getString(R.string.something_went_wrong),
                                                title = it.getString(R.string.status_code, error.code)
                                            )
                                        }
                                    }
                                    is NetworkError -> {
                                        // Network failures use the internet_error text on both
                                        // paths, whatever the error itself says.
                                        if (error.showDialog) {
                                            // A fresh NetworkError wraps the fixed text only to
                                            // supply the dialog message.
                                            ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error,
                                                null,
                                                R.string.close,
                                                icon = R.drawable.ic_red_cross,
                                                message = NetworkError(it.getString(R.string.internet_error)).localizedMessage
                                            ).show()
                                        } else {
                                            // The onFailure fallback still carries the original
                                            // error object, so its code and type reach the
                                            // activity alongside the fixed text.
                                            it.onFailure(
                                                error,
                                                message = it.getString(R.string.internet_error),
                                                title = it.getString(R.string.status_code, error.code)
                                            )
                                        }
                                    }
                                    is NotFoundError -> {
                                        // Not-found errors use try_again_error in the dialog but
                                        // keep the error's own text on the callback path.
                                        if (error.showDialog) {
                                            // requireContext throws IllegalStateException if the
                                            // fragment is no longer attached, unlike the
                                            // activity-context session dialog.
                                            ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error,
                                                null,
                                                R.string.close,
                                                icon = R.drawable.ic_red_cross,
                                                message = NotFoundError(it.getString(R.string.try_again_error)).localizedMessage
                                            ).show()
                                        } else {
                                            // Only this type forwards error.localizedMessage to
                                            // onFailure; the other two listed types replace it
                                            // with a fixed string.
                                            it.onFailure(
                                                error,
                                                message = error.localizedMessage,
                                                title = it.getString(R.string.status_code, error.code)
                                            )
                                        }
                                    }
                                    else -> {
                                        // Any other error shows its own localizedMessage, and no
                                        // showDialog check is made, so this case always ends in a
                                        // dialog.
                                        ErrorDialog(
                                            fragment.requireContext(),
                                            R.string.error,
                                            null,
                                            R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            message = error.localizedMessage
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                } else {
                    error.localizedMessage
                    fragment.getString(R.string.status_code, error.code)
                }
            }
            is NetworkError -> {
                // Network branch: with showDialog set, the whole activity routing runs again from
                // the session check downward.
                if (error.showDialog) {
                    (fragment.activity as BaseActivity).also {
                        // The outer match on NetworkError does not stop this inner when from
                        // testing the session type and the other types first.
                        when (error) {
                            is SessionExpiredError -> {
                                // The Job returned by launch is not stored, so nothing here can
                                // wait for or cancel the reload.
                                it.lifecycleScope.launch(Dispatchers.IO,
                                    block = LoadUserCoroutine(it)
                                )
                                // A new redirect handler is created for each session-expired error
                                // handled.
                                val onButtonClick = OnboardingRedirect(it)
                                // The session dialog is shown while the reload above may still be
                                // running.
                                ErrorDialog(
                                    it,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    onButtonClick = onButtonClick,
                                    cancelable = false
                                ).show()
                            }
                            else -> {
                                // Inside the network branch the inner tests still start with
                                // UnprocessableEntityError, so the inner order decides the match,
                                // not the outer one.
                                when (error) {
                                    is UnprocessableEntityError -> {
                                        if (error.showDialog) {
                                            ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error,
                                                null,
                                                R.string.close,
                                                icon = R.drawable.ic_red_cross,
                                                message = UnprocessableEntityError(
                                                    it.getString(R.string.something_went_wrong)
                                                ).localizedMessage
                                            ).show()
                                        } else {
                                            // A code of 500, for example, gives a title of
                                            // status_code formatted with 500 and the generic body.
                                            it.onFailure(
                                                error,
                                                message = it.getString(R.string.something_went_wrong),
                                                title = it.getString(R.string.status_code, error.code)
                                            )
                                        }
                                    }
                                    is NetworkError -> {
                                        // In this inner NetworkError case the flag decides between
                                        // the wrapped internet_error dialog and onFailure.
                                        if (error.showDialog) {
                                            ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error,
                                                null,
                                                R.string.close,
                                                icon = R.drawable.ic_red_cross,
                                                message = NetworkError(it.getString(R.string.internet_error)).localizedMessage
                                            ).show()
                                        } else {
                                            // With showDialog cleared, the callback gets the same
                                            // internet_error text the dialog would have shown,
                                            // plus the status title.
                                            it.onFailure(
                                                error,
                                                message = it.getString(R.string.internet_error),
                                                title = it.getString(R.string.status_code, error.code)
                                            )
                                        }
                                    }
                                    is NotFoundError -> {
                                        // Not-found handling inside the network branch is a copy
                                        // of the one under the outer not-found branch.
                                        if (error.showDialog) {
                                            ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error,
                                                null,
                                                R.string.close,
                                                icon = R.drawable.ic_red_cross,
                                                message = NotFoundError(it.getString(R.string.try_again_error)).localizedMessage
                                            ).show()
                                        } else {
                                            // Unlike the fixed-text cases, this callback's message
                                            // changes with each error's own text.
                                            it.onFailure(
                                                error,
                                                message = error.localizedMessage,
                                                title = it.getString(R.string.status_code, error.code)
                                            )
                                        }
                                    }
                                    else -> {
                                        // Reached by any error that none of the inner type checks
                                        // match.
                                        ErrorDialog(
                                            fragment.requireContext(),
                                            R.string.error,
                                            null,
                                            R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            message = error.localizedMessage
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                } else {
                    fragment.getString(R.string.internet_error)
                    fragment.getString(R.string.status_code, error.code)
                }
            }
            is UnprocessableEntityError -> {
                // Unprocessable-entity branch, tested last of the three; an error that also
                // matches NotFoundError or NetworkError is taken by the earlier branch and never
                // gets here.
                if (error.showDialog) {
                    (fragment.activity as BaseActivity).also {
                        // The activity is fetched on each call, so the handler uses whichever
                        // activity the fragment is attached to at that moment.
                        when (error) {
                            is SessionExpiredError -> {
                                // Each session path starts its own reload, so every
                                // session-expired error handled triggers one more launch.
                                it.lifecycleScope.launch(Dispatchers.IO,
                                    block = LoadUserCoroutine(it)
                                )
                                // Like the handler's other redirect buttons, this one is tied to
                                // the activity fetched just above.
                                val onButtonClick = OnboardingRedirect(it)
                                ErrorDialog(
                                    it,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    onButtonClick = onButtonClick,
                                    cancelable = false
                                ).show()
                            }
                            else -> {
                                // Each inner case below matches on type alone and ignores which
                                // outer branch led here.
                                when (error) {
                                    is UnprocessableEntityError -> {
                                        if (error.showDialog) {
                                            // The fixed messages come from string resources
                                            // through the activity, while the dialog itself takes
                                            // the fragment's context.
                                            ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error,
                                                null,
                                                R.string.close,
                                                icon = R.drawable.ic_red_cross,
                                                message = UnprocessableEntityError(
                                                    it.getString(R.string.something_went_wrong)
                                                ).localizedMessage
                                            ).show()
                                        } else {
                                            // A code of 400, for example, gives status_code filled
                                            // with 400 and the something_went_wrong body.
                                            it.onFailure(
                                                error,
                                                message = it.getString(R.string.something_went_wrong),
                                                title = it.getString(R.string.status_code, error.code)
                                            )
                                        }
                                    }
                                    is NetworkError -> {
                                        if (error.showDialog) {
                                            ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error,
                                                null,
                                                R.string.close,
                                                icon = R.drawable.ic_red_cross,
                                                message = NetworkError(it.getString(R.string.internet_error)).localizedMessage
                                            ).show()
                                        } else {
                                            // Network fallback: a fixed internet_error body, with
                                            // a status_code title from error.code.
                                            it.onFailure(
                                                error,
                                                message = it.getString(R.string.internet_error),
                                                title = it.getString(R.string.status_code, error.code)
                                            )
                                        }
                                    }
                                    is NotFoundError -> {
                                        if (error.showDialog) {
                                            ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error,
                                                null,
                                                R.string.close,
                                                icon = R.drawable.ic_red_cross,
                                                message = NotFoundError(it.getString(R.string.try_again_error)).localizedMessage
                                            ).show()
                                        } else {
                                            // Passing the error object first lets onFailure
                                            // inspect its type and code itself.
                                            it.onFailure(
                                                error,
                                                message = error.localizedMessage,
                                                title = it.getString(R.string.status_code, error.code)
                                            )
                                        }
                                    }
                                    else -> {
                                        // Errors that match none of the inner types still get a
                                        // dialog here, carrying their own message.
                                        ErrorDialog(
                                            fragment.requireContext(),
                                            R.string.error,
                                            null,
                                            R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            message = error.localizedMessage
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                } else {
                    fragment.getString(R.string.something_went_wrong)
                    fragment.getString(R.string.status_code, error.code)
                }
            }
            else -> {
                (fragment.activity as BaseActivity).also {
                    // Catch-all with no showDialog check: every ApiError outside the three listed
                    // types, including a SessionExpiredError of none of them, is routed straight
                    // to the activity.
                    when (error) {
                        is SessionExpiredError -> {
                            // Here the reload starts regardless of showDialog, since the catch-all
                            // checks no flag.
                            it.lifecycleScope.launch(Dispatchers.IO,
                                block = LoadUserCoroutine(it)
                            )
                            // The catch-all builds its redirect the same way as the flag-gated
                            // branches.
                            val onButtonClick = OnboardingRedirect(it)
                            // The title, text and button of the session dialog are all fixed
                            // resources, so the error's own message is never shown for an expired
                            // session.
                            ErrorDialog(
                                it,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                icon = R.drawable.ic_red_cross,
                                onButtonClick = onButtonClick,
                                cancelable = false
                            ).show()
                        }
                        else -> {
                            when (error) {
                                is UnprocessableEntityError -> {
                                    if (error.showDialog) {
                                        // The dialog uses the fragment's context while its message
                                        // text comes from the activity's resources.
                                        ErrorDialog(
                                            fragment.requireContext(),
                                            R.string.error,
                                            null,
                                            R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            message = UnprocessableEntityError(
                                                it.getString(R.string.something_went_wrong)
                                            ).localizedMessage
                                        ).show()
                                    } else {
                                        // In the catch-all, this fallback hands the activity the
                                        // error together with generic wording.
                                        it.onFailure(
                                            error,
                                            message = it.getString(R.string.something_went_wrong),
                                            title = it.getString(R.string.status_code, error.code)
                                        )
                                    }
                                }
                                is NetworkError -> {
                                    if (error.showDialog) {
                                        ErrorDialog(
                                            fragment.requireContext(),
                                            R.string.error,
                                            null,
                                            R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            message = NetworkError(it.getString(R.string.internet_error)).localizedMessage
                                        ).show()
                                    } else {
                                        it.onFailure(
                                            error,
                                            message = it.getString(R.string.internet_error),
                                            title = it.getString(R.string.status_code, error.code)
                                        )
                                    }
                                }
                                is NotFoundError -> {
                                    if (error.showDialog) {
                                        ErrorDialog(
                                            fragment.requireContext(),
                                            R.string.error,
                                            null,
                                            R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            message = NotFoundError(it.getString(R.string.try_again_error)).localizedMessage
                                        ).show()
                                    } else {
                                        // The title and message for this callback come from
                                        // error.code and the error's own text.
                                        it.onFailure(
                                            error,
                                            message = error.localizedMessage,
                                            title = it.getString(R.string.status_code, error.code)
                                        )
                                    }
                                }
                                else -> {
                                    // Final fallback for the whole handler: whatever text the
                                    // error itself carries becomes the dialog message.
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        null,
                                        R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        message = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
