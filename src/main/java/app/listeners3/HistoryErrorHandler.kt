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
 * Maps an AppError from the transaction history screen to either the fragment's inline error or a
 * dialog on the hosting activity. An instance is handed around as an (AppError) -> Unit callback.
 */
class HistoryErrorHandler(val fragment: TransactionsHistoryFragment) :
    Function1<AppError, Unit> {
    override fun invoke(p1: AppError) {
        // Branches are tested in order and the first match wins, so an error that is an instance
        // of more than one of these types takes the earliest branch. The three typed branches show
        // an inline error only when isDialog is false. Every other AppError goes straight to the
        // activity-level table in the final else.
        when (p1) {
            is NotFoundError ->
                if (!p1.isDialog)
                    // The inline form shows the error's own localized message, plus p1.code
                    // formatted through R.string.status_code.
                    fragment.showError(
                        p1,
                        p1.localizedMessage,
                        fragment.getString(R.string.status_code, p1.code)
                    )
                else {
                    // The cast throws if the fragment is detached (activity is null) or hosted by
                    // an activity that is not a BaseActivity. onFailure and the session-expired
                    // handling below rely on BaseActivity.
                    val context = fragment.activity as BaseActivity
                    // This is the same dispatch table as the final else branch. Here p1 is already
                    // known to be a NotFoundError, so only branches compatible with that type can
                    // match.
                    when (p1) {
                        is SessionExpiredError -> {
                            // Runs the activity's coroutine before asking the user to log in again
                            context.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(context, null))
                            // Unlike the other dialogs, this one uses the activity itself as
                            // context and is built with isCancelable = false. Its only positive
                            // action is OnboardingRedirect.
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
                            // showError. It passes a fixed message instead of p1's text.
                            if (!p1.isDialog) context.onFailure(
                                p1,
                                context.getString(R.string.something_went_wrong),
                                context.getString(R.string.status_code, p1.code)
                            )
                            else {
                                // The dialog text comes from a new error wrapping
                                // R.string.something_went_wrong, so no message carried by p1 is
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
                            // Uses the fixed internet_error text rather than p1's message, but
                            // still reports p1.code.
                            if (!p1.isDialog) context.onFailure(
                                p1,
                                context.getString(R.string.internet_error),
                                context.getString(R.string.status_code, p1.code)
                            )
                            else {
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
                            if (!p1.isDialog) context.onFailure(
                                p1,
                                p1.localizedMessage,
                                context.getString(R.string.status_code, p1.code)
                            )
                            else {
                                // In dialog form a NotFoundError shows R.string.try_again_error,
                                // while the inline path shows p1's own message.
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
                                message = p1.localizedMessage
                            ).show()
                    }
                }

            is NetworkError ->
                if (!p1.isDialog)
                    // Network failures shown inline use the fixed internet_error text, not
                    // p1.localizedMessage, but still include p1.code.
                    fragment.showError(
                        p1,
                        fragment.getString(R.string.internet_error),
                        fragment.getString(R.string.status_code, p1.code)
                    )
                else {
                    // This cast throws in the same cases as the one in the NotFoundError branch: a
                    // detached fragment or a host that is not a BaseActivity.
                    val context = fragment.activity as BaseActivity
                    // This table is the same one used by the NotFoundError branch and the final
                    // else. Here p1 is already a NetworkError.
                    when (p1) {
                        is SessionExpiredError -> {
                            // Runs the activity's coroutine before asking the user to log in again
                            context.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(context, null))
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
                            if (!p1.isDialog) context.onFailure(
                                p1,
                                context.getString(R.string.something_went_wrong),
                                context.getString(R.string.status_code, p1.code)
                            )
                            else {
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
                            if (!p1.isDialog) context.onFailure(
                                p1,
                                context.getString(R.string.internet_error),
                                context.getString(R.string.status_code, p1.code)
                            )
                            else {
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
                            if (!p1.isDialog) context.onFailure(
                                p1,
                                p1.localizedMessage,
                                context.getString(R.string.status_code, p1.code)
                            )
                            else {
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
                                message = p1.localizedMessage
                            ).show()
                    }
                }

            is UnprocessableEntityError ->
                if (!p1.isDialog)
                    // Inline unprocessable-entity errors show the fixed something_went_wrong text
                    // together with p1.code.
                    fragment.showError(
                        p1,
                        fragment.getString(R.string.something_went_wrong),
                        fragment.getString(R.string.status_code, p1.code)
                    )
                else {
                    // This cast throws if the fragment has no activity or the activity is not a
                    // BaseActivity.
                    val context = fragment.activity as BaseActivity
                    when (p1) {
                        is SessionExpiredError -> {
                            // Runs the activity's coroutine before asking the user to log in again
                            context.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(context, null))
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
                            if (!p1.isDialog) context.onFailure(
                                p1,
                                context.getString(R.string.something_went_wrong),
                                context.getString(R.string.status_code, p1.code)
                            )
                            else {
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
                            if (!p1.isDialog) context.onFailure(
                                p1,
                                context.getString(R.string.internet_error),
                                context.getString(R.string.status_code, p1.code)
                            )
                            else {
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
                            if (!p1.isDialog) context.onFailure(
                                p1,
                                p1.localizedMessage,
                                context.getString(R.string.status_code, p1.code)
                            )
                            else {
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
                                message = p1.localizedMessage
                            ).show()
                    }
                }

            else -> {
                // Every AppError outside the three typed branches ends up here, whatever its
                // isDialog value. It also needs the host to be a BaseActivity.
                val context = fragment.activity as BaseActivity
                // The first match wins. SessionExpiredError is checked before the other types. Any
                // type not listed falls through to a generic dialog showing p1's own localized
                // message.
                when (p1) {
                    is SessionExpiredError -> {
                        // Runs the activity's coroutine before asking the user to log in again
                        context.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(context, null))
                        // This dialog is built non-cancelable, with OnboardingRedirect as its
                        // positive action and the activity as its context.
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
                        if (!p1.isDialog) context.onFailure(
                            p1,
                            context.getString(R.string.something_went_wrong),
                            context.getString(R.string.status_code, p1.code)
                        )
                        else {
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
                        if (!p1.isDialog) context.onFailure(
                            p1,
                            context.getString(R.string.internet_error),
                            context.getString(R.string.status_code, p1.code)
                        )
                        else {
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
                        if (!p1.isDialog) context.onFailure(
                            p1,
                            p1.localizedMessage,
                            context.getString(R.string.status_code, p1.code)
                        )
                        else {
                            // For NotFoundError the dialog text is R.string.try_again_error, not
                            // the message carried by p1.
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
                            message = p1.localizedMessage
                        ).show()
                }
            }
        }
    }
}
