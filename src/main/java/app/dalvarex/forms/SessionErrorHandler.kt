/*
 * Routes ApiError subtypes to the pre-screening form's error UI. invoke shows NotFoundError,
 * NetworkError and UnprocessableEntityError inline through the fragment's showError unless the
 * error's showAsDialog flag is set. Flagged errors, and every other subtype, go to
 * showWithActivity. That method casts the fragment's activity to BaseActivity, so the fragment
 * must be attached to a BaseActivity when an error arrives. Session expiry reloads the user in the
 * background and shows a non-cancelable login dialog. The other dialog cases build an ErrorDialog
 * on the fragment's context and show nothing when that context is null.
 */
package app.dalvarex.forms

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
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionErrorHandler(
    private val fragment: PreScreeningFormFragment,
) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        // The code is formatted into the status_code string for each inline message;
        // showWithActivity takes it as a nullable Int.
        val statusCode = error.code
        // SessionExpiredError and any unlisted subtype reach showWithActivity whatever their
        // showAsDialog flag.
        when (error) {
            is NotFoundError -> {
                // NotFoundError keeps its own localizedMessage inline, while the two other inline
                // cases substitute fixed resource strings.
                if (!error.showAsDialog) {
                    fragment.showError(
                        error,
                        error.localizedMessage,
                        fragment.getString(R.string.status_code, statusCode),
                    )
                } else
                    showWithActivity(error, statusCode)
            }
            is NetworkError -> {
                if (!error.showAsDialog) {
                    fragment.showError(
                        error,
                        fragment.getString(R.string.internet_error),
                        fragment.getString(R.string.status_code, statusCode),
                    )
                } else
                    showWithActivity(error, statusCode)
            }
            is UnprocessableEntityError -> {
                if (!error.showAsDialog) {
                    fragment.showError(
                        error,
                        fragment.getString(R.string.something_went_wrong),
                        fragment.getString(R.string.status_code, statusCode),
                    )
                } else
                    showWithActivity(error, statusCode)
            }
            else -> showWithActivity(error, statusCode)
        }
    }

    // Dialog errors and unknown errors are handled through the hosting activity
    private fun showWithActivity(error: ApiError, statusCode: Int?) {
        val sessionExpireMsg = R.string.session_expire_msg
        val sessionExpire = R.string.session_expire
        val errorTitle = R.string.error
        val errorIcon = R.drawable.ic_red_cross
        // Throws if the activity is null or is not a BaseActivity, so this needs an attached
        // fragment hosted by a BaseActivity.
        val activity = fragment.activity as BaseActivity
        when (error) {
            is SessionExpiredError -> {
                // loadUser runs on Dispatchers.Default in the activity's lifecycleScope, and the
                // dialog below is shown without waiting for it to finish.
                activity.lifecycleScope.launch(Dispatchers.Default) { activity.loadUser() }
                // cancelable is false, and the login button's click is handled by an
                // OnboardingRedirect bound to this activity.
                ErrorDialog(
                    activity,
                    sessionExpire,
                    sessionExpireMsg,
                    R.string.login,
                    icon = errorIcon,
                    onClick = OnboardingRedirect(activity),
                    cancelable = false,
                ).show()
            }
            is UnprocessableEntityError -> {
                // These inline branches report through the activity's showError rather than the
                // fragment's, unlike the matching branches in invoke.
                if (!error.showAsDialog) {
                    activity.showError(
                        error,
                        activity.getString(R.string.something_went_wrong),
                        activity.getString(R.string.status_code, statusCode),
                    )
                } else {
                    // Wrapping the something_went_wrong text in a new UnprocessableEntityError
                    // means the dialog shows that fixed text rather than the caught error's
                    // message.
                    val message =
                        UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                    // A detached fragment has a null context; no dialog is shown then, and the
                    // error produces no visible output.
                    fragment.context?.let {
                        ErrorDialog(
                            it,
                            errorTitle,
                            null,
                            R.string.close,
                            icon = errorIcon,
                            onClick = {},
                            message = message,
                        ).show()
                    }
                }
            }
            is NetworkError -> {
                if (!error.showAsDialog) {
                    activity.showError(
                        error,
                        activity.getString(R.string.internet_error),
                        activity.getString(R.string.status_code, statusCode),
                    )
                } else {
                    // The dialog shows the fixed internet_error text, not the caught error's
                    // message.
                    val message = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                    fragment.context?.let {
                        ErrorDialog(
                            it,
                            errorTitle,
                            null,
                            R.string.close,
                            icon = errorIcon,
                            onClick = {},
                            message = message,
                        ).show()
                    }
                }
            }
            is NotFoundError -> {
                if (!error.showAsDialog) {
                    activity.showError(
                        error,
                        error.localizedMessage,
                        activity.getString(R.string.status_code, statusCode),
                    )
                } else {
                    // The dialog shows the try_again_error text, whereas the inline branch above
                    // keeps the error's own localizedMessage.
                    val message = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                    fragment.context?.let {
                        ErrorDialog(
                            it,
                            errorTitle,
                            null,
                            R.string.close,
                            icon = errorIcon,
                            onClick = {},
                            message = message,
                        ).show()
                    }
                }
            }
            else -> fragment.context?.let {
                // Unlisted errors are the only dialog case that shows the caught error's own
                // localizedMessage, under the generic error title with a close button whose
                // onClick lambda is empty.
                ErrorDialog(
                    it,
                    errorTitle,
                    null,
                    R.string.close,
                    icon = errorIcon,
                    onClick = {},
                    message = error.localizedMessage,
                ).show()
            }
        }
    }
}
