/*
 * Turns an ApiError from the change-password flow into feedback on ChangePasswordActivity. A
 * SessionExpiredError starts a user reload on the IO dispatcher and shows a dialog that cannot be
 * cancelled, with a login button handled by DialogCallback. Unprocessable-entity, network and
 * not-found errors each branch on retryable. A non-retryable error goes to the activity's
 * onFailure with a message and a status-code string, and a retryable error gets an error dialog
 * with a close button. Any other error shows its own localizedMessage in the same kind of dialog.
 */
package changepassword

import app.ui.base.OnboardingRedirect as DialogCallback
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.change_password.ChangePasswordActivity
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import kotlinx.coroutines.launch
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import app.ui.base.LoadUserCoroutine

/**
 * Handles error events received from the ViewModel for the Change Password screen.
 */
class ErrorHandler(val activity: ChangePasswordActivity) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        when (error) {
            is SessionExpiredError -> activity.run {
                // The reload runs in lifecycleScope, so it is cancelled when the activity's
                // lifecycle ends. The dialog below is shown at once, without waiting for the
                // reload.
                lifecycleScope.launch(Dispatchers.IO) {
                    LoadUserCoroutine(this@run).load()
                }
                ErrorDialog(
                    context = this,
                    title = R.string.session_expire,
                    message = R.string.session_expire_msg,
                    positiveButtonText = R.string.login,
                    titleDrawableResource = R.drawable.ic_red_cross,
                    dialogListener = DialogCallback(this),
                    canCancel = false
                ).show()
            }

            is UnprocessableEntityError -> activity.run {
                val statusCode = error.code
                // A non-retryable error goes to onFailure with the generic message and the code
                // formatted into the status_code string. For example, a code of 422 is passed as
                // that string with 422 in its placeholder.
                if (!error.retryable) {
                    val message = getString(R.string.something_went_wrong)
                    val status = getString(R.string.status_code, statusCode)
                    onFailure(error, message, status)
                } else {
                    // The dialog text comes from a new UnprocessableEntityError built from the
                    // generic string, so it shows that error's localizedMessage rather than the
                    // received error's. NoOpDialogCallback makes the close button only dismiss the
                    // dialog.
                    val message = UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage
                    ErrorDialog(
                        context = this,
                        title = R.string.error,
                        positiveButtonText = R.string.close,
                        titleDrawableResource = R.drawable.ic_red_cross,
                        dialogListener = NoOpDialogCallback(),
                        messageText = message
                    ).show()
                }
            }

            is NetworkError -> activity.run {
                val statusCode = error.code
                // This is the same split as the unprocessable case, using the internet error text
                // for both branches.
                if (!error.retryable) {
                    val message = getString(R.string.internet_error)
                    val status = getString(R.string.status_code, statusCode)
                    onFailure(error, message, status)
                } else {
                    val message = NetworkError(getString(R.string.internet_error)).localizedMessage
                    ErrorDialog(
                        context = this,
                        title = R.string.error,
                        positiveButtonText = R.string.close,
                        titleDrawableResource = R.drawable.ic_red_cross,
                        dialogListener = NoOpDialogCallback(),
                        messageText = message
                    ).show()
                }
            }

            is NotFoundError -> activity.run {
                val statusCode = error.code
                if (!error.retryable) {
                    // Unlike the two cases above, the non-retryable message here is the received
                    // error's own localizedMessage, not a fixed string.
                    val message = error.localizedMessage
                    val status = getString(R.string.status_code, statusCode)
                    onFailure(error, message, status)
                } else {
                    // The retryable branch shows the try-again text instead of the error's
                    // message.
                    val message = NotFoundError(getString(R.string.try_again_error)).localizedMessage
                    ErrorDialog(
                        context = this,
                        title = R.string.error,
                        positiveButtonText = R.string.close,
                        titleDrawableResource = R.drawable.ic_red_cross,
                        dialogListener = NoOpDialogCallback(),
                        messageText = message
                    ).show()
                }
            }

            else -> ErrorDialog(
                context = activity,
                title = R.string.error,
                positiveButtonText = R.string.close,
                titleDrawableResource = R.drawable.ic_red_cross,
                dialogListener = NoOpDialogCallback(),
                messageText = error.localizedMessage
            ).show()
        }
    }
}
