/*
 * Turns an ApiError raised in the add-recipient flow into feedback on the hosting activity. A
 * session expiry launches a user reload on the IO dispatcher and shows a non-cancelable dialog
 * whose button leads to onboarding. Unprocessable-entity, network and not-found errors are routed
 * by their showDialog flag: false goes to the activity's onFailure with a status-code line, and
 * true shows a close dialog. Any other error shows its own localized message in a dialog.
 */
package app.ui.recipient

import com.melvovan.nurseapp.R
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.add_new_recipient.AddNewRecipientBottomSheetFragment
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import kotlinx.coroutines.launch
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope

class ErrorDialogHandler(
    val fragment: AddNewRecipientBottomSheetFragment
) : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) {
        // The cast throws if the fragment is detached, since activity is then null. It also throws
        // if the host is not a BaseActivity.
        val baseActivity = fragment.activity as BaseActivity
        when (apiError) {
            is SessionExpiredError -> {
                // The reload is launched and not awaited, so the dialog appears at once while the
                // reload runs in the background.
                baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                ErrorDialog(
                    context = baseActivity,
                    title = R.string.session_expire,
                    description = R.string.session_expire_msg,
                    positiveBtnText = R.string.login,
                    img = R.drawable.ic_red_cross,
                    onClick = OnboardingRedirect(baseActivity),
                    isCancelable = false
                ).show()
            }

            is UnprocessableEntityError -> if (!apiError.showDialog) {
                // With showDialog false, the generic message goes to onFailure. The error's code
                // is formatted into the status_code string, so a code of 422 is passed as that
                // string with 422 filled in.
                baseActivity.onFailure(
                    apiError,
                    baseActivity.getString(R.string.something_went_wrong),
                    baseActivity.getString(R.string.status_code, apiError.code)
                )
            } else {
                // The dialog never shows the server's text. It wraps the fixed
                // something_went_wrong string in a fresh UnprocessableEntityError and reads that
                // object's localizedMessage. requireContext throws if the fragment has been
                // detached.
                ErrorDialog(
                    context = fragment.requireContext(),
                    message = UnprocessableEntityError(
                        baseActivity.getString(R.string.something_went_wrong)
                    ).localizedMessage,
                    title = R.string.error,
                    positiveBtnText = R.string.close,
                    img = R.drawable.ic_red_cross
                ).show()
            }

            is NetworkError -> if (!apiError.showDialog) {
                baseActivity.onFailure(
                    apiError,
                    baseActivity.getString(R.string.internet_error),
                    baseActivity.getString(R.string.status_code, apiError.code)
                )
            } else {
                // As in the branch above, the dialog carries the fixed internet_error text rather
                // than the message of the incoming error.
                ErrorDialog(
                    context = fragment.requireContext(),
                    message = NetworkError(
                        baseActivity.getString(R.string.internet_error)
                    ).localizedMessage,
                    title = R.string.error,
                    positiveBtnText = R.string.close,
                    img = R.drawable.ic_red_cross
                ).show()
            }

            is NotFoundError -> if (!apiError.showDialog) {
                // Unlike the two branches above, this onFailure call passes the incoming error's
                // own localizedMessage instead of a fixed string.
                baseActivity.onFailure(
                    apiError,
                    apiError.localizedMessage,
                    baseActivity.getString(R.string.status_code, apiError.code)
                )
            } else {
                // The dialog switches to the fixed try_again_error text, so the onFailure path and
                // the dialog path show different wording for the same error.
                ErrorDialog(
                    context = fragment.requireContext(),
                    message = NotFoundError(
                        baseActivity.getString(R.string.try_again_error)
                    ).localizedMessage,
                    title = R.string.error,
                    positiveBtnText = R.string.close,
                    img = R.drawable.ic_red_cross
                ).show()
            }

            else -> ErrorDialog(
                context = fragment.requireContext(),
                message = apiError.localizedMessage,
                title = R.string.error,
                positiveBtnText = R.string.close,
                img = R.drawable.ic_red_cross
            ).show()
        }
    }
}
