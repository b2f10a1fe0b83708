/*
 * Turns an ApiError into on-screen feedback for the email-address setup screen. invoke first
 * returns early for not-found, network and unprocessable-entity errors whose showDialog flag is
 * off, so those reach no UI. Every other error goes on to the hosting activity. A session-expired
 * error starts a user reload on the IO dispatcher and shows a dialog that leads to onboarding. The
 * three flagged kinds, and any other error, show a closable dialog with either a fixed message or
 * the error's own text.
 */
package app.profilesetup

import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.AddEmailAddressFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * Implements (ApiError) -> Unit, so an instance can be passed wherever a plain error callback is
 * expected; it keeps the fragment it reports for.
 */
class AddEmailErrorHandler(val fragment: AddEmailAddressFragment) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        // The title and icon are shared by every dialog below, while the message is used only by
        // the session-expired dialog.
        val title = R.string.error
        val message = R.string.session_expire_msg
        val icon = R.drawable.ic_red_cross
        // These error kinds only reach the activity when flagged for a dialog
        when (error) {
            is NotFoundError -> if (!error.showDialog) {
                error.localizedMessage
                fragment.getString(R.string.status_code, error.code)
                return
            }
            is NetworkError -> if (!error.showDialog) {
                fragment.getString(R.string.internet_error)
                fragment.getString(R.string.status_code, error.code)
                return
            }
            is UnprocessableEntityError -> if (!error.showDialog) {
                fragment.getString(R.string.something_went_wrong)
                fragment.getString(R.string.status_code, error.code)
                return
            }
        }

        // The cast throws if the fragment's activity is null or is not a BaseActivity, so the
        // handler must run while the fragment is attached.
        val activity = fragment.activity as BaseActivity
        when (error) {
            is SessionExpiredError -> {
                // Handle token expired error
                activity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(activity, null))

                // The dialog is shown as soon as the reload is launched, not after it finishes;
                // its confirm button hands control to OnboardingRedirect, and it is built with
                // cancelable set to false.
                ErrorDialog(
                    activity, R.string.session_expire, message, R.string.login,
                    iconId = icon, listener = OnboardingRedirect(activity), cancelable = false
                ).show()
            }
            is UnprocessableEntityError -> {
                if (!error.showDialog) {
                    activity.showError(
                        error, activity.getString(R.string.something_went_wrong),
                        activity.getString(R.string.status_code, error.code)
                    )
                } else {
                    // The dialog shows the localizedMessage of a new error built from the generic
                    // string, not the incoming error's own text.
                    val dialogError = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                    // If the fragment has already lost its context, the method returns without
                    // showing anything.
                    val context = fragment.context ?: return
                    ErrorDialog(
                        context, title, positiveButton = R.string.close, iconId = icon,
                        listener = CloseDialogListener(), messageText = dialogError.localizedMessage
                    ).show()
                }
            }
            is NetworkError -> {
                if (!error.showDialog) {
                    activity.showError(
                        error, activity.getString(R.string.internet_error),
                        activity.getString(R.string.status_code, error.code)
                    )
                } else {
                    val dialogError = NetworkError(activity.getString(R.string.internet_error))
                    val context = fragment.context ?: return
                    ErrorDialog(
                        context, title, positiveButton = R.string.close, iconId = icon,
                        listener = CloseDialogListener(), messageText = dialogError.localizedMessage
                    ).show()
                }
            }
            is NotFoundError -> {
                if (!error.showDialog) {
                    activity.showError(
                        error, error.localizedMessage,
                        activity.getString(R.string.status_code, error.code)
                    )
                } else {
                    val dialogError = NotFoundError(activity.getString(R.string.try_again_error))
                    val context = fragment.context ?: return
                    ErrorDialog(
                        context, title, positiveButton = R.string.close, iconId = icon,
                        listener = CloseDialogListener(), messageText = dialogError.localizedMessage
                    ).show()
                }
            }
            else -> {
                // An error of any other type shows its own localizedMessage in a closable dialog.
                val context = fragment.context ?: return
                ErrorDialog(
                    context, title, positiveButton = R.string.close, iconId = icon,
                    listener = CloseDialogListener(), messageText = error.localizedMessage
                ).show()
            }
        }
    }
}
