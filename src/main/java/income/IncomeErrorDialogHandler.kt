/*
 * Maps an ApiError from the income screen to either an inline failure report or a dialog.
 * NotFound, Network and UnprocessableEntity errors whose showAsDialog is false go straight to the
 * fragment's onFailure with a message and a formatted status code. Every other error falls through
 * to the hosting BaseActivity: a session expiry reloads the user and offers a login redirect, and
 * other errors open a close-only ErrorDialog on the fragment's context.
 */
package income

import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.income.IncomeFragment
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IncomeErrorDialogHandler(
    private val fragment : IncomeFragment
) : (ApiError) -> Unit {
    override fun invoke(e: ApiError) {
        // Resource ids shared by the dialogs below; defaultExit is passed only to the
        // session-expiry dialog.
        val sessionExpireMessage = R.string.session_expire_msg
        val sessionExpireTitle = R.string.session_expire
        val defaultTitle = R.string.error
        val defaultIcon = R.drawable.ic_red_cross
        val closeId = R.string.close
        val loginId = R.string.login
        val defaultExit = false

        // Branches are tried top to bottom, so a false showAsDialog on these three types is
        // settled here and never reaches the activity branch.
        when {
            // Known errors that are not meant for a dialog are reported by the fragment itself
            e is NotFoundError && !e.showAsDialog -> fragment.run {
                // The status line is status_code formatted with e.code as its single argument, so
                // a code of 404 is passed as 404; the message here is the error's own localized
                // text.
                onFailure(
                    e,
                    e.localizedMessage,
                    getString(R.string.status_code, e.code))
            }
            // Network failures show the fixed internet_error text instead of the error's message.
            e is NetworkError && !e.showAsDialog -> fragment.run {
                onFailure(
                    e,
                    getString(R.string.internet_error),
                    getString(R.string.status_code, e.code))
            }
            // Unprocessable entities likewise show the generic something_went_wrong text.
            e is UnprocessableEntityError && !e.showAsDialog -> fragment.run {
                onFailure(
                    e,
                    getString(R.string.something_went_wrong),
                    getString(R.string.status_code, e.code))
            }
            else -> {
                // Everything else is handled through the hosting activity
                val activity = fragment.activity as BaseActivity
                // The fragment must be attached to a BaseActivity; the cast above throws when
                // activity is null or of another type.
                activity.run {
                    when (e) {
                        is SessionExpiredError -> {
                            // The user reload runs on the IO dispatcher in the activity's
                            // lifecycleScope, so it is cancelled with the activity, and the dialog
                            // is shown at once without waiting for it.
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            // Uses the activity as its context, so unlike the other dialogs it
                            // does not depend on fragment.context; its positive button, labelled
                            // login, runs OnboardingRedirect.
                            ErrorDialog(
                                activity,
                                sessionExpireTitle,
                                sessionExpireMessage,
                                loginId,
                                defaultIcon = defaultIcon,
                                onPositiveClick = OnboardingRedirect(activity),
                                defaultExit = defaultExit
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            when (e.showAsDialog) {
                                false -> onFailure(
                                    e,
                                    getString(R.string.something_went_wrong),
                                    getString(R.string.status_code, e.code))
                                true -> {
                                    // The dialog body comes from a new error built around
                                    // something_went_wrong, so the original error's message is not
                                    // shown.
                                    UnprocessableEntityError(getString((R.string.something_went_wrong))).let {
                                        // No dialog appears when the fragment has no context at
                                        // that moment.
                                        fragment.context?.let { context ->
                                            ErrorDialog(
                                                context,
                                                defaultTitle,
                                                positiveText = closeId,
                                                defaultIcon = defaultIcon,
                                                onPositiveClick = ErrorDialogDismissAction(),
                                                body = it.localizedMessage
                                            ).show()
                                        }
                                    }
                                }
                            }
                        }
                        is NetworkError -> {
                            when (e.showAsDialog) {
                                false -> onFailure(
                                    e,
                                    getString(R.string.internet_error),
                                    getString(R.string.status_code, e.code))
                                true -> {
                                    // Same pattern as above, with internet_error as the body text.
                                    NetworkError(getString((R.string.internet_error))).let {
                                        fragment.context?.let { context ->
                                            ErrorDialog(
                                                context,
                                                defaultTitle,
                                                positiveText = closeId,
                                                defaultIcon = defaultIcon,
                                                onPositiveClick = ErrorDialogDismissAction(),
                                                body = it.localizedMessage
                                            ).show()
                                        }
                                    }
                                }
                            }
                        }
                        is NotFoundError -> {
                            when (e.showAsDialog) {
                                false -> onFailure(
                                    e,
                                    e.localizedMessage,
                                    getString(R.string.status_code, e.code))
                                true -> {
                                    // Here the body is built from try_again_error, unlike the
                                    // inline path for this type, which uses the error's own
                                    // message.
                                    NotFoundError(getString((R.string.try_again_error))).let {
                                        fragment.context?.let { context ->
                                            ErrorDialog(
                                                context,
                                                defaultTitle,
                                                positiveText = closeId,
                                                defaultIcon = defaultIcon,
                                                onPositiveClick = ErrorDialogDismissAction(),
                                                body = it.localizedMessage
                                            ).show()
                                        }
                                    }
                                }
                            }
                        }
                        else -> fragment.context?.let { context ->
                            ErrorDialog(
                                context,
                                defaultTitle,
                                positiveText = closeId,
                                defaultIcon = defaultIcon,
                                onPositiveClick = ErrorDialogDismissAction(),
                                body = e.localizedMessage
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
