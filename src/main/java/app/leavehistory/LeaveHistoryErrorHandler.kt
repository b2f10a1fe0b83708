/*
 * Turns an ApiError from the leave details screen into user feedback. A SessionExpireError reloads
 * the user in the background and shows a non-cancelable dialog whose button hands off to
 * OnboardingRedirect. UnprocessableEntityError, NetworkError and NotFoundError go to
 * activity.onFailure with a status-code line when not localized. Otherwise they get a close-only
 * error dialog with a fixed message. Any other error shows its own localizedMessage in that same
 * dialog.
 */
package app.leavehistory

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_history.leave_history_details.LeaveHistoryDetailsActivity
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import errors.SessionExpireError
import app.network.error.UnprocessableEntityError
import androidx.lifecycle.lifecycleScope
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LeaveHistoryErrorHandler(
    private val activity: LeaveHistoryDetailsActivity
) : (ApiError) -> Unit {
    /**
     * Errors go to a dialog, apart from the non-localized cases of the three typed errors, which go
     * to the activity's onFailure.
     */
    override fun invoke(error: ApiError) {
        // SessionExpireError is matched before the general branch, so it never reaches onFailure
        // or the plain error dialog.
        when (error) {
            is SessionExpireError -> {
                // Starts LoadUserCoroutine in the activity's lifecycleScope at the same time the dialog
                // appears.
                activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                // With cancelable = false, the user can leave only through the login button and
                // OnboardingRedirect.
                ErrorDialog(
                    activity = activity,
                    titleRes = R.string.session_expire,
                    messageRes = R.string.session_expire_msg,
                    positiveRes = R.string.login,
                    icon = R.drawable.ic_red_cross,
                    dialogListener = OnboardingRedirect(activity),
                    cancelable = false
                ).show()
            }
            else -> {
                // code fills R.string.status_code in each onFailure call below; the dialog paths
                // do not use it.
                val code = error.code
                when (error) {
                    is UnprocessableEntityError -> {
                        // When localized is false, the error goes to the activity's onFailure.
                        if (!error.localized) {
                            // onFailure receives the error, a generic message and the formatted
                            // status line; for example, code 422 becomes the status_code string
                            // formatted with 422.
                            activity.onFailure(error, activity.getString(R.string.something_went_wrong), activity.getString(
                                R.string.status_code, code
                            ))
                        } else {
                            // The dialog text is the localizedMessage of a new
                            // UnprocessableEntityError built from the generic string, not the
                            // incoming error's message.
                            val message = UnprocessableEntityError(
                                activity.getString(
                                    R.string.something_went_wrong
                                )
                            ).localizedMessage
                            // NoOpConfirm makes Close only dismiss the dialog; no retry or
                            // navigation follows.
                            ErrorDialog(
                                activity = activity,
                                titleRes = R.string.error,
                                message = message,
                                positiveRes = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                dialogListener = NoOpConfirm()
                            ).show()
                        }
                    }
                    is NetworkError -> {
                        // When localized is false, a network error goes to onFailure.
                        if (!error.localized) {
                            // Same shape as the branch above, with the internet error text in
                            // place of the generic message.
                            activity.onFailure(error, activity.getString(R.string.internet_error), activity.getString(
                                R.string.status_code, code
                            ))
                        } else {
                            // A fresh error again wraps the fixed internet_error string, so no
                            // detail carried by the incoming NetworkError is shown.
                            val message = NetworkError(
                                activity.getString(
                                    R.string.internet_error
                                )
                            ).localizedMessage
                            ErrorDialog(
                                activity = activity,
                                titleRes = R.string.error,
                                message = message,
                                positiveRes = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                dialogListener = NoOpConfirm()
                            ).show()
                        }
                    }
                    is NotFoundError -> {
                        // When localized is false, the error's own message goes to onFailure.
                        if (!error.localized) {
                            val message = error.localizedMessage
                            activity.onFailure(error, message, activity.getString(
                                R.string.status_code, code
                            ))
                        } else {
                            // In the localized case the message is replaced with try_again_error.
                            val message = NotFoundError(
                                activity.getString(
                                    R.string.try_again_error
                                )
                            ).localizedMessage
                            ErrorDialog(
                                activity = activity,
                                titleRes = R.string.error,
                                message = message,
                                positiveRes = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                dialogListener = NoOpConfirm()
                            ).show()
                        }
                    }
                    else -> {
                        // Errors of any other type skip onFailure entirely and show their own
                        // localizedMessage.
                        ErrorDialog(
                            activity = activity,
                            titleRes = R.string.error,
                            message = error.localizedMessage,
                            positiveRes = R.string.close,
                            icon = R.drawable.ic_red_cross,
                            dialogListener = NoOpConfirm()
                        ).show()
                    }
                }
            }
        }
    }
}
