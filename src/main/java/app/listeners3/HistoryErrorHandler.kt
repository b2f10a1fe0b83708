/*
 * Routes an AppError either to the transactions history fragment's inline error display or to a
 * dialog, depending on its type and its isDialog flag. The outer when checks NotFoundError,
 * NetworkError and UnprocessableEntityError in that order. Each of them, when isDialog is false,
 * calls fragment.showError with a message and the code formatted through R.string.status_code.
 * Otherwise, and for every other error type, the activity is cast to BaseActivity and a shared
 * dispatch table picks the output. That table shows a session-expiry dialog and starts
 * LoadUserCoroutine, or calls the activity's onFailure, or shows an error dialog. As a Function1
 * the handler can be passed wherever an (AppError) -> Unit callback is expected.
 */
package app.listeners3

import app.network.error.AppError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.TransactionsHistoryFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fragment is the inline error target and also the source of the activity and Context used for
 * dialogs. It must be attached when invoke runs, because the activity cast and requireContext()
 * both throw on a detached fragment.
 */
class HistoryErrorHandler(val fragment: TransactionsHistoryFragment) :
    Function1<AppError, Unit> {
    /**
     * Produces no value; every outcome is a UI side effect. Example: a NetworkError with isDialog
     * false reaches fragment.showError with the internet_error text. The same error with isDialog
     * true reaches the dispatch table's NetworkError branch and shows a dialog with
     * internet_error.
     */
    override fun invoke(error: AppError) {
        // The first matching branch wins, so an error that is an instance of more than one listed
        // type takes the earliest one. Only the inline forms differ per type, while every dialog
        // form ends in the same inner table.
        when (error) {
            is NotFoundError ->
                if (!error.isDialog)
                    // The inline form shows the error's own localized message, plus error.code
                    // formatted through R.string.status_code.
                    fragment.showError(
                        error,
                        error.localizedMessage,
                        fragment.getString(R.string.status_code, error.code)
                    )
                else {
                    // The host activity must be a BaseActivity. The unchecked as cast throws if it
                    // is some other activity, or if the fragment currently has no activity.
                    val context = fragment.activity as BaseActivity
                    // This is the same dispatch table as the final else branch. Here error is
                    // already known to be a NotFoundError, so only branches compatible with that
                    // type can match.
                    when (error) {
                        is SessionExpiredError -> {
                            // Runs the activity's coroutine before asking the user to log in again
                            context.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(context, null))
                            // launch returns at once, so this dialog shows without waiting for
                            // LoadUserCoroutine to finish on the IO dispatcher. The dialog uses
                            // the activity itself as its Context and is built with isCancelable
                            // false. Its only listener is OnboardingRedirect on the login button.
                            ErrorDialog(
                                context,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                drawableRes = R.drawable.ic_red_cross,
                                onPositiveClickListener = OnboardingRedirect(context),
                                isCancelable = false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            // Goes to the activity's onFailure rather than the fragment's
                            // showError. It passes a fixed message instead of error's text.
                            if (!error.isDialog) context.onFailure(
                                error,
                                context.getString(R.string.something_went_wrong),
                                context.getString(R.string.status_code, error.code)
                            )
                            else {
                                // The dialog text comes from a new error wrapping
                                // R.string.something_went_wrong, so no message carried by error is
                                // shown.
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    positiveButtonText = R.string.close,
                                    drawableRes = R.drawable.ic_red_cross,
                                    message = UnprocessableEntityError(
                                        context.getString(R.string.something_went_wrong)
                                    ).localizedMessage
                                ).show()
                            }
                        }

                        is NetworkError -> {
                            // Uses the fixed internet_error text rather than error's message, but
                            // still reports error.code.
                            if (!error.isDialog) context.onFailure(
                                error,
                                context.getString(R.string.internet_error),
                                context.getString(R.string.status_code, error.code)
                            )
                            else {
                                // The new NetworkError is built only to produce the dialog text,
                                // and error itself is not passed to the dialog.
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    positiveButtonText = R.string.close,
                                    drawableRes = R.drawable.ic_red_cross,
                                    message = NetworkError(
                                        context.getString(R.string.internet_error)
                                    ).localizedMessage
                                ).show()
                            }
                        }

                        is NotFoundError ->
                            if (!error.isDialog) context.onFailure(
                                error,
                                error.localizedMessage,
                                context.getString(R.string.status_code, error.code)
                            )
                            else {
                                // In dialog form a NotFoundError shows R.string.try_again_error,
                                // while the inline path shows error's own message.
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    positiveButtonText = R.string.close,
                                    drawableRes = R.drawable.ic_red_cross,
                                    message = NotFoundError(
                                        context.getString(R.string.try_again_error)
                                    ).localizedMessage
                                ).show()
                            }

                        else ->
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                positiveButtonText = R.string.close,
                                drawableRes = R.drawable.ic_red_cross,
                                message = error.localizedMessage
                            ).show()
                    }
                }

            is NetworkError ->
                if (!error.isDialog)
                    // Network failures shown inline use the fixed internet_error text, not
                    // error.localizedMessage, but still include error.code.
                    fragment.showError(
                        error,
                        fragment.getString(R.string.internet_error),
                        fragment.getString(R.string.status_code, error.code)
                    )
                else {
                    // Same cast rule as in the NotFoundError branch: a missing activity or one
                    // that is not a BaseActivity makes this throw.
                    val context = fragment.activity as BaseActivity
                    // This table is the same one used by the NotFoundError branch and the final
                    // else. Here error is already a NetworkError.
                    when (error) {
                        is SessionExpiredError -> {
                            // Runs the activity's coroutine before asking the user to log in again
                            context.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(context, null))
                            // The user reload is fire-and-forget on Dispatchers.IO inside the
                            // activity's lifecycleScope, so it is tied to the activity's lifecycle
                            // rather than the fragment's.
                            ErrorDialog(
                                context,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                drawableRes = R.drawable.ic_red_cross,
                                onPositiveClickListener = OnboardingRedirect(context),
                                isCancelable = false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            // The table is entered only after isDialog read true on this same
                            // error. For a flag that keeps its value, the else dialog below is the
                            // branch that runs, not onFailure.
                            if (!error.isDialog) context.onFailure(
                                error,
                                context.getString(R.string.something_went_wrong),
                                context.getString(R.string.status_code, error.code)
                            )
                            else {
                                // Dialogs in this table take fragment.requireContext() as their
                                // Context, whereas the session dialog above is given the activity
                                // directly.
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    positiveButtonText = R.string.close,
                                    drawableRes = R.drawable.ic_red_cross,
                                    message = UnprocessableEntityError(
                                        context.getString(R.string.something_went_wrong)
                                    ).localizedMessage
                                ).show()
                            }
                        }

                        is NetworkError -> {
                            // When taken, this reports to the activity's onFailure with the fixed
                            // internet_error text and error.code, bypassing the fragment's
                            // showError.
                            if (!error.isDialog) context.onFailure(
                                error,
                                context.getString(R.string.internet_error),
                                context.getString(R.string.status_code, error.code)
                            )
                            else {
                                // The dialog title is R.string.error and the only button is
                                // R.string.close, with no click listener passed. Closing it
                                // triggers no navigation, unlike the session dialog.
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    positiveButtonText = R.string.close,
                                    drawableRes = R.drawable.ic_red_cross,
                                    message = NetworkError(
                                        context.getString(R.string.internet_error)
                                    ).localizedMessage
                                ).show()
                            }
                        }

                        is NotFoundError ->
                            if (!error.isDialog) context.onFailure(
                                error,
                                error.localizedMessage,
                                context.getString(R.string.status_code, error.code)
                            )
                            else {
                                // Even in this NetworkError branch, the NotFoundError case keeps
                                // its own wording. Inline, it shows error's message, while the
                                // dialog shows R.string.try_again_error.
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    positiveButtonText = R.string.close,
                                    drawableRes = R.drawable.ic_red_cross,
                                    message = NotFoundError(
                                        context.getString(R.string.try_again_error)
                                    ).localizedMessage
                                ).show()
                            }

                        else ->
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                positiveButtonText = R.string.close,
                                drawableRes = R.drawable.ic_red_cross,
                                message = error.localizedMessage
                            ).show()
                    }
                }

            is UnprocessableEntityError ->
                if (!error.isDialog)
                    // Inline unprocessable-entity errors show the fixed something_went_wrong text
                    // together with error.code.
                    fragment.showError(
                        error,
                        fragment.getString(R.string.something_went_wrong),
                        fragment.getString(R.string.status_code, error.code)
                    )
                else {
                    // Cast again because each outer branch declares its own context. The same
                    // attachment and BaseActivity requirements apply.
                    val context = fragment.activity as BaseActivity
                    // Here error is already known to be an UnprocessableEntityError. The
                    // SessionExpiredError branch is the only one checked before the
                    // UnprocessableEntityError branch.
                    when (error) {
                        is SessionExpiredError -> {
                            // Runs the activity's coroutine before asking the user to log in again
                            context.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(context, null))
                            // Same session-expiry dialog as the other branches. The session_expire
                            // title, session_expire_msg text and login button are resource ids
                            // resolved by ErrorDialog.
                            ErrorDialog(
                                context,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                drawableRes = R.drawable.ic_red_cross,
                                onPositiveClickListener = OnboardingRedirect(context),
                                isCancelable = false,
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            // The UnprocessableEntityError case ignores error's own message in
                            // both forms and always shows R.string.something_went_wrong. Only the
                            // inline form adds error.code.
                            if (!error.isDialog) context.onFailure(
                                error,
                                context.getString(R.string.something_went_wrong),
                                context.getString(R.string.status_code, error.code)
                            )
                            else {
                                // The message comes from a new UnprocessableEntityError wrapping
                                // something_went_wrong, so what the server sent with error does
                                // not reach the dialog.
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    positiveButtonText = R.string.close,
                                    drawableRes = R.drawable.ic_red_cross,
                                    message = UnprocessableEntityError(
                                        context.getString(R.string.something_went_wrong)
                                    ).localizedMessage
                                ).show()
                            }
                        }

                        is NetworkError -> {
                            // Reached only if error also matches NetworkError without matching the
                            // earlier SessionExpiredError or UnprocessableEntityError checks.
                            if (!error.isDialog) context.onFailure(
                                error,
                                context.getString(R.string.internet_error),
                                context.getString(R.string.status_code, error.code)
                            )
                            else {
                                // The dialog text is the fixed internet_error string routed
                                // through a new NetworkError's localizedMessage.
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    positiveButtonText = R.string.close,
                                    drawableRes = R.drawable.ic_red_cross,
                                    message = NetworkError(
                                        context.getString(R.string.internet_error)
                                    ).localizedMessage
                                ).show()
                            }
                        }

                        is NotFoundError ->
                            if (!error.isDialog) context.onFailure(
                                error,
                                error.localizedMessage,
                                context.getString(R.string.status_code, error.code)
                            )
                            else {
                                // The NotFoundError dialog text is R.string.try_again_error
                                // wrapped in a new NotFoundError. The inline path above passes
                                // error.localizedMessage instead.
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    positiveButtonText = R.string.close,
                                    drawableRes = R.drawable.ic_red_cross,
                                    message = NotFoundError(
                                        context.getString(R.string.try_again_error)
                                    ).localizedMessage
                                ).show()
                            }

                        else ->
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                positiveButtonText = R.string.close,
                                drawableRes = R.drawable.ic_red_cross,
                                message = error.localizedMessage
                            ).show()
                    }
                }

            else -> {
                // The outer when has already ruled out NotFoundError, NetworkError and
                // UnprocessableEntityError. So in the table below only the SessionExpiredError
                // branch or the final else can match. A session expiry gets the login dialog, and
                // everything else gets the generic dialog with error's message.
                val context = fragment.activity as BaseActivity
                // The first match wins. SessionExpiredError is checked before the other types. Any
                // type not listed falls through to a generic dialog showing error's own localized
                // message.
                when (error) {
                    is SessionExpiredError -> {
                        // Runs the activity's coroutine before asking the user to log in again
                        context.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(context, null))
                        // Like the other session dialogs, it is shown right after the coroutine is
                        // launched. The Login button hands control to OnboardingRedirect built
                        // from this activity.
                        ErrorDialog(
                            context,
                            R.string.session_expire,
                            R.string.session_expire_msg,
                            R.string.login,
                            drawableRes = R.drawable.ic_red_cross,
                            onPositiveClickListener = OnboardingRedirect(context),
                            isCancelable = false,
                        ).show()
                    }

                    is UnprocessableEntityError -> {
                        // Placed after SessionExpiredError in this table. An error that is both
                        // types takes the session-expiry path and never reaches this branch.
                        if (!error.isDialog) context.onFailure(
                            error,
                            context.getString(R.string.something_went_wrong),
                            context.getString(R.string.status_code, error.code)
                        )
                        else {
                            // Here too the dialog is built on fragment.requireContext(), which
                            // throws IllegalStateException if the fragment is no longer attached.
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                positiveButtonText = R.string.close,
                                drawableRes = R.drawable.ic_red_cross,
                                message = UnprocessableEntityError(
                                    context.getString(R.string.something_went_wrong)
                                ).localizedMessage
                            ).show()
                        }
                    }

                    is NetworkError -> {
                        // This NetworkError branch mirrors the others: inline text internet_error
                        // plus error.code through the activity's onFailure.
                        if (!error.isDialog) context.onFailure(
                            error,
                            context.getString(R.string.internet_error),
                            context.getString(R.string.status_code, error.code)
                        )
                        else {
                            // Shows R.string.error as the title and internet_error as the message.
                            // Calling show() is what makes each ErrorDialog appear; constructing
                            // it alone displays nothing.
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                positiveButtonText = R.string.close,
                                drawableRes = R.drawable.ic_red_cross,
                                message = NetworkError(
                                    context.getString(R.string.internet_error)
                                ).localizedMessage
                            ).show()
                        }
                    }

                    is NotFoundError ->
                        if (!error.isDialog) context.onFailure(
                            error,
                            error.localizedMessage,
                            context.getString(R.string.status_code, error.code)
                        )
                        else {
                            // For NotFoundError the dialog text is R.string.try_again_error, not
                            // the message carried by error.
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                positiveButtonText = R.string.close,
                                drawableRes = R.drawable.ic_red_cross,
                                message = NotFoundError(
                                    context.getString(R.string.try_again_error)
                                ).localizedMessage
                            ).show()
                        }

                    else ->
                        ErrorDialog(
                            fragment.requireContext(),
                            R.string.error,
                            positiveButtonText = R.string.close,
                            drawableRes = R.drawable.ic_red_cross,
                            message = error.localizedMessage
                        ).show()
                }
            }
        }
    }
}
