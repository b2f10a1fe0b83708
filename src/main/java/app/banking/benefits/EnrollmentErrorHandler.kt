/*
 * Decides where an API error from the enrollment-change screen is shown: inline in the fragment,
 * or through the host activity. The class is itself a function from ApiError to Unit, so it can be
 * passed anywhere an error callback of that shape is expected. invoke shows three error types
 * inline when isLocalized is false and sends flagged errors and all other types to
 * handleInActivity. That method shows a session-expired dialog for UnauthorizedError, an activity
 * error dialog for unflagged errors, or else only the error's own message through the fragment.
 * Both methods read the error code to fill the status-code line.
 */
package app.banking.benefits

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.UnauthorizedError
import app.network.error.UnprocessableEntityError
import app.ui.dialog.AppDialog
import com.melvovan.nurseapp.R
import app.ui.base.BaseActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.ChangeEnrollmentOptionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EnrollmentErrorHandler(
    private val changeEnrollFragment: ChangeEnrollmentOptionFragment
) : (ApiError) -> Unit {

    /**
     * Picks the inline error state or the activity path based on two things: the error's runtime
     * type and its isLocalized flag.
     */
    override fun invoke(actionError: ApiError) {
        // The code is only used inside the formatted status_code string, the second text passed to
        // showErrorState.
        val code = actionError.code
        val fragment = changeEnrollFragment

        // Errors that are not flagged are shown inside the fragment, the rest go to the activity
        when (actionError) {
            is UnprocessableEntityError -> {
                // Of the three inline cases, only this one shows the server's own
                // localizedMessage. NetworkError and NotFoundError replace it with fixed string
                // resources.
                if (!actionError.isLocalized) {
                    fragment.showErrorState(
                        actionError,
                        actionError.localizedMessage,
                        fragment.getString(R.string.status_code, code)
                    )
                } else {
                    handleInActivity(actionError)
                }
            }
            is NetworkError -> {
                if (!actionError.isLocalized) {
                    // A NetworkError with isLocalized false always gets the generic internet-error
                    // text, whatever message the error carries.
                    fragment.showErrorState(
                        actionError,
                        fragment.getString(R.string.internet_error),
                        fragment.getString(R.string.status_code, code)
                    )
                } else {
                    handleInActivity(actionError)
                }
            }
            is NotFoundError -> {
                if (!actionError.isLocalized) {
                    fragment.showErrorState(
                        actionError,
                        fragment.getString(R.string.something_went_wrong),
                        fragment.getString(R.string.status_code, code)
                    )
                } else {
                    handleInActivity(actionError)
                }
            }
            else -> handleInActivity(actionError)
        }
    }

    /**
     * Handles errors at activity level through the fragment's host, which it reads at call time.
     * The fragment must therefore be attached when this runs.
     */
    private fun handleInActivity(actionError: ApiError) {
        val code = actionError.code
        val fragment = changeEnrollFragment
        // The cast gives access to clearUserSession, showErrorDialog and navigateToLogin, which
        // are members of BaseActivity.
        val activity = fragment.activity as BaseActivity

        when (actionError) {
            is UnauthorizedError -> {
                // Session is gone: clear it in the background and ask the user to log in again
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    // The clearing runs on the IO dispatcher in the activity's lifecycle scope.
                    // The dialog below is shown at once, without waiting for it to finish.
                    activity.clearUserSession()
                }
                // The dialog is not cancelable, so its login button is the only way to dismiss it,
                // and that button sends the user to login.
                AppDialog(
                    activity,
                    R.string.session_expire,
                    R.string.session_expire_msg,
                    R.string.login,
                    iconRes = R.drawable.ic_red_cross,
                    onPositiveClick = { activity.navigateToLogin() },
                    cancelable = false
                ).show()
            }
            is NotFoundError -> {
                if (!actionError.isLocalized) {
                    activity.showErrorDialog(
                        actionError,
                        activity.getString(R.string.something_went_wrong),
                        activity.getString(R.string.status_code, code)
                    )
                } else {
                    NotFoundError(activity.getString(R.string.something_went_wrong))
                    // Here only the error's own message is shown, as a fragment message. If
                    // localizedMessage is null, nothing is shown at all.
                    actionError.localizedMessage?.let { fragment.showMessage(it) }
                }
            }
            is NetworkError -> {
                if (!actionError.isLocalized) {
                    activity.showErrorDialog(
                        actionError,
                        activity.getString(R.string.internet_error),
                        activity.getString(R.string.status_code, code)
                    )
                } else {
                    NetworkError(activity.getString(R.string.internet_error))
                    actionError.localizedMessage?.let { fragment.showMessage(it) }
                }
            }
            is UnprocessableEntityError -> {
                // An unflagged UnprocessableEntityError puts the server message in the activity
                // dialog, unlike the fixed texts used for the other two types.
                if (!actionError.isLocalized) {
                    activity.showErrorDialog(
                        actionError,
                        actionError.localizedMessage,
                        activity.getString(R.string.status_code, code)
                    )
                } else {
                    UnprocessableEntityError(activity.getString(R.string.try_again_error))
                    actionError.localizedMessage?.let { fragment.showMessage(it) }
                }
            }
            else -> {
                // Any other error type reaches the user only through its localizedMessage. A null
                // message leaves the error silent.
                actionError.localizedMessage?.let { fragment.showMessage(it) }
            }
        }
    }
}
