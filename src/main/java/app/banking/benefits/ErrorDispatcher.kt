/*
 * Routes API failures for the dependent-added screen. Not-found, network and unprocessable errors
 * that are not flagged for a dialog are shown through the fragment's showError, with a status-code
 * subtitle. Everything else goes to the hosting BaseActivity. It handles session expiry with a
 * blocking login dialog, sends inline cases to onFailure and shows dialog-flagged errors through
 * the fragment's error dialog.
 */
package app.banking.benefits

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.DependentAddedFragment
import kotlinx.coroutines.launch

class ErrorDispatcher(private val fragment: DependentAddedFragment) :
    (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        with(fragment) {
            // Conditions are checked top to bottom. A known error type falls through to the
            // activity branch only when showAsDialog is set, and any other ApiError type always
            // does.
            when {
                error is NotFoundError && !error.showAsDialog ->
                    showError(error, error.localizedMessage, getString(R.string.status_code, error.code))

                error is NetworkError && !error.showAsDialog ->
                    showError(error, getString(R.string.internet_error), getString(R.string.status_code, error.code))

                error is UnprocessableEntityError && !error.showAsDialog ->
                    showError(error, getString(R.string.something_went_wrong), getString(R.string.status_code, error.code))

                // Everything else is handled at the activity level
                else -> with(activity as BaseActivity) {
                    // Inside this block, getString, lifecycleScope and this@with resolve against
                    // the activity, not the fragment.
                    when (error) {
                        is SessionExpiredError -> run {
                            // Cache clearing runs on the IO dispatcher in the activity's lifecycle
                            // scope, so it proceeds alongside the dialog rather than before it.
                            lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                                clearCacheOnTokenExpire()
                            }

                            // Not cancelable, so the only way out is the login button, whose
                            // action goes to OnboardingRedirect.
                            ErrorDialog(
                                context = this@with,
                                title = R.string.session_expire,
                                body = R.string.session_expire_msg,
                                buttonText = R.string.login,
                                icon = R.drawable.ic_red_cross,
                                errorDialogInterface = OnboardingRedirect(this@with),
                                isCancelable = false
                            ).show()
                        }

                        is UnprocessableEntityError -> if (!error.showAsDialog) {
                            // onFailure gets the error as cause, plus a title and a subtitle built
                            // from the status_code string with the error's code.
                            onFailure(
                                cause = error,
                                title = getString(R.string.something_went_wrong),
                                subTitle = getString(R.string.status_code, error.code)
                            )
                        } else {
                            UnprocessableEntityError(getString(R.string.something_went_wrong))
                            // Dialog-flagged errors here and in the branches below, and any other
                            // ApiError subtype, show their own localized message through the
                            // fragment's dialog. A null message shows nothing.
                            error.localizedMessage?.let { fragment.showErrorDialog(it) }
                        }

                        is NetworkError -> if (!error.showAsDialog) {
                            onFailure(
                                cause = error,
                                title = getString(R.string.internet_error),
                                subTitle = getString(R.string.status_code, error.code)
                            )
                        } else {
                            NetworkError(getString(R.string.internet_error))
                            error.localizedMessage?.let { fragment.showErrorDialog(it) }
                        }

                        is NotFoundError -> if (!error.showAsDialog) {
                            onFailure(
                                cause = error,
                                title = error.localizedMessage,
                                subTitle = getString(R.string.status_code, error.code)
                            )
                        } else {
                            NotFoundError(getString(R.string.try_again_error))
                            error.localizedMessage?.let { fragment.showErrorDialog(it) }
                        }

                        else -> error.localizedMessage?.let { fragment.showErrorDialog(it) }
                    }
                }
            }
        }
    }
}
