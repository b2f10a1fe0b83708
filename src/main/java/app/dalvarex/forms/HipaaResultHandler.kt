/*
 * Turns a failed HIPAA form request into something the user sees: the fragment's inline showError,
 * the activity's onFailure, or an ErrorDialog. The outer when picks a branch by error type. For
 * the NotFoundError, NetworkError and UnprocessableEntityError branches, showDialog decides
 * whether the fragment reports the error inline or the hosting BaseActivity takes over; every
 * other error goes straight to the activity path. That path tests the error again against
 * SessionExpiredError, UnprocessableEntityError, NetworkError and NotFoundError, in that order,
 * and most of those cases check showDialog once more to choose between a dialog and onFailure.
 * Session expiry also reloads the user in the background and shows a login dialog wired to
 * OnboardingRedirect.
 */
package app.dalvarex.forms

import androidx.lifecycle.lifecycleScope
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HipaaFormFragment
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reports an [ApiError] on the HIPAA form, either through the fragment or, when the error
 * asks for a dialog, through the hosting [BaseActivity].
 */
class HipaaResultHandler(private val fragment: HipaaFormFragment) : (ApiError) -> Unit {
    /**
     * The result is only side effects: an inline error, an activity failure callback, a dialog, or
     * nothing at all when the fragment has no context at the moment a dialog would be built.
     */
    override fun invoke(apiError: ApiError) {
        // Read once and used as the format argument of R.string.status_code in every inline or
        // onFailure report; none of the dialogs show it.
        val code = apiError.code
        // Order matters: an error that is an instance of more than one tested class lands in the
        // first branch that matches. The inner whens test the same object again in their own
        // order.
        when (apiError) {
            is NotFoundError -> {
                // Without showDialog the fragment reports the error inline; with it, the activity
                // path runs. That path casts fragment.activity to BaseActivity, so the fragment
                // must be attached to a BaseActivity or the cast throws.
                if (!apiError.showDialog) {
                    // Unlike the inline network and unprocessable paths, this one keeps the
                    // error's own localizedMessage rather than a fixed resource string.
                    val errorMessage = apiError.localizedMessage
                    // For example, an error whose code is 404 yields the status_code resource
                    // formatted with 404.
                    val statusCode = fragment.getString(R.string.status_code, code)
                    // The original error object goes along with both strings, message first and
                    // status line second.
                    fragment.showError(apiError, errorMessage, statusCode)
                } else {
                    (fragment.activity as BaseActivity).let { activity ->
                        when (apiError) {
                            is SessionExpiredError -> {
                                // loadUser runs on Dispatchers.IO in the activity's
                                // lifecycleScope, so it is cancelled if the activity is destroyed.
                                // launch returns at once, so the dialog below does not wait for
                                // the reload.
                                activity.lifecycleScope.launch(Dispatchers.IO) {
                                    activity.loadUser()
                                }
                                // Built with setCancelable = false, the session-expire title and
                                // messageRes rather than a message string, and a login button
                                // whose click goes to OnboardingRedirect(activity).
                                ErrorDialog(
                                    context = activity,
                                    title = R.string.session_expire,
                                    messageRes = R.string.session_expire_msg,
                                    positiveButtonText = R.string.login,
                                    errorIcon = R.drawable.ic_red_cross,
                                    dialogListener = OnboardingRedirect(activity),
                                    setCancelable = false
                                ).show()
                            }

                            is UnprocessableEntityError -> {
                                // showDialog is checked again here: true builds a dialog and false
                                // hands the generic something_went_wrong text and the status line
                                // to activity.onFailure.
                                if (apiError.showDialog) {
                                    // fragment.context is null once the fragment is detached. The
                                    // let block is then skipped and no dialog appears, with no
                                    // fallback.
                                    fragment.context?.let {
                                        // The message is the localizedMessage of a new
                                        // UnprocessableEntityError built from the
                                        // something_went_wrong string, not the incoming error's
                                        // text. HipaaDialogListener receives the button clicks.
                                        ErrorDialog(
                                            context = it,
                                            title = R.string.error,
                                            positiveButtonText = R.string.close,
                                            errorIcon = R.drawable.ic_red_cross,
                                            dialogListener = HipaaDialogListener(),
                                            message = app.network.error.UnprocessableEntityError(
                                                activity.getString(R.string.something_went_wrong)
                                            ).localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // BaseActivity.onFailure receives the error, a message and the
                                    // formatted status line, in that order.
                                    activity.onFailure(
                                        apiError,
                                        activity.getString(R.string.something_went_wrong),
                                        activity.getString(R.string.status_code, code)
                                    )
                                }
                            }

                            is NetworkError -> {
                                // Network errors follow the same pattern, with internet_error as
                                // the fixed text for both the dialog and onFailure.
                                if (apiError.showDialog) {
                                    // This dialog takes its context from the fragment, while the
                                    // session-expiry dialog uses the activity itself.
                                    fragment.context?.let {
                                        // The message wraps the internet_error string in a fresh
                                        // NetworkError and shows its localizedMessage.
                                        ErrorDialog(
                                            context = it,
                                            title = R.string.error,
                                            positiveButtonText = R.string.close,
                                            errorIcon = R.drawable.ic_red_cross,
                                            dialogListener = HipaaDialogListener(),
                                            message = NetworkError(
                                                activity.getString(R.string.internet_error)
                                            ).localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // The status line still comes from the incoming error's code
                                    // even though the message is fixed.
                                    activity.onFailure(
                                        apiError,
                                        activity.getString(R.string.internet_error),
                                        activity.getString(R.string.status_code, code)
                                    )
                                }
                            }

                            is NotFoundError -> {
                                // Not-found errors on the activity path show try_again_error in
                                // the dialog but pass the error's own localizedMessage to
                                // onFailure.
                                if (apiError.showDialog) {
                                    fragment.context?.let {
                                        // The dialog text is fixed and does not include the
                                        // server's message.
                                        ErrorDialog(
                                            context = it,
                                            title = R.string.error,
                                            positiveButtonText = R.string.close,
                                            errorIcon = R.drawable.ic_red_cross,
                                            dialogListener = HipaaDialogListener(),
                                            message = NotFoundError(
                                                activity.getString(R.string.try_again_error)
                                            ).localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // Here the message is apiError.localizedMessage and not a
                                    // resource string, unlike the unprocessable and network
                                    // onFailure calls.
                                    activity.onFailure(
                                        apiError,
                                        apiError.localizedMessage,
                                        activity.getString(R.string.status_code, code)
                                    )
                                }
                            }

                            else -> {
                                // An error that matches none of the four inner types always gets a
                                // dialog, whatever showDialog holds, and the dialog shows the
                                // incoming error's localizedMessage.
                                fragment.context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = R.string.error,
                                        positiveButtonText = R.string.close,
                                        errorIcon = R.drawable.ic_red_cross,
                                        dialogListener = HipaaDialogListener(),
                                        message = (apiError).localizedMessage
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }

            is NetworkError -> {
                // Network errors flagged for a dialog take the activity path. Unflagged ones are
                // shown inline by the fragment with the internet_error text, in the else part
                // below.
                if (apiError.showDialog) {
                    (fragment.activity as BaseActivity).let { activity ->
                        when (apiError) {
                            is SessionExpiredError -> {
                                // Started before the dialog is built, so the reload and the dialog
                                // run at the same time.
                                activity.lifecycleScope.launch(Dispatchers.IO) {
                                    activity.loadUser()
                                }
                                // This dialog is built with the activity as its context, so it
                                // does not depend on fragment.context, unlike the other dialogs in
                                // this handler.
                                ErrorDialog(
                                    context = activity,
                                    title = R.string.session_expire,
                                    messageRes = R.string.session_expire_msg,
                                    positiveButtonText = R.string.login,
                                    errorIcon = R.drawable.ic_red_cross,
                                    dialogListener = OnboardingRedirect(activity),
                                    setCancelable = false
                                ).show()
                            }

                            is UnprocessableEntityError -> {
                                // Reads showDialog again: true builds the something_went_wrong
                                // dialog and false calls onFailure with that same text.
                                if (apiError.showDialog) {
                                    // No dialog appears if the fragment has lost its context.
                                    fragment.context?.let {
                                        ErrorDialog(
                                            context = it,
                                            title = R.string.error,
                                            positiveButtonText = R.string.close,
                                            errorIcon = R.drawable.ic_red_cross,
                                            dialogListener = HipaaDialogListener(),
                                            message = app.network.error.UnprocessableEntityError(
                                                activity.getString(R.string.something_went_wrong)
                                            ).localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // The fixed something_went_wrong string replaces the error's
                                    // own message, and the status line is built from code.
                                    activity.onFailure(
                                        apiError,
                                        activity.getString(R.string.something_went_wrong),
                                        activity.getString(R.string.status_code, code)
                                    )
                                }
                            }

                            is NetworkError -> {
                                // The dialog text is internet_error, wrapped in a new
                                // NetworkError.
                                if (apiError.showDialog) {
                                    fragment.context?.let {
                                        // HipaaDialogListener handles the close button here, as in
                                        // every other non-session dialog.
                                        ErrorDialog(
                                            context = it,
                                            title = R.string.error,
                                            positiveButtonText = R.string.close,
                                            errorIcon = R.drawable.ic_red_cross,
                                            dialogListener = HipaaDialogListener(),
                                            message = NetworkError(
                                                activity.getString(R.string.internet_error)
                                            ).localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // Same fixed internet_error message and code-based status line
                                    // as the inline network report below, but delivered through
                                    // the activity.
                                    activity.onFailure(
                                        apiError,
                                        activity.getString(R.string.internet_error),
                                        activity.getString(R.string.status_code, code)
                                    )
                                }
                            }

                            is NotFoundError -> {
                                // Not-found subtype: a try_again_error dialog when flagged,
                                // otherwise onFailure with the error's own message.
                                if (apiError.showDialog) {
                                    fragment.context?.let {
                                        ErrorDialog(
                                            context = it,
                                            title = R.string.error,
                                            positiveButtonText = R.string.close,
                                            errorIcon = R.drawable.ic_red_cross,
                                            dialogListener = HipaaDialogListener(),
                                            message = NotFoundError(
                                                activity.getString(R.string.try_again_error)
                                            ).localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // Only in the not-found onFailure calls does the error's own
                                    // message reach the activity.
                                    activity.onFailure(
                                        apiError,
                                        apiError.localizedMessage,
                                        activity.getString(R.string.status_code, code)
                                    )
                                }
                            }

                            else -> {
                                // For any other type, the error's own localizedMessage goes into a
                                // dialog with a close button label.
                                fragment.context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = R.string.error,
                                        positiveButtonText = R.string.close,
                                        errorIcon = R.drawable.ic_red_cross,
                                        dialogListener = HipaaDialogListener(),
                                        message = apiError.localizedMessage
                                    ).show()
                                }
                            }
                        }
                    }
                } else {
                    // The inline network report uses the fixed internet_error text, never the
                    // error's own message.
                    val errorMessage = fragment.getString(R.string.internet_error)
                    // For example, with code 503 the status line is R.string.status_code formatted
                    // with 503.
                    val statusCode = fragment.getString(R.string.status_code, code)
                    fragment.showError(apiError, errorMessage, statusCode)
                }
            }

            is UnprocessableEntityError -> {
                // Unprocessable errors flagged for a dialog take the activity path. Others are
                // reported inline with something_went_wrong, in the else part below.
                if (apiError.showDialog) {
                    (fragment.activity as BaseActivity).let { activity ->
                        when (apiError) {
                            is SessionExpiredError -> {
                                // The reload is tied to the activity's lifecycleScope, not the
                                // fragment's, so it can outlive the fragment's view.
                                activity.lifecycleScope.launch(Dispatchers.IO) {
                                    activity.loadUser()
                                }
                                // The login dialog uses the session_expire title and message
                                // resources and cannot be cancelled.
                                ErrorDialog(
                                    context = activity,
                                    title = R.string.session_expire,
                                    messageRes = R.string.session_expire_msg,
                                    positiveButtonText = R.string.login,
                                    errorIcon = R.drawable.ic_red_cross,
                                    dialogListener = OnboardingRedirect(activity),
                                    setCancelable = false
                                ).show()
                            }

                            is UnprocessableEntityError -> {
                                // This test uses the negated flag, so the two outcomes appear in
                                // swapped order compared with the sibling branches. The mapping is
                                // the same: false goes to onFailure and true to a dialog.
                                if (!apiError.showDialog) {
                                    // The status line again comes from code, and the message is
                                    // the generic something_went_wrong string.
                                    activity.onFailure(
                                        apiError,
                                        activity.getString(R.string.something_went_wrong),
                                        activity.getString(R.string.status_code, code)
                                    )
                                } else {
                                    // The dialog is built only while fragment.context is non-null,
                                    // as elsewhere.
                                    fragment.context?.let {
                                        ErrorDialog(
                                            context = it,
                                            title = R.string.error,
                                            positiveButtonText = R.string.close,
                                            errorIcon = R.drawable.ic_red_cross,
                                            dialogListener = HipaaDialogListener(),
                                            message = app.network.error.UnprocessableEntityError(
                                                activity.getString(R.string.something_went_wrong)
                                            ).localizedMessage
                                        ).show()
                                    }
                                }
                            }

                            is NetworkError -> {
                                // Network subtype inside the unprocessable path gives the same
                                // internet_error dialog or onFailure as in the other branches.
                                if (apiError.showDialog) {
                                    fragment.context?.let {
                                        // The dialog message is taken from a fresh NetworkError,
                                        // not from apiError.
                                        ErrorDialog(
                                            context = it,
                                            title = R.string.error,
                                            positiveButtonText = R.string.close,
                                            errorIcon = R.drawable.ic_red_cross,
                                            dialogListener = HipaaDialogListener(),
                                            message = NetworkError(
                                                activity.getString(R.string.internet_error)
                                            ).localizedMessage
                                        ).show()
                                    }
                                } else {
                                    activity.onFailure(
                                        apiError,
                                        activity.getString(R.string.internet_error),
                                        activity.getString(R.string.status_code, code)
                                    )
                                }
                            }

                            is NotFoundError -> {
                                // Not-found subtype: a try_again_error dialog, or onFailure
                                // carrying the error's own message.
                                if (apiError.showDialog) {
                                    fragment.context?.let {
                                        ErrorDialog(
                                            context = it,
                                            title = R.string.error,
                                            positiveButtonText = R.string.close,
                                            errorIcon = R.drawable.ic_red_cross,
                                            dialogListener = HipaaDialogListener(),
                                            message = NotFoundError(
                                                activity.getString(R.string.try_again_error)
                                            ).localizedMessage
                                        ).show()
                                    }
                                } else {
                                    activity.onFailure(
                                        apiError,
                                        apiError.localizedMessage,
                                        activity.getString(R.string.status_code, code)
                                    )
                                }
                            }

                            else -> {
                                // The catch-all shows the raw localizedMessage whatever showDialog
                                // holds.
                                fragment.context?.let {
                                    // A detached fragment means this dialog is silently skipped.
                                    ErrorDialog(
                                        context = it,
                                        title = R.string.error,
                                        positiveButtonText = R.string.close,
                                        errorIcon = R.drawable.ic_red_cross,
                                        dialogListener = HipaaDialogListener(),
                                        message = apiError.localizedMessage
                                    ).show()
                                }
                            }
                        }
                    }
                } else {
                    // The inline unprocessable report replaces the error's message with
                    // something_went_wrong.
                    val errorMessage = fragment.getString(R.string.something_went_wrong)
                    val statusCode = fragment.getString(R.string.status_code, code)
                    // The fragment receives the original error so it keeps the type alongside the
                    // two strings.
                    fragment.showError(apiError, errorMessage, statusCode)
                }
            }

            else -> {
                (fragment.activity as BaseActivity).let { activity ->
                    when (apiError) {
                        is SessionExpiredError -> {
                            // The outer else has no showDialog check and always goes through the
                            // activity path, so the BaseActivity cast applies here too. Session
                            // expiry here also reloads the user on IO.
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                activity.loadUser()
                            }
                            // Shown right after the IO launch without waiting for it; its login
                            // button leads to OnboardingRedirect.
                            ErrorDialog(
                                context = activity,
                                title = R.string.session_expire,
                                messageRes = R.string.session_expire_msg,
                                positiveButtonText = R.string.login,
                                errorIcon = R.drawable.ic_red_cross,
                                dialogListener = OnboardingRedirect(activity),
                                setCancelable = false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            // For this subtype showDialog still chooses between a dialog and
                            // onFailure.
                            if (apiError.showDialog) {
                                fragment.context?.let {
                                    // Message: a new UnprocessableEntityError built from
                                    // something_went_wrong, with its localizedMessage shown.
                                    ErrorDialog(
                                        context = it,
                                        title = R.string.error,
                                        positiveButtonText = R.string.close,
                                        errorIcon = R.drawable.ic_red_cross,
                                        dialogListener = HipaaDialogListener(),
                                        message = app.network.error.UnprocessableEntityError(
                                            activity.getString(R.string.something_went_wrong)
                                        ).localizedMessage
                                    ).show()
                                }
                            } else {
                                // onFailure gets the fixed something_went_wrong text and the
                                // status line formatted from code.
                                activity.onFailure(
                                    apiError,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, code)
                                )
                            }
                        }

                        is NetworkError -> {
                            // Network subtype: internet_error in both the dialog and onFailure.
                            if (apiError.showDialog) {
                                fragment.context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = R.string.error,
                                        positiveButtonText = R.string.close,
                                        errorIcon = R.drawable.ic_red_cross,
                                        dialogListener = HipaaDialogListener(),
                                        message = NetworkError(
                                            activity.getString(R.string.internet_error)
                                        ).localizedMessage
                                    ).show()
                                }
                            } else {
                                activity.onFailure(
                                    apiError,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, code)
                                )
                            }
                        }

                        is NotFoundError -> {
                            // Not-found subtype: try_again_error for the dialog, the error's own
                            // message for onFailure.
                            if (apiError.showDialog) {
                                fragment.context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = R.string.error,
                                        positiveButtonText = R.string.close,
                                        errorIcon = R.drawable.ic_red_cross,
                                        dialogListener = HipaaDialogListener(),
                                        message = NotFoundError(
                                            activity.getString(R.string.try_again_error)
                                        ).localizedMessage
                                    ).show()
                                }
                            } else {
                                // The status line uses the same code read at the top of invoke.
                                activity.onFailure(
                                    apiError,
                                    apiError.localizedMessage,
                                    activity.getString(R.string.status_code, code)
                                )
                            }
                        }

                        else -> {
                            // Anything else is shown in a dialog with its own localizedMessage; if
                            // the fragment has no context, nothing is shown at all.
                            fragment.context?.let {
                                ErrorDialog(
                                    context = it,
                                    title = R.string.error,
                                    positiveButtonText = R.string.close,
                                    errorIcon = R.drawable.ic_red_cross,
                                    dialogListener = HipaaDialogListener(),
                                    message = apiError.localizedMessage
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }
}
