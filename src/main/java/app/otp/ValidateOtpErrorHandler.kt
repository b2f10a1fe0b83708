package app.otp

import androidx.lifecycle.lifecycleScope
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.SessionExpiredError
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import app.ui.base.loadUser
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.otp.ValidateOtpFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows an error of the OTP check: an expired session signs the user out and offers login again;
 * errors that ask for a dialog show it with their message; the others go to the host's onFailure.
 */
class ValidateOtpErrorHandler(private val fragment: ValidateOtpFragment) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        val activity = fragment.activity as? BaseActivity ?: return
        when {
            error is SessionExpiredError -> {
                activity.lifecycleScope.launch(Dispatchers.IO) { loadUser(activity) }
                ErrorDialog(
                    activity, R.string.session_expire, R.string.session_expire_msg, R.string.login,
                    icon = R.drawable.ic_red_cross, listener = OnboardingRedirect(activity), cancelable = false
                ).show()
            }
            error.showDialog -> ErrorDialog(
                activity, R.string.error, buttonTitle = R.string.close, icon = R.drawable.ic_red_cross,
                listener = EmptyDialogListener(),
                message = if (error is NetworkError) activity.getString(R.string.internet_error) else error.localizedMessage
            ).show()
            else -> activity.onFailure(error, activity.getString(R.string.error), activity.getString(R.string.status_code, error.code))
        }
    }
}
