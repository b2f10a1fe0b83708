/*
 * Turns an ApiError from the continue screen into user feedback. Not-found, network and
 * unprocessable errors that do not ask for a dialog go to the fragment's showError with a
 * formatted status-code line. A session expiry starts LoadUserCoroutine and shows a login dialog
 * handled by OnboardingRedirect. Any other case shows a generic error dialog with a close button
 * and the no-op ErrorDialogListener. The fallback path expects the fragment to be attached to a
 * BaseActivity.
 */
package app.auth.phone

import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.login.ContinueFragment
import app.dialogs.ErrorDialog
import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ErrorHandler(
    private val fragment: ContinueFragment
) : (ApiError) -> Unit {
    /**
     * All string and drawable ids are resolved up front so every branch below shares the same
     * title, button and icon.
     */
    override fun invoke(error: ApiError) {
        val title = R.string.session_expire
        val message = R.string.session_expire_msg
        val loginString = R.string.login
        val icon = R.drawable.ic_red_cross
        val errorDefTitle = R.string.error
        val closeString = R.string.close
        // The code is only used as the argument of the status_code format string, such as the
        // second text passed to showError or onFailure.
        val code = error.code
        // Branch order matters: the three showDialog-false checks run first, so, for example, a
        // NetworkError with showDialog false shows internet_error through the fragment, while one
        // with showDialog true falls through to the dialog branch.
        when {
            // Known errors without a dialog are reported by the fragment itself
            error is NotFoundError && !error.showDialog -> {
                fragment.showError(error, error.localizedMessage, fragment.getString(R.string.status_code, code))
            }
            error is NetworkError && !error.showDialog -> {
                fragment.showError(error, fragment.getString(R.string.internet_error), fragment.getString(R.string.status_code, code))
            }
            error is UnprocessableEntityError && !error.showDialog -> {
                fragment.showError(error, fragment.getString(R.string.something_went_wrong), fragment.getString(R.string.status_code, code))
            }
            else -> {
                // The unchecked cast throws if the fragment is detached (null activity) or hosted
                // by an activity that is not a BaseActivity.
                val activity = fragment.activity as BaseActivity
                if (error is SessionExpiredError) {
                    // The coroutine is launched on Dispatchers.IO in the activity's
                    // lifecycleScope, so it runs alongside the dialog below and is cancelled with
                    // the activity.
                    activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                    // The dialog is built with isCancellable = false, and OnboardingRedirect is
                    // its listener, so the login button's outcome is left to that listener.
                    ErrorDialog(
                        context = activity,
                        title = title,
                        message = message,
                        positiveText = loginString,
                        dialogResId = icon,
                        diagListener = OnboardingRedirect(activity),
                        isCancellable = false
                    ).show()
                } else {
                    // For the three known types, the dialog text comes from a new error built from
                    // a fixed string resource, not from the incoming error's message.
                    when (error) {
                        is UnprocessableEntityError -> {
                            if (!error.showDialog) {
                                activity.onFailure(error, activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, code))
                            } else {
                                UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                    .let {
                                        // With no context, as when the fragment is detached, the
                                        // dialog is skipped and the error is dropped without
                                        // feedback.
                                        fragment.context?.let { ctx ->
                                            ErrorDialog(
                                                context = ctx,
                                                title = errorDefTitle,
                                                positiveText = closeString,
                                                dialogResId = icon,
                                                diagListener = ErrorDialogListener(),
                                                errorMsg = it.localizedMessage
                                            ).show()
                                        }
                                    }
                            }
                        }
                        is NetworkError -> {
                            if (!error.showDialog) {
                                activity.onFailure(error, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, code))
                            } else {
                                // The network dialog always says internet_error, whatever message
                                // the original error carried.
                                NetworkError(activity.getString(R.string.internet_error))
                                    .let {
                                        fragment.context?.let { ctx ->
                                            ErrorDialog(
                                                context = ctx,
                                                title = errorDefTitle,
                                                positiveText = closeString,
                                                dialogResId = icon,
                                                diagListener = ErrorDialogListener(),
                                                errorMsg = it.localizedMessage
                                            ).show()
                                        }
                                    }
                            }
                        }
                        is NotFoundError -> {
                            if (!error.showDialog) {
                                // Unlike the other two known types, the not-found path passes the
                                // error's own localizedMessage rather than a resource string.
                                activity.onFailure(error, error.localizedMessage, activity.getString(R.string.status_code, code))
                            } else {
                                // Not-found errors shown as a dialog use the try_again_error text.
                                NotFoundError(activity.getString(R.string.try_again_error))
                                    .let {
                                        fragment.context?.let { ctx ->
                                            ErrorDialog(
                                                context = ctx,
                                                title = errorDefTitle,
                                                positiveText = closeString,
                                                dialogResId = icon,
                                                diagListener = ErrorDialogListener(),
                                                errorMsg = it.localizedMessage
                                            ).show()
                                        }
                                    }
                            }
                        }
                        else -> {
                            // Unknown error types, and any not matched above, show their own
                            // localizedMessage in the generic dialog.
                            error.localizedMessage
                                .let {
                                    fragment.context?.let { ctx ->
                                        ErrorDialog(
                                            context = ctx,
                                            title = errorDefTitle,
                                            positiveText = closeString,
                                            dialogResId = icon,
                                            diagListener = ErrorDialogListener(),
                                            errorMsg = it
                                        ).show()
                                    }
                                }
                        }
                    }
                }
            }
        }
    }
}
