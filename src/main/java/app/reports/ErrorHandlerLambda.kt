/*
 * Turns an ApiError raised for FinancialYearReportFragment into a user-facing response: an
 * ErrorDialog, the host activity's onFailure, or the fragment's showError. The outer if picks a
 * branch by the error's type, tested in the order NotFoundError, NetworkError,
 * UnprocessableEntityError, then anything else. In the first three branches, showDialog chooses
 * between an activity-based dialog path and an inline fragment.showError call. Each dialog path
 * casts the fragment's activity to BaseActivity and runs a when over the error's runtime type,
 * trying its arms top to bottom. A session-expired arm reloads the user in the background and
 * shows a login dialog wired to OnboardingRedirect.
 */
package app.reports

import kotlinx.coroutines.launch
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.dialogs.ErrorDialog
import app.dialogs.CloseDialogListener as ErrorDialogCloseListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers

/**
 * The fragment is held for the whole life of this handler, and every path reads its activity,
 * context or strings, so the handler must run while the fragment is attached.
 */
class ErrorHandlerLambda(private val fragment: FinancialYearReportFragment) : (ApiError) -> Unit {

    /**
     * Builds and shows dialogs directly, and Android requires that on the main thread, so callers
     * must invoke this there.
     */
    override fun invoke(result: ApiError) {

        // Example: a NotFoundError with showDialog true goes to the activity-based when below;
        // with showDialog false it skips dialogs and goes to fragment.showError at the end of this
        // branch.
        if (result is NotFoundError) {
            if (result.showDialog) {
                // Precondition: the host activity must be a BaseActivity; a null activity or any
                // other type makes this cast throw before anything is shown.
                val it = fragment.activity as BaseActivity
                // The when re-tests the same object by runtime type, trying arms top to bottom, so
                // an error that is both a NotFoundError and one of the earlier-listed types takes
                // that earlier arm.
                when (result as ApiError) {
                    is SessionExpiredError -> {
                        // The reload runs in the activity's lifecycleScope on Dispatchers.IO, so
                        // it keeps the main thread free, is cancelled if the activity is
                        // destroyed, and does not delay the login dialog, which is non-cancelable
                        // and uses OnboardingRedirect as its listener.
                        it.lifecycleScope.launch(Dispatchers.IO) { LoadUserCoroutine(it).load() }

                        // Show login dialog
                        ErrorDialog(
                            context = it,
                            title = R.string.session_expire,
                            message = R.string.session_expire_msg,
                            positiveText = R.string.login,
                            icon = R.drawable.ic_red_cross,
                            listener = OnboardingRedirect(it),
                            cancelable = false
                        ).show()
                    }

                    is UnprocessableEntityError -> {
                        if (result.showDialog) {
                            // The dialog's details come from a fresh UnprocessableEntityError
                            // wrapping the generic something_went_wrong text, so the incoming
                            // error's own message is not shown.
                            val e = UnprocessableEntityError(it.getString(R.string.something_went_wrong))
                            // requireContext throws IllegalStateException if the fragment has been
                            // detached, even though the activity was fetched above; each dialog
                            // gets its own CloseDialogListener, imported here under an alias.
                            ErrorDialog(
                                context = fragment.requireContext(),
                                title = R.string.error,
                                positiveText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = ErrorDialogCloseListener(),
                                details = e.localizedMessage
                            ).show()
                        } else {
                            // Non-dialog path: the activity's onFailure gets the original error,
                            // the generic text, and the status_code string formatted with
                            // result.code; for example, a code of 422 is inserted into that
                            // resource.
                            it.onFailure(
                                f = result,
                                message = it.getString(R.string.something_went_wrong),
                                details = it.getString(R.string.status_code, result.code)
                            )
                        }
                    }

                    is NetworkError -> {
                        if (result.showDialog) {
                            // Same pattern with internet_error: the text is wrapped in a new
                            // NetworkError and read back through localizedMessage, so the details
                            // do not echo the incoming error.
                            val e = NetworkError(it.getString(R.string.internet_error))
                            ErrorDialog(
                                context = fragment.requireContext(),
                                title = R.string.error,
                                positiveText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = ErrorDialogCloseListener(),
                                details = e.localizedMessage
                            ).show()
                        } else {
                            // The message is the fixed internet_error string; only the details
                            // carry anything from the original error, namely its numeric code.
                            it.onFailure(
                                f = result,
                                message = it.getString(R.string.internet_error),
                                details = it.getString(R.string.status_code, result.code)
                            )
                        }
                    }

                    is NotFoundError -> {
                        // The dialog path builds its details from try_again_error instead of the
                        // error's own text.
                        if (result.showDialog) {
                            // Show error dialog
                            val e = NotFoundError(it.getString(R.string.try_again_error))
                            ErrorDialog(
                                context = fragment.requireContext(),
                                title = R.string.error,
                                positiveText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = ErrorDialogCloseListener(),
                                details = e.localizedMessage
                            ).show()
                        } else {
                            // Unlike the other arms, this one passes the error's own
                            // localizedMessage as message, so text carried by the error itself can
                            // reach the user here.
                            it.onFailure(
                                f = result,
                                message = result.localizedMessage,
                                details = it.getString(R.string.status_code, result.code)
                            )
                        }
                    }

                    else -> {
                        // Catch-all for other ApiError types: there is no showDialog check,
                        // context is passed positionally, no message resource is set, and the
                        // incoming localizedMessage becomes the details unchanged.
                        ErrorDialog(
                            fragment.requireContext(),
                            title = R.string.error,
                            positiveText = R.string.close,
                            icon = R.drawable.ic_red_cross,
                            listener = ErrorDialogCloseListener(),
                            details = result.localizedMessage
                        ).show()
                    }

                }
            } else {
                // Inline path for a NotFoundError with showDialog false: the fragment shows the
                // error's own localizedMessage, with details from status_code; for example, code
                // 404 is inserted into that resource.
                fragment.showError(
                    result,
                    result.localizedMessage, fragment.getString(R.string.status_code, result.code)
                )
            }

        } else if (result is NetworkError) {
            // Reached only when the error is not a NotFoundError; on the dialog path the when
            // below normally lands in its NetworkError arm, unless the error also matches
            // SessionExpiredError or UnprocessableEntityError, which are tried first.
            if (result.showDialog) {
                val it = fragment.activity as BaseActivity
                when (result as ApiError) {
                    is SessionExpiredError -> {
                        // The launched Job is not kept, so nothing in this handler can cancel the
                        // reload; only the activity's lifecycle ends it early.
                        it.lifecycleScope.launch(Dispatchers.IO) { LoadUserCoroutine(it).load() }

                        // Show login dialog
                        ErrorDialog(
                            context = it,
                            title = R.string.session_expire,
                            message = R.string.session_expire_msg,
                            positiveText = R.string.login,
                            icon = R.drawable.ic_red_cross,
                            listener = OnboardingRedirect(it),
                            cancelable = false
                        ).show()
                    }

                    is UnprocessableEntityError -> {
                        if (result.showDialog) {
                            val e = UnprocessableEntityError(it.getString(R.string.something_went_wrong))
                            // This dialog uses the fragment's context, while the session dialog
                            // above uses the activity itself, so both must still be live when this
                            // runs.
                            ErrorDialog(
                                context = fragment.requireContext(),
                                title = R.string.error,
                                positiveText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = ErrorDialogCloseListener(),
                                details = e.localizedMessage
                            ).show()

                        } else {
                            // Goes to BaseActivity.onFailure rather than fragment.showError, so
                            // this path reports through the activity even though the fragment is
                            // at hand.
                            it.onFailure(
                                f = result,
                                message = it.getString(R.string.something_went_wrong),
                                details = it.getString(R.string.status_code, result.code)
                            )
                        }
                    }

                    is NetworkError -> {
                        if (result.showDialog) {
                            val e = NetworkError(it.getString(R.string.internet_error))
                            // The dialog offers only a Close button, and no retry is wired here,
                            // so recovering from the network failure is left to the user.
                            ErrorDialog(
                                context = fragment.requireContext(),
                                title = R.string.error,
                                positiveText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = ErrorDialogCloseListener(),
                                details = e.localizedMessage
                            ).show()
                        } else {
                            // The details format result.code as it is, with no check on its value,
                            // so whatever code the error carries appears in the text.
                            it.onFailure(
                                f = result,
                                message = it.getString(R.string.internet_error),
                                details = it.getString(R.string.status_code, result.code)
                            )
                        }
                    }

                    is NotFoundError -> {
                        if (result.showDialog) {
                            // Show error dialog
                            val e = NotFoundError(it.getString(R.string.try_again_error))

                            // This arm mirrors the first branch's not-found dialog; an edit to any
                            // arm must be repeated in all four copies of the when to keep the
                            // responses consistent.
                            ErrorDialog(
                                context = fragment.requireContext(),
                                title = R.string.error,
                                positiveText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = ErrorDialogCloseListener(),
                                details = e.localizedMessage
                            ).show()
                        }
                        else {
                            it.onFailure(
                                f = result,
                                message = result.localizedMessage,
                                details = it.getString(R.string.status_code, result.code)
                            )
                        }
                    }

                    else -> {
                        // Unnamed types are shown as a plain dialog with the error's
                        // localizedMessage; unlike the named arms, nothing here goes through
                        // onFailure.
                        ErrorDialog(
                            fragment.requireContext(),
                            title = R.string.error,
                            positiveText = R.string.close,
                            icon = R.drawable.ic_red_cross,
                            listener = ErrorDialogCloseListener(),
                            details = result.localizedMessage
                        ).show()
                    }

                }
            } else {
                // Unlike the NotFoundError inline path, the message here is the fixed
                // internet_error string rather than the error's own text; the details still format
                // result.code.
                fragment.showError(
                    result,
                    message = fragment.getString(R.string.internet_error),
                    details = fragment.getString(R.string.status_code, result.code)
                )
            }
        } else if (result is UnprocessableEntityError) {
            // Matched only when the error is neither a NotFoundError nor a NetworkError, because
            // the outer checks run in that order.
            if (result.showDialog) {
                val it = fragment.activity as BaseActivity
                when (result as ApiError) {
                    is SessionExpiredError -> {
                        // The user reload is scheduled before the dialog is built, so it is
                        // already queued when OnboardingRedirect handles the dialog's button.
                        it.lifecycleScope.launch(Dispatchers.IO) { LoadUserCoroutine(it).load() }

                        // Show login dialog
                        ErrorDialog(
                            context = it,
                            title = R.string.session_expire,
                            message = R.string.session_expire_msg,
                            positiveText = R.string.login,
                            icon = R.drawable.ic_red_cross,
                            listener = OnboardingRedirect(it),
                            cancelable = false
                        ).show()
                    }

                    is UnprocessableEntityError -> {
                        if (result.showDialog) {
                            // On this branch, the UnprocessableEntityError arm is the usual
                            // target, and the generic something_went_wrong text replaces whatever
                            // the incoming error carries.
                            val e = UnprocessableEntityError(it.getString(R.string.something_went_wrong))
                            ErrorDialog(
                                context = fragment.requireContext(),
                                title = R.string.error,
                                positiveText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = ErrorDialogCloseListener(),
                                details = e.localizedMessage
                            ).show()

                        } else {
                            // The code passed to status_code belongs to the original error, so the
                            // fresh error built for the dialog path plays no part here.
                            it.onFailure(
                                f = result,
                                message = it.getString(R.string.something_went_wrong),
                                details = it.getString(R.string.status_code, result.code)
                            )
                        }
                    }

                    is NetworkError -> {
                        if (result.showDialog) {
                            val e = NetworkError(it.getString(R.string.internet_error))
                            ErrorDialog(
                                context = fragment.requireContext(),
                                title = R.string.error,
                                positiveText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = ErrorDialogCloseListener(),
                                details = e.localizedMessage
                            ).show()
                        } else {

                            it.onFailure(
                                f = result,
                                message = it.getString(R.string.internet_error),
                                details = it.getString(R.string.status_code, result.code)
                            )
                        }
                    }

                    is NotFoundError -> {
                        if (result.showDialog) {
                            // Show error dialog
                            val e = NotFoundError(it.getString(R.string.try_again_error))
                            // The NotFoundError built above is used only for its message and is
                            // neither thrown nor reported.
                            ErrorDialog(
                                context = fragment.requireContext(),
                                title = R.string.error,
                                positiveText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = ErrorDialogCloseListener(),
                                details = e.localizedMessage
                            ).show()
                        }
                        else {
                            it.onFailure(
                                f = result,
                                message = result.localizedMessage,
                                details = it.getString(R.string.status_code, result.code)
                            )
                        }
                    }

                    else -> {
                        ErrorDialog(
                            fragment.requireContext(),
                            title = R.string.error,
                            positiveText = R.string.close,
                            icon = R.drawable.ic_red_cross,
                            listener = ErrorDialogCloseListener(),
                            details = result.localizedMessage
                        ).show()
                    }

                }
            } else {
                // Inline path with the generic something_went_wrong text; for example, a code of
                // 422 is inserted into the status_code resource as the details.
                fragment.showError(
                    result,
                    message = fragment.getString(R.string.something_went_wrong),
                    details = fragment.getString(R.string.status_code, result.code)
                )
            }
        } else {
            // Fallback for every error that is none of the three outer types, such as a
            // SessionExpiredError that is not also one of them; with no outer showDialog gate,
            // each arm's own showDialog check chooses between a dialog and onFailure.
            val it = fragment.activity as BaseActivity
            when (result) {
                is SessionExpiredError -> {
                    // Example: a SessionExpiredError reaching here always starts the user reload
                    // and shows the login dialog, whatever its showDialog flag, because this arm
                    // never reads it.
                    it.lifecycleScope.launch(Dispatchers.IO) { LoadUserCoroutine(it).load() }

                    // Show login dialog
                    ErrorDialog(
                        context = it,
                        title = R.string.session_expire,
                        message = R.string.session_expire_msg,
                        positiveText = R.string.login,
                        icon = R.drawable.ic_red_cross,
                        listener = OnboardingRedirect(it),
                        cancelable = false
                    ).show()
                }

                is UnprocessableEntityError -> {
                    // Example: an UnprocessableEntityError with showDialog false skips the dialog
                    // and goes to onFailure below.
                    if (result.showDialog) {
                        val e = UnprocessableEntityError(it.getString(R.string.something_went_wrong))
                        ErrorDialog(
                            context = fragment.requireContext(),
                            title = R.string.error,
                            positiveText = R.string.close,
                            icon = R.drawable.ic_red_cross,
                            listener = ErrorDialogCloseListener(),
                            details = e.localizedMessage
                        ).show()

                    } else {
                        // The details use the status_code resource with result.code, as on every
                        // onFailure call in this handler.
                        it.onFailure(
                            f = result,
                            message = it.getString(R.string.something_went_wrong),
                            details = it.getString(R.string.status_code, result.code)
                        )
                    }
                }

                is NetworkError -> {
                    if (result.showDialog) {
                        val e = NetworkError(it.getString(R.string.internet_error))
                        ErrorDialog(
                            context = fragment.requireContext(),
                            title = R.string.error,
                            positiveText = R.string.close,
                            icon = R.drawable.ic_red_cross,
                            listener = ErrorDialogCloseListener(),
                            details = e.localizedMessage
                        ).show()
                    } else {

                        // With showDialog false, the activity receives the internet_error text
                        // instead of a dialog.
                        it.onFailure(
                            f = result,
                            message = it.getString(R.string.internet_error),
                            details = it.getString(R.string.status_code, result.code)
                        )
                    }
                }

                is NotFoundError -> {
                    // In this last when, the not-found arm keeps the same split: a try_again_error
                    // dialog when showDialog is true, otherwise the error's own text through
                    // onFailure.
                    if (result.showDialog) {
                        // Show error dialog
                        val e = NotFoundError(it.getString(R.string.try_again_error))
                        ErrorDialog(
                            context = fragment.requireContext(),
                            title = R.string.error,
                            positiveText = R.string.close,
                            icon = R.drawable.ic_red_cross,
                            listener = ErrorDialogCloseListener(),
                            details = e.localizedMessage
                        ).show()
                    }
                    else {
                        it.onFailure(
                            f = result,
                            message = result.localizedMessage,
                            details = it.getString(R.string.status_code, result.code)
                        )
                    }
                }

                else -> {
                    // Last resort: any ApiError not named above ends in a Close-only dialog built
                    // from its own localizedMessage, with no showDialog check.
                    ErrorDialog(
                        fragment.requireContext(),
                        title = R.string.error,
                        positiveText = R.string.close,
                        icon = R.drawable.ic_red_cross,
                        listener = ErrorDialogCloseListener(),
                        details = result.localizedMessage
                    ).show()
                }

            }

        }
    }
}
