/*
 * Routes API errors from the eligible-plans screen to a display. A not-found, network or
 * unprocessable error with a visible status code goes to the fragment's showError, with a message
 * and a formatted status-code line. Every other error goes to the hosting activity. There, session
 * expiry starts a user reload and shows a login dialog; the remaining errors show a dialog through
 * the fragment.
 */
package app.benefits.eligible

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
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EligiblePlansHomeFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class EligiblePlansErrorHandler(
    private val fragment: EligiblePlansHomeFragment
) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        // The hideStatusCode checks decide the route. An error of these three types with a hidden
        // status code falls to the activity branch and gets its type's fixed text in a dialog.
        when {
            // Not-found keeps the error's own localized message, while the network and
            // unprocessable branches use fixed strings.
            it is NotFoundError && !it.hideStatusCode -> {
                fragment.showError(
                    it,
                    it.localizedMessage,
                    fragment.getString(R.string.status_code, it.code)
                )
            }
            it is NetworkError && !it.hideStatusCode -> {
                fragment.showError(
                    it,
                    fragment.getString(R.string.internet_error),
                    fragment.getString(R.string.status_code, it.code)
                )
            }
            it is UnprocessableEntityError && !it.hideStatusCode -> {
                fragment.showError(
                    it,
                    fragment.getString(R.string.something_went_wrong),
                    fragment.getString(R.string.status_code, it.code)
                )
            }
            else -> handleInActivity(it)
        }
    }

    /** Lets the hosting activity handle errors the fragment does not show itself. */
    private fun handleInActivity(it: ApiError) {
        // The fragment must be attached to a BaseActivity; if its activity is null or of another
        // type, the cast throws.
        val activity = fragment.activity as BaseActivity
        activity.run {
            // Session expiry is matched first. Any type not listed here ends in the fragment's
            // dialog with the error's own message, or shows nothing if that message is null.
            when (it) {
                is SessionExpiredError -> {
                    // The reload runs on the IO dispatcher in the activity's lifecycle scope,
                    // while the non-cancelable dialog is shown at once with OnboardingRedirect as
                    // its listener.
                    lifecycleScope.launch(Dispatchers.IO) { loadUserCoroutine(activity) }
                    ErrorDialog(
                        activity,
                        R.string.session_expire,
                        R.string.session_expire_msg,
                        R.string.login,
                        imgRes = R.drawable.ic_red_cross,
                        dialogListener = OnboardingRedirect(activity),
                        isCancelable = false
                    ).show()
                }
                is UnprocessableEntityError -> {
                    if (!it.hideStatusCode) {
                        onFailure(
                            it,
                            getString(R.string.something_went_wrong),
                            getString(R.string.status_code, it.code)
                        )
                    } else {
                        // A new error built from the fixed string supplies the dialog text;
                        // nothing is shown if its localizedMessage is null.
                        UnprocessableEntityError(getString(R.string.something_went_wrong))
                            .localizedMessage?.let { message -> fragment.showErrorDialog(message) }
                    }
                }
                is NetworkError -> {
                    if (!it.hideStatusCode) {
                        onFailure(
                            it,
                            getString(R.string.internet_error),
                            getString(R.string.status_code, it.code)
                        )
                    } else {
                        // As with the unprocessable case, the fixed internet-error text is passed
                        // through a new NetworkError before it reaches the dialog.
                        NetworkError(getString(R.string.internet_error))
                            .localizedMessage?.let { message -> fragment.showErrorDialog(message) }
                    }
                }
                is NotFoundError -> {
                    if (!it.hideStatusCode) {
                        onFailure(
                            it,
                            it.localizedMessage,
                            getString(R.string.status_code, it.code)
                        )
                    } else {
                        // With a hidden code, not-found shows the try-again text rather than the
                        // server's message.
                        NotFoundError(getString(R.string.try_again_error))
                            .localizedMessage?.let { message -> fragment.showErrorDialog(message) }
                    }
                }
                else -> it.localizedMessage?.let { message -> fragment.showErrorDialog(message) }
            }
        }
    }
}
