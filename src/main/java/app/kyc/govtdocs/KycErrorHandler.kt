/*
 * Turns an ApiError from the KYC documents step into feedback on the hosting BaseActivity. A
 * session expiry reloads the user on the IO dispatcher and shows a login dialog whose button runs
 * OnboardingRedirect. Unprocessable-entity, network and not-found errors go to the activity's
 * onFailure when their handled flag is false; otherwise they show a local error dialog with a
 * fixed message. Any other error shows a dialog with its own message.
 */
package app.kyc.govtdocs

import androidx.lifecycle.lifecycleScope
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import com.melvovan.nurseapp.R
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KycErrorHandler(
    private val fragment: KycGovtDocsFragment,
) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        // The cast throws if the fragment has no activity or if its activity is not a
        // BaseActivity, so this must run while the fragment is attached.
        val act = fragment.activity as BaseActivity
        val icon = R.drawable.ic_red_cross

        when (val e = error) {
            is SessionExpiredError -> {
                // The reload runs off the main thread in the activity's lifecycle scope, alongside
                // the dialog shown next.
                act.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(act))

                ErrorDialog(
                    act, R.string.session_expire, R.string.session_expire_msg,
                    R.string.login, icon = icon, onPositive = OnboardingRedirect(act), cancelable = false
                ).show()
            }

            else -> {
                // The code only feeds the status-code text. For example, a NetworkError with code
                // 503 and handled false reaches onFailure with the internet-error string and
                // status_code formatted with 503.
                val statusCode = e.code

                if (e is app.network.error.UnprocessableEntityError) {
                    if (!e.handled) {
                        act.onFailure(
                            error,
                            act.getString(R.string.something_went_wrong),
                            act.getString(R.string.status_code, statusCode)
                        )
                    } else {
                        // When handled is true the activity is skipped, and a fresh error of the
                        // same kind wraps the generic message that the dialog shows.
                        val re = UnprocessableEntityError(
                            act.getString(R.string.something_went_wrong)
                        )

                        ErrorDialog(
                            fragment.requireContext(),
                            R.string.error,
                            positiveButton = R.string.close,
                            message = re.localizedMessage,
                            icon = icon
                        ).show()
                    }
                } else if (e is app.network.error.NetworkError) {
                    if (!e.handled) {
                        act.onFailure(
                            error,
                            act.getString(R.string.internet_error),
                            act.getString(R.string.status_code, statusCode)
                        )
                    } else {
                        val re = NetworkError(
                            act.getString(R.string.internet_error)
                        )

                        ErrorDialog(
                            fragment.requireContext(),
                            R.string.error,
                            positiveButton = R.string.close,
                            message = re.localizedMessage,
                            icon = icon
                        ).show()
                    }
                } else if (e is app.network.error.NotFoundError) {
                    if (!e.handled) {
                        // Unlike the other branches, the not-found case passes the error's own
                        // message rather than a fixed string.
                        act.onFailure(
                            error,
                            e.localizedMessage,
                            act.getString(R.string.status_code, statusCode)
                        )
                    } else {
                        val re = NotFoundError(
                            act.getString(R.string.try_again_error)
                        )

                        ErrorDialog(
                            fragment.requireContext(),
                            R.string.error,
                            positiveButton = R.string.close,
                            message = re.localizedMessage,
                            icon = icon
                        ).show()
                    }
                } else {
                    // Any other ApiError shows its own message here, whatever its handled flag is.
                    ErrorDialog(
                        fragment.requireContext(),
                        R.string.error,
                        positiveButton = R.string.close,
                        message = e.localizedMessage,
                        icon = icon
                    ).show()
                }
            }
        }
    }
}
