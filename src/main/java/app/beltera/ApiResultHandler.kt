/*
 * Maps an API error raised under the bottom sheet fragment to a reaction in the host activity's
 * UI. SessionExpiredError triggers a background user reload plus a forced login dialog. Three
 * known types route by showDialog: false sends a message and status code to onFailure, and true
 * shows a generic error dialog. Anything else always opens a dialog with the error's own localized
 * message.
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

class ApiResultHandler(private val fragment: BelteRaBottomSheetFragment) : (ApiError) -> Unit{
    override fun invoke(apiError: ApiError) {
        // The cast needs an attached fragment whose activity is a BaseActivity; otherwise it
        // throws before any branch runs.
        val activity: BaseActivity = (fragment.activity as BaseActivity)

        when {
            apiError is SessionExpiredError -> {
                // The launch returns at once, so the dialog appears while LoadUserCoroutine is
                // still running off the main thread.
                activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity))
                ErrorDialog(activity, R.string.session_expire, R.string.session_expire_msg, R.string.login, icon = R.drawable.ic_red_cross, listener = OnboardingRedirect(activity), cancelable = false).show()
            }
            apiError is UnprocessableEntityError -> {
                // activity.getString with status_code formats apiError.code into the second text
                // shown by onFailure.
                if (apiError.showDialog.not()) activity.onFailure(apiError, activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, apiError.code))
                else ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage).show()
            }
            apiError is NetworkError -> {
                // In dialog mode the message is rebuilt from the internet error text, so the
                // original network error's message is dropped.
                if (apiError.showDialog.not()) activity.onFailure(apiError, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, apiError.code))
                else ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = NetworkError(activity.getString(R.string.internet_error)).localizedMessage).show()
            }
            apiError is NotFoundError -> {
                // Unlike the other two types, onFailure here gets the error's own localized
                // message rather than a fixed string.
                if (apiError.showDialog.not()) activity.onFailure(apiError, apiError.localizedMessage, activity.getString(R.string.status_code, apiError.code))
                else ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage).show()
            }
            else -> ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = apiError.localizedMessage).show()
        }
    }
}
