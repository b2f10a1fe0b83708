/*
 * Turns an API error raised on the video call screen into either an inline failure report or a
 * modal error dialog. A session expiry gets a non-cancellable dialog whose button leads to
 * onboarding. Unprocessable, network and not-found errors go to the activity's onFailure when
 * isDialog is false and to a dialog otherwise. Every other error type goes straight to a dialog
 * with its own message. Dialogs other than the session one use EmptyDialogListener, so their
 * buttons trigger no further action here.
 */
package app.ui.callbacks

import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex.VideoDalvarexActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionErrorHandler(private val activity: VideoDalvarexActivity) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        // Every dialog in this handler uses the same red cross icon.
        val errorIcon = R.drawable.ic_red_cross
        when (error) {
            is SessionExpiredError -> {
                // The user reload starts on the IO dispatcher in the activity's lifecycle scope
                // and runs alongside the dialog rather than before it; it is cancelled if the
                // activity is destroyed.
                activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                // Because isCancelable is false, the user cannot dismiss this dialog without
                // pressing login.
                val dialog = ErrorDialog(activity,
                    R.string.session_expire,
                    R.string.session_expire_msg,
                    R.string.login,
                    iconResId = errorIcon,
                    clickListener = OnboardingRedirect(activity),
                    isCancelable = false)
                dialog.show()
            }

            is UnprocessableEntityError -> {
                val status = error.code
                when (error.isDialog) {
                    // The inline path passes a generic message plus the error's code formatted
                    // through the status_code string.
                    false -> activity.onFailure(
                        error,
                        activity.getString(R.string.something_went_wrong),
                        activity.getString(R.string.status_code, status)
                    )

                    else -> {
                        // The dialog shows a fixed generic message instead of the error's own
                        // text, read back through the localizedMessage of a fresh error built from
                        // that string.
                        val message = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                        val dialog = ErrorDialog(
                            context = activity,
                            title = R.string.error,
                            secondaryText = R.string.close,
                            message = message,
                            iconResId = errorIcon,
                            clickListener = EmptyDialogListener())
                        dialog.show()
                    }
                }
            }

            is NetworkError -> {
                val status = error.code
                when (error.isDialog) {
                    false -> activity.onFailure(
                        error,
                        activity.getString(R.string.internet_error),
                        activity.getString(R.string.status_code, status)
                    )

                    else -> {
                        // As above, the dialog text is the internet_error string, not the original
                        // error's message.
                        val message = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                        val dialog = ErrorDialog(
                            context = activity,
                            title = R.string.error,
                            secondaryText = R.string.close,
                            message = message,
                            iconResId = errorIcon,
                            clickListener = EmptyDialogListener())
                        dialog.show()
                    }
                }
            }

            is NotFoundError -> {
                val status = error.code
                when (error.isDialog) {
                    // Unlike the other two types, the inline not-found path keeps the error's own
                    // localizedMessage.
                    false -> activity.onFailure(
                        error,
                        error.localizedMessage,
                        activity.getString(R.string.status_code, status)
                    )

                    else -> {
                        // The dialog path, however, swaps in the try_again_error string.
                        val message = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                        val dialog = ErrorDialog(
                            context = activity,
                            title = R.string.error,
                            secondaryText = R.string.close,
                            message = message,
                            iconResId = errorIcon,
                            clickListener = EmptyDialogListener())
                        dialog.show()
                    }
                }
            }

            else -> {
                // Any other ApiError subtype is shown as a dialog with its own localizedMessage,
                // whatever else it carries.
                val dialog = ErrorDialog(
                    context = activity,
                    title = R.string.error,
                    secondaryText = R.string.close,
                    message = error.localizedMessage,
                    iconResId = errorIcon,
                    clickListener = EmptyDialogListener())
                dialog.show()
            }
        }
    }
}
