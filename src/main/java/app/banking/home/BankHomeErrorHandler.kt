/*
 * Turns an ApiError into feedback on the bank home screen, either an onFailure report or a modal
 * ErrorDialog. The class is itself a function of ApiError, so it can be passed wherever an error
 * callback is expected. Each call handles one error and keeps no state beyond the binding and
 * fragment given to the constructor. invoke first branches on the error's type. Not-found, network
 * and unprocessable errors with showDialog false are reported through the fragment's onFailure.
 * Every other case casts the hosting activity to BaseActivity and walks one ladder: session
 * expiry, unprocessable, network, not-found, then a generic dialog.
 */
package app.banking.home

import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.databinding.BankHomeBinding
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.dialogs.ErrorDialog

/**
 * Reports errors on the bank home screen: silent errors go to the fragment, the others are
 * handled through the hosting [BaseActivity].
 */
class BankHomeErrorHandler(private val listener: BankHomeBinding, private val bankHomeFragment: BankHomeFragment) :
    (ApiError) -> Unit {
    /**
     * Needs the fragment attached, because getString, requireContext and the activity cast all
     * depend on it; otherwise the paths below fail with an exception.
     */
    override fun invoke(error: ApiError) {
        // These are only resource ids, so reading them needs no context. Every branch below shares
        // them: the session pair for the login dialog, and the title and icon for the other
        // dialogs.
        val sessionTitle = R.string.session_expire
        val sessionDesc = R.string.session_expire_msg
        val errorTitle = R.string.error
        val drawable = R.drawable.ic_red_cross

        // Kotlin takes the first branch that matches, so an error that passes several of these
        // checks is handled only by the earliest one, in the order not-found, network,
        // unprocessable, then everything else.
        when (error) {
            is NotFoundError -> {
                // With showDialog false the error is reported to the fragment, and neither a
                // dialog nor the activity cast is involved.
                if (!error.showDialog) {
                    // The message here is the error's own localizedMessage, while the network and
                    // unprocessable branches pass fixed strings. errorCode fills the status_code
                    // format with error.code, so a code of 404 appears through that template
                    // rather than as a bare number.
                    bankHomeFragment.onFailure(
                        exception = error,
                        errorMessage = error.localizedMessage,
                        errorCode = bankHomeFragment.getString(R.string.status_code, error.code)
                    )
                } else {
                    // The cast happens only on the dialog side. It throws if the fragment has no
                    // activity or its host is not a BaseActivity. The activity supplies the
                    // lifecycle scope, the strings and the onFailure used below.
                    val activity = bankHomeFragment.activity as BaseActivity
                    // Session expiry is tested first, so it wins over every later type check in
                    // this ladder.
                    if (error is SessionExpiredError) {
                        // The coroutine is launched on Dispatchers.IO in the activity's
                        // lifecycleScope. It runs alongside the dialog, is not awaited here, and
                        // is cancelled when the activity is destroyed.
                        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                        // This dialog is built on the activity rather than on requireContext and
                        // has cancelable false, so it can only be left through its login button,
                        // whose click runs OnboardingRedirect for the same activity.
                        ErrorDialog(
                            activity,
                            sessionTitle,
                            description = sessionDesc,
                            positiveString = R.string.login,
                            lDrawable = drawable,
                            onPositiveClick = OnboardingRedirect(activity),
                            cancelable = false
                        ).show()
                    } else if (error is UnprocessableEntityError) {
                        // showDialog chooses between a dialog and a report through the activity's
                        // onFailure, the same choice the outer branches make through the fragment.
                        if (error.showDialog) {
                            // The description comes from a new UnprocessableEntityError that wraps
                            // the something_went_wrong text and is read back through
                            // localizedMessage. The close button is wired to
                            // ErrorDialogCloseListener with the screen's binding.
                            ErrorDialog(
                                bankHomeFragment.requireContext(),
                                title = errorTitle,
                                descriptionText = UnprocessableEntityError(
                                    activity.getString(R.string.something_went_wrong)
                                ).localizedMessage,
                                lDrawable = drawable,
                                positiveString = R.string.close,
                                onPositiveClick = ErrorDialogCloseListener(listener)
                            ).show()
                        } else {
                            // Here the report goes to the activity rather than the fragment, with
                            // the fixed something_went_wrong text in place of the error's own
                            // message.
                            activity.onFailure(
                                exception = error,
                                errorMessage = activity.getString(R.string.something_went_wrong),
                                errorCode = activity.getString(R.string.status_code, error.code)
                            )
                        }
                    } else if (error is NetworkError) {
                        // Network errors follow the same split between dialog and report, using
                        // the internet_error text in both cases.
                        if (error.showDialog) {
                            ErrorDialog(
                                bankHomeFragment.requireContext(),
                                title = errorTitle,
                                descriptionText = NetworkError(
                                    activity.getString(R.string.internet_error)
                                ).localizedMessage,
                                lDrawable = drawable,
                                positiveString = R.string.close,
                                onPositiveClick = ErrorDialogCloseListener(listener)
                            ).show()
                        } else {
                            activity.onFailure(
                                exception = error,
                                errorMessage = activity.getString(R.string.internet_error),
                                errorCode = activity.getString(R.string.status_code, error.code)
                            )
                        }
                    } else if (error is NotFoundError) {
                        // Not-found errors use try_again_error in the dialog but keep the error's
                        // own localizedMessage when reported through onFailure.
                        if (error.showDialog) {
                            ErrorDialog(
                                bankHomeFragment.requireContext(),
                                title = errorTitle,
                                descriptionText = NotFoundError(
                                    activity.getString(R.string.try_again_error)
                                ).localizedMessage,
                                lDrawable = drawable,
                                positiveString = R.string.close,
                                onPositiveClick = ErrorDialogCloseListener(listener)
                            ).show()
                        } else {
                            activity.onFailure(
                                exception = error,
                                errorMessage = error.localizedMessage,
                                errorCode = activity.getString(R.string.status_code, error.code)
                            )
                        }
                    } else {
                        // An error that matches none of the checks above gets a dialog showing its
                        // own localizedMessage, and no showDialog value is read for it.
                        ErrorDialog(
                            bankHomeFragment.requireContext(),
                            title = errorTitle,
                            descriptionText = error.localizedMessage,
                            lDrawable = drawable,
                            positiveString = R.string.close,
                            onPositiveClick = ErrorDialogCloseListener(listener)
                        ).show()
                    }
                }
            }
            is NetworkError -> {
                // A silent network error reaches the fragment with the fixed internet_error text
                // rather than the error's own message, plus the status code as above.
                if (!error.showDialog) {
                    bankHomeFragment.onFailure(
                        exception = error,
                        errorMessage = bankHomeFragment.getString(R.string.internet_error),
                        errorCode = bankHomeFragment.getString(R.string.status_code, error.code)
                    )
                } else {
                    // This ladder repeats the not-found branch step for step. The four copies in
                    // invoke have to be edited together so the outcome does not depend on which
                    // outer branch ran.
                    val activity = bankHomeFragment.activity as BaseActivity
                    // Checked before the network test even here, so an error that is both a
                    // session expiry and a network error gets the login dialog.
                    if (error is SessionExpiredError) {
                        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                        ErrorDialog(
                            activity,
                            sessionTitle,
                            description = sessionDesc,
                            positiveString = R.string.login,
                            lDrawable = drawable,
                            onPositiveClick = OnboardingRedirect(activity),
                            cancelable = false
                        ).show()
                    } else if (error is UnprocessableEntityError) {
                        if (error.showDialog) {
                            ErrorDialog(
                                bankHomeFragment.requireContext(),
                                title = errorTitle,
                                descriptionText = UnprocessableEntityError(
                                    activity.getString(R.string.something_went_wrong)
                                ).localizedMessage,
                                lDrawable = drawable,
                                positiveString = R.string.close,
                                onPositiveClick = ErrorDialogCloseListener(listener)
                            ).show()
                        } else {
                            activity.onFailure(
                                exception = error,
                                errorMessage = activity.getString(R.string.something_went_wrong),
                                errorCode = activity.getString(R.string.status_code, error.code)
                            )
                        }
                    } else if (error is NetworkError) {
                        // In this branch the error is already a NetworkError, so this test matches
                        // unless an earlier check in the ladder took it first. A dialog-bound
                        // network error therefore normally gets the internet_error dialog.
                        if (error.showDialog) {
                            ErrorDialog(
                                bankHomeFragment.requireContext(),
                                title = errorTitle,
                                descriptionText = NetworkError(
                                    activity.getString(R.string.internet_error)
                                ).localizedMessage,
                                lDrawable = drawable,
                                positiveString = R.string.close,
                                onPositiveClick = ErrorDialogCloseListener(listener)
                            ).show()
                        } else {
                            // Activity-level report with internet_error and the status code.
                            activity.onFailure(
                                exception = error,
                                errorMessage = activity.getString(R.string.internet_error),
                                errorCode = activity.getString(R.string.status_code, error.code)
                            )
                        }
                    } else if (error is NotFoundError) {
                        if (error.showDialog) {
                            ErrorDialog(
                                bankHomeFragment.requireContext(),
                                title = errorTitle,
                                descriptionText = NotFoundError(
                                    activity.getString(R.string.try_again_error)
                                ).localizedMessage,
                                lDrawable = drawable,
                                positiveString = R.string.close,
                                onPositiveClick = ErrorDialogCloseListener(listener)
                            ).show()
                        } else {
                            activity.onFailure(
                                exception = error,
                                errorMessage = error.localizedMessage,
                                errorCode = activity.getString(R.string.status_code, error.code)
                            )
                        }
                    } else {
                        // Fallback dialog with the error's own localizedMessage.
                        ErrorDialog(
                            bankHomeFragment.requireContext(),
                            title = errorTitle,
                            descriptionText = error.localizedMessage,
                            lDrawable = drawable,
                            positiveString = R.string.close,
                            onPositiveClick = ErrorDialogCloseListener(listener)
                        ).show()
                    }
                }
            }
            is UnprocessableEntityError -> {
                // A silent unprocessable error goes to the fragment with the fixed
                // something_went_wrong text.
                if (!error.showDialog) {
                    bankHomeFragment.onFailure(
                        exception = error,
                        errorMessage = bankHomeFragment.getString(R.string.something_went_wrong),
                        errorCode = bankHomeFragment.getString(R.string.status_code, error.code)
                    )
                } else {
                    // Same cast precondition as in the other branches.
                    val activity = bankHomeFragment.activity as BaseActivity
                    // Session expiry still takes priority over the unprocessable test that
                    // follows.
                    if (error is SessionExpiredError) {
                        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                        ErrorDialog(
                            activity,
                            sessionTitle,
                            description = sessionDesc,
                            positiveString = R.string.login,
                            lDrawable = drawable,
                            onPositiveClick = OnboardingRedirect(activity),
                            cancelable = false
                        ).show()
                    } else if (error is UnprocessableEntityError) {
                        // The error is already known to be an UnprocessableEntityError, so this
                        // test handles it unless the session check matched first, which gives the
                        // something_went_wrong dialog.
                        if (error.showDialog) {
                            ErrorDialog(
                                bankHomeFragment.requireContext(),
                                title = errorTitle,
                                descriptionText = UnprocessableEntityError(
                                    activity.getString(R.string.something_went_wrong)
                                ).localizedMessage,
                                lDrawable = drawable,
                                positiveString = R.string.close,
                                onPositiveClick = ErrorDialogCloseListener(listener)
                            ).show()
                        } else {
                            activity.onFailure(
                                exception = error,
                                errorMessage = activity.getString(R.string.something_went_wrong),
                                errorCode = activity.getString(R.string.status_code, error.code)
                            )
                        }
                    } else if (error is NetworkError) {
                        if (error.showDialog) {
                            ErrorDialog(
                                bankHomeFragment.requireContext(),
                                title = errorTitle,
                                descriptionText = NetworkError(
                                    activity.getString(R.string.internet_error)
                                ).localizedMessage,
                                lDrawable = drawable,
                                positiveString = R.string.close,
                                onPositiveClick = ErrorDialogCloseListener(listener)
                            ).show()
                        } else {
                            activity.onFailure(
                                exception = error,
                                errorMessage = activity.getString(R.string.internet_error),
                                errorCode = activity.getString(R.string.status_code, error.code)
                            )
                        }
                    } else if (error is NotFoundError) {
                        if (error.showDialog) {
                            ErrorDialog(
                                bankHomeFragment.requireContext(),
                                title = errorTitle,
                                descriptionText = NotFoundError(
                                    activity.getString(R.string.try_again_error)
                                ).localizedMessage,
                                lDrawable = drawable,
                                positiveString = R.string.close,
                                onPositiveClick = ErrorDialogCloseListener(listener)
                            ).show()
                        } else {
                            // This is the only report in the ladder that keeps the error's own
                            // localizedMessage instead of a fixed string.
                            activity.onFailure(
                                exception = error,
                                errorMessage = error.localizedMessage,
                                errorCode = activity.getString(R.string.status_code, error.code)
                            )
                        }
                    } else {
                        ErrorDialog(
                            bankHomeFragment.requireContext(),
                            title = errorTitle,
                            descriptionText = error.localizedMessage,
                            lDrawable = drawable,
                            positiveString = R.string.close,
                            onPositiveClick = ErrorDialogCloseListener(listener)
                        ).show()
                    }
                }
            }
            else -> {
                // Errors of no listed type skip the top-level showDialog check and always go
                // through the activity, so they never reach the fragment's onFailure.
                val activity = bankHomeFragment.activity as BaseActivity
                // A SessionExpiredError that is not also one of the three types above ends up
                // here. It launches LoadUserCoroutine and shows the login dialog, which cannot be
                // cancelled.
                if (error is SessionExpiredError) {
                    activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                    ErrorDialog(
                        activity,
                        sessionTitle,
                        description = sessionDesc,
                        positiveString = R.string.login,
                        lDrawable = drawable,
                        onPositiveClick = OnboardingRedirect(activity),
                        cancelable = false
                    ).show()
                } else if (error is UnprocessableEntityError) {
                    if (error.showDialog) {
                        ErrorDialog(
                            bankHomeFragment.requireContext(),
                            title = errorTitle,
                            descriptionText = UnprocessableEntityError(
                                activity.getString(R.string.something_went_wrong)
                            ).localizedMessage,
                            lDrawable = drawable,
                            positiveString = R.string.close,
                            onPositiveClick = ErrorDialogCloseListener(listener)
                        ).show()
                    } else {
                        activity.onFailure(
                            exception = error,
                            errorMessage = activity.getString(R.string.something_went_wrong),
                            errorCode = activity.getString(R.string.status_code, error.code)
                        )
                    }
                } else if (error is NetworkError) {
                    if (error.showDialog) {
                        ErrorDialog(
                            bankHomeFragment.requireContext(),
                            title = errorTitle,
                            descriptionText = NetworkError(
                                activity.getString(R.string.internet_error)
                            ).localizedMessage,
                            lDrawable = drawable,
                            positiveString = R.string.close,
                            onPositiveClick = ErrorDialogCloseListener(listener)
                        ).show()
                    } else {
                        activity.onFailure(
                            exception = error,
                            errorMessage = activity.getString(R.string.internet_error),
                            errorCode = activity.getString(R.string.status_code, error.code)
                        )
                    }
                } else if (error is NotFoundError) {
                    if (error.showDialog) {
                        ErrorDialog(
                            bankHomeFragment.requireContext(),
                            title = errorTitle,
                            descriptionText = NotFoundError(
                                activity.getString(R.string.try_again_error)
                            ).localizedMessage,
                            lDrawable = drawable,
                            positiveString = R.string.close,
                            onPositiveClick = ErrorDialogCloseListener(listener)
                        ).show()
                    } else {
                        activity.onFailure(
                            exception = error,
                            errorMessage = error.localizedMessage,
                            errorCode = activity.getString(R.string.status_code, error.code)
                        )
                    }
                } else {
                    // Last fallback: a dialog with the error's localizedMessage, the shared title
                    // and icon, and the close listener on the binding. No showDialog value is read
                    // on this path.
                    ErrorDialog(
                        bankHomeFragment.requireContext(),
                        title = errorTitle,
                        descriptionText = error.localizedMessage,
                        lDrawable = drawable,
                        positiveString = R.string.close,
                        onPositiveClick = ErrorDialogCloseListener(listener)
                    ).show()
                }
            }
        }
    }
}
