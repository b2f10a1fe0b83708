/*
 * Maps an ApiError from the control-center screen to a response the user sees. A session-expired
 * error starts a user reload on the IO dispatcher and shows a dialog that cannot be cancelled,
 * whose listener redirects to onboarding. General, network and not-found errors show a dialog only
 * when their showDialog flag is set. Each of them shows a fixed string in place of the error's own
 * text. Any other error type shows its own localized message.
 */
package app.ui.listeners

import app.network.error.ApiError
import app.network.error.GeneralError
import app.network.error.NetworkError
import app.network.error.SessionExpiredError
import app.network.error.NotFoundError
import androidx.lifecycle.lifecycleScope
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.control_center.ControlCenterActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ErrorStateHandler(private val activity: ControlCenterActivity) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        val errorIcon = R.drawable.ic_red_cross
        // The if-else chain takes the first type that matches, so an error that is an instance of
        // two of these types takes the earlier branch.
        if (error is SessionExpiredError) {
            // The reload runs in the activity's lifecycleScope, so it is cancelled if the activity
            // is destroyed. It starts before the dialog appears.
            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity))
            // With cancelable set to false, the user must press login, which runs
            // OnboardingRedirect, to leave this dialog.
            ErrorDialog(
                activity,
                titleRes = R.string.session_expire,
                messageRes = R.string.session_expire_msg,
                positiveRes = R.string.login,
                iconRes = errorIcon,
                listener = OnboardingRedirect(activity),
                cancelable = false
            ).show()
        } else if (error is GeneralError) {
            // Errors not meant for a dialog are resolved but not shown
            if (!error.showDialog) {
                activity.getString(R.string.something_went_wrong)
                activity.getString(R.string.status_code, error.code)
            } else {
                // The dialog text always comes from the something_went_wrong string wrapped in a
                // new GeneralError, not from the received error's message or code.
                val message = GeneralError(activity.getString(R.string.something_went_wrong)).localizedMessage
                ErrorDialog(
                    activity,
                    titleRes = R.string.error,
                    positiveRes = R.string.close,
                    iconRes = errorIcon,
                    listener = EmptyDialogCallback(),
                    message = message
                ).show()
            }
        } else if (error is NetworkError) {
            if (!error.showDialog) {
                activity.getString(R.string.internet_error)
                activity.getString(R.string.status_code, error.code)
            } else {
                // As with general errors, the text is the fixed internet_error string rather than
                // anything carried by the received error.
                val message = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                ErrorDialog(
                    activity,
                    titleRes = R.string.error,
                    positiveRes = R.string.close,
                    iconRes = errorIcon,
                    listener = EmptyDialogCallback(),
                    message = message
                ).show()
            }
        } else if (error is NotFoundError) {
            if (!error.showDialog) {
                error.localizedMessage
                activity.getString(R.string.status_code, error.code)
            } else {
                // Not-found errors show the fixed try_again_error string instead of their own
                // message.
                val message = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                ErrorDialog(
                    activity,
                    titleRes = R.string.error,
                    positiveRes = R.string.close,
                    iconRes = errorIcon,
                    listener = EmptyDialogCallback(),
                    message = message
                ).show()
            }
        } else {
            // Only in this fallback branch does the received error's own localized message reach
            // the user.
            val message = error.localizedMessage
            ErrorDialog(
                activity,
                titleRes = R.string.error,
                positiveRes = R.string.close,
                iconRes = errorIcon,
                listener = EmptyDialogCallback(),
                message = message
            ).show()
        }
    }
}
