/*
 * Turns an AppError from the Kyc2Fragment flow into feedback for the user. For NotFoundError,
 * NetworkError and UnprocessableEntityError, invoke hands off to dispatchError when showAsDialog
 * is set. Otherwise it shows inline error content on the fragment, made of a title and a
 * status-code line. Any other error becomes a dialog, and SessionExpiredError also reloads the
 * user before offering login. The dialog paths and the fallback cast the fragment's activity to
 * BaseActivity, so invoke needs the fragment attached to such a host.
 */
package app.forms

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.network.error.AppError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import app.dialogs.CloseDialogListener
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_2.Kyc2Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KycResultHandler(private val fragment: Kyc2Fragment) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        when (error) {
            is NotFoundError -> {
                if (error.showAsDialog) {
                    dispatchError(fragment.activity as BaseActivity, error)
                } else {
                    // Display error content on the screen using the fragment provided to the constructor
                    val errorTitle = error.localizedMessage
                    // The status line passes error.code as the format argument of
                    // R.string.status_code, for example code 404.
                    val errorCode = fragment.getString(R.string.status_code, error.code)
                    fragment.showErrorContent(error, errorTitle, errorCode)
                }
            }

            is NetworkError -> {
                if (error.showAsDialog) {
                    dispatchError(fragment.activity as BaseActivity, error)
                } else {
                    // Network failures get a fixed internet-error title instead of the error's own
                    // message.
                    val errorTitle = fragment.getString(R.string.internet_error)
                    val errorCode = fragment.getString(R.string.status_code, error.code)
                    fragment.showErrorContent(error, errorTitle, errorCode)
                }
            }

            is UnprocessableEntityError -> {
                if (error.showAsDialog) {
                    dispatchError(fragment.activity as BaseActivity, error)
                } else {
                    // Unprocessable-entity failures use a generic title rather than the error's
                    // message.
                    val errorTitle = fragment.getString(R.string.something_went_wrong)
                    val errorCode = fragment.getString(R.string.status_code, error.code)
                    fragment.showErrorContent(error, errorTitle, errorCode)
                }
            }

            else -> {
                (fragment.activity as BaseActivity).apply {
                    // Session expiry is not one of the three typed cases above, so it is caught
                    // here; it triggers a user reload and a login dialog.
                    if (error is SessionExpiredError) {
                        // handling for session expiration
                        showSessionExpiredDialog(this)
                    } else {
                        // The dialog is skipped when the fragment has no context, that is, when it
                        // is detached.
                        fragment.context?.let { showErrorDialog(it, error.localizedMessage) }
                    }
                }
            }
        }
    }

    // Reports the error through the hosting activity, either as a dialog or via onFailure
    private fun dispatchError(activity: BaseActivity, error: AppError) {
        // Session expiry is checked before the per-type handling below.
        if (error is SessionExpiredError) {
            showSessionExpiredDialog(activity)
        } else {
            when (error) {
                is UnprocessableEntityError -> {
                    if (error.showAsDialog) {
                        // A new error is built only to read its localized message, so the dialog
                        // shows the generic text instead of the original error's message; the
                        // NetworkError and NotFoundError branches below do the same.
                        val tempError = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                        fragment.context?.let { showErrorDialog(it, tempError.localizedMessage) }
                    } else {
                        // onFailure receives the original error plus a generic title and the
                        // formatted status code.
                        activity.onFailure(error, activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, error.code))
                    }
                }

                is NetworkError -> {
                    if (error.showAsDialog) {
                        val tempError = NetworkError(activity.getString(R.string.internet_error))
                        fragment.context?.let { showErrorDialog(it, tempError.localizedMessage) }
                    } else {
                        activity.onFailure(error, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, error.code))
                    }
                }

                is NotFoundError -> {
                    if (error.showAsDialog) {
                        val tempError = NotFoundError(activity.getString(R.string.try_again_error))
                        fragment.context?.let { showErrorDialog(it, tempError.localizedMessage) }
                    } else {
                        // Here NotFoundError keeps its own message as the title.
                        activity.onFailure(error, error.localizedMessage, activity.getString(R.string.status_code, error.code))
                    }
                }

                else -> {
                    // Errors of any other type show their own message.
                    fragment.context?.let { showErrorDialog(it, error.localizedMessage) }
                }
            }
        }
    }

    private fun showSessionExpiredDialog(activity: BaseActivity) {
        // Starts LoadUserCoroutine on the IO dispatcher in the activity's lifecycleScope, so it is
        // cancelled if the activity is destroyed; the dialog is shown without waiting for it.
        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
        // The login dialog passes no secondary label and uses OnboardingRedirect for this activity
        // as its listener.
        ErrorDialog(
            activity,
            R.string.session_expire,
            R.string.session_expire_msg,
            R.string.login,
            null,
            R.drawable.ic_red_cross,
            OnboardingRedirect(activity),
            false
        ).show()
    }

    private fun showErrorDialog(context: Context, message: String?) {
        // Generic error dialog with a close label and CloseDialogListener; message may be null.
        ErrorDialog(
            context,
            R.string.error,
            null,
            R.string.close,
            iconRes = R.drawable.ic_red_cross,
            listener = CloseDialogListener(),
            errorMessage = message
        ).show()
    }

}
