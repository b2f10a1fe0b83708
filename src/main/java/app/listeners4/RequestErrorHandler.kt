/*
 * Maps an API error from the request details screen to the way it is shown. Not-found, network and
 * generic errors that are not flagged as toasts are drawn inline by the fragment, each with a
 * message and a status-code line. Flagged errors and every other error type go to
 * handleInActivity, which works through the hosting BaseActivity. A session-expired error there
 * reloads the user in the background and shows a login dialog that cannot be cancelled. Errors
 * flagged as toasts show their localized message as a toast.
 */
package app.listeners4

import androidx.lifecycle.lifecycleScope
import com.melvovan.nurseapp.R
import app.network.error.ApiError
import app.network.error.GenericError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.pelnora.melvovan.ui.main.account.missed_punches.RequestDetailsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class RequestErrorHandler(
    private val fragment: RequestDetailsFragment
) : Lambda<Unit>(1), Function1<ApiError, Unit> {
    override fun invoke(error: ApiError) {
        // The code is read once and formatted into the status_code string, so each inline branch
        // shows the same status line for a given error.
        val code = error.code
        when (error) {
            is NotFoundError -> {
                if (!error.showAsToast) {
                    // Only the not-found branch shows the error's own localized message inline.
                    // The network and generic branches replace it with fixed strings.
                    fragment.showErrorContent(
                        error,
                        error.localizedMessage,
                        fragment.getString(R.string.status_code, code)
                    )
                } else {
                    handleInActivity(error)
                }
            }
            is NetworkError -> {
                if (!error.showAsToast) {
                    fragment.showErrorContent(
                        error,
                        fragment.getString(R.string.internet_error),
                        fragment.getString(R.string.status_code, code)
                    )
                } else {
                    handleInActivity(error)
                }
            }
            is GenericError -> {
                if (!error.showAsToast) {
                    fragment.showErrorContent(
                        error,
                        fragment.getString(R.string.something_went_wrong),
                        fragment.getString(R.string.status_code, code)
                    )
                } else {
                    handleInActivity(error)
                }
            }
            else -> handleInActivity(error)
        }
    }

    // Routes the error through the hosting BaseActivity.
    private fun handleInActivity(error: ApiError) {
        val code = error.code
        // The cast needs the fragment to be attached to a BaseActivity. If the fragment is
        // detached, activity is null and the cast throws.
        val baseActivity = (fragment.activity as BaseActivity)
        when (error) {
            is SessionExpiredError -> {
                // The user reload starts on the IO dispatcher in the activity's lifecycle scope,
                // so it is cancelled if the activity is destroyed. It runs alongside the dialog
                // rather than finishing before it.
                baseActivity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = LoadUserCoroutine(baseActivity, null)
                )
                // Because cancelable is false, the dialog is left to its buttons to close. Its
                // positive button is labelled login and is given OnboardingRedirect.
                ErrorDialog(
                    activity = baseActivity,
                    title = R.string.session_expire,
                    message = R.string.session_expire_msg,
                    positiveTitle = R.string.login,
                    iconRes = R.drawable.ic_red_cross,
                    position = OnboardingRedirect(baseActivity),
                    cancelable = false
                ).show()
            }
            is GenericError -> {
                if (!error.showAsToast) {
                    val description = baseActivity.getString(R.string.something_went_wrong)
                    val statusCodeString = baseActivity.getString(R.string.status_code, code)
                    baseActivity.onFailure(error, description, statusCodeString)
                } else {
                    GenericError(baseActivity.getString(R.string.something_went_wrong))
                    val description = error.localizedMessage
                    // When the localized message is null nothing is shown, so no empty toast
                    // appears.
                    if (description != null) {
                        RequestDetailsFragment.showToast(fragment, description)
                    }
                }
            }
            is NetworkError -> {
                if (!error.showAsToast) {
                    val description = baseActivity.getString(R.string.internet_error)
                    val statusCodeString = baseActivity.getString(R.string.status_code, code)
                    baseActivity.onFailure(error, description, statusCodeString)
                } else {
                    NetworkError(baseActivity.getString(R.string.internet_error))
                    val description = error.localizedMessage
                    if (description != null) {
                        RequestDetailsFragment.showToast(fragment, description)
                    }
                }
            }
            is NotFoundError -> {
                if (!error.showAsToast) {
                    val description = error.localizedMessage
                    val statusCodeString = baseActivity.getString(R.string.status_code, code)
                    baseActivity.onFailure(error, description, statusCodeString)
                } else {
                    NotFoundError(baseActivity.getString(R.string.try_again_error))
                    val description = error.localizedMessage
                    if (description != null) {
                        RequestDetailsFragment.showToast(fragment, description)
                    }
                }
            }
            else -> {
                // Error types with no branch of their own, such as those reaching here from
                // invoke's else branch, only get a toast of their message, or nothing if that
                // message is null.
                val description = error.localizedMessage
                if (description != null) {
                    RequestDetailsFragment.showToast(fragment, description)
                }
            }
        }
    }
}
