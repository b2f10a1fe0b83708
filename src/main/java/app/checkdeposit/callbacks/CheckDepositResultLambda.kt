/*
 * Turns an ApiError into feedback on the check deposit sheet, picking the first matching branch by
 * type. A session expiry reloads the user in the background and offers a login dialog.
 * Unprocessable, network and not-found errors go either to the host activity's onFailure or to a
 * close-only error dialog, depending on their showDialog flag; any other error shows its own
 * message.
 */
package app.checkdeposit.callbacks

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.dialogs.ErrorDialog
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

// Handles an API error reported to the check deposit dialog
class CheckDepositResultLambda(
    private val dialog: RemoteCheckDepositBottomSheetDialog
) : (ApiError) -> Unit {

    override fun invoke(apiError: ApiError) {
        // The sheet's host must be a BaseActivity; any other host, or none, makes this cast throw
        // before any branch runs.
        val baseActivity = dialog.activity as BaseActivity

        when {
            apiError is SessionExpiredError -> {
                // The coroutine runs on the IO dispatcher in the activity's lifecycleScope, so it
                // is cancelled with the activity; the login dialog is shown at once without
                // waiting for it.
                baseActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                ErrorDialog(
                    baseActivity,
                    R.string.session_expire,
                    R.string.session_expire_msg,
                    R.string.login,
                    iconResId = R.drawable.ic_red_cross,
                    dialogListener = OnboardingRedirect(baseActivity)
                ).show()
            }
            apiError is UnprocessableEntityError -> {
                // With showDialog false, the activity handles the failure with a fixed message and
                // a status line formatted from the code, e.g. code 422 passed through
                // R.string.status_code.
                if (!apiError.showDialog) {
                    baseActivity.onFailure(
                        apiError,
                        baseActivity.getString(R.string.something_went_wrong),
                        baseActivity.getString(R.string.status_code, apiError.code)
                    )
                } else {
                    // A new error is built only to carry the generic text into errorMessage, so
                    // the original error's message is not shown.
                    val error = UnprocessableEntityError(
                        baseActivity.getString(R.string.something_went_wrong)
                    )
                    ErrorDialog(
                        dialog.requireContext(),
                        R.string.error,
                        btnRightText = R.string.close,
                        iconResId = R.drawable.ic_red_cross,
                        errorMessage = error.localizedMessage
                    ).show()
                }
            }
            apiError is NetworkError -> {
                if (!apiError.showDialog) {
                    baseActivity.onFailure(
                        apiError,
                        baseActivity.getString(R.string.internet_error),
                        baseActivity.getString(R.string.status_code, apiError.code)
                    )
                } else {
                    val error = NetworkError(
                        baseActivity.getString(R.string.internet_error)
                    )
                    ErrorDialog(
                        dialog.requireContext(),
                        R.string.error,
                        btnRightText = R.string.close,
                        iconResId = R.drawable.ic_red_cross,
                        errorMessage = error.localizedMessage
                    ).show()
                }
            }
            apiError is NotFoundError -> {
                if (!apiError.showDialog) {
                    // Unlike the two branches above, this passes the error's own localized message
                    // to onFailure, while its dialog uses a fixed try-again text.
                    baseActivity.onFailure(
                        apiError,
                        apiError.localizedMessage,
                        baseActivity.getString(R.string.status_code, apiError.code)
                    )
                } else {
                    val error = NotFoundError(baseActivity.getString(R.string.try_again_error))
                    ErrorDialog(
                        dialog.requireContext(),
                        R.string.error,
                        btnRightText = R.string.close,
                        iconResId = R.drawable.ic_red_cross,
                        errorMessage = error.localizedMessage
                    ).show()
                }
            }
            else -> {
                // Any other ApiError type lands here; showDialog is not checked.
                ErrorDialog(
                    dialog.requireContext(),
                    R.string.error,
                    btnRightText = R.string.close,
                    iconResId = R.drawable.ic_red_cross,
                    errorMessage = apiError.localizedMessage
                ).show()
            }
        }
    }
}
