/*
 * Turns an ApiError from the recipients screen into feedback for the user, either a modal
 * ErrorDialog or an inline message. The top level splits on the error's own type (not found, then
 * network, then unprocessable, then anything else) and, for the first three, on its showDialog
 * flag. When that flag is false, the fragment's showErrorState draws the error inside the screen.
 * When it is true, and always for any other error type, a shared type dispatch picks the response.
 * Session expiry starts LoadUserCoroutine and shows a non-cancelable login dialog; the other arms
 * show a close dialog or call the activity's showErrorMessage.
 */
package app.listeners2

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
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.manage_recipients.ManageRecipientsFragment
import kotlinx.coroutines.Dispatchers
import app.dialogs.ErrorDialog
import androidx.lifecycle.lifecycleScope

/**
 * Implemented as a plain function value of type (ApiError) -> Unit, so it can be passed wherever
 * an error callback of that shape is expected. The fragment is its only state: it supplies views,
 * strings and the host activity.
 */
class RecipientsErrorHandler(val fragment: ManageRecipientsFragment) : (ApiError) -> Unit {
    /**
     * Exactly one of the four top-level branches runs. They are tested in order NotFoundError,
     * NetworkError, UnprocessableEntityError, so an object matching several of these types takes
     * the first. Nothing is returned or rethrown.
     */
    override fun invoke(error: ApiError) {
        if (error is NotFoundError) {
            // With showDialog true the error goes to the dialog dispatch below; with false it is
            // drawn inline by showErrorState in the else branch.
            if (error.showDialog) {
                // This cast throws if the fragment has no activity or its host is not a
                // BaseActivity, so the handler must run while the fragment is attached to one.
                val baseActivity = fragment.activity as BaseActivity
                // Arms are tested top to bottom and the first matching type wins. This dispatch
                // block is repeated unchanged in all four top-level branches, so a change to one
                // copy has to be made in the other three.
                when (val apiError: ApiError = error) {
                    is SessionExpiredError -> {
                        // Session expired: ask the user to log in again
                        baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                        // Built on the activity context rather than the fragment's and passed
                        // cancelable = false, with OnboardingRedirect as its dismiss listener. The
                        // IO coroutine launched just above runs alongside it; nothing waits for
                        // that coroutine before the dialog is shown.
                        ErrorDialog(
                            context = baseActivity,
                            titleText = R.string.session_expire,
                            descriptionRes = R.string.session_expire_msg,
                            buttonText = R.string.login,
                            drawableRes = R.drawable.ic_red_cross,
                            dismissListener = OnboardingRedirect(baseActivity),
                            cancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        // apiError is the same object as error, so this reads the same flag
                        // already tested at the top of the branch.
                        if (apiError.showDialog) {
                            // The dialog text is the localizedMessage of a new error built from
                            // the something_went_wrong string; the incoming error's own message is
                            // not shown.
                            val customError =
                                UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                            // requireContext() throws if the fragment is no longer attached, as
                            // does the cast above.
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleText = R.string.error,
                                buttonText = R.string.close,
                                drawableRes = R.drawable.ic_red_cross,
                                description = customError.localizedMessage
                            ).show()
                        } else {
                            // Non-dialog path: the activity's showErrorMessage gets the original
                            // error, the generic text and the status_code string formatted with
                            // the error's code.
                            baseActivity.showErrorMessage(
                                apiError,
                                baseActivity.getString(R.string.something_went_wrong),
                                baseActivity.getString(R.string.status_code, apiError.code)
                            )
                        }
                    }
                    is NetworkError -> {
                        // Same flag-driven choice as the arm above, but using the internet_error
                        // text.
                        if (apiError.showDialog) {
                            // As with the unprocessable case, the description comes from a new
                            // NetworkError wrapping internet_error, not from the incoming error.
                            val networkError = NetworkError(baseActivity.getString(R.string.internet_error))
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleText = R.string.error,
                                buttonText = R.string.close,
                                drawableRes = R.drawable.ic_red_cross,
                                description = networkError.localizedMessage
                            ).show()
                        } else {
                            baseActivity.showErrorMessage(
                                apiError,
                                baseActivity.getString(R.string.internet_error),
                                baseActivity.getString(R.string.status_code, apiError.code)
                            )
                        }
                    }
                    is NotFoundError -> {
                        // For not-found errors the dialog uses try_again_error, while the inline
                        // path below keeps the error's own message.
                        if (apiError.showDialog) {
                            // A fresh NotFoundError carries the fixed text; its localizedMessage
                            // becomes the dialog description.
                            val notFoundError = NotFoundError(baseActivity.getString(R.string.try_again_error))
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleText = R.string.error,
                                buttonText = R.string.close,
                                drawableRes = R.drawable.ic_red_cross,
                                description = notFoundError.localizedMessage
                            ).show()
                        } else {
                            // Only this arm passes the incoming error's own localizedMessage to
                            // showErrorMessage; the unprocessable and network arms substitute a
                            // fixed string.
                            baseActivity.showErrorMessage(
                                apiError,
                                apiError.localizedMessage,
                                baseActivity.getString(R.string.status_code, apiError.code)
                            )
                        }
                    }
                    else -> {
                        // Fallback for any ApiError type not matched above: always a dialog
                        // showing the error's own localizedMessage, with no showDialog check.
                        ErrorDialog(
                            context = fragment.requireContext(),
                            titleText = R.string.error,
                            buttonText = R.string.close,
                            drawableRes = R.drawable.ic_red_cross,
                            description = apiError.localizedMessage
                        ).show()
                    }
                }
            } else {
                // Inline state for a not-found error: its own localizedMessage plus the
                // status_code resource formatted with its code.
                fragment.showErrorState(
                    error,
                    error.localizedMessage,
                    fragment.getString(
                        R.string.status_code,
                        error.code
                    )
                )
            }
        } else if (error is NetworkError) {
            // Network errors take the same showDialog split as not-found errors, with a different
            // inline text.
            if (error.showDialog) {
                // Same precondition as the first branch: the cast needs an attached BaseActivity.
                val baseActivity = fragment.activity as BaseActivity
                // Second copy of the dispatch. The error here is a NetworkError, so the
                // NetworkError arm handles it unless an earlier arm's type also matches.
                when (val apiError: ApiError = error) {
                    is SessionExpiredError -> {
                        // Session expired: ask the user to log in again
                        baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                        // The login dialog is the same as in the first copy: activity context,
                        // cancelable = false, OnboardingRedirect on dismiss.
                        ErrorDialog(
                            context = baseActivity,
                            titleText = R.string.session_expire,
                            descriptionRes = R.string.session_expire_msg,
                            buttonText = R.string.login,
                            drawableRes = R.drawable.ic_red_cross,
                            dismissListener = OnboardingRedirect(baseActivity),
                            cancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        // Reads the flag of the same object that the enclosing branch already
                        // checked.
                        if (apiError.showDialog) {
                            val customError =
                                UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                            // Close dialog with the generic something_went_wrong message, built on
                            // the fragment's context.
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleText = R.string.error,
                                buttonText = R.string.close,
                                drawableRes = R.drawable.ic_red_cross,
                                description = customError.localizedMessage
                            ).show()
                        } else {
                            // Inline message through the activity, carrying the generic text and
                            // the formatted status code.
                            baseActivity.showErrorMessage(
                                apiError,
                                baseActivity.getString(R.string.something_went_wrong),
                                baseActivity.getString(R.string.status_code, apiError.code)
                            )
                        }
                    }
                    is NetworkError -> {
                        // apiError and error are one object, so this is the flag already tested at
                        // the top of this branch.
                        if (apiError.showDialog) {
                            // The dialog description is the localizedMessage of a new NetworkError
                            // wrapping the internet_error string.
                            val networkError = NetworkError(baseActivity.getString(R.string.internet_error))
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleText = R.string.error,
                                buttonText = R.string.close,
                                drawableRes = R.drawable.ic_red_cross,
                                description = networkError.localizedMessage
                            ).show()
                        } else {
                            // Inline path via the activity, with internet_error and the
                            // status_code string built from apiError.code.
                            baseActivity.showErrorMessage(
                                apiError,
                                baseActivity.getString(R.string.internet_error),
                                baseActivity.getString(R.string.status_code, apiError.code)
                            )
                        }
                    }
                    is NotFoundError -> {
                        // Not-found arm of the second copy: try_again_error in a dialog, or the
                        // error's own message inline.
                        if (apiError.showDialog) {
                            val notFoundError = NotFoundError(baseActivity.getString(R.string.try_again_error))
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleText = R.string.error,
                                buttonText = R.string.close,
                                drawableRes = R.drawable.ic_red_cross,
                                description = notFoundError.localizedMessage
                            ).show()
                        } else {
                            // The error's own message is forwarded here, unlike the other typed
                            // arms.
                            baseActivity.showErrorMessage(
                                apiError,
                                apiError.localizedMessage,
                                baseActivity.getString(R.string.status_code, apiError.code)
                            )
                        }
                    }
                    else -> {
                        // Catch-all dialog showing whatever localizedMessage the error carries.
                        ErrorDialog(
                            context = fragment.requireContext(),
                            titleText = R.string.error,
                            buttonText = R.string.close,
                            drawableRes = R.drawable.ic_red_cross,
                            description = apiError.localizedMessage
                        ).show()
                    }
                }
            } else {
                // The inline network state replaces the error's message with the fixed
                // internet_error string, unlike the not-found branch, which keeps the error's own
                // text.
                fragment.showErrorState(
                    error,
                    fragment.getString(R.string.internet_error),
                    fragment.getString(
                        R.string.status_code,
                        error.code
                    )
                )
            }
        } else {
            // Reached only when the error is neither a NotFoundError nor a NetworkError.
            // Unprocessable errors get the showDialog split; every other type goes straight to the
            // dispatch.
            if (error is UnprocessableEntityError) {
                if (error.showDialog) {
                    // The cast throws unless the fragment is attached to a BaseActivity.
                    val baseActivity = fragment.activity as BaseActivity
                    // Third copy of the dispatch; keep it in step with the other three.
                    when (val apiError: ApiError = error) {
                        is SessionExpiredError -> {
                            // Session expired: ask the user to log in again
                            baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                            // Session-expired arm: the user-loading coroutine runs on
                            // Dispatchers.IO in the activity's lifecycleScope, so it is cancelled
                            // when the activity is destroyed, and the login dialog opens at once.
                            ErrorDialog(
                                context = baseActivity,
                                titleText = R.string.session_expire,
                                descriptionRes = R.string.session_expire_msg,
                                buttonText = R.string.login,
                                drawableRes = R.drawable.ic_red_cross,
                                dismissListener = OnboardingRedirect(baseActivity),
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // This is the flag of the error that already had showDialog true to
                            // reach this point.
                            if (apiError.showDialog) {
                                val customError =
                                    UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                                // Dialog text is the fixed something_went_wrong string, wrapped in
                                // a new UnprocessableEntityError.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleText = R.string.error,
                                    buttonText = R.string.close,
                                    drawableRes = R.drawable.ic_red_cross,
                                    description = customError.localizedMessage
                                ).show()
                            } else {
                                baseActivity.showErrorMessage(
                                    apiError,
                                    baseActivity.getString(R.string.something_went_wrong),
                                    baseActivity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }
                        is NetworkError -> {
                            // Network arm of the third copy; the fixed text is internet_error.
                            if (apiError.showDialog) {
                                val networkError = NetworkError(baseActivity.getString(R.string.internet_error))
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleText = R.string.error,
                                    buttonText = R.string.close,
                                    drawableRes = R.drawable.ic_red_cross,
                                    description = networkError.localizedMessage
                                ).show()
                            } else {
                                // Inline path: internet_error and the formatted status code go to
                                // the activity.
                                baseActivity.showErrorMessage(
                                    apiError,
                                    baseActivity.getString(R.string.internet_error),
                                    baseActivity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }
                        is NotFoundError -> {
                            // Not-found arm: try_again_error in a dialog, or the error's own
                            // message inline.
                            if (apiError.showDialog) {
                                val notFoundError = NotFoundError(baseActivity.getString(R.string.try_again_error))
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleText = R.string.error,
                                    buttonText = R.string.close,
                                    drawableRes = R.drawable.ic_red_cross,
                                    description = notFoundError.localizedMessage
                                ).show()
                            } else {
                                // Forwards the error's own localizedMessage together with the
                                // status code.
                                baseActivity.showErrorMessage(
                                    apiError,
                                    apiError.localizedMessage,
                                    baseActivity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }
                        else -> {
                            // Any unlisted type gets a close dialog with its own message.
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleText = R.string.error,
                                buttonText = R.string.close,
                                drawableRes = R.drawable.ic_red_cross,
                                description = apiError.localizedMessage
                            ).show()
                        }
                    }
                } else {
                    // The inline state for an unprocessable error uses the generic
                    // something_went_wrong text and the formatted status code, not the error's
                    // message.
                    fragment.showErrorState(
                        error,
                        fragment.getString(R.string.something_went_wrong),
                        fragment.getString(
                            R.string.status_code,
                            error.code
                        )
                    )
                }
            } else {
                // Every remaining ApiError type lands here. There is no showDialog gate, so the
                // dispatch always runs, and the cast precondition applies as above.
                val baseActivity = fragment.activity as BaseActivity
                // The error here is none of the three types tested earlier, so it either matches
                // the SessionExpiredError arm or falls through to the final else arm.
                when (val apiError: ApiError = error) {
                    is SessionExpiredError -> {
                        // Session expired: ask the user to log in again
                        baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                        // For an expired session, the coroutine runs in the background while the
                        // non-cancelable login dialog is shown, and OnboardingRedirect receives
                        // the dismissal.
                        ErrorDialog(
                            context = baseActivity,
                            titleText = R.string.session_expire,
                            descriptionRes = R.string.session_expire_msg,
                            buttonText = R.string.login,
                            drawableRes = R.drawable.ic_red_cross,
                            dismissListener = OnboardingRedirect(baseActivity),
                            cancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        if (apiError.showDialog) {
                            val customError =
                                UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleText = R.string.error,
                                buttonText = R.string.close,
                                drawableRes = R.drawable.ic_red_cross,
                                description = customError.localizedMessage
                            ).show()
                        } else {
                            baseActivity.showErrorMessage(
                                apiError,
                                baseActivity.getString(R.string.something_went_wrong),
                                baseActivity.getString(R.string.status_code, apiError.code)
                            )
                        }
                    }
                    is NetworkError -> {
                        if (apiError.showDialog) {
                            val networkError = NetworkError(baseActivity.getString(R.string.internet_error))
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleText = R.string.error,
                                buttonText = R.string.close,
                                drawableRes = R.drawable.ic_red_cross,
                                description = networkError.localizedMessage
                            ).show()
                        } else {
                            baseActivity.showErrorMessage(
                                apiError,
                                baseActivity.getString(R.string.internet_error),
                                baseActivity.getString(R.string.status_code, apiError.code)
                            )
                        }
                    }
                    is NotFoundError -> {
                        if (apiError.showDialog) {
                            val notFoundError = NotFoundError(baseActivity.getString(R.string.try_again_error))
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleText = R.string.error,
                                buttonText = R.string.close,
                                drawableRes = R.drawable.ic_red_cross,
                                description = notFoundError.localizedMessage
                            ).show()
                        } else {
                            baseActivity.showErrorMessage(
                                apiError,
                                apiError.localizedMessage,
                                baseActivity.getString(R.string.status_code, apiError.code)
                            )
                        }
                    }
                    else -> {
                        // Catch-all for other error types: a close dialog showing the error's own
                        // localizedMessage as is.
                        ErrorDialog(
                            context = fragment.requireContext(),
                            titleText = R.string.error,
                            buttonText = R.string.close,
                            drawableRes = R.drawable.ic_red_cross,
                            description = apiError.localizedMessage
                        ).show()
                    }
                }
            }
        }
    }
}
