/*
 * Turns an API error reported to the schedule screen into feedback for the user. An expired
 * session starts a user reload on the activity's lifecycle scope and shows a non-cancelable dialog
 * whose listener is OnboardingRedirect. Unprocessable-entity, network and not-found errors each
 * read their showDialog flag: false sends them to the activity's onFailure with a message and a
 * status-code line, true shows a closable error dialog. Any other error always shows a closable
 * dialog with its own message.
 */
package app.myschedule

import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.my_schedule.MyScheduleActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ErrorResultHandler(private val activity: MyScheduleActivity) : (ApiError) -> Unit {
    override fun invoke(e: ApiError) {
        // Every dialog this handler shows uses this same red-cross icon.
        val drawableRes = R.drawable.ic_red_cross
        // Branches are tried in order and the first matching type wins, so an error that is an
        // instance of more than one listed type takes the earlier branch.
        when (e) {
            is SessionExpiredError -> {
                // The reload is launched before the dialog on the activity's lifecycle scope, so
                // it is cancelled if the activity is destroyed. The dialog appears at once without
                // waiting for the reload.
                activity.lifecycleScope.launch(Dispatchers.Main) { LoadUserCoroutine(activity).load() }
                val dialog = ErrorDialog(
                    context = activity,
                    title = R.string.session_expire,
                    body = R.string.session_expire_msg,
                    positiveButtonText = R.string.login,
                    drawable = drawableRes,
                    listener = OnboardingRedirect(activity),
                    cancelable = false
                )
                dialog.show()
            }
            is UnprocessableEntityError -> {
                // With showDialog false the activity handles the failure itself, and e's code is
                // formatted into the status_code string, e.g. a code of 422 fills that string's
                // argument.
                if (!e.showDialog) {
                    activity.onFailure(
                        e,
                        activity.getString(R.string.something_went_wrong),
                        activity.getString(R.string.status_code, e.code)
                    )
                } else {
                    // The body comes from a new UnprocessableEntityError built around the generic
                    // something-went-wrong string, not from e's own message.
                    val dialog = ErrorDialog(
                        context = activity,
                        title = R.string.error,
                        positiveButtonText = R.string.close,
                        drawable = drawableRes,
                        listener = NoOpDialogListener(),
                        body2 = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                    )
                    dialog.show()
                }
            }
            is NetworkError -> {
                // Same split as the branch above, with the internet-error string used in both the
                // onFailure call and the dialog body.
                if (!e.showDialog) {
                    activity.onFailure(
                        e,
                        activity.getString(R.string.internet_error),
                        activity.getString(R.string.status_code, e.code)
                    )
                } else {
                    val dialog = ErrorDialog(
                        context = activity,
                        title = R.string.error,
                        positiveButtonText = R.string.close,
                        drawable = drawableRes,
                        listener = NoOpDialogListener(),
                        body2 = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                    )
                    dialog.show()
                }
            }
            is NotFoundError -> {
                if (!e.showDialog) {
                    // Unlike the two branches above, this onFailure call passes e's own localized
                    // message, while the dialog path uses the try-again string.
                    activity.onFailure(
                        e,
                        e.localizedMessage,
                        activity.getString(R.string.status_code, e.code)
                    )
                } else {
                    val dialog = ErrorDialog(
                        context = activity,
                        title = R.string.error,
                        positiveButtonText = R.string.close,
                        drawable = drawableRes,
                        listener = NoOpDialogListener(),
                        body2 = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                    )
                    dialog.show()
                }
            }
            else -> {
                // Fallback for any other ApiError. It has no onFailure path, so it always shows a
                // dialog with e's own localized message as the body.
                val dialog = ErrorDialog(
                    context = activity,
                    title = R.string.error,
                    positiveButtonText = R.string.close,
                    drawable = drawableRes,
                    listener = NoOpDialogListener(),
                    body2 = e.localizedMessage
                )
                dialog.show()
            }
        }
    }
}
