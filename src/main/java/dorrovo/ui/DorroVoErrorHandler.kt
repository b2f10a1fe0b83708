/*
 * Turns an ApiError from the DorroVo fragment into user feedback and is passed around as a plain
 * (ApiError) -> Unit function. A session expiry starts a user reload on the IO dispatcher and
 * shows a non-cancelable dialog whose button leads to onboarding. Unprocessable-entity, network
 * and not-found errors show a closable dialog with a fixed text. When their showDialog is false,
 * they instead hand a message and a formatted status code to the activity's onFailure. Any other
 * error shows its own message in a dialog.
 */
package dorrovo.ui

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.dorrovo.DorroVoFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.dialogs.ErrorDialog

class DorroVoErrorHandler(private val loanFragment: DorroVoFragment): (ApiError) -> Unit {
    override fun invoke(e: ApiError) = showActivityError(e)

    private fun showActivityError(e: ApiError) {
        val title: Int = R.string.error
        val messageRes: Int = R.string.session_expire_msg
        val iconRes: Int = R.drawable.ic_red_cross
        val positiveRes: Int = R.string.close
        val alertTitleRes: Int = R.string.session_expire
        val alertPositiveRes: Int = R.string.login
        val statusCode = e.code
        // Requires the fragment to be attached to a BaseActivity; a null or different activity
        // makes this cast throw.
        val activity = loanFragment.activity as BaseActivity

        when (e) {
            is SessionExpiredError -> {
                // The reload runs in the background while the dialog appears at once; the dialog
                // does not wait for it.
                activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                ErrorDialog(activity, alertTitleRes, messageRes, alertPositiveRes, icon = iconRes, listener = OnboardingRedirect(activity), cancelable = false).show()
            }

            is UnprocessableEntityError -> {
                if (e.showDialog) {
                    // The dialog text comes from a new error built around the generic string, not
                    // from e's own message.
                    val exception = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                    loanFragment.context?.run { ErrorDialog(this, title, positiveButton = positiveRes, icon = iconRes, listener = EmptyDialogListener(), messageText = exception.localizedMessage).show() }
                } else {
                    val messageText = activity.getString(R.string.something_went_wrong)
                    // The status_code string is formatted with e.code, so a code of 422 fills 422
                    // into it.
                    val statusCodeString = activity.getString(R.string.status_code, statusCode)
                    activity.onFailure(e, messageText, statusCodeString)
                }
            }

            is NetworkError -> {
                if (e.showDialog) {
                    val exception = NetworkError(activity.getString(R.string.internet_error))
                    loanFragment.context?.run { ErrorDialog(this, title, positiveButton = positiveRes, icon = iconRes, listener = EmptyDialogListener(), messageText = exception.localizedMessage).show() }
                } else {
                    val messageText = activity.getString(R.string.internet_error)
                    val statusCodeString = activity.getString(R.string.status_code, statusCode)
                    activity.onFailure(e, messageText, statusCodeString)
                }
            }

            is NotFoundError -> {
                if (e.showDialog) {
                    val exception = NotFoundError(activity.getString(R.string.try_again_error))
                    loanFragment.context?.run { ErrorDialog(this, title, positiveButton = positiveRes, icon = iconRes, listener = EmptyDialogListener(), messageText = exception.localizedMessage).show() }
                } else {
                    // Unlike the two branches above, this passes the error's own message rather
                    // than a fixed string.
                    val messageText = e.localizedMessage
                    val statusCodeString = activity.getString(R.string.status_code, statusCode)
                    activity.onFailure(e, messageText, statusCodeString)
                }
            }

            else -> {
                // Errors of any unlisted type never reach onFailure; they get a dialog unless the
                // fragment currently has no context.
                loanFragment.context?.run { ErrorDialog(this, title, positiveButton = positiveRes, icon = iconRes, listener = EmptyDialogListener(), messageText = e.localizedMessage).show() }
            }
        }
    }
}
