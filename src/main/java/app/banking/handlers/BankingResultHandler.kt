/*
 * Turns an ApiError into feedback on the banking fragment: an ErrorDialog, a showError call or an
 * onFailure call. The outer when picks the first matching type among NotFoundError, NetworkError
 * and UnprocessableEntityError. For those types, showAsDialog false sends the error straight to
 * showError with a message specific to that type and a formatted status code. Otherwise, and for
 * every other type, an inner when on the hosting BaseActivity tests SessionExpiredError first,
 * then those three types, and picks either a dialog or onFailure. A session-expired error also
 * launches LoadUserCoroutine on Dispatchers.IO and then shows a non-cancelable login dialog.
 */
package app.banking.handlers

import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.BankingFragment
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * Used as a function value that takes an ApiError. It keeps only the fragment and holds no state
 * between calls.
 */
class BankingResultHandler(
    private val fragment: BankingFragment
) : (ApiError) -> Unit {
    /**
     * Returns nothing. Every outcome is a side effect, either on the UI or on the activity's
     * lifecycleScope.
     */
    override fun invoke(error: ApiError) {
        // fragment.run makes the fragment the implicit receiver for activity, requireContext and
        // showError throughout the branches below.
        fragment.run {
            // Branch order matters: an error that matches more than one listed type is handled
            // only by the first matching branch.
            when (error) {
                is NotFoundError -> {
                    // When showAsDialog is false, this branch skips the activity and calls
                    // showError with the error's own localizedMessage and the formatted status
                    // code.
                    if (error.showAsDialog) {
                        (activity as BaseActivity).run {
                            // Inside this block, this is the BaseActivity. The as cast requires
                            // the fragment to be attached to a BaseActivity and throws otherwise.
                            when (error) {
                                is SessionExpiredError -> {
                                    // LoadUserCoroutine(this, null) is the coroutine body,
                                    // launched on the activity's lifecycleScope with
                                    // Dispatchers.IO. The dialog below is created right after the
                                    // launch and does not wait for the coroutine.
                                    this.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                    // The session dialog takes the activity as its context, passes
                                    // cancelable = false, and hands OnboardingRedirect for this
                                    // activity as the callback.
                                    ErrorDialog(
                                        this,
                                        R.string.session_expire,
                                        message = R.string.session_expire_msg,
                                        buttonText = R.string.login,
                                        icon = R.drawable.ic_red_cross,
                                        callback = OnboardingRedirect(this),
                                        cancelable = false
                                    ).show()
                                }
                                is UnprocessableEntityError -> {
                                    // The choice between a dialog and onFailure here rests on
                                    // showAsDialog again.
                                    if (error.showAsDialog) {
                                        // The text shown comes from a new UnprocessableEntityError
                                        // built from the something_went_wrong string, so the
                                        // incoming error's own message is not displayed.
                                        ErrorDialog(
                                            requireContext(),
                                            R.string.error,
                                            messageText = UnprocessableEntityError(
                                                getString(R.string.something_went_wrong)
                                            ).localizedMessage,
                                            buttonText = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            callback = EmptyCallback()
                                        ).show(
                                        )
                                    } else {
                                        // onFailure receives the original error, the generic
                                        // message and R.string.status_code formatted with
                                        // error.code. For example, a code of 422 is passed into
                                        // that format string as 422.
                                        onFailure(
                                            error,
                                            getString(R.string.something_went_wrong),
                                            getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                is NetworkError -> {
                                    // Like the case above, a NetworkError picks between a dialog
                                    // and onFailure using showAsDialog.
                                    if (error.showAsDialog) {
                                        // The message is read from a fresh NetworkError wrapping
                                        // the internet_error string, not from the incoming error.
                                        ErrorDialog(
                                            requireContext(),
                                            R.string.error,
                                            messageText = NetworkError(
                                                getString(R.string.internet_error)
                                            ).localizedMessage,
                                            buttonText = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            callback = EmptyCallback()
                                        ).show(
                                        )
                                    } else {
                                        // The arguments follow the same shape as the unprocessable
                                        // case, but the message is the internet_error string.
                                        onFailure(
                                            error,
                                            getString(R.string.internet_error),
                                            getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                is NotFoundError -> {
                                    // The NotFoundError case follows the same pattern, with
                                    // try_again_error as its dialog text.
                                    if (error.showAsDialog) {
                                        // The dialog text is the localizedMessage of a new
                                        // NotFoundError built from try_again_error.
                                        ErrorDialog(
                                            requireContext(),
                                            R.string.error,
                                            messageText = NotFoundError(
                                                getString(R.string.try_again_error)
                                            ).localizedMessage,
                                            buttonText = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            callback = EmptyCallback()
                                        ).show(
                                        )
                                    } else {
                                        // Unlike the other onFailure calls, this one passes the
                                        // error's own localizedMessage instead of a resource
                                        // string.
                                        onFailure(
                                            error,
                                            error.localizedMessage,
                                            getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                else -> {
                                    // Any subtype not listed above gets a dialog that shows its
                                    // own localizedMessage, with EmptyCallback as the callback.
                                    ErrorDialog(
                                        requireContext(),
                                        R.string.error,
                                        messageText = error.localizedMessage,
                                        buttonText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        callback = EmptyCallback()
                                    ).show()
                                }
                            }
                        }
                    } else
                        showError(
                            error,
                            error.localizedMessage,
                            getString(R.string.status_code, error.code)
                        )
                }
                is NetworkError -> {
                    // This branch runs the same activity-level dispatch as the NotFoundError
                    // branch. Only the inline showError fallback message differs, using
                    // internet_error.
                    if (error.showAsDialog) {
                        (activity as BaseActivity).run {
                            // This inner when checks SessionExpiredError before the NetworkError
                            // case, so the first matching type still decides the dialog.
                            when (error) {
                                is SessionExpiredError -> {
                                    // The coroutine is started before the dialog is built, and the
                                    // two are not sequenced against each other.
                                    this.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                    // Title and message are passed as string resource ids here,
                                    // unlike the other dialogs, which pass a built messageText.
                                    ErrorDialog(
                                        this,
                                        R.string.session_expire,
                                        message = R.string.session_expire_msg,
                                        buttonText = R.string.login,
                                        icon = R.drawable.ic_red_cross,
                                        callback = OnboardingRedirect(this),
                                        cancelable = false
                                    ).show()
                                }
                                is UnprocessableEntityError -> {
                                    // The flag is read again, and it decides between the generic
                                    // dialog and onFailure.
                                    if (error.showAsDialog) {
                                        // Shows something_went_wrong through a new
                                        // UnprocessableEntityError, with a Close button and the
                                        // red-cross icon.
                                        ErrorDialog(
                                            requireContext(),
                                            R.string.error,
                                            messageText = UnprocessableEntityError(
                                                getString(R.string.something_went_wrong)
                                            ).localizedMessage,
                                            buttonText = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            callback = EmptyCallback()
                                        ).show(
                                        )
                                    } else {
                                        // Passes the generic message together with the status_code
                                        // string formatted from error.code.
                                        onFailure(
                                            error,
                                            getString(R.string.something_went_wrong),
                                            getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                is NetworkError -> {
                                    // For NetworkError, the dialog-or-onFailure choice follows
                                    // showAsDialog, as in the first branch.
                                    if (error.showAsDialog) {
                                        // The text comes from internet_error wrapped in a fresh
                                        // NetworkError.
                                        ErrorDialog(
                                            requireContext(),
                                            R.string.error,
                                            messageText = NetworkError(
                                                getString(R.string.internet_error)
                                            ).localizedMessage,
                                            buttonText = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            callback = EmptyCallback()
                                        ).show(
                                        )
                                    } else {
                                        // The onFailure fallback passes the internet_error string
                                        // and the formatted status code.
                                        onFailure(
                                            error,
                                            getString(R.string.internet_error),
                                            getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                is NotFoundError -> {
                                    // The NotFoundError case again chooses between a
                                    // try_again_error dialog and onFailure.
                                    if (error.showAsDialog) {
                                        // The dialog message comes from a new NotFoundError built
                                        // on try_again_error.
                                        ErrorDialog(
                                            requireContext(),
                                            R.string.error,
                                            messageText = NotFoundError(
                                                getString(R.string.try_again_error)
                                            ).localizedMessage,
                                            buttonText = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            callback = EmptyCallback()
                                        ).show(
                                        )
                                    } else {
                                        // Keeps the incoming error's localizedMessage as the
                                        // message passed to onFailure.
                                        onFailure(
                                            error,
                                            error.localizedMessage,
                                            getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                else -> {
                                    // The catch-all dialog uses the error's own localizedMessage
                                    // and the standard Close button.
                                    ErrorDialog(
                                        requireContext(),
                                        R.string.error,
                                        messageText = error.localizedMessage,
                                        buttonText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        callback = EmptyCallback()
                                    ).show()
                                }
                            }
                        }
                    } else showError(
                        error,
                        getString(R.string.internet_error),
                        getString(R.string.status_code, error.code)
                    )
                }
                is UnprocessableEntityError -> {
                    // When showAsDialog is false, the flow goes to the showError call after this
                    // block, with something_went_wrong and the status code.
                    if (error.showAsDialog) {
                        (activity as BaseActivity).run {
                            // Same ordered type checks as the two branches above:
                            // SessionExpiredError, then UnprocessableEntityError, NetworkError and
                            // NotFoundError.
                            when (error) {
                                is SessionExpiredError -> {
                                    // Launches LoadUserCoroutine on Dispatchers.IO in the
                                    // activity's scope, then shows the login dialog.
                                    this.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                    // The dialog uses the session_expire title and message
                                    // resources, the login button label and OnboardingRedirect as
                                    // its callback.
                                    ErrorDialog(
                                        this,
                                        R.string.session_expire,
                                        message = R.string.session_expire_msg,
                                        buttonText = R.string.login,
                                        icon = R.drawable.ic_red_cross,
                                        callback = OnboardingRedirect(this),
                                        cancelable = false
                                    ).show()
                                }
                                is UnprocessableEntityError -> {
                                    // Whether onFailure is called instead of the dialog depends on
                                    // showAsDialog.
                                    if (error.showAsDialog) {
                                        // The dialog text is something_went_wrong, read through a
                                        // new UnprocessableEntityError.
                                        ErrorDialog(
                                            requireContext(),
                                            R.string.error,
                                            messageText = UnprocessableEntityError(
                                                getString(R.string.something_went_wrong)
                                            ).localizedMessage,
                                            buttonText = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            callback = EmptyCallback()
                                        ).show(
                                        )
                                    } else {
                                        // Passes the error, the generic message and the formatted
                                        // status code to onFailure.
                                        onFailure(
                                            error,
                                            getString(R.string.something_went_wrong),
                                            getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                is NetworkError -> {
                                    // The NetworkError case picks between the internet_error
                                    // dialog and onFailure.
                                    if (error.showAsDialog) {
                                        // The text comes from a fresh NetworkError wrapping
                                        // internet_error.
                                        ErrorDialog(
                                            requireContext(),
                                            R.string.error,
                                            messageText = NetworkError(
                                                getString(R.string.internet_error)
                                            ).localizedMessage,
                                            buttonText = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            callback = EmptyCallback()
                                        ).show(
                                        )
                                    } else {
                                        // Passes internet_error and R.string.status_code formatted
                                        // with error.code to onFailure.
                                        onFailure(
                                            error,
                                            getString(R.string.internet_error),
                                            getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                is NotFoundError -> {
                                    // The NotFoundError case picks between the try_again_error
                                    // dialog and onFailure.
                                    if (error.showAsDialog) {
                                        // The message comes from a new NotFoundError built from
                                        // try_again_error.
                                        ErrorDialog(
                                            requireContext(),
                                            R.string.error,
                                            messageText = NotFoundError(
                                                getString(R.string.try_again_error)
                                            ).localizedMessage,
                                            buttonText = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            callback = EmptyCallback()
                                        ).show(
                                        )
                                    } else {
                                        // Forwards the incoming error's localizedMessage
                                        // unchanged.
                                        onFailure(
                                            error,
                                            error.localizedMessage,
                                            getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                else -> {
                                    // Other subtypes show their own localizedMessage in a Close
                                    // dialog.
                                    ErrorDialog(
                                        requireContext(),
                                        R.string.error,
                                        messageText = error.localizedMessage,
                                        buttonText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        callback = EmptyCallback()
                                    ).show()
                                }
                            }
                        }
                    } else showError(
                        error,
                        getString(R.string.something_went_wrong),
                        getString(R.string.status_code, error.code)
                    )
                }
                else -> {
                    (activity as BaseActivity).run {
                        // No outer showAsDialog check gates this branch. A SessionExpiredError
                        // always gets the login dialog, and other types go through the remaining
                        // cases.
                        when (error) {
                            is SessionExpiredError -> {
                                // Starts LoadUserCoroutine on the activity's lifecycleScope with
                                // the IO dispatcher before the dialog is shown.
                                this.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                // The login dialog is built with the activity as context and
                                // OnboardingRedirect as the button callback.
                                ErrorDialog(
                                    this,
                                    R.string.session_expire,
                                    message = R.string.session_expire_msg,
                                    buttonText = R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    callback = OnboardingRedirect(this),
                                    cancelable = false
                                ).show()
                            }
                            is UnprocessableEntityError -> {
                                // For this type, showAsDialog chooses between the generic dialog
                                // and onFailure.
                                if (error.showAsDialog) {
                                    // The message comes from a new UnprocessableEntityError
                                    // holding something_went_wrong.
                                    ErrorDialog(
                                        requireContext(),
                                        R.string.error,
                                        messageText = UnprocessableEntityError(
                                            getString(R.string.something_went_wrong)
                                        ).localizedMessage,
                                        buttonText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        callback = EmptyCallback()
                                    ).show(
                                    )
                                } else {
                                    // onFailure receives the generic message and the formatted
                                    // status code.
                                    onFailure(
                                        error,
                                        getString(R.string.something_went_wrong),
                                        getString(
                                            R.string.status_code,
                                            error.code
                                        )
                                    )
                                }
                            }
                            is NetworkError -> {
                                // For NetworkError, showAsDialog chooses between the
                                // internet_error dialog and onFailure.
                                if (error.showAsDialog) {
                                    // The text comes from internet_error wrapped in a new
                                    // NetworkError.
                                    ErrorDialog(
                                        requireContext(),
                                        R.string.error,
                                        messageText = NetworkError(
                                            getString(R.string.internet_error)
                                        ).localizedMessage,
                                        buttonText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        callback = EmptyCallback()
                                    ).show(
                                    )
                                } else {
                                    // Passes the internet_error string and the status code string
                                    // built from error.code.
                                    onFailure(
                                        error,
                                        getString(R.string.internet_error),
                                        getString(
                                            R.string.status_code,
                                            error.code
                                        )
                                    )
                                }
                            }
                            is NotFoundError -> {
                                // For NotFoundError, showAsDialog chooses between the
                                // try_again_error dialog and onFailure.
                                if (error.showAsDialog) {
                                    // The dialog text is try_again_error, read through a fresh
                                    // NotFoundError.
                                    ErrorDialog(
                                        requireContext(),
                                        R.string.error,
                                        messageText = NotFoundError(
                                            getString(R.string.try_again_error)
                                        ).localizedMessage,
                                        buttonText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        callback = EmptyCallback()
                                    ).show(
                                    )
                                } else {
                                    // Passes the incoming error's own localizedMessage to
                                    // onFailure.
                                    onFailure(
                                        error,
                                        error.localizedMessage,
                                        getString(
                                            R.string.status_code,
                                            error.code
                                        )
                                    )
                                }
                            }
                            else -> {
                                // The last fallback: a dialog showing the error's localizedMessage
                                // with a Close button and EmptyCallback.
                                ErrorDialog(
                                    requireContext(),
                                    R.string.error,
                                    messageText = error.localizedMessage,
                                    buttonText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    callback = EmptyCallback()
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }
}
