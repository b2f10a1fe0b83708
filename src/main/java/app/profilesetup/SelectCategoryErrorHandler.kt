/*
 * Turns an ApiError from the category screen into a UI response. NotFound, Network and
 * UnprocessableEntity errors flagged not to show a dialog go to BaseActivity.onFailure with a
 * message and a status_code string. A SessionExpiredError starts LoadUserCoroutine and shows a
 * login dialog. Every other case shows an ErrorDialog; for the three known kinds, its text is a
 * generic string and not the error's own message.
 */
package app.profilesetup

import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.SelectCategoryFragment
import kotlinx.coroutines.launch
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers

class SelectCategoryErrorHandler(
    private val fragment: SelectCategoryFragment
) : Function1<ApiError, Unit> {
    /**
     * The checks run in two passes: first the no-dialog cases, which return early, then the second
     * chain that picks the dialog.
     */
    override fun invoke(error: ApiError) {
        // Known errors that should not show a dialog go to the activity's onFailure and end here
        if (error is NotFoundError) {
            if (!error.showDialog) {
                (fragment.activity as BaseActivity).onFailure(error, error.localizedMessage, fragment.getString(R.string.status_code, error.code))
                return
            }
        } else if (error is NetworkError) {
            if (!error.showDialog) {
                (fragment.activity as BaseActivity).onFailure(error, fragment.getString(R.string.internet_error), fragment.getString(R.string.status_code, error.code))
                return
            }
        } else if (error is UnprocessableEntityError) {
            if (!error.showDialog) {
                (fragment.activity as BaseActivity).onFailure(error, fragment.getString(R.string.something_went_wrong), fragment.getString(R.string.status_code, error.code))
                return
            }
        }

        val act = fragment.activity as BaseActivity
        // SessionExpiredError is tested first in this chain and goes to the login path.
        if (error is SessionExpiredError) {
            forceLoginUI(act)
        } else if (error is UnprocessableEntityError) {
            if (!error.showDialog) {
                val msg = act.getString(R.string.something_went_wrong)
                val fallback = act.getString(R.string.status_code, error.code)
                act.onFailure(error, msg, fallback)
            } else {
                // Wraps a generic string in a new error, so the dialog reads something_went_wrong
                // instead of the original message.
                showErrorDialog(UnprocessableEntityError(act.getString(R.string.something_went_wrong)))
            }
        } else if (error is NetworkError) {
            if (!error.showDialog) {
                val msg = act.getString(R.string.internet_error)
                val fallback = act.getString(R.string.status_code, error.code)
                act.onFailure(error, msg, fallback)
            } else {
                // For example, a NetworkError with showDialog true reaches this line, and its
                // dialog reads internet_error.
                showErrorDialog(NetworkError(act.getString(R.string.internet_error)))
            }
        } else if (error is NotFoundError) {
            if (!error.showDialog) {
                val msg = error.localizedMessage
                val fallback = act.getString(R.string.status_code, error.code)
                act.onFailure(error, msg, fallback)
            } else {
                // Not-found dialogs read try_again_error instead of the server's message.
                showErrorDialog(NotFoundError(act.getString(R.string.try_again_error)))
            }
        } else {
            // Any other ApiError shows its own localizedMessage.
            showErrorDialog(error)
        }
    }

    /**
     * Reads fragment.context and shows nothing when it is null, as happens after the fragment is
     * detached. It passes only a close button and an EmptyDialogCallback, so clicking leads to no
     * further action.
     */
    private fun showErrorDialog(cause: Throwable) {
        val context = fragment.context
        if (context != null) {
            val message = cause.localizedMessage
            ErrorDialog(
                context,
                title = R.string.error,
                rightBtn = R.string.close,
                icon = R.drawable.ic_red_cross,
                listener = EmptyDialogCallback(),
                customText = message
            ).show()
        }
    }

    /**
     * Launches LoadUserCoroutine on the activity's lifecycleScope with Dispatchers.IO and shows
     * the session_expire dialog right away, without waiting for it. The dialog has
     * OnboardingRedirect(act) as its listener and cancelOnOutsideClick set to false.
     */
    private fun forceLoginUI(act: BaseActivity) {
        act.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(act, null))
        ErrorDialog(
            act,
            title = R.string.session_expire,
            bodyText = R.string.session_expire_msg,
            rightBtn = R.string.login,
            icon = R.drawable.ic_red_cross,
            listener = OnboardingRedirect(act),
            cancelOnOutsideClick = false
        ).show()
    }
}
