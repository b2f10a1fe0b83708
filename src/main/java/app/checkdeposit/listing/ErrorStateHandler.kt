/*
 * Turns an ApiError delivered through LiveData into feedback for the user. The error is tested
 * against NotFoundError, NetworkError and UnprocessableEntityError in that order, and the first
 * match decides what happens. If that error's showAsDialog is false, the fragment shows it inline
 * through showError. Otherwise a second, activity-level chain runs on the host BaseActivity. That
 * chain tests the types again, starting with SessionExpiredError, and then shows an ErrorDialog,
 * calls onFailure, or starts LoadUserCoroutine and shows a login dialog. An error of any other
 * type goes straight to that activity chain, with no outer showAsDialog check.
 */
package app.checkdeposit.listing

import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import com.melvovan.nurseapp.R
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_listing.CheckDepositListingFragment
import app.dialogs.ErrorDialog
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/** Handles an ApiError: errors not meant for a dialog are shown on the fragment, the rest
 *  go through the BaseActivity as a dialog or failure message; a session-expired error
 *  launches LoadUserCoroutine and shows a login dialog. */
class ErrorStateHandler(val fragment: CheckDepositListingFragment) : Function1<Any?, Unit>, androidx.lifecycle.Observer<Any?> {
    /** Observed directly on the view model's LiveData. */
    override fun onChanged(value: Any?) = invoke(value)

    /**
     * Runs as a LiveData observer, so it is called on the main thread, where the dialogs below can
     * be created and shown.
     */
    override fun invoke(error: Any?) {
        // Any value that is not an ApiError, including null, makes this cast throw; such a value
        // is not skipped.
        val e = error as ApiError
        // Only the first type that matches here is used. An error that is an instance of more than
        // one of these classes is therefore handled by the earliest branch.
        if (e is NotFoundError) {
            if (e.showAsDialog) {
                // Throws if the fragment is detached, because activity is then null. It also
                // throws if the host activity is not a BaseActivity.
                val tempBaseActivity = fragment.activity as BaseActivity
                // SessionExpiredError is tested first within this chain, so a session-expired
                // error gets the login dialog rather than a generic error dialog.
                if (e is SessionExpiredError) {
                    // LoadUserCoroutine is handed to launch before the dialog is shown. The
                    // dialog is built with isCancelable = false and OnboardingRedirect as its
                    // positive action.
                    tempBaseActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(tempBaseActivity, null))
                    // Built from the same activity and passed to the dialog as onPositiveClick,
                    // the only action the dialog is given.
                    val onOkClick = OnboardingRedirect(tempBaseActivity)
                    ErrorDialog(tempBaseActivity, R.string.session_expire, R.string.session_expire_msg, R.string.login, icon = R.drawable.ic_red_cross, onPositiveClick = onOkClick, isCancelable = false).show()
                } else if (e is UnprocessableEntityError) {
                    // If showAsDialog is false, onFailure receives the error, the fixed
                    // something_went_wrong text and the status_code string. For example, e.code
                    // 422 is passed as the format argument of R.string.status_code.
                    if (e.showAsDialog)
                        // The dialog text does not come from e itself. It is the localizedMessage
                        // of a new UnprocessableEntityError built around the something_went_wrong
                        // string.
                        ErrorDialog(fragment.requireContext(), R.string.error, positiveButtonText = R.string.close, icon = R.drawable.ic_red_cross, message = UnprocessableEntityError(tempBaseActivity.getString(R.string.something_went_wrong)).localizedMessage).show()
                    else
                        tempBaseActivity.onFailure(e, tempBaseActivity.getString(R.string.something_went_wrong), tempBaseActivity.getString(R.string.status_code, e.code))
                } else if (e is NetworkError) {
                    if (e.showAsDialog)
                        // Like the branch above, the dialog message comes from a new NetworkError
                        // wrapping the internet_error text, so e's own message is not shown.
                        ErrorDialog(fragment.requireContext(), R.string.error, positiveButtonText = R.string.close, icon = R.drawable.ic_red_cross, message = NetworkError(tempBaseActivity.getString(R.string.internet_error)).localizedMessage).show()
                    else
                        tempBaseActivity.onFailure(e, tempBaseActivity.getString(R.string.internet_error), tempBaseActivity.getString(R.string.status_code, e.code))
                } else if (e is NotFoundError) {
                    if (e.showAsDialog)
                        // The dialog uses a NotFoundError built around try_again_error. The
                        // onFailure call below instead passes e.localizedMessage.
                        ErrorDialog(fragment.requireContext(), R.string.error, positiveButtonText = R.string.close, icon = R.drawable.ic_red_cross, message = NotFoundError(tempBaseActivity.getString(R.string.try_again_error)).localizedMessage).show()
                    else
                        tempBaseActivity.onFailure(e, e.localizedMessage, tempBaseActivity.getString(R.string.status_code, e.code))
                } else {
                    // Fallback for any other ApiError on this path: a dialog showing e's own
                    // localizedMessage with a close button.
                    ErrorDialog(fragment.requireContext(), R.string.error, positiveButtonText = R.string.close, icon = R.drawable.ic_red_cross, message = e.localizedMessage).show()
                }
            } else {
                // Inline path for a NotFoundError. Unlike the network and unprocessable branches,
                // it shows the error's own localizedMessage instead of a fixed string.
                fragment.showError(e, e.localizedMessage, fragment.getString(R.string.status_code, e.code))
            }
        } else if (e is NetworkError) {
            // Same activity-level chain as in the NotFoundError branch, entered for a NetworkError
            // that asks to be shown as a dialog.
            if (e.showAsDialog) {
                val tempBaseActivity = fragment.activity as BaseActivity
                if (e is SessionExpiredError) {
                    tempBaseActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(tempBaseActivity, null))
                    val onOkClick = OnboardingRedirect(tempBaseActivity)
                    ErrorDialog(tempBaseActivity, R.string.session_expire, R.string.session_expire_msg, R.string.login, icon = R.drawable.ic_red_cross, onPositiveClick = onOkClick, isCancelable = false).show()
                } else if (e is UnprocessableEntityError) {
                    if (e.showAsDialog)
                        ErrorDialog(fragment.requireContext(), R.string.error, positiveButtonText = R.string.close, icon = R.drawable.ic_red_cross, message = UnprocessableEntityError(tempBaseActivity.getString(R.string.something_went_wrong)).localizedMessage).show()
                    else
                        tempBaseActivity.onFailure(e, tempBaseActivity.getString(R.string.something_went_wrong), tempBaseActivity.getString(R.string.status_code, e.code))
                } else if (e is NetworkError) {
                    if (e.showAsDialog)
                        ErrorDialog(fragment.requireContext(), R.string.error, positiveButtonText = R.string.close, icon = R.drawable.ic_red_cross, message = NetworkError(tempBaseActivity.getString(R.string.internet_error)).localizedMessage).show()
                    else
                        tempBaseActivity.onFailure(e, tempBaseActivity.getString(R.string.internet_error), tempBaseActivity.getString(R.string.status_code, e.code))
                } else if (e is NotFoundError) {
                    if (e.showAsDialog)
                        ErrorDialog(fragment.requireContext(), R.string.error, positiveButtonText = R.string.close, icon = R.drawable.ic_red_cross, message = NotFoundError(tempBaseActivity.getString(R.string.try_again_error)).localizedMessage).show()
                    else
                        tempBaseActivity.onFailure(e, (e as NotFoundError).localizedMessage, tempBaseActivity.getString(R.string.status_code, e.code))
                } else {
                    ErrorDialog(fragment.requireContext(), R.string.error, positiveButtonText = R.string.close, icon = R.drawable.ic_red_cross, message = e.localizedMessage).show()
                }
            } else {
                // Example: a NetworkError with showAsDialog false and code 503 ends here. The
                // fragment shows the internet_error text plus status_code formatted with 503, and
                // no dialog or activity call happens.
                fragment.showError(e, fragment.getString(R.string.internet_error), fragment.getString(R.string.status_code, e.code))
            }
        } else if (e is UnprocessableEntityError) {
            // Same activity-level chain again, entered for an UnprocessableEntityError whose
            // showAsDialog is true.
            if (e.showAsDialog) {
                val tempBaseActivity = fragment.activity as BaseActivity
                if (e is SessionExpiredError) {
                    tempBaseActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(tempBaseActivity, null))
                    val onOkClick = OnboardingRedirect(tempBaseActivity)
                    ErrorDialog(tempBaseActivity, R.string.session_expire, R.string.session_expire_msg, R.string.login, icon = R.drawable.ic_red_cross, onPositiveClick = onOkClick, isCancelable = false).show()
                } else if (e is UnprocessableEntityError) {
                    if (e.showAsDialog)
                        ErrorDialog(fragment.requireContext(), R.string.error, positiveButtonText = R.string.close, icon = R.drawable.ic_red_cross, message = UnprocessableEntityError(tempBaseActivity.getString(R.string.something_went_wrong)).localizedMessage).show()
                    else
                        tempBaseActivity.onFailure(e, tempBaseActivity.getString(R.string.something_went_wrong), tempBaseActivity.getString(R.string.status_code, e.code))
                } else if (e is NetworkError) {
                    if (e.showAsDialog)
                        ErrorDialog(fragment.requireContext(), R.string.error, positiveButtonText = R.string.close, icon = R.drawable.ic_red_cross, message = NetworkError(tempBaseActivity.getString(R.string.internet_error)).localizedMessage).show()
                    else
                        tempBaseActivity.onFailure(e, tempBaseActivity.getString(R.string.internet_error), tempBaseActivity.getString(R.string.status_code, e.code))
                } else if (e is NotFoundError) {
                    if (e.showAsDialog)
                        ErrorDialog(fragment.requireContext(), R.string.error, positiveButtonText = R.string.close, icon = R.drawable.ic_red_cross, message = NotFoundError(tempBaseActivity.getString(R.string.try_again_error)).localizedMessage).show()
                    else
                        tempBaseActivity.onFailure(e, (e as NotFoundError).localizedMessage, tempBaseActivity.getString(R.string.status_code, e.code))
                } else {
                    ErrorDialog(fragment.requireContext(), R.string.error, positiveButtonText = R.string.close, icon = R.drawable.ic_red_cross, message = e.localizedMessage).show()
                }
            } else {
                // The inline fallback uses the fixed something_went_wrong text, not the server's
                // message, together with the status code.
                fragment.showError(e, fragment.getString(R.string.something_went_wrong), fragment.getString(R.string.status_code, e.code))
            }
        } else {
            // No showAsDialog check guards this branch, so every error outside the three types
            // above reaches the activity chain.
            val tempBaseActivity = fragment.activity as BaseActivity
            if (e is SessionExpiredError) {
                // Launched on Dispatchers.IO in the activity's lifecycleScope, so it is cancelled
                // when the activity is destroyed. It runs separately from the dialog shown next.
                tempBaseActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(tempBaseActivity, null))
                val onOkClick = OnboardingRedirect(tempBaseActivity)
                ErrorDialog(tempBaseActivity, R.string.session_expire, R.string.session_expire_msg, R.string.login, icon = R.drawable.ic_red_cross, onPositiveClick = onOkClick, isCancelable = false).show()
            } else if (e is UnprocessableEntityError) {
                if (e.showAsDialog)
                    ErrorDialog(fragment.requireContext(), R.string.error, positiveButtonText = R.string.close, icon = R.drawable.ic_red_cross, message = UnprocessableEntityError(tempBaseActivity.getString(R.string.something_went_wrong)).localizedMessage).show()
                else
                    tempBaseActivity.onFailure(e, tempBaseActivity.getString(R.string.something_went_wrong), tempBaseActivity.getString(R.string.status_code, e.code))
            } else if (e is NetworkError) {
                if (e.showAsDialog)
                    ErrorDialog(fragment.requireContext(), R.string.error, positiveButtonText = R.string.close, icon = R.drawable.ic_red_cross, message = NetworkError(tempBaseActivity.getString(R.string.internet_error)).localizedMessage).show()
                else
                    tempBaseActivity.onFailure(e, tempBaseActivity.getString(R.string.internet_error), tempBaseActivity.getString(R.string.status_code, e.code))
            } else if (e is NotFoundError) {
                if (e.showAsDialog)
                    ErrorDialog(fragment.requireContext(), R.string.error, positiveButtonText = R.string.close, icon = R.drawable.ic_red_cross, message = NotFoundError(tempBaseActivity.getString(R.string.try_again_error)).localizedMessage).show()
                else
                    tempBaseActivity.onFailure(e, e.localizedMessage, tempBaseActivity.getString(R.string.status_code, e.code))
            } else {
                // Last resort for any remaining ApiError: a closeable dialog showing its
                // localizedMessage.
                ErrorDialog(fragment.requireContext(), R.string.error, positiveButtonText = R.string.close, icon = R.drawable.ic_red_cross, message = e.localizedMessage).show()
            }
        }
    }
}
