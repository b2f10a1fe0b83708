/*
 * Routes an ApiError raised on the missed-punch edit screen to a response. Network,
 * unprocessable-entity and not-found errors that have no message stop at the first three branches,
 * and every other error is handled through the hosting activity. There, a session expiry reloads
 * the user in the background and shows a session-expired dialog. Other errors either go to the
 * activity's onFailure with a title and a status-code line, or show their own message on the
 * fragment.
 */
package app.listeners4

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.missed_punches.EditMissedPunchesFragment
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

data class ErrorHandler(
    private val fragment: EditMissedPunchesFragment
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        when {
            // Known errors without a message to show are not reported here
            error is NetworkError && !error.hasMessage -> {
                fragment.getString(R.string.internet_error)
                fragment.getString(R.string.status_code, error.code)
            }
            error is UnprocessableEntityError && !error.hasMessage -> {
                fragment.getString(R.string.something_went_wrong)
                fragment.getString(R.string.status_code, error.code)
            }
            error is NotFoundError && !error.hasMessage -> {
                error.localizedMessage
                fragment.getString(R.string.status_code, error.code)
            }
            else -> (fragment.activity as BaseActivity).apply {
                when (error) {
                    is SessionExpiredError -> {
                        // The user reload runs on the IO dispatcher in the activity's lifecycle
                        // scope, so it is cancelled when the activity is destroyed and does not
                        // wait for the dialog.
                        this.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(this, null))
                        // Outside touches do not dismiss this dialog, and its positive button runs
                        // OnboardingRedirect.
                        ErrorDialog(
                            this,
                            titleRes = R.string.session_expire,
                            msgRes = R.string.session_expire_msg,
                            btnPositiveRes = R.string.login,
                            iconRes = R.drawable.ic_red_cross,
                            btnPositiveCallback = OnboardingRedirect(this),
                            canceledOnTouchOutside = false
                        ).show()
                    }
                    is UnprocessableEntityError -> if (!error.hasMessage) {
                        onFailure(
                            error,
                            getString(R.string.something_went_wrong),
                            getString(R.string.status_code, error.code)
                        )
                    } else {
                        UnprocessableEntityError(getString(R.string.something_went_wrong))
                        // When localizedMessage is null, nothing is shown and the error ends here
                        // without any output; the same holds for the two branches below and the
                        // final else.
                        error.localizedMessage?.let { fragment.showError(it) }
                    }
                    is NetworkError -> if (!error.hasMessage) {
                        onFailure(
                            error,
                            getString(R.string.internet_error),
                            getString(R.string.status_code, error.code)
                        )
                    } else {
                        NetworkError(getString(R.string.internet_error))
                        error.localizedMessage?.let { fragment.showError(it) }
                    }
                    is NotFoundError -> if (!error.hasMessage) {
                        onFailure(
                            error,
                            error.localizedMessage,
                            getString(R.string.status_code, error.code)
                        )
                    } else {
                        NotFoundError(getString(R.string.try_again_error))
                        error.localizedMessage?.let { fragment.showError(it) }
                    }
                    else -> error.localizedMessage?.let { fragment.showError(it) }
                }
            }
        }
    }
}
