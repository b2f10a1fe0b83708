/*
 * Handles an API error raised while a bottom sheet fragment is showing, by reloading the user,
 * handing the failure to the host activity, or opening an error dialog. The error's runtime type
 * picks the branch. For unprocessable, network and not-found errors, the showDialog flag decides
 * between the activity's onFailure, which gets a message and a formatted status code, and a
 * closable error dialog. Any other type always gets a dialog with its own localized message.
 */
package app.beltera

import androidx.lifecycle.lifecycleScope
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.offschedulebottomsheet.BelteRaBottomSheetFragment
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialogs.ErrorDialog

class ApiResultDialogHandler(private val fragment: BelteRaBottomSheetFragment) : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) {
        // The fragment must be attached to a BaseActivity; the cast throws if activity is null or
        // of another type.
        val activity: BaseActivity = (fragment.activity as BaseActivity)
        when {

            // Starts reloading the user on the IO dispatcher in the activity's lifecycle scope and
            // shows the session dialog without waiting for it. The dialog cannot be cancelled, so
            // its login button and OnboardingRedirect are the only way out.
            apiError is SessionExpiredError -> {
                activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity))
                ErrorDialog(activity, R.string.session_expire, R.string.session_expire_msg, R.string.login, icon = R.drawable.ic_red_cross, listener = OnboardingRedirect(activity), cancelable = false).show()
            }
            apiError is UnprocessableEntityError -> {
                // The dialog text comes from a new UnprocessableEntityError wrapping the generic
                // message, not from the incoming error, so server detail is not shown.
                if (apiError.showDialog.not()) activity.onFailure(apiError, activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, apiError.code))
                else ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage).show()
            }
            apiError is NetworkError -> {
                if (apiError.showDialog.not()) activity.onFailure(apiError, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, apiError.code))
                else ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = NetworkError(activity.getString(R.string.internet_error)).localizedMessage).show()
            }
            apiError is NotFoundError -> {
                // Here the onFailure path passes the error's own localized message, while the
                // dialog path replaces it with the try-again text.
                if (apiError.showDialog.not()) activity.onFailure(apiError, apiError.localizedMessage, activity.getString(R.string.status_code, apiError.code))
                else ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage).show()
            }
            else -> ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = apiError.localizedMessage).show()
        }
    }
}
