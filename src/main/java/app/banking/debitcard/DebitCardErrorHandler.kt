/*
 * Turns an AppError into either an inline failure report or an ErrorDialog for a
 * MelvovanBankDebitCardFragment, choosing by the error's type and its showDialog flag. The outer
 * when sorts NotFoundError, NetworkError and UnprocessableEntityError, and sends each to the
 * fragment's handleFailure when showDialog is false. When showDialog is true, and for every other
 * error, it casts the fragment's activity to BaseActivity and runs an inner when that is repeated
 * in each branch. That inner when gives an expired session a login dialog plus a background user
 * reload, maps the three known types to fixed localized messages, and shows any other error with
 * its own localized message. Every inline report passes the error's code through
 * R.string.status_code as its last argument.
 */
package app.banking.debitcard

import app.network.error.AppError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import kotlinx.coroutines.launch
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope

/**
 * Implements (AppError) -> Unit, so an instance can be passed wherever an error callback of that
 * shape is expected; its only state is the fragment it reports to.
 */
class DebitCardErrorHandler(private val fragment: MelvovanBankDebitCardFragment) :
    (AppError) -> Unit {
    /**
     * Kotlin's when takes the first branch that matches, so an error that is an instance of
     * several listed types is handled by whichever test comes first, both in the outer when and in
     * every inner one.
     */
    override fun invoke(appError: AppError) {
        // These are resource ids, not text; getString resolves them for the inline reports, and
        // the dialogs receive them as ids.
        val sessionExpireMsg = R.string.session_expire_msg
        val sessionExpireTitle = R.string.session_expire
        // errorTitle and errorBtn give the title and close button of every dialog except the
        // session-expiry one.
        val errorTitle = R.string.error
        val errorBtn = R.string.close
        // Read once and used only as the format argument of R.string.status_code; for example, a
        // code of 404 becomes the argument that fills that string.
        val statusCode = appError.code
        // The when has no subject, so each branch is an explicit type test on appError.
        when {
            appError is NotFoundError -> {
                // Without a dialog, a NotFoundError is reported inline with its own
                // localizedMessage, unlike NetworkError and UnprocessableEntityError, which use
                // fixed strings.
                if (!appError.showDialog) fragment.handleFailure(
                    appError,
                    appError.localizedMessage,
                    fragment.getString(R.string.status_code, statusCode)
                )
                else {
                    (fragment.activity as BaseActivity).apply {
                        // The cast requires the fragment to be attached to a BaseActivity. Inside
                        // apply, getString and the other unqualified calls resolve against that
                        // activity.
                        when (appError) {
                            is SessionExpiredError -> {
                                // launch returns at once, so the user reload runs on
                                // Dispatchers.IO alongside the dialog below rather than before it.
                                // It belongs to the activity's lifecycleScope and is cancelled
                                // when that lifecycle ends.
                                this.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                // Unlike the other dialogs, this one takes the activity itself as
                                // context and the login string as its button. It is also the only
                                // one given a dismiss handler (OnboardingRedirect) and cancelable
                                // = false.
                                ErrorDialog(
                                    this,
                                    sessionExpireTitle,
                                    sessionExpireMsg,
                                    R.string.login,
                                    errorButtonTapped = R.drawable.ic_red_cross,
                                    dismissErrorActionHandler = OnboardingRedirect(this),
                                    cancelable = false
                                ).show()
                            }
                            is UnprocessableEntityError -> {
                                if (appError.showDialog) {
                                    // The message is read from a new UnprocessableEntityError
                                    // wrapping the something_went_wrong text, not from the
                                    // incoming error.
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        errorTitle,
                                        buttonTitle = errorBtn,
                                        errorButtonTapped = R.drawable.ic_red_cross,
                                        errorMessage = UnprocessableEntityError(
                                            getString(R.string.something_went_wrong)
                                        ).localizedMessage
                                    ).show()
                                } else {
                                    onFailure(
                                        appError, getString(R.string.something_went_wrong),
                                        this.getString(R.string.status_code, statusCode)
                                    )
                                }
                            }
                            is NetworkError -> {
                                if (appError.showDialog) {
                                    // Network failures shown as a dialog always carry the fixed
                                    // internet_error text, wrapped in a fresh NetworkError,
                                    // whatever the incoming error said.
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        errorTitle,
                                        buttonTitle = errorBtn,
                                        errorButtonTapped = R.drawable.ic_red_cross,
                                        errorMessage = NetworkError(
                                            getString(R.string.internet_error)
                                        ).localizedMessage
                                    ).show()
                                } else {
                                    onFailure(
                                        appError, getString(R.string.internet_error),
                                        this.getString(R.string.status_code, statusCode)
                                    )
                                }
                            }
                            is NotFoundError -> {
                                if (appError.showDialog) {
                                    // For a NotFoundError shown as a dialog, this replaces the
                                    // error's own message with try_again_error; only the inline
                                    // path keeps the original text.
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        errorTitle,
                                        buttonTitle = errorBtn,
                                        errorButtonTapped = R.drawable.ic_red_cross,
                                        errorMessage = NotFoundError(
                                            getString(R.string.try_again_error)
                                        ).localizedMessage
                                    ).show()
                                } else {
                                    onFailure(
                                        appError, appError.localizedMessage,
                                        this.getString(R.string.status_code, statusCode)
                                    )
                                }
                            }
                            else -> ErrorDialog(
                                fragment.requireContext(),
                                errorTitle,
                                buttonTitle = errorBtn,
                                errorButtonTapped = R.drawable.ic_red_cross,
                                errorMessage = appError.localizedMessage
                            ).show()
                        }
                    }
                }
            }
            // Reached only by a NetworkError that is not a NotFoundError, since that test comes
            // first.
            appError is NetworkError -> {
                // With showDialog true, the inner dispatch ends in the internet_error dialog
                // unless the error also matches SessionExpiredError or UnprocessableEntityError,
                // which are tested earlier.
                if (appError.showDialog) {
                    (fragment.activity as BaseActivity).apply {
                        // Same inner dispatch as in the NotFoundError branch. The four copies are
                        // separate code, so a change to dialog wording, buttons or icons has to be
                        // repeated in each to keep them consistent.
                        when (appError) {
                            is SessionExpiredError -> {
                                this.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                // Shown straight after the reload is started, on the calling
                                // thread, so the handler is expected to be invoked on the main
                                // thread.
                                ErrorDialog(
                                    this,
                                    sessionExpireTitle,
                                    sessionExpireMsg,
                                    R.string.login,
                                    errorButtonTapped = R.drawable.ic_red_cross,
                                    dismissErrorActionHandler = OnboardingRedirect(this),
                                    cancelable = false
                                ).show()
                            }
                            is UnprocessableEntityError -> {
                                if (appError.showDialog) {
                                    // The title, button and icon are the same for every
                                    // non-session dialog; only the message differs by error type.
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        errorTitle,
                                        buttonTitle = errorBtn,
                                        errorButtonTapped = R.drawable.ic_red_cross,
                                        errorMessage = UnprocessableEntityError(
                                            getString(R.string.something_went_wrong)
                                        ).localizedMessage
                                    ).show()
                                } else {
                                    onFailure(
                                        appError, getString(R.string.something_went_wrong),
                                        this.getString(R.string.status_code, statusCode)
                                    )
                                }
                            }
                            is NetworkError -> {
                                if (appError.showDialog) {
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        errorTitle,
                                        buttonTitle = errorBtn,
                                        errorButtonTapped = R.drawable.ic_red_cross,
                                        errorMessage = NetworkError(
                                            getString(R.string.internet_error)
                                        ).localizedMessage
                                    ).show()
                                } else {
                                    onFailure(
                                        appError, getString(R.string.internet_error),
                                        this.getString(R.string.status_code, statusCode)
                                    )
                                }
                            }
                            is NotFoundError -> {
                                if (appError.showDialog) {
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        errorTitle,
                                        buttonTitle = errorBtn,
                                        errorButtonTapped = R.drawable.ic_red_cross,
                                        errorMessage = NotFoundError(
                                            getString(R.string.try_again_error)
                                        ).localizedMessage
                                    ).show()
                                } else {
                                    onFailure(
                                        appError, appError.localizedMessage,
                                        this.getString(R.string.status_code, statusCode)
                                    )
                                }
                            }
                            else -> ErrorDialog(
                                fragment.requireContext(),
                                errorTitle,
                                buttonTitle = errorBtn,
                                errorButtonTapped = R.drawable.ic_red_cross,
                                errorMessage = appError.localizedMessage
                            ).show()
                        }
                    }
                } else {
                    // Inline report for a NetworkError without a dialog: the fixed internet_error
                    // text plus the status code. It goes to the fragment's handleFailure rather
                    // than the activity's onFailure used in the inner dispatch.
                    fragment.handleFailure(
                        appError,
                        fragment.getString(R.string.internet_error),
                        fragment.getString(R.string.status_code, statusCode)
                    )
                }
            }
            // Reached only by errors that are neither a NotFoundError nor a NetworkError.
            appError is UnprocessableEntityError -> {
                // With showDialog true, the inner dispatch reaches the something_went_wrong dialog
                // unless the error also matches SessionExpiredError, which is tested first.
                if (appError.showDialog) {
                    (fragment.activity as BaseActivity).apply {
                        when (appError) {
                            is SessionExpiredError -> {
                                // Session expiry is checked first in every inner when, so an
                                // expired session gets the login dialog here instead of the
                                // generic error text.
                                this.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                ErrorDialog(
                                    this,
                                    sessionExpireTitle,
                                    sessionExpireMsg,
                                    R.string.login,
                                    errorButtonTapped = R.drawable.ic_red_cross,
                                    dismissErrorActionHandler = OnboardingRedirect(this),
                                    cancelable = false
                                ).show()
                            }
                            is UnprocessableEntityError -> {
                                if (appError.showDialog) {
                                    // ic_red_cross is passed as errorButtonTapped to every dialog
                                    // in this handler, including the session-expiry one.
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        errorTitle,
                                        buttonTitle = errorBtn,
                                        errorButtonTapped = R.drawable.ic_red_cross,
                                        errorMessage = UnprocessableEntityError(
                                            getString(R.string.something_went_wrong)
                                        ).localizedMessage
                                    ).show()
                                } else {
                                    onFailure(
                                        appError, getString(R.string.something_went_wrong),
                                        this.getString(R.string.status_code, statusCode)
                                    )
                                }
                            }
                            is NetworkError -> {
                                if (appError.showDialog) {
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        errorTitle,
                                        buttonTitle = errorBtn,
                                        errorButtonTapped = R.drawable.ic_red_cross,
                                        errorMessage = NetworkError(
                                            getString(R.string.internet_error)
                                        ).localizedMessage
                                    ).show()
                                } else {
                                    onFailure(
                                        appError, getString(R.string.internet_error),
                                        this.getString(R.string.status_code, statusCode)
                                    )
                                }
                            }
                            is NotFoundError -> {
                                if (appError.showDialog) {
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        errorTitle,
                                        buttonTitle = errorBtn,
                                        errorButtonTapped = R.drawable.ic_red_cross,
                                        errorMessage = NotFoundError(
                                            getString(R.string.try_again_error)
                                        ).localizedMessage
                                    ).show()
                                } else {
                                    onFailure(
                                        appError, appError.localizedMessage,
                                        this.getString(R.string.status_code, statusCode)
                                    )
                                }
                            }
                            else -> ErrorDialog(
                                fragment.requireContext(),
                                errorTitle,
                                buttonTitle = errorBtn,
                                errorButtonTapped = R.drawable.ic_red_cross,
                                errorMessage = appError.localizedMessage
                            ).show()
                        }
                    }
                } else {
                    // Inline report for an UnprocessableEntityError without a dialog; it matches
                    // the NetworkError case but uses something_went_wrong as its text.
                    fragment.handleFailure(
                        appError,
                        fragment.getString(R.string.something_went_wrong),
                        fragment.getString(R.string.status_code, statusCode)
                    )
                }
            }
            else -> {
                (fragment.activity as BaseActivity).apply {
                    // Any other AppError comes here without a showDialog check. It always ends in
                    // a dialog: the login dialog for an expired session, otherwise the catch-all
                    // dialog with the error's own localizedMessage.
                    when (appError) {
                        is SessionExpiredError -> {
                            // LoadUserCoroutine receives the activity and null, and its work runs
                            // off the main thread on Dispatchers.IO.
                            this.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                            ErrorDialog(
                                this,
                                sessionExpireTitle,
                                sessionExpireMsg,
                                R.string.login,
                                errorButtonTapped = R.drawable.ic_red_cross,
                                dismissErrorActionHandler = OnboardingRedirect(this),
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            if (appError.showDialog) {
                                ErrorDialog(
                                    fragment.requireContext(),
                                    errorTitle,
                                    buttonTitle = errorBtn,
                                    errorButtonTapped = R.drawable.ic_red_cross,
                                    errorMessage = UnprocessableEntityError(
                                        getString(R.string.something_went_wrong)
                                    ).localizedMessage
                                ).show()
                            } else {
                                onFailure(
                                    appError,
                                    getString(R.string.something_went_wrong),
                                    this.getString(R.string.status_code, statusCode)
                                )
                            }
                        }
                        is NetworkError -> {
                            if (appError.showDialog) {
                                ErrorDialog(
                                    fragment.requireContext(),
                                    errorTitle,
                                    buttonTitle = errorBtn,
                                    errorButtonTapped = R.drawable.ic_red_cross,
                                    errorMessage = NetworkError(
                                        getString(R.string.internet_error)
                                    ).localizedMessage
                                ).show()
                            } else {
                                onFailure(
                                    appError, getString(R.string.internet_error),
                                    this.getString(R.string.status_code, statusCode)
                                )
                            }
                        }
                        is NotFoundError -> {
                            if (appError.showDialog) {
                                ErrorDialog(
                                    fragment.requireContext(),
                                    errorTitle,
                                    buttonTitle = errorBtn,
                                    errorButtonTapped = R.drawable.ic_red_cross,
                                    errorMessage = NotFoundError(
                                        getString(R.string.try_again_error)
                                    ).localizedMessage
                                ).show()
                            } else {
                                onFailure(
                                    appError,
                                    appError.localizedMessage,
                                    this.getString(R.string.status_code, statusCode)
                                )
                            }
                        }
                        else -> ErrorDialog(
                            fragment.requireContext(),
                            errorTitle,
                            buttonTitle = errorBtn,
                            errorButtonTapped = R.drawable.ic_red_cross,
                            errorMessage = appError.localizedMessage
                        ).show()
                    }
                }
            }
        }
    }
}
