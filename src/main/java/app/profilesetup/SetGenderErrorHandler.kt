/*
 * Turns an ApiError from the gender step into feedback for the user. The handler is a function
 * object that is called with the error. Errors of the three known types whose showDialog flag is
 * off take the first branch. Every other error goes through the hosting activity. Session expiry
 * reloads user data and shows a dialog that cannot be cancelled. The remaining cases end in an
 * ErrorDialog built by showErrorDialog.
 */
package app.profilesetup

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.SetGenderFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetGenderErrorHandler(private val fragment: SetGenderFragment) : (ApiError) -> Unit {

    override fun invoke(it: ApiError) {
        // Known errors flagged as silent are only formatted, everything else goes to the activity
        if ((it is NotFoundError || it is NetworkError || it is UnprocessableEntityError) && !it.showDialog) {
            val errorString = when (it) {
                is NotFoundError -> {
                    it.localizedMessage
                }
                is NetworkError -> {
                    fragment.getString(R.string.internet_error)
                }
                else -> {
                    fragment.getString(R.string.something_went_wrong)
                }
            }
            fragment.getString(R.string.status_code, it.code)
        } else {
            // The cast throws if the fragment is detached, because activity is then null, or if it
            // is hosted by anything other than a BaseActivity.
            val baseActivity = (fragment.activity as BaseActivity)
            when (it) {
                is SessionExpiredError -> {
                    // The reload runs on the IO dispatcher in the activity's lifecycle scope, so
                    // it is cancelled when the activity is destroyed. The dialog below is shown
                    // without waiting for it.
                    baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                        baseActivity.viewModel.loadUserData()
                    }
                    // Because cancelable is false, the user can leave this dialog only through its
                    // login button, whose listener is an OnboardingRedirect.
                    ErrorDialog(baseActivity,
                        R.string.session_expire, R.string.session_expire_msg,
                        R.string.login, icon = R.drawable.ic_red_cross,
                        listener = OnboardingRedirect(baseActivity), cancelable = false).show()

                }
                is UnprocessableEntityError -> {
                    if (!it.showDialog) {
                        val errorMessage = baseActivity.getString(R.string.something_went_wrong)
                        val statusCode = baseActivity.getString(R.string.status_code, it.code)
                        baseActivity.showErrorMessage(it, errorMessage, statusCode)
                    } else {
                        // A new error carrying the generic text replaces the received one, so the
                        // dialog shows that text rather than the error's own message.
                        showErrorDialog(UnprocessableEntityError(baseActivity.getString(
                            R.string.something_went_wrong)))
                    }
                }
                is NetworkError -> {
                    if (!it.showDialog) {
                        val errorMessage = baseActivity.getString(R.string.internet_error)
                        val statusCode = baseActivity.getString(R.string.status_code, it.code)
                        baseActivity.showErrorMessage(it, errorMessage, statusCode)
                    } else {
                        showErrorDialog(NetworkError(baseActivity.getString(R.string.internet_error)))
                    }
                }
                is NotFoundError -> {
                    if (!it.showDialog) {
                        val errorMessage = it.localizedMessage
                        val statusCode = baseActivity.getString(R.string.status_code, it.code)
                        baseActivity.showErrorMessage(it, errorMessage, statusCode)
                    } else {
                        // In this dialog case a not-found error gets the try-again text, not its
                        // own localized message as in the branch above.
                        showErrorDialog(NotFoundError(baseActivity.getString(R.string.try_again_error)))
                    }
                }
                else -> {
                    // Any other ApiError, including unknown types, is shown with its own
                    // localizedMessage.
                    showErrorDialog(it)
                }
            }
        }
    }

    private fun showErrorDialog(exception: Throwable) {
        // Fragment.context is null once the fragment is detached, and in that case no dialog is
        // shown at all.
        fragment.context?.let { context ->
            ErrorDialog(context,
                R.string.error,
                null, R.string.close, icon = R.drawable.ic_red_cross,
                listener = EmptyDialogListener(), message = exception.localizedMessage).show()
        }
    }
}
