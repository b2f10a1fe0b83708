/*
 * Turns an API error from the opted-benefits screen into a user-facing reaction. Network,
 * unprocessable-entity and not-found errors that are not flagged for a dialog are shown inline
 * through the fragment with a message and a status-code line. Every other error goes to
 * handleInActivity. There, session expiry clears the stored login status and opens a login dialog.
 * Other errors end in the activity's onFailure or the fragment's error dialog, chosen by the
 * dialog flag.
 */
package app.banking.benefits

import androidx.lifecycle.lifecycleScope
import com.melvovan.nurseapp.R
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedFragment
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError

/**
 * Implements the function type, so an instance can be passed wherever an (ApiError) -> Unit
 * callback is expected.
 */
class OptedErrorHandler(
    private val fragment: OptedFragment
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        // These are the session-expiry image, message and title; handleInActivity uses them only
        // for SessionExpiredError.
        val imgResource = R.drawable.ic_red_cross
        val message = R.string.session_expire_msg
        val title = R.string.session_expire
        val statusCode = error.code
        if (!error.showAsDialog) {
            when (error) {
                is NetworkError -> {
                    fragment.showError(error, fragment.getString(R.string.internet_error), fragment.getString(R.string.status_code, statusCode))
                }

                is UnprocessableEntityError -> {
                    fragment.showError(error, fragment.getString(R.string.something_went_wrong), fragment.getString(R.string.status_code, statusCode))
                }

                is NotFoundError -> {
                    // Not-found errors show their own localized message instead of a fixed string.
                    fragment.showError(error, error.localizedMessage, fragment.getString(R.string.status_code, statusCode))
                }

                else -> {
                    handleInActivity(error, imgResource, message, title)
                }
            }
        } else {
            handleInActivity(error, imgResource, message, title)
        }
    }

    /**
     * Reached for every dialog-flagged error and for non-dialog errors outside the three inline
     * types.
     */
    private fun handleInActivity(error: ApiError, imgResource: Int, message: Int, title: Int) {

        // Requires the fragment to be attached to a BaseActivity; otherwise the cast throws.
        val activity = fragment.activity as BaseActivity
        val statusCode = error.code

        when (error) {

            is SessionExpiredError -> {
                // The login flag is cleared on the IO dispatcher in the activity's lifecycle
                // scope, so the dialog appears without waiting for the write.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    DataStoreHelper.setUserLoginStatus(activity, false)
                }
                val errorDialog = ErrorDialog(
                    context = activity,
                    title = title,
                    message = message,
                    primaryBtnLabel = R.string.login,
                    secondaryBtnLabel = null,
                    imgResource = imgResource,
                    listener = OnboardingRedirect(activity),
                    isNonDismissible = false
                )
                errorDialog.show()
            }

            is UnprocessableEntityError -> {
                if (!error.showAsDialog) {
                    activity.onFailure(error, activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, statusCode))
                } else {
                    val err = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                    // Shows the error's own localized message, and nothing when that message is
                    // null.
                    error.localizedMessage?.let { fragment.showErrorDialog(it) }
                }
            }

            is NetworkError -> {
                if (!error.showAsDialog) {
                    activity.onFailure(error, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, statusCode))
                } else {
                    val err = NetworkError(activity.getString(R.string.internet_error))
                    error.localizedMessage?.let { fragment.showErrorDialog(it) }
                }
            }

            is NotFoundError -> {
                if (!error.showAsDialog) {
                    activity.onFailure(error, error.localizedMessage, activity.getString(R.string.status_code, statusCode))
                } else {
                    val err = NotFoundError(activity.getString(R.string.try_again_error))
                    error.localizedMessage?.let { fragment.showErrorDialog(it) }
                }
            }

            else -> {
                // Covers any other error type by showing its localized message in the fragment's
                // dialog when that message is not null.
                error.localizedMessage?.let { fragment.showErrorDialog(it) }
            }
        }
    }
}
