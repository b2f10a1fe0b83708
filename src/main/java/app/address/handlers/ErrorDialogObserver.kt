/*
 * Decides how the add-address screen reacts to an ApiError: a user reload plus a login dialog for
 * session expiry, an ErrorDialog with text from a string resource or from the error, or a message
 * and status code passed to showError on the fragment or the activity. The outer when picks
 * NotFoundError, NetworkError, UnprocessableEntityError or everything else. The first three check
 * showDialog before dispatching again on the concrete type; the last dispatches at once. Resource
 * ids, the icon, the code and the message are read once at the top and shared by every path. Paths
 * that cast fragment.activity need the fragment attached to a BaseActivity, and dialog paths that
 * use fragment.context show nothing when it is null.
 */
package app.address.handlers

import androidx.annotation.StringRes
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.add_address.AddAddressFragment

/**
 * Turns an ApiError into a dialog or a BaseActivity.showError call. In both the outer and inner
 * when the first matching branch wins, so SessionExpiredError is tested before the other error types.
 */
class ErrorDialogObserver(private val fragment: AddAddressFragment): (ApiError) -> Unit {
    /**
     * Each call ends in one ErrorDialog, one showError call, or nothing when a dialog step finds
     * fragment.context null; the session-expired path also starts a coroutine.
     */
    override fun invoke(error: ApiError) {
        // @StringRes only tags these Int ids for lint checks; they stay ids and are passed
        // unchanged to the dialogs.
        @StringRes val error_heading = R.string.error
        @StringRes val login = R.string.login
        // session_expire and session_expire_msg are used only by the session-expired dialogs.
        @StringRes val session_expire = R.string.session_expire
        @StringRes val session_expire_msg = R.string.session_expire_msg
        // The red-cross drawable is shared by every dialog built below, including the session one.
        val icon = R.drawable.ic_red_cross
        // code only feeds the status_code format string; with code 404,
        // getString(R.string.status_code, 404) puts 404 into that resource's pattern.
        val code = error.code
        // Read once here; the fallback dialogs and the NotFoundError and SessionExpiredError
        // messages sent to the fragment show it unchanged.
        val message = error.localizedMessage

        // NotFoundError, NetworkError and UnprocessableEntityError go to the screen's showError
        // unless showDialog is true; any other type always reaches the activity.
        when (error) {
            is NotFoundError -> {
                // With showDialog false this branch never casts the activity and reports through
                // the fragment's showError instead.
                if (error.showDialog) {
                    // The cast throws if the fragment has no activity or its activity is not a
                    // BaseActivity, so it must only run while the fragment is attached.
                    val baseActivity = fragment.activity as BaseActivity
                    // The same inner when is repeated in all four outer branches; a change to one
                    // copy has to be made in the others to keep the error types handled alike.
                    when (error) {
                        is SessionExpiredError -> {
                            // Starts the user reload on Dispatchers.IO in the activity's
                            // lifecycleScope, so it runs off the main thread, is cancelled with
                            // the activity, and begins before the dialog whatever button is
                            // pressed.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                            // Uses the activity as context, so unlike the other dialogs it needs
                            // no fragment.context check; OnboardingRedirect receives the clicks
                            // and the secondary button is kept.
                            ErrorDialog(
                                context = baseActivity,
                                textOrTitle = session_expire,
                                messageId = session_expire_msg,
                                primaryActionIdOrMsg = login,
                                imageId = icon,
                                dialogListener = OnboardingRedirect(baseActivity),
                                hideSecondaryButton = false
                            ).show()
                        }

                        is UnprocessableEntityError -> if (error.showDialog) {
                            // A detached fragment has a null context, so the dialog is skipped and
                            // nothing else is reported.
                            fragment.context?.let {
                                // A new error is made solely to carry the something_went_wrong
                                // text; its localizedMessage becomes strMsg, so the incoming
                                // error's own text is not shown.
                                val errorClass = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                                // Generic error heading, Close as the primary action, and
                                // EmptyDialogListener so the button callbacks do nothing.
                                ErrorDialog(
                                    context = it,
                                    textOrTitle = error_heading,
                                    primaryActionIdOrMsg = R.string.close,
                                    imageId = icon,
                                    dialogListener = EmptyDialogListener(),
                                    strMsg = errorClass.localizedMessage
                                ).show()
                            }
                        } else {
                            // On the non-dialog path the activity gets the fixed generic text, not
                            // the error's message.
                            val errorMessage = baseActivity.getString(R.string.something_went_wrong)
                            // For code 422 this yields the status_code pattern filled with 422.
                            val statusCode = baseActivity.getString(R.string.status_code, code)
                            baseActivity.showError(error, errorMessage, statusCode)
                        }

                        is NetworkError -> if (error.showDialog) {
                            // Skipped without any report if fragment.context is null, as in the
                            // branch above.
                            fragment.context?.let {
                                // The dialog text is the fixed internet_error string, whatever the
                                // NetworkError carried.
                                val errorClass = NetworkError(baseActivity.getString(R.string.internet_error))
                                ErrorDialog(
                                    context = it,
                                    textOrTitle = error_heading,
                                    primaryActionIdOrMsg = R.string.close,
                                    imageId = icon,
                                    dialogListener = EmptyDialogListener(),
                                    strMsg = errorClass.localizedMessage
                                ).show()
                            }
                        } else {
                            // Connection failures are reported with internet_error instead of the
                            // error's message.
                            val errorMessage = baseActivity.getString(R.string.internet_error)
                            val statusCode = baseActivity.getString(R.string.status_code, code)
                            baseActivity.showError(error, errorMessage, statusCode)
                        }

                        is NotFoundError -> if (error.showDialog) {
                            fragment.context?.let {
                                // try_again_error replaces the not-found text in the dialog.
                                val errorClass = NotFoundError(baseActivity.getString(R.string.try_again_error))
                                ErrorDialog(
                                    context = it,
                                    textOrTitle = error_heading,
                                    primaryActionIdOrMsg = R.string.close,
                                    imageId = icon,
                                    dialogListener = EmptyDialogListener(),
                                    strMsg = errorClass.localizedMessage
                                ).show()
                            }
                        } else {
                            // Only the not-found fallback keeps the incoming error's localized
                            // message; the other typed fallbacks substitute a fixed string.
                            val errorMessage = error.localizedMessage
                            val statusCode = baseActivity.getString(R.string.status_code, code)
                            baseActivity.showError(error, errorMessage, statusCode)
                        }

                        else -> fragment.context?.let {
                            // Unrecognised types get a dialog with the message captured at the
                            // top, shown as is.
                            ErrorDialog(
                                context = it,
                                textOrTitle = error_heading,
                                primaryActionIdOrMsg = R.string.close,
                                imageId = icon,
                                dialogListener = EmptyDialogListener(),
                                strMsg = message
                            ).show()
                        }
                    }
                } else {
                    // The screen shows the message and status code through the activity
                    fragment.showError(error, when (error) {
                        is SessionExpiredError ->message
                        is UnprocessableEntityError -> fragment.getString(R.string.something_went_wrong)
                        is NetworkError -> fragment.getString(R.string.internet_error)
                        is NotFoundError -> message
                        else -> fragment.getString(R.string.something_went_wrong)
                    }, fragment.getString(R.string.status_code, code))
                }
            }
            is NetworkError -> {
                // Reached by a NetworkError that failed the NotFoundError test; for example, one
                // with showDialog false skips the inner when, and the fragment shows
                // internet_error with the status code.
                if (error.showDialog) {
                    // Same cast precondition as in the NotFoundError branch: the fragment must be
                    // attached to a BaseActivity.
                    val baseActivity = fragment.activity as BaseActivity
                    // Copy of the inner dispatch above; here error is already known to be a
                    // NetworkError.
                    when (error) {
                        is SessionExpiredError -> {
                            // Reload coroutine and login dialog, identical to the first branch.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                            ErrorDialog(
                                context = baseActivity,
                                textOrTitle = session_expire,
                                messageId = session_expire_msg,
                                primaryActionIdOrMsg = login,
                                imageId = icon,
                                dialogListener = OnboardingRedirect(baseActivity),
                                hideSecondaryButton = false
                            ).show()
                        }

                        is UnprocessableEntityError -> if (error.showDialog) {
                            // A null context means no dialog and no fallback report.
                            fragment.context?.let {
                                // The fixed something_went_wrong text is wrapped in a new error
                                // only for its localizedMessage.
                                val errorClass = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                                ErrorDialog(
                                    context = it,
                                    textOrTitle = error_heading,
                                    primaryActionIdOrMsg = R.string.close,
                                    imageId = icon,
                                    dialogListener = EmptyDialogListener(),
                                    strMsg = errorClass.localizedMessage
                                ).show()
                            }
                        } else {
                            // The fallback text matches the fragment path for this type:
                            // something_went_wrong.
                            val errorMessage = baseActivity.getString(R.string.something_went_wrong)
                            val statusCode = baseActivity.getString(R.string.status_code, code)
                            baseActivity.showError(error, errorMessage, statusCode)
                        }

                        is NetworkError -> if (error.showDialog) {
                            // A plain NetworkError with showDialog true that is not a
                            // SessionExpiredError ends here, showing a dialog with internet_error.
                            fragment.context?.let {
                                // The incoming message is dropped in favour of internet_error.
                                val errorClass = NetworkError(baseActivity.getString(R.string.internet_error))
                                ErrorDialog(
                                    context = it,
                                    textOrTitle = error_heading,
                                    primaryActionIdOrMsg = R.string.close,
                                    imageId = icon,
                                    dialogListener = EmptyDialogListener(),
                                    strMsg = errorClass.localizedMessage
                                ).show()
                            }
                        } else {
                            // The activity receives internet_error and the formatted status code.
                            val errorMessage = baseActivity.getString(R.string.internet_error)
                            val statusCode = baseActivity.getString(R.string.status_code, code)
                            baseActivity.showError(error, errorMessage, statusCode)
                        }

                        is NotFoundError -> if (error.showDialog) {
                            // Not-found dialog, guarded by the same fragment.context check.
                            fragment.context?.let {
                                // Shows try_again_error, not the original not-found text.
                                val errorClass = NotFoundError(baseActivity.getString(R.string.try_again_error))
                                ErrorDialog(
                                    context = it,
                                    textOrTitle = error_heading,
                                    primaryActionIdOrMsg = R.string.close,
                                    imageId = icon,
                                    dialogListener = EmptyDialogListener(),
                                    strMsg = errorClass.localizedMessage
                                ).show()
                            }
                        } else {
                            // Keeps the error's own localized text for the activity.
                            val errorMessage = error.localizedMessage
                            val statusCode = baseActivity.getString(R.string.status_code, code)
                            baseActivity.showError(error, errorMessage, statusCode)
                        }

                        else -> fragment.context?.let {
                            // Any other subtype gets a dialog with the message captured at the
                            // start of invoke.
                            ErrorDialog(
                                context = it,
                                textOrTitle = error_heading,
                                primaryActionIdOrMsg = R.string.close,
                                imageId = icon,
                                dialogListener = EmptyDialogListener(),
                                strMsg = message
                            ).show()
                        }
                    }
                } else {
                    // The screen shows the message and status code through the activity
                    fragment.showError(error, when (error) {
                        is SessionExpiredError ->message
                        is UnprocessableEntityError -> fragment.getString(R.string.something_went_wrong)
                        is NetworkError -> fragment.getString(R.string.internet_error)
                        is NotFoundError -> message
                        else -> fragment.getString(R.string.something_went_wrong)
                    }, fragment.getString(R.string.status_code, code))
                }
            }
            is UnprocessableEntityError -> {
                // An UnprocessableEntityError that is neither a NotFoundError nor a NetworkError
                // lands here; with showDialog true and not a SessionExpiredError, it reaches the
                // inner UnprocessableEntityError case and shows a something_went_wrong dialog.
                if (error.showDialog) {
                    // Cast again in this branch; a missing or non-BaseActivity host throws here.
                    val baseActivity = fragment.activity as BaseActivity
                    // Third copy of the inner dispatch, with error smart-cast to
                    // UnprocessableEntityError.
                    when (error) {
                        is SessionExpiredError -> {
                            // The same IO-dispatched reload runs before the login dialog.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                            ErrorDialog(
                                context = baseActivity,
                                textOrTitle = session_expire,
                                messageId = session_expire_msg,
                                primaryActionIdOrMsg = login,
                                imageId = icon,
                                dialogListener = OnboardingRedirect(baseActivity),
                                hideSecondaryButton = false
                            ).show()
                        }

                        is UnprocessableEntityError -> if (error.showDialog) {
                            // A plain UnprocessableEntityError with showDialog true comes here;
                            // without a context nothing is shown.
                            fragment.context?.let {
                                // The dialog text comes from something_went_wrong, not from the
                                // incoming error.
                                val errorClass = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                                ErrorDialog(
                                    context = it,
                                    textOrTitle = error_heading,
                                    primaryActionIdOrMsg = R.string.close,
                                    imageId = icon,
                                    dialogListener = EmptyDialogListener(),
                                    strMsg = errorClass.localizedMessage
                                ).show()
                            }
                        } else {
                            // The activity gets something_went_wrong plus the status code.
                            val errorMessage = baseActivity.getString(R.string.something_went_wrong)
                            val statusCode = baseActivity.getString(R.string.status_code, code)
                            baseActivity.showError(error, errorMessage, statusCode)
                        }

                        is NetworkError -> if (error.showDialog) {
                            // Network dialog, skipped when the fragment has no context.
                            fragment.context?.let {
                                // internet_error is wrapped in a new NetworkError for its
                                // localizedMessage.
                                val errorClass = NetworkError(baseActivity.getString(R.string.internet_error))
                                ErrorDialog(
                                    context = it,
                                    textOrTitle = error_heading,
                                    primaryActionIdOrMsg = R.string.close,
                                    imageId = icon,
                                    dialogListener = EmptyDialogListener(),
                                    strMsg = errorClass.localizedMessage
                                ).show()
                            }
                        } else {
                            // Activity fallback with internet_error.
                            val errorMessage = baseActivity.getString(R.string.internet_error)
                            val statusCode = baseActivity.getString(R.string.status_code, code)
                            baseActivity.showError(error, errorMessage, statusCode)
                        }

                        is NotFoundError -> if (error.showDialog) {
                            // Not-found dialog, context-guarded like the others.
                            fragment.context?.let {
                                // try_again_error replaces the original text.
                                val errorClass = NotFoundError(baseActivity.getString(R.string.try_again_error))
                                ErrorDialog(
                                    context = it,
                                    textOrTitle = error_heading,
                                    primaryActionIdOrMsg = R.string.close,
                                    imageId = icon,
                                    dialogListener = EmptyDialogListener(),
                                    strMsg = errorClass.localizedMessage
                                ).show()
                            }
                        } else {
                            // The original localized message is kept for the activity.
                            val errorMessage = error.localizedMessage
                            val statusCode = baseActivity.getString(R.string.status_code, code)
                            baseActivity.showError(error, errorMessage, statusCode)
                        }

                        else -> fragment.context?.let {
                            // Remaining subtypes get a dialog with the captured message.
                            ErrorDialog(
                                context = it,
                                textOrTitle = error_heading,
                                primaryActionIdOrMsg = R.string.close,
                                imageId = icon,
                                dialogListener = EmptyDialogListener(),
                                strMsg = message
                            ).show()
                        }
                    }
                } else {
                    // The screen shows the message and status code through the activity
                    fragment.showError(error, when (error) {
                        is SessionExpiredError ->message
                        is UnprocessableEntityError -> fragment.getString(R.string.something_went_wrong)
                        is NetworkError -> fragment.getString(R.string.internet_error)
                        is NotFoundError -> message
                        else -> fragment.getString(R.string.something_went_wrong)
                    }, fragment.getString(R.string.status_code, code))
                }
            }
            else -> {
                // Any other error is always handed to the activity, whatever showDialog says
                val baseActivity = fragment.activity as BaseActivity
                // Only errors that are none of NotFoundError, NetworkError or
                // UnprocessableEntityError reach this when; for example, a SessionExpiredError
                // outside those types starts the reload and shows the login dialog without
                // showDialog ever being read.
                when (error) {
                    is SessionExpiredError -> {
                        // The reload starts on Dispatchers.IO before the login dialog, the same as
                        // in the typed branches.
                        baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                        // Login dialog on the activity context, with OnboardingRedirect as the
                        // listener.
                        ErrorDialog(
                            context = baseActivity,
                            textOrTitle = session_expire,
                            messageId = session_expire_msg,
                            primaryActionIdOrMsg = login,
                            imageId = icon,
                            dialogListener = OnboardingRedirect(baseActivity),
                            hideSecondaryButton = false
                        ).show()
                    }

                    is UnprocessableEntityError -> if (error.showDialog) {
                        // This case reads showDialog itself, since the outer else does not; true
                        // shows the generic dialog if a context exists.
                        fragment.context?.let {
                            // The something_went_wrong text is carried by a new error for strMsg.
                            val errorClass = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                            ErrorDialog(
                                context = it,
                                textOrTitle = error_heading,
                                primaryActionIdOrMsg = R.string.close,
                                imageId = icon,
                                dialogListener = EmptyDialogListener(),
                                strMsg = errorClass.localizedMessage
                            ).show()
                        }
                    } else {
                        // When showDialog is false, the activity shows something_went_wrong and
                        // the status code.
                        val errorMessage = baseActivity.getString(R.string.something_went_wrong)
                        val statusCode = baseActivity.getString(R.string.status_code, code)
                        baseActivity.showError(error, errorMessage, statusCode)
                    }

                    is NetworkError -> if (error.showDialog) {
                        // The network case reads showDialog here too; no context means no dialog.
                        fragment.context?.let {
                            // The dialog shows internet_error regardless of the incoming text.
                            val errorClass = NetworkError(baseActivity.getString(R.string.internet_error))
                            ErrorDialog(
                                context = it,
                                textOrTitle = error_heading,
                                primaryActionIdOrMsg = R.string.close,
                                imageId = icon,
                                dialogListener = EmptyDialogListener(),
                                strMsg = errorClass.localizedMessage
                            ).show()
                        }
                    } else {
                        // When showDialog is false, internet_error and the status code go to the
                        // activity.
                        val errorMessage = baseActivity.getString(R.string.internet_error)
                        val statusCode = baseActivity.getString(R.string.status_code, code)
                        baseActivity.showError(error, errorMessage, statusCode)
                    }

                    is NotFoundError -> if (error.showDialog) {
                        // Not-found dialog when showDialog is true and a context exists.
                        fragment.context?.let {
                            // try_again_error is shown in place of the original text.
                            val errorClass = NotFoundError(baseActivity.getString(R.string.try_again_error))
                            ErrorDialog(
                                context = it,
                                textOrTitle = error_heading,
                                primaryActionIdOrMsg = R.string.close,
                                imageId = icon,
                                dialogListener = EmptyDialogListener(),
                                strMsg = errorClass.localizedMessage
                            ).show()
                        }
                    } else {
                        // When showDialog is false, the error's own localized message goes to the
                        // activity.
                        val errorMessage = error.localizedMessage
                        val statusCode = baseActivity.getString(R.string.status_code, code)
                        baseActivity.showError(error, errorMessage, statusCode)
                    }

                    else -> fragment.context?.let {
                        // Types matched by none of the inner tests get a dialog with the captured
                        // message.
                        ErrorDialog(
                            context = it,
                            textOrTitle = error_heading,
                            primaryActionIdOrMsg = R.string.close,
                            imageId = icon,
                            dialogListener = EmptyDialogListener(),
                            strMsg = message
                        ).show()
                    }
                }
            }
        }
    }
}
