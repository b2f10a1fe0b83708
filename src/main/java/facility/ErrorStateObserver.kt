/*
 * Turns an API error from the facility-details screen into user feedback. A session-expired error
 * always shows a login dialog. Unprocessable, network and not-found errors go either to the
 * activity's onFailure or to a dialog, chosen by the error's showDialog flag. Any other error
 * shows a dialog with its own message. Errors posted by FacilityDetailsViewModel.fetchDetails have
 * showDialog set to false, so those three types reach onFailure.
 */
package facility

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.facility_details.FacilityOrAgencyDetailsActivity
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.dialogs.ErrorDialog
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect

class ErrorStateObserver(val activity: FacilityOrAgencyDetailsActivity) :
    (ApiError) -> Unit {
    override operator fun invoke(e: ApiError) {
        // Despite its name, this holds a drawable resource id, used as the icon of every dialog
        // shown here.
        val errorCode = R.drawable.ic_red_cross
        when (e) {
            is SessionExpiredError -> {
                // The user reload is launched on the activity's lifecycle scope on the IO
                // dispatcher, so it runs alongside the dialog rather than before it and is
                // cancelled with the activity.
                activity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) { LoadUserCoroutine(activity).load() }
                // Because the dialog is not cancelable, its login button, handled by
                // OnboardingRedirect, is the way forward.
                ErrorDialog(
                    context = activity,
                    title = R.string.session_expire,
                    content = R.string.session_expire_msg,
                    listener = OnboardingRedirect(activity),
                    confirmButton = R.string.login,
                    isCancelable = false,
                    showIcon = errorCode
                ).show()
            }
            is UnprocessableEntityError -> {
                if (!e.showDialog) {
                    // The main message is a fixed generic text rather than the error's own
                    // message. The second line formats the error's code into the status_code
                    // string.
                    activity.onFailure(
                        e,
                        activity.getString(R.string.something_went_wrong),
                        activity.getString(R.string.status_code, e.code)
                    )
                } else {
                    // The dialog message comes from a new error built from the generic text, so
                    // the original error's message is not shown.
                    ErrorDialog(
                        context = activity,
                        title = R.string.error,
                        confirmButton = R.string.close,
                        message = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage,
                        listener = EmptyDialogListener(),
                        showIcon = errorCode
                    ).show()
                }
            }
            is NetworkError -> {
                if (!e.showDialog) {
                    activity.onFailure(
                        e,
                        activity.getString(R.string.internet_error),
                        activity.getString(R.string.status_code, e.code)
                    )
                } else {
                    ErrorDialog(
                        context = activity,
                        title = R.string.error,
                        confirmButton = R.string.close,
                        message = NetworkError(activity.getString(R.string.internet_error)).localizedMessage,
                        listener = EmptyDialogListener(),
                        showIcon = errorCode
                    ).show()
                }
            }
            is NotFoundError -> {
                // Unlike the two cases above, this path passes the error's own localized message
                // to onFailure.
                if (!e.showDialog) {
                    activity.onFailure(
                        e,
                        e.localizedMessage,
                        activity.getString(R.string.status_code, e.code)
                    )
                } else {
                    ErrorDialog(
                        context = activity,
                        title = R.string.error,
                        confirmButton = R.string.close,
                        message = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage,
                        listener = EmptyDialogListener(),
                        showIcon = errorCode
                    ).show()
                }
            }
            else -> ErrorDialog(
                context = activity,
                title = R.string.error,
                message = e.localizedMessage,
                listener = EmptyDialogListener(),
                confirmButton = R.string.close,
                showIcon = errorCode
            ).show()
        }
    }
}
