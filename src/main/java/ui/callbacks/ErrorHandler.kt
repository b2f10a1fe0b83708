/*
 * Turns an ApiError into user feedback on the job request screen. A SessionExpiredError reloads
 * the user and shows a login dialog. Every other error either goes to activity.onFailure with a
 * message and a status-code line, or appears in an error dialog with a close button. Which one
 * depends on the error type and its retryable flag, checked in order: session expired, then
 * unprocessable entity, then network, then not found, then anything else.
 */
package ui.callbacks

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.OnboardingRedirect
import app.ui.base.LoadUserCoroutine
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.job_request.JobRequestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ErrorHandler(
    private val activity: JobRequestActivity
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        // Every dialog below uses the same red cross icon, including the session dialog.
        val icon = R.drawable.ic_red_cross
        when {
            error !is SessionExpiredError -> {
                // The code only feeds the status_code text in the onFailure branches; the dialogs
                // never show it.
                val code = error.code
                when {
                    error !is UnprocessableEntityError -> {
                        if (error is NetworkError) {
                            // Non-retryable network errors go to onFailure, a path that
                            // fetchJobRequests forces by setting retryable to false; retryable
                            // ones get only a dialog with the internet_error text.
                            if (!error.retryable) {
                                val message = activity.getString(R.string.internet_error)
                                val format = activity.getString(R.string.status_code, code)
                                activity.onFailure(error, message, format)
                            } else {
                                // Only the internet_error text reaches the dialog, read back
                                // through a new NetworkError's localizedMessage; the incoming
                                // error's own message is not used.
                                val dialogText = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                                ErrorDialog(
                                    activity,
                                    R.string.error,
                                    null,
                                    R.string.close,
                                    null,
                                    icon,
                                    NoOpDialogListener(),
                                    false,
                                    null,
                                    dialogText
                                ).show()
                            }
                        } else if (error is NotFoundError) {
                            if (!error.retryable) {
                                // Unlike the other onFailure branches, this one shows the error's
                                // own message. For example, a non-retryable NotFoundError with
                                // code 404 calls onFailure(error, its localizedMessage,
                                // status_code formatted with 404).
                                val message = error.localizedMessage
                                val format = activity.getString(R.string.status_code, code)
                                activity.onFailure(error, message, format)
                            } else {
                                // Retryable not-found errors replace their own message with
                                // try_again_error.
                                val dialogText = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                                ErrorDialog(
                                    activity,
                                    R.string.error,
                                    null,
                                    R.string.close,
                                    null,
                                    icon,
                                    NoOpDialogListener(),
                                    false,
                                    null,
                                    dialogText
                                ).show()
                            }
                        } else {
                            // Any other error type shows its own message in a dialog, whatever its
                            // retryable flag.
                            val dialogText = error.localizedMessage
                            ErrorDialog(
                                activity,
                                R.string.error,
                                null,
                                R.string.close,
                                null,
                                icon,
                                NoOpDialogListener(),
                                false,
                                null,
                                dialogText
                            ).show()
                        }
                    }
                    // This branch is reached only for UnprocessableEntityError, since the first
                    // branch took every other type.
                    !error.retryable -> {
                        val message = activity.getString(R.string.something_went_wrong)
                        val format = activity.getString(R.string.status_code, code)
                        activity.onFailure(error, message, format)
                    }
                    else -> {
                        // Retryable unprocessable errors show the generic something_went_wrong
                        // text instead of their own message.
                        val dialogText = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                        ErrorDialog(
                            activity,
                            R.string.error,
                            null,
                            R.string.close,
                            null,
                            icon,
                            NoOpDialogListener(),
                            false,
                            null,
                            dialogText
                        ).show()
                    }
                }
            }
            else -> {
                // Session expiry starts LoadUserCoroutine in the activity's lifecycle scope on IO
                // and shows the dialog below without waiting for it.
                val lifecycleScope = activity.lifecycleScope
                val block = LoadUserCoroutine(activity)
                lifecycleScope.launch(Dispatchers.IO, block = block)
                // No message text is passed; the body comes from session_expire_msg, and closing
                // goes through OnboardingRedirect.
                ErrorDialog(
                    activity,
                    R.string.session_expire,
                    R.string.session_expire_msg,
                    R.string.login,
                    null,
                    icon,
                    OnboardingRedirect(activity),
                    false,
                    null,
                    null
                ).show()
            }
        }
    }
}
