/*
 * Maps an ApiError from the review-payment screen to user feedback. A SessionExpiredError launches
 * SessionExpiredCoroutine and shows a non-cancelable dialog whose login button runs
 * OnboardingRedirect. SomethingWentWrongError, NetworkError and NotFoundError each show a
 * close-only error dialog when showInDialog is set. Otherwise they pass the error, a summary and a
 * status-code line to the activity's onFailure. Any other error is shown in a dialog with its own
 * localized message.
 */
package norvilix

import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import app.ui.base.LoadUserCoroutine as SessionExpiredCoroutine
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.make_payment.ReviewPaymentBottomSheetFragment
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import error.SomethingWentWrongError
import app.dialogs.ErrorDialog
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class ReviewPaymentErrorLambda(val fragment: ReviewPaymentBottomSheetFragment) :
    (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        // A detached fragment or a host that is not a BaseActivity makes this cast throw.
        val activity = fragment.activity as BaseActivity
        val image = R.drawable.ic_red_cross

        if (error is SessionExpiredError) {
            // The coroutine runs on the IO dispatcher in the activity's lifecycle scope, so it is
            // cancelled when the activity is destroyed. The dialog below is shown without waiting
            // for it.
            activity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = SessionExpiredCoroutine(activity, null))
            ErrorDialog(
                activity,
                title = R.string.session_expire,
                message = R.string.session_expire_msg,
                positiveButtonString = R.string.login,
                positiveButtonCallback = OnboardingRedirect(activity),
                image = image,
                isCancelable = false
            ).show()

        } else {
            when (error) {
                is SomethingWentWrongError -> {
                    // The dialog text comes from a new SomethingWentWrongError built from the
                    // generic string, not from the received error's message.
                    if (error.showInDialog) {
                        ErrorDialog(
                            fragment.requireContext(),
                            title = R.string.error,
                            positiveButtonString = R.string.close,
                            image = image,
                            messageText = SomethingWentWrongError(activity.getString(R.string.something_went_wrong)).localizedMessage,
                        ).show()
                    } else {
                        // status_code is formatted with error.code as its argument.
                        activity.onFailure(
                            error,
                            activity.getString(R.string.something_went_wrong),
                            activity.getString(R.string.status_code, error.code)
                        )
                    }
                }
                is NetworkError -> {
                    // As above, the dialog shows the internet_error string, not the received
                    // error's message.
                    if (error.showInDialog) {
                        ErrorDialog(
                            fragment.requireContext(),
                            title = R.string.error,
                            positiveButtonString = R.string.close,
                            image = image,
                            messageText = NetworkError(activity.getString(R.string.internet_error)).localizedMessage,
                        ).show()
                    } else {
                        activity.onFailure(
                            error,
                            activity.getString(R.string.internet_error),
                            activity.getString(R.string.status_code, error.code)
                        )
                    }
                }
                is NotFoundError -> {
                    // The dialog shows try_again_error rather than the received error's message.
                    if (error.showInDialog) {
                        ErrorDialog(
                            fragment.requireContext(),
                            title = R.string.error,
                            positiveButtonString = R.string.close,
                            image = image,
                            messageText = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage,
                        ).show()
                    } else {
                        // Unlike the two branches above, the summary here is the error's own
                        // localized message.
                        activity.onFailure(
                            error,
                            error.localizedMessage,
                            activity.getString(R.string.status_code, error.code)
                        )
                    }
                }
                else -> {
                    // Other ApiError types always get a dialog, with no showInDialog check.
                    ErrorDialog(
                        fragment.requireContext(),
                        title = R.string.error,
                        positiveButtonString = R.string.close,
                        image = image,
                        messageText = error.localizedMessage,
                    ).show()
                }
            }
        }
    }

}
