/*
 * Turns an ApiError into the user-facing response for the time-off screen. A session expiry
 * launches LoadUserCoroutine on the IO dispatcher and shows a non-cancelable login dialog whose
 * click goes to OnboardingRedirect. Unprocessable-entity, network and not-found errors show a
 * closable dialog with a fixed generic message, but only when their showDialog flag is set. Any
 * other error shows its own localized message. Every dialog uses the same red-cross icon, and all
 * except the session one take a NoOpDialogCallback, so closing them does nothing more.
 */
package timeoff

import app.network.error.ApiError
import app.network.error.NotFoundError
import app.network.error.NetworkError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_balance.apply_time_off.ApplyTimeOffActivity
import app.dialogs.ErrorDialog
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * Shows the dialog that fits the given error.
 */
class ErrorDialogHandler(private val activity: ApplyTimeOffActivity) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        val icon = R.drawable.ic_red_cross
        when (error) {
            is SessionExpiredError -> {
                // Session expired
                activity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                // launch does not block, so this dialog is shown right away while the user is
                // still being loaded in the background.
                ErrorDialog(
                    activity,
                    R.string.session_expire,
                    R.string.session_expire_msg,
                    R.string.login,
                    icon = icon,
                    clickEvent = OnboardingRedirect(activity),
                    cancelable = false
                ).show()
            }
            is UnprocessableEntityError -> {
                if (error.showDialog) {
                    // The dialog text comes from a new UnprocessableEntityError that wraps the
                    // generic string, so the received error's own message is not shown here.
                    val genericMessage = activity.getString(R.string.something_went_wrong)
                    val dialog = ErrorDialog(
                        activity,
                        R.string.error,
                        cancelLabel = R.string.close,
                        icon = icon,
                        message = UnprocessableEntityError(genericMessage).localizedMessage,
                        clickEvent = NoOpDialogCallback()
                    )
                    dialog.show()
                } else {
                    activity.getString(R.string.something_went_wrong)
                    activity.getString(R.string.status_code, error.code)
                }
            }
            is NetworkError -> {
                // When showDialog is false, no dialog appears for this error.
                if (error.showDialog) {
                    val genericMessage = activity.getString(R.string.internet_error)
                    val dialog = ErrorDialog(
                        activity,
                        R.string.error,
                        cancelLabel = R.string.close,
                        icon = icon,
                        message = NetworkError(genericMessage).localizedMessage,
                        clickEvent = NoOpDialogCallback()
                    )
                    dialog.show()
                } else {
                    activity.getString(R.string.internet_error)
                    activity.getString(R.string.status_code, error.code)
                }
            }
            is NotFoundError -> {
                // For a not-found error, the try-again text is shown instead of the error's own
                // message.
                if (error.showDialog) {
                    val genericMessage = activity.getString(R.string.try_again_error)
                    val dialog = ErrorDialog(
                        activity,
                        R.string.error,
                        cancelLabel = R.string.close,
                        icon = icon,
                        message = NotFoundError(genericMessage).localizedMessage,
                        clickEvent = NoOpDialogCallback()
                    )
                    dialog.show()
                } else {
                    error.localizedMessage
                    activity.getString(R.string.status_code, error.code)
                }
            }
            else -> {
                // This is the fallback for every other ApiError type: there is no showDialog
                // check, and the error's own localizedMessage is shown.
                val dialog = ErrorDialog(
                    activity,
                    R.string.error,
                    cancelLabel = R.string.close,
                    icon = icon,
                    message = error.localizedMessage,
                    clickEvent = NoOpDialogCallback()
                )
                dialog.show()
            }
        }
    }
}
