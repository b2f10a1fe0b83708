/*
 * Routes an ApiError to the matching feedback. An UnauthorizedError launches LoadUserCoroutine and
 * shows a login dialog built as non-cancelable. Network, unprocessable and not-found errors go
 * either to the host activity's onFailure or to a local ErrorDialog, depending on each error's
 * useDialog flag. All other errors appear as the document number field's error text. Any of the
 * four dialog-or-activity error types requires the host activity to be a BaseActivity.
 */
package app.kyc.govtdocs

import androidx.lifecycle.lifecycleScope
import app.databinding.KycFragmentBinding
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.UnauthorizedError
import app.network.error.UnprocessableEntityError
import com.melvovan.nurseapp.R
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment
import kotlinx.coroutines.launch

// Handle network errors
class NetworkErrorHandler(
    private val binding: KycFragmentBinding,
    private val fragment: KycGovtDocsFragment
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        // Only these four error types get an activity message or dialog; every other ApiError is
        // shown inline on the document number field.
        if (error is NetworkError || error is UnprocessableEntityError || error is NotFoundError || error is UnauthorizedError) {
            // The cast throws if the fragment is detached or is hosted by an activity that is not
            // a BaseActivity.
            val baseActivity = fragment.activity as BaseActivity
            if (error is UnauthorizedError) {
                // LoadUserCoroutine runs on the IO dispatcher in the activity's lifecycleScope. It
                // is therefore tied to the activity's lifetime rather than this fragment's.
                baseActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                // The login button hands control to OnboardingRedirect, and cancelable = false is
                // passed so that ErrorDialog is built as non-cancelable.
                ErrorDialog(
                    baseActivity,
                    R.string.session_expire,
                    R.string.session_expire_msg,
                    R.string.login,
                    iconResId = R.drawable.ic_red_cross,
                    onOkClick = OnboardingRedirect(baseActivity),
                    cancelable = false
                ).show()
            } else {
                // statusCode only feeds the status_code text given to onFailure. The dialog
                // branches do not show it.
                val statusCode = error.statusCode
                when (error) {
                    is UnprocessableEntityError -> {
                        // useDialog picks the channel: false hands the original error and a
                        // generic title to the activity's onFailure, and true shows an ErrorDialog
                        // here.
                        if (!error.useDialog) {
                            baseActivity.onFailure(
                                error,
                                baseActivity.getString(R.string.something_went_wrong),
                                baseActivity.getString(R.string.status_code, statusCode)
                            )
                        } else {
                            // The message is read from a new UnprocessableEntityError built from
                            // the something_went_wrong string, not from the incoming error.
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                buttonText = R.string.close,
                                iconResId = R.drawable.ic_red_cross,
                                message = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong)).localizedMessage
                            ).show()
                        }
                    }

                    is NetworkError -> {
                        if (!error.useDialog) {
                            baseActivity.onFailure(
                                error,
                                baseActivity.getString(R.string.internet_error),
                                baseActivity.getString(R.string.status_code, statusCode)
                            )
                        } else {
                            // The same pattern applies, with the internet_error string wrapped in
                            // a new NetworkError.
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                buttonText = R.string.close,
                                iconResId = R.drawable.ic_red_cross,
                                message = NetworkError(baseActivity.getString(R.string.internet_error)).localizedMessage
                            ).show()
                        }
                    }

                    is NotFoundError -> {
                        // Unlike the other two, the onFailure path passes the incoming error's own
                        // localizedMessage. The dialog path instead uses a new NotFoundError built
                        // from try_again_error.
                        if (!error.useDialog) {
                            baseActivity.onFailure(
                                error,
                                error.localizedMessage,
                                baseActivity.getString(R.string.status_code, statusCode)
                            )
                        } else {
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                buttonText = R.string.close,
                                iconResId = R.drawable.ic_red_cross,
                                message = NotFoundError(baseActivity.getString(R.string.try_again_error)).localizedMessage
                            ).show()
                        }
                    }

                    else -> {
                        ErrorDialog(
                            fragment.requireContext(),
                            R.string.error,
                            buttonText = R.string.close,
                            iconResId = R.drawable.ic_red_cross,
                            message = error.localizedMessage
                        ).show()
                    }
                }
            }
        } else {
            binding.documentNumber.inputLayout.error = error.localizedMessage
        }
    }
}
