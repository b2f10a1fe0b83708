/*
 * Turns an API error raised while filtering into a response for the user. A session-expired error
 * reloads the current user on the IO dispatcher and shows a non-cancelable dialog that redirects
 * to onboarding. Unprocessable-entity, network and not-found errors show a closable error dialog
 * only when the error's shouldShowMessage is true. Errors of any other type show a dialog with
 * their own message.
 */
package app.shifts.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.shifts.FilterActivity

class FilterErrorHandler(private val activity: FilterActivity) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        if (error is SessionExpiredError) {
            // The reload runs in the activity's lifecycle scope, so it ends with the activity and
            // does not hold up the dialog shown below.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                activity.loadCurrentUser()
            }
            ErrorDialog(
                activity,
                R.string.session_expire,
                R.string.session_expire_msg,
                R.string.login,
                icon = R.drawable.ic_red_cross,
                listener = OnboardingRedirect(activity),
                cancelable = false
            ).show()
            // Without this return, a session-expired error would also reach the when below and
            // could show a second dialog.
            return
        }
        // The code is read once here for the status-code strings built in the branches that show
        // nothing.
        val code = error.code
        when (error) {
            is UnprocessableEntityError -> {
                if (error.shouldShowMessage) {
                    // The dialog text comes from a new error wrapping the generic
                    // something-went-wrong string, not from the received error's own message.
                    ErrorDialog(
                        activity,
                        R.string.error,
                        buttonText = R.string.close,
                        icon = R.drawable.ic_red_cross,
                        listener = EmptyDialogListener(),
                        message = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                    ).show()
                } else {
                    // The messages are resolved, but no dialog is shown
                    activity.getString(R.string.something_went_wrong)
                    activity.getString(R.string.status_code, code)
                }
            }
            is NetworkError -> {
                if (error.shouldShowMessage) {
                    // As above, the text is the generic internet-error string, whatever message
                    // the received error carries.
                    ErrorDialog(
                        activity,
                        R.string.error,
                        buttonText = R.string.close,
                        icon = R.drawable.ic_red_cross,
                        listener = EmptyDialogListener(),
                        message = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                    ).show()
                } else {
                    // The messages are resolved, but no dialog is shown
                    activity.getString(R.string.internet_error)
                    activity.getString(R.string.status_code, code)
                }
            }
            is NotFoundError -> {
                if (error.shouldShowMessage) {
                    // The try-again string is shown in place of the not-found error's own message.
                    ErrorDialog(
                        activity,
                        R.string.error,
                        buttonText = R.string.close,
                        icon = R.drawable.ic_red_cross,
                        listener = EmptyDialogListener(),
                        message = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                    ).show()
                } else {
                    // The messages are resolved, but no dialog is shown
                    error.localizedMessage
                    activity.getString(R.string.status_code, code)
                }
            }
            else -> {
                // This dialog ignores shouldShowMessage, so an error of any other type always
                // shows its own localized message.
                ErrorDialog(
                    activity,
                    R.string.error,
                    buttonText = R.string.close,
                    icon = R.drawable.ic_red_cross,
                    listener = EmptyDialogListener(),
                    message = error.localizedMessage
                ).show()
            }
        }
    }
}
