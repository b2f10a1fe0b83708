/*
 * Turns an ApiError into on-screen feedback for AddDependentFragment, with invoke picking a
 * handler by the error's type. The three typed handlers first check showMessage, and when it is
 * false they show the fragment's inline error view with a status-code button label and stop.
 * Otherwise they and handleGeneric share one type switch: a session-expired dialog, a short
 * message through showError, or the activity's onFailure. Every path past the inline view casts
 * the fragment's activity to BaseActivity, so the fragment must be attached to one.
 */
package app.benefits.eligible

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
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.AddDependentFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DependentErrorHandler(
    private val fragment: AddDependentFragment
) : (ApiError) -> Unit {

    /**
     * Checks run top to bottom, so an error that is an instance of more than one listed type goes
     * to the first match. Anything matching none of them goes to handleGeneric.
     */
    override fun invoke(error: ApiError) {
        // code may be null. It is passed unchanged as the format argument of the status_code
        // string in every branch that builds a label.
        val code = error.code
        when {
            error is NotFoundError -> handleNotFound(error, code)
            error is NetworkError -> handleNetwork(error, code)
            error is UnprocessableEntityError -> handleUnprocessable(error, code)
            else -> handleGeneric(error, code)
        }
    }

    /**
     * When showMessage is false, the inline error view carries the error's own localized message
     * and the method returns early. Otherwise the error is dispatched by type against the host
     * activity.
     */
    private fun handleNotFound(error: ApiError, code: Int?) {
        if (error.showMessage.not()) {
            // For example, a NotFoundError with code 404 and showMessage false shows an error view
            // whose button label is status_code formatted with 404.
            fragment.showErrorView(
                error = error,
                message = error.localizedMessage,
                buttonLabel = fragment.getString(R.string.status_code, code)
            )
            return
        }

        // The cast throws if the fragment is detached, leaving activity null, or if it is hosted
        // by an activity that is not a BaseActivity.
        val activity = fragment.activity as BaseActivity

        // With showMessage true, as checked above, each typed branch below takes its first arm and
        // shows localizedMessage through fragment.showError.
        when (error) {
            is SessionExpiredError -> showSessionExpired(activity)

            is UnprocessableEntityError -> {
                if (error.showMessage) {
                    UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                    // let skips showError when localizedMessage is null, so nothing is shown in
                    // that case.
                    error.localizedMessage?.let(fragment::showError)
                } else {
                    // onFailure receives the error, a fallback text and the status_code label
                    // built from code, matching the three arguments of the inline error view.
                    activity.onFailure(
                        error,
                        activity.getString(R.string.something_went_wrong),
                        activity.getString(R.string.status_code, code)
                    )
                }
            }

            is NetworkError -> {
                if (error.showMessage) {
                    NetworkError(activity.getString(R.string.internet_error))
                    error.localizedMessage?.let(fragment::showError)
                } else {
                    activity.onFailure(
                        error,
                        activity.getString(R.string.internet_error),
                        activity.getString(R.string.status_code, code)
                    )
                }
            }

            is NotFoundError -> {
                if (error.showMessage) {
                    NotFoundError(activity.getString(R.string.try_again_error))
                    error.localizedMessage?.let(fragment::showError)
                } else {
                    activity.onFailure(
                        error,
                        error.localizedMessage,
                        activity.getString(R.string.status_code, code)
                    )
                }
            }

            else -> error.localizedMessage?.let(fragment::showError)
        }
    }

    /**
     * Follows the same flow as handleNotFound, but the inline view text is always internet_error
     * rather than the error's own message.
     */
    private fun handleNetwork(error: ApiError, code: Int?) {
        if (error.showMessage.not()) {
            fragment.showErrorView(
                error = error,
                message = fragment.getString(R.string.internet_error),
                buttonLabel = fragment.getString(R.string.status_code, code)
            )
            return
        }

        // Same cast and same failure cases as in handleNotFound.
        val activity = fragment.activity as BaseActivity

        when (error) {
            is SessionExpiredError -> showSessionExpired(activity)

            is UnprocessableEntityError -> {
                if (error.showMessage) {
                    UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                    error.localizedMessage?.let(fragment::showError)
                } else {
                    activity.onFailure(
                        error,
                        activity.getString(R.string.something_went_wrong),
                        activity.getString(R.string.status_code, code)
                    )
                }
            }

            is NetworkError -> {
                if (error.showMessage) {
                    NetworkError(activity.getString(R.string.internet_error))
                    error.localizedMessage?.let(fragment::showError)
                } else {
                    activity.onFailure(
                        error,
                        activity.getString(R.string.internet_error),
                        activity.getString(R.string.status_code, code)
                    )
                }
            }

            is NotFoundError -> {
                if (error.showMessage) {
                    NotFoundError(activity.getString(R.string.try_again_error))
                    error.localizedMessage?.let(fragment::showError)
                } else {
                    activity.onFailure(
                        error,
                        error.localizedMessage,
                        activity.getString(R.string.status_code, code)
                    )
                }
            }

            else -> error.localizedMessage?.let(fragment::showError)
        }
    }

    /**
     * Follows the same flow again, with something_went_wrong as the inline view text. So an
     * unprocessable error hides the server's message unless showMessage is true.
     */
    private fun handleUnprocessable(error: ApiError, code: Int?) {
        if (error.showMessage.not()) {
            fragment.showErrorView(
                error = error,
                message = fragment.getString(R.string.something_went_wrong),
                buttonLabel = fragment.getString(R.string.status_code, code)
            )
            return
        }

        // Same cast and same failure cases as in handleNotFound.
        val activity = fragment.activity as BaseActivity

        when (error) {
            is SessionExpiredError -> showSessionExpired(activity)

            is UnprocessableEntityError -> {
                if (error.showMessage) {
                    UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                    error.localizedMessage?.let(fragment::showError)
                } else {
                    activity.onFailure(
                        error,
                        activity.getString(R.string.something_went_wrong),
                        activity.getString(R.string.status_code, code)
                    )
                }
            }

            is NetworkError -> {
                if (error.showMessage) {
                    NetworkError(activity.getString(R.string.internet_error))
                    error.localizedMessage?.let(fragment::showError)
                } else {
                    activity.onFailure(
                        error,
                        activity.getString(R.string.internet_error),
                        activity.getString(R.string.status_code, code)
                    )
                }
            }

            is NotFoundError -> {
                if (error.showMessage) {
                    NotFoundError(activity.getString(R.string.try_again_error))
                    error.localizedMessage?.let(fragment::showError)
                } else {
                    activity.onFailure(
                        error,
                        error.localizedMessage,
                        activity.getString(R.string.status_code, code)
                    )
                }
            }

            else -> error.localizedMessage?.let(fragment::showError)
        }
    }

    /**
     * Has no showMessage pre-check, so no inline error view is ever shown from here. It is reached
     * only for errors that none of invoke's three type checks matched. Such errors land either in
     * the session-expired branch or in the final else, which shows localizedMessage if it is
     * non-null.
     */
    private fun handleGeneric(error: ApiError, code: Int?) {
        val activity = fragment.activity as BaseActivity

        when (error) {
            is SessionExpiredError -> showSessionExpired(activity)

            is UnprocessableEntityError -> {
                if (error.showMessage) {
                    UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                    error.localizedMessage?.let(fragment::showError)
                } else {
                    activity.onFailure(
                        error,
                        activity.getString(R.string.something_went_wrong),
                        activity.getString(R.string.status_code, code)
                    )
                }
            }

            is NetworkError -> {
                if (error.showMessage) {
                    NetworkError(activity.getString(R.string.internet_error))
                    error.localizedMessage?.let(fragment::showError)
                } else {
                    activity.onFailure(
                        error,
                        activity.getString(R.string.internet_error),
                        activity.getString(R.string.status_code, code)
                    )
                }
            }

            is NotFoundError -> {
                if (error.showMessage) {
                    NotFoundError(activity.getString(R.string.try_again_error))
                    error.localizedMessage?.let(fragment::showError)
                } else {
                    activity.onFailure(
                        error,
                        error.localizedMessage,
                        activity.getString(R.string.status_code, code)
                    )
                }
            }

            else -> error.localizedMessage?.let(fragment::showError)
        }
    }

    /**
     * LoadUserCoroutine is launched on the IO dispatcher in the activity's lifecycleScope, so it
     * is cancelled if the activity is destroyed. The dialog is shown immediately without waiting
     * for it, and confirming runs OnboardingRedirect.
     */
    private fun showSessionExpired(activity: BaseActivity) {
        // Runs the session coroutine in the activity's scope, then asks the user to log in again
        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
        ErrorDialog(
            context = activity,
            title = R.string.session_expire,
            message = R.string.session_expire_msg,
            positiveButton = R.string.login,
            imageResId = R.drawable.ic_red_cross,
            onConfirm = OnboardingRedirect(activity),
            showOnlyPositive = false
        ).show()
    }
}
