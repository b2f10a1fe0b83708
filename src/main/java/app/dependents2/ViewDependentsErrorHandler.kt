/*
 * Turns an ApiError into user feedback on the dependents screen. Not-found, network and
 * unprocessable errors without a message match the first three branches, which only build strings.
 * Every other error goes through the hosting BaseActivity. An expired session reloads the user in
 * the background and shows a non-cancelable login dialog. Typed errors that carry a message show
 * it through ViewDependentsFragment.showError, and any other error shows its localized message
 * when that is non-null.
 */
package app.dependents2

import kotlinx.coroutines.launch
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.dependents.ViewDependentsFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers

class ViewDependentsErrorHandler(val fragment: ViewDependentsFragment) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        // The error's code is formatted into R.string.status_code in each branch that builds a
        // status line.
        val code = error.code
        when {
            // Errors without a message only build their texts here and show nothing
            error is NotFoundError && !error.hasMessage -> {
                error.localizedMessage
                fragment.getString(R.string.status_code, code)
            }
            error is NetworkError && !error.hasMessage -> {
                fragment.getString(R.string.internet_error)
                fragment.getString(R.string.status_code, code)
            }
            error is UnprocessableEntityError && !error.hasMessage -> {
                fragment.getString(R.string.something_went_wrong)
                fragment.getString(R.string.status_code, code)
            }
            else -> {
                // The cast throws when the fragment's activity is null or is not a BaseActivity,
                // so this branch needs the fragment to be attached.
                val baseActivity = fragment.activity as BaseActivity
                when (error) {
                    is SessionExpiredError -> {
                        // The user reload runs on the IO dispatcher in the activity's
                        // lifecycleScope, so it is cancelled when the activity is destroyed, and
                        // the dialog below is shown at once without waiting for the reload.
                        baseActivity.lifecycleScope.launch(Dispatchers.IO) { LoadUserCoroutine(baseActivity).load() }
                        // OnboardingRedirect is the listener, so it receives the login button's
                        // confirm, and cancelable is false.
                        ErrorDialog(
                            context = baseActivity,
                            titleText = R.string.session_expire,
                            messageText = R.string.session_expire_msg,
                            positiveButtonText = R.string.login,
                            iconRes = R.drawable.ic_red_cross,
                            dialogListener = OnboardingRedirect(baseActivity),
                            cancelable = false,
                        ).show()
                    }

                    is UnprocessableEntityError -> {
                        // Without a message, onFailure gets the error with a generic text and the
                        // status-code line.
                        if (!error.hasMessage) {
                            baseActivity.onFailure(
                                error,
                                baseActivity.getString(R.string.something_went_wrong),
                                baseActivity.getString(R.string.status_code, code),
                            )
                        } else {
                            UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                            // With a message, the error's own localized text is shown in the
                            // fragment, and a null localizedMessage shows nothing.
                            error.localizedMessage?.let { message ->
                                ViewDependentsFragment.showError(fragment, message)
                            }
                        }
                    }

                    is NetworkError -> {
                        // Network errors follow the same split, with the internet error text as
                        // the generic text.
                        if (!error.hasMessage) {
                            baseActivity.onFailure(
                                error,
                                baseActivity.getString(R.string.internet_error),
                                baseActivity.getString(R.string.status_code, code)
                            )
                        } else {
                            NetworkError(baseActivity.getString(R.string.internet_error))
                            error.localizedMessage?.let { message ->
                                ViewDependentsFragment.showError(fragment, message)
                            }
                        }
                    }

                    is NotFoundError -> {
                        if (!error.hasMessage) {
                            // Here the error's own localizedMessage, not a resource string, is
                            // passed to onFailure as its first text.
                            baseActivity.onFailure(
                                error,
                                error.localizedMessage,
                                baseActivity.getString(R.string.status_code, code)
                            )
                        } else {
                            NotFoundError(baseActivity.getString(R.string.try_again_error))
                            error.localizedMessage?.let { message ->
                                ViewDependentsFragment.showError(fragment, message)
                            }
                        }
                    }

                    else -> {
                        // Any other ApiError shows its localized message if there is one and
                        // otherwise produces no feedback.
                        error.localizedMessage?.let { message ->
                            ViewDependentsFragment.showError(fragment, message)
                        }
                    }
                }
            }
        }
    }
}
