/*
 * Turns an ApiError raised on the OTP screen into feedback on the host BaseActivity, and is handed
 * around as a plain (ApiError) -> Unit function. An outer type check lets NotFoundError,
 * NetworkError and UnprocessableEntityError reach the activity only when their showDialog flag is
 * set, while an error of any other type always does. Inside the activity, a second type check
 * picks the action. Session expiry starts LoadUserCoroutine and shows a login dialog that
 * redirects to onboarding. The three known types either show a close-only dialog with a fixed
 * message or call the activity's onFailure, and anything else shows a dialog with its own message.
 */
package app.otp

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.otp.OtpFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialogs.ErrorDialog

/**
 * Holds only the fragment, and every call reads the fragment's current activity and context, so
 * the handler must be invoked while the fragment is attached to a BaseActivity.
 */
class OtpErrorHandler(
        private val fragment: OtpFragment
) : (ApiError) -> Unit {
    /**
     * Dialogs are created and shown directly on the calling thread, so this must be called on the
     * main thread. Only the user reload for session expiry is moved to a background dispatcher.
     */
    override fun invoke(error: ApiError) {

        // A Kotlin when takes the first matching branch, so the order of these type checks decides
        // which branch handles an error that is an instance of more than one listed type.
        when (error) {
            is NotFoundError -> {
                // When showDialog is false, this branch ends without showing a dialog or calling
                // onFailure on the activity.
                if (error.showDialog) {
                    (fragment.activity as BaseActivity).apply {
                        // Inside apply, this is the activity, so lifecycleScope, getString and
                        // onFailure all belong to the BaseActivity. The cast above throws if the
                        // fragment has no activity or the activity is of another type.
                        when (error) {
                            is SessionExpiredError -> {
                                // launch returns at once, so the user reload runs on
                                // Dispatchers.IO alongside the dialog shown next, not before it.
                                // It is tied to the activity's lifecycleScope and is cancelled
                                // when the activity is destroyed.
                                lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))

                                val redirect = OnboardingRedirect(this)
                                // Unlike the other dialogs, which take the fragment's context,
                                // this one takes the activity as context. It passes cancelable =
                                // false and uses OnboardingRedirect as the listener for the login
                                // button.
                                ErrorDialog(this, title = R.string.session_expire, message = R.string.session_expire_msg, positiveButton = R.string.login, icon = R.drawable.ic_red_cross, listener = redirect, cancelable = false).show()
                            }
                            is UnprocessableEntityError -> {
                                // showDialog chooses between a modal close-only dialog and the
                                // activity's own onFailure reporting.
                                if (error.showDialog) {
                                    // This val shadows the incoming error. The dialog reads
                                    // localizedMessage from this new instance, built from the
                                    // something_went_wrong string, not from the error that
                                    // arrived.
                                    val error = UnprocessableEntityError(this.getString(R.string.something_went_wrong))
                                    ErrorDialog(fragment.requireContext(), title = R.string.error, messageText = error.localizedMessage, positiveButton = R.string.close, icon = R.drawable.ic_red_cross, listener = NoOpDialogListener()).show()
                                } else {
                                    // onFailure receives the original error as the throwable and a
                                    // fixed header. The details are formatted from
                                    // R.string.status_code, with error.code as its format
                                    // argument.
                                    onFailure(
                                            throwable = error,
                                            messageHeader = this.getString(R.string.something_went_wrong),
                                            messageDetails = this.getString(R.string.status_code, error.code)
                                    )
                                }

                            }
                            is NetworkError -> {
                                if (error.showDialog) {
                                    // Same pattern as the unprocessable case, but the dialog text
                                    // comes from the internet_error string.
                                    val error = NetworkError(this.getString(R.string.internet_error))
                                    ErrorDialog(fragment.requireContext(), title = R.string.error, messageText = error.localizedMessage, positiveButton = R.string.close, icon = R.drawable.ic_red_cross, listener = NoOpDialogListener()).show()
                                } else {
                                    // The header is the fixed internet_error string whatever the
                                    // error carried, and only the details vary with error.code.
                                    onFailure(
                                            throwable = error,
                                            messageHeader = this.getString(R.string.internet_error),
                                            messageDetails = this.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NotFoundError -> {
                                if (error.showDialog) {
                                    // In the dialog, the try_again_error string replaces the
                                    // error's own message. The onFailure call below keeps that
                                    // original message as its header.
                                    val error = NotFoundError(this.getString(R.string.try_again_error))
                                    ErrorDialog(fragment.requireContext(), title = R.string.error, messageText = error.localizedMessage, positiveButton = R.string.close, icon = R.drawable.ic_red_cross, listener = NoOpDialogListener()).show()
                                } else {
                                    // Unlike the other two types, the header here is the error's
                                    // own localizedMessage rather than a fixed resource string.
                                    onFailure(
                                            throwable = error, messageHeader = error.localizedMessage,
                                            messageDetails = this.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            else -> {
                                // Any error not matched above gets a close-only dialog showing its
                                // own localizedMessage.
                                ErrorDialog(fragment.requireContext(), title = R.string.error, messageText = error.localizedMessage, positiveButton = R.string.close, icon = R.drawable.ic_red_cross, listener = NoOpDialogListener()).show()
                            }
                        }
                    }
                } else {
                    error.localizedMessage
                    fragment.getString(R.string.status_code, error.code)
                }
            }
            is NetworkError -> {
                // Same gating as the NotFoundError branch: with showDialog false, nothing is shown
                // on the activity.
                if (error.showDialog) {
                    (fragment.activity as BaseActivity).apply {
                        // This inner dispatch is a copy of the one in the NotFoundError branch. A
                        // change to how one error type is presented has to be made in all four
                        // copies to keep them consistent.
                        when (error) {
                            is SessionExpiredError -> {
                                // As in the first copy, the reload is started before the dialog
                                // and runs concurrently with it in the activity's scope.
                                lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                val redirect = OnboardingRedirect(this)
                                ErrorDialog(this, title = R.string.session_expire, message = R.string.session_expire_msg, positiveButton = R.string.login, icon = R.drawable.ic_red_cross, listener = redirect, cancelable = false).show()
                            }
                            is UnprocessableEntityError -> {
                                if (error.showDialog) {
                                    val error = UnprocessableEntityError(this.getString(R.string.something_went_wrong))
                                    ErrorDialog(fragment.requireContext(), title = R.string.error, messageText = error.localizedMessage, positiveButton = R.string.close, icon = R.drawable.ic_red_cross, listener = NoOpDialogListener()).show()
                                } else {
                                    onFailure(
                                            throwable = error,
                                            messageHeader = this.getString(R.string.something_went_wrong),
                                            messageDetails = this.getString(R.string.status_code, error.code)
                                    )
                                }

                            }
                            is NetworkError -> {
                                if (error.showDialog) {
                                    val error = NetworkError(this.getString(R.string.internet_error))
                                    ErrorDialog(fragment.requireContext(), title = R.string.error, messageText = error.localizedMessage, positiveButton = R.string.close, icon = R.drawable.ic_red_cross, listener = NoOpDialogListener()).show()
                                } else {
                                    onFailure(
                                            throwable = error,
                                            messageHeader = this.getString(R.string.internet_error),
                                            messageDetails = this.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NotFoundError -> {
                                if (error.showDialog) {
                                    val error = NotFoundError(this.getString(R.string.try_again_error))
                                    ErrorDialog(fragment.requireContext(), title = R.string.error, messageText = error.localizedMessage, positiveButton = R.string.close, icon = R.drawable.ic_red_cross, listener = NoOpDialogListener()).show()
                                } else {
                                    onFailure(
                                            throwable = error, messageHeader = error.localizedMessage,
                                            messageDetails = this.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            else -> {
                                ErrorDialog(fragment.requireContext(), title = R.string.error, messageText = error.localizedMessage, positiveButton = R.string.close, icon = R.drawable.ic_red_cross, listener = NoOpDialogListener()).show()
                            }
                        }
                    }
                } else {
                    fragment.getString(R.string.internet_error)
                    fragment.getString(R.string.status_code, error.code)
                }
            }
            is UnprocessableEntityError -> {
                // Same showDialog gating, now for UnprocessableEntityError.
                if (error.showDialog) {
                    (fragment.activity as BaseActivity).apply {
                        when (error) {
                            is SessionExpiredError -> {
                                lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                val redirect = OnboardingRedirect(this)
                                ErrorDialog(this, title = R.string.session_expire, message = R.string.session_expire_msg, positiveButton = R.string.login, icon = R.drawable.ic_red_cross, listener = redirect, cancelable = false).show()
                            }
                            is UnprocessableEntityError -> {
                                if (error.showDialog) {
                                    val error = UnprocessableEntityError(this.getString(R.string.something_went_wrong))
                                    ErrorDialog(fragment.requireContext(), title = R.string.error, messageText = error.localizedMessage, positiveButton = R.string.close, icon = R.drawable.ic_red_cross, listener = NoOpDialogListener()).show()
                                } else {
                                    // The status code passed to status_code comes from the
                                    // original error, because the shadowing val exists only in the
                                    // dialog branch.
                                    onFailure(
                                            throwable = error,
                                            messageHeader = this.getString(R.string.something_went_wrong),
                                            messageDetails = this.getString(R.string.status_code, error.code)
                                    )
                                }

                            }
                            is NetworkError -> {
                                if (error.showDialog) {
                                    val error = NetworkError(this.getString(R.string.internet_error))
                                    ErrorDialog(fragment.requireContext(), title = R.string.error, messageText = error.localizedMessage, positiveButton = R.string.close, icon = R.drawable.ic_red_cross, listener = NoOpDialogListener()).show()
                                } else {
                                    onFailure(
                                            throwable = error,
                                            messageHeader = this.getString(R.string.internet_error),
                                            messageDetails = this.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NotFoundError -> {
                                if (error.showDialog) {
                                    val error = NotFoundError(this.getString(R.string.try_again_error))
                                    ErrorDialog(fragment.requireContext(), title = R.string.error, messageText = error.localizedMessage, positiveButton = R.string.close, icon = R.drawable.ic_red_cross, listener = NoOpDialogListener()).show()
                                } else {
                                    onFailure(
                                            throwable = error, messageHeader = error.localizedMessage,
                                            messageDetails = this.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            else -> {
                                ErrorDialog(fragment.requireContext(), title = R.string.error, messageText = error.localizedMessage, positiveButton = R.string.close, icon = R.drawable.ic_red_cross, listener = NoOpDialogListener()).show()
                            }
                        }
                    }
                } else {
                    fragment.getString(R.string.something_went_wrong)
                    fragment.getString(R.string.status_code, error.code)
                }
            }
            else -> {
                (fragment.activity as BaseActivity).apply {
                    // Errors of any other type reach the activity here with no outer showDialog
                    // check.
                    when (error) {
                        is SessionExpiredError -> {
                            // Session expiry on this path always reloads the user and forces the
                            // non-cancelable login dialog.
                            lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                            val redirect = OnboardingRedirect(this)
                            ErrorDialog(this, title = R.string.session_expire, message = R.string.session_expire_msg, positiveButton = R.string.login, icon = R.drawable.ic_red_cross, listener = redirect, cancelable = false).show()
                        }
                        is UnprocessableEntityError -> {
                            if (error.showDialog) {
                                val error = UnprocessableEntityError(this.getString(R.string.something_went_wrong))
                                ErrorDialog(fragment.requireContext(), title = R.string.error, messageText = error.localizedMessage, positiveButton = R.string.close, icon = R.drawable.ic_red_cross, listener = NoOpDialogListener()).show()
                            } else {
                                onFailure(
                                        throwable = error,
                                        messageHeader = this.getString(R.string.something_went_wrong),
                                        messageDetails = this.getString(R.string.status_code, error.code)
                                )
                            }

                        }
                        is NetworkError -> {
                            if (error.showDialog) {
                                val error = NetworkError(this.getString(R.string.internet_error))
                                ErrorDialog(fragment.requireContext(), title = R.string.error, messageText = error.localizedMessage, positiveButton = R.string.close, icon = R.drawable.ic_red_cross, listener = NoOpDialogListener()).show()
                            } else {
                                onFailure(
                                        throwable = error,
                                        messageHeader = this.getString(R.string.internet_error),
                                        messageDetails = this.getString(R.string.status_code, error.code)
                                )
                            }
                        }
                        is NotFoundError -> {
                            if (error.showDialog) {
                                val error = NotFoundError(this.getString(R.string.try_again_error))
                                ErrorDialog(fragment.requireContext(), title = R.string.error, messageText = error.localizedMessage, positiveButton = R.string.close, icon = R.drawable.ic_red_cross, listener = NoOpDialogListener()).show()
                            } else {
                                onFailure(
                                        throwable = error, messageHeader = error.localizedMessage,
                                        messageDetails = this.getString(R.string.status_code, error.code)
                                )
                            }
                        }
                        else -> {
                            // Fallback for every remaining error: a close-only dialog with the
                            // error's localizedMessage.
                            ErrorDialog(fragment.requireContext(), title = R.string.error, messageText = error.localizedMessage, positiveButton = R.string.close, icon = R.drawable.ic_red_cross, listener = NoOpDialogListener()).show()
                        }
                    }
                }

            }
        }
    }


}
