/*
 * Turns a failed API result on the privacy policy form into user feedback. The outer when picks a
 * branch by error type, testing NotFoundError, then NetworkError, then UnprocessableEntityError.
 * When showDialog is false, each of those branches calls the fragment's showErrorState with its
 * own message and the status code text. When showDialog is true, and for every other error type,
 * an inner dispatch runs: a SessionExpiredError triggers a background user reload and a blocking
 * login dialog, and other errors get a closeable error dialog. The inner dispatch is written out
 * four times, so a change to one dialog must be repeated in every copy.
 */
package app.dalvarex.forms

import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PrivacyPolicyFormFragment
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * Shows the matching error state or error dialog for a failed result on the privacy policy form.
 */
class ResultErrorHandler(
    val fragment: PrivacyPolicyFormFragment
) : (ApiError) -> Unit {
    /**
     * Runs with the fragment as receiver, so the unqualified activity, context, getString and
     * showErrorState below all refer to the fragment captured at construction.
     */
    override fun invoke(error: ApiError) {
        with(fragment) {
            // The first matching type test wins, so an error that passes more than one of these is
            // checks is handled only by the earliest branch.
            when {
                error is NotFoundError -> {
                    // showDialog chooses between a dialog or activity-level report (true) and the
                    // fragment's inline error state (false, in the else below).
                    if (error.showDialog) {
                        // The cast needs the fragment to be attached to a BaseActivity; with a
                        // null or different activity it throws before any feedback is shown.
                        val act = activity as BaseActivity
                        // SessionExpiredError is tested before the other types, so an error that
                        // is a session expiry takes that path even if it also matches a later
                        // check.
                        when {
                            error is SessionExpiredError -> {
                                // Reloads the user on Dispatchers.IO within the activity's
                                // lifecycleScope, so the work is cancelled if the activity is
                                // destroyed; it runs alongside the dialog shown next rather than
                                // before it.
                                act.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(act, null))
                                // The dialog uses the activity as its context and is not
                                // cancellable, so the user can leave it only through the login
                                // button, whose OnboardingRedirect listener holds the activity.
                                ErrorDialog(
                                    context = act,
                                    titleResId = R.string.session_expire,
                                    messageResId = R.string.session_expire_msg,
                                    actionBtnTitleResId = R.string.login,
                                    iconResId = R.drawable.ic_red_cross,
                                    listener = OnboardingRedirect(act),
                                    isCancellable = false
                                ).show()
                            }
                            error is UnprocessableEntityError -> {
                                // If showDialog reads false here, the error goes to the activity's
                                // onFailure instead of a dialog.
                                if (error.showDialog) {
                                    // The dialog never shows the server's text: a new error is
                                    // built around the generic something_went_wrong string, and
                                    // only that error's localizedMessage is passed to the dialog.
                                    val apiError = UnprocessableEntityError(act.getString(R.string.something_went_wrong))
                                    // When the fragment has no context, for example after it is
                                    // detached, the let block is skipped and the error produces no
                                    // visible feedback.
                                    context?.let {
                                        ErrorDialog(
                                            context = it,
                                            titleResId = R.string.error,
                                            actionBtnTitleResId = R.string.close,
                                            iconResId = R.drawable.ic_red_cross,
                                            listener = NoOpDialogListener(),
                                            error = apiError.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // Reports through the activity with the generic message and
                                    // the code formatted into the status_code string resource.
                                    act.onFailure(error, act.getString(R.string.something_went_wrong), act.getString(R.string.status_code, error.code))
                                }
                            }
                            error is NetworkError -> {
                                if (error.showDialog) {
                                    // Same substitution as above, but with the internet_error text
                                    // in place of the error's own message.
                                    val apiError = NetworkError(act.getString(R.string.internet_error))
                                    // No context means no dialog and no other fallback.
                                    context?.let {
                                        ErrorDialog(
                                            context = it,
                                            titleResId = R.string.error,
                                            actionBtnTitleResId = R.string.close,
                                            iconResId = R.drawable.ic_red_cross,
                                            listener = NoOpDialogListener(),
                                            error = apiError.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // Activity-level report with the internet_error text and the
                                    // formatted status code.
                                    act.onFailure(error, act.getString(R.string.internet_error), act.getString(R.string.status_code, error.code))
                                }
                            }
                            error is NotFoundError -> {
                                if (error.showDialog) {
                                    // The dialog here shows the try_again_error text, while the
                                    // onFailure call below keeps the incoming error's own message.
                                    val apiError = NotFoundError(act.getString(R.string.try_again_error))
                                    context?.let {
                                        ErrorDialog(
                                            context = it,
                                            titleResId = R.string.error,
                                            actionBtnTitleResId = R.string.close,
                                            iconResId = R.drawable.ic_red_cross,
                                            listener = NoOpDialogListener(),
                                            error = apiError.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // Unlike the two branches above, this passes the incoming
                                    // error's localizedMessage to onFailure, not a resource
                                    // string.
                                    act.onFailure(error, error.localizedMessage, act.getString(R.string.status_code, error.code))
                                }
                            }
                            else -> {
                                // Any other error type shows its own localizedMessage in a
                                // closeable dialog, but only while the fragment still has a
                                // context.
                                context?.let {
                                    val dialogError = error.localizedMessage
                                    ErrorDialog(
                                        context = it,
                                        titleResId = R.string.error,
                                        actionBtnTitleResId = R.string.close,
                                        iconResId = R.drawable.ic_red_cross,
                                        listener = NoOpDialogListener(),
                                        error = dialogError
                                    ).show()
                                }
                            }
                        }
                    } else {
                        // Inline fallback for this type: the error's own message plus its code,
                        // which getString formats into R.string.status_code, go to the fragment
                        // rather than the activity.
                        showErrorState(
                            error,
                            error.localizedMessage,
                            getString(R.string.status_code, error.code)
                        )
                    }
                }
                // An error reaches this branch only if it is not a NotFoundError, because that
                // test comes first.
                error is NetworkError -> {
                    if (error.showDialog) {
                        // Same precondition as before: the cast throws unless the host activity is
                        // a BaseActivity.
                        val act = activity as BaseActivity
                        when {
                            error is SessionExpiredError -> {
                                // Session expiry is handled the same way in every copy: a
                                // background user reload tied to the activity's lifecycle, then
                                // the login dialog.
                                act.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(act, null))
                                // Shown with the activity as context, so it does not depend on the
                                // fragment's nullable context.
                                ErrorDialog(
                                    context = act,
                                    titleResId = R.string.session_expire,
                                    messageResId = R.string.session_expire_msg,
                                    actionBtnTitleResId = R.string.login,
                                    iconResId = R.drawable.ic_red_cross,
                                    listener = OnboardingRedirect(act),
                                    isCancellable = false
                                ).show()
                            }
                            error is UnprocessableEntityError -> {
                                // A false value sends the error to onFailure on the activity
                                // instead of a dialog.
                                if (error.showDialog) {
                                    // The dialog text is always the generic something_went_wrong
                                    // string, never the error's own message.
                                    val apiError = UnprocessableEntityError(act.getString(R.string.something_went_wrong))
                                    context?.let {
                                        ErrorDialog(
                                            context = it,
                                            titleResId = R.string.error,
                                            actionBtnTitleResId = R.string.close,
                                            iconResId = R.drawable.ic_red_cross,
                                            listener = NoOpDialogListener(),
                                            error = apiError.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // The activity receives the generic text and the status code
                                    // string.
                                    act.onFailure(error, act.getString(R.string.something_went_wrong), act.getString(R.string.status_code, error.code))
                                }
                            }
                            error is NetworkError -> {
                                if (error.showDialog) {
                                    // Replaces the message with internet_error before showing the
                                    // dialog.
                                    val apiError = NetworkError(act.getString(R.string.internet_error))
                                    // A detached fragment gets no dialog here.
                                    context?.let {
                                        ErrorDialog(
                                            context = it,
                                            titleResId = R.string.error,
                                            actionBtnTitleResId = R.string.close,
                                            iconResId = R.drawable.ic_red_cross,
                                            listener = NoOpDialogListener(),
                                            error = apiError.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // Activity-level report using internet_error and the formatted
                                    // code.
                                    act.onFailure(error, act.getString(R.string.internet_error), act.getString(R.string.status_code, error.code))
                                }
                            }
                            error is NotFoundError -> {
                                if (error.showDialog) {
                                    // The dialog shows try_again_error rather than the server
                                    // message.
                                    val apiError = NotFoundError(act.getString(R.string.try_again_error))
                                    context?.let {
                                        ErrorDialog(
                                            context = it,
                                            titleResId = R.string.error,
                                            actionBtnTitleResId = R.string.close,
                                            iconResId = R.drawable.ic_red_cross,
                                            listener = NoOpDialogListener(),
                                            error = apiError.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // Keeps the error's own message for the activity report.
                                    act.onFailure(error, error.localizedMessage, act.getString(R.string.status_code, error.code))
                                }
                            }
                            else -> {
                                // Falls back to the error's own localizedMessage when no typed
                                // check matched.
                                context?.let {
                                    val dialogError = error.localizedMessage
                                    ErrorDialog(
                                        context = it,
                                        titleResId = R.string.error,
                                        actionBtnTitleResId = R.string.close,
                                        iconResId = R.drawable.ic_red_cross,
                                        listener = NoOpDialogListener(),
                                        error = dialogError
                                    ).show()
                                }
                            }
                        }
                    } else {
                        // For network errors the inline state shows the internet_error text
                        // instead of the error's message; the code is still formatted into
                        // status_code.
                        showErrorState(
                            error,
                            getString(R.string.internet_error),
                            getString(R.string.status_code, error.code)
                        )
                    }
                }
                // Reached only by errors that are neither NotFoundError nor NetworkError, given
                // the order of the tests above.
                error is UnprocessableEntityError -> {
                    if (error.showDialog) {
                        // The activity must be a BaseActivity for this cast to succeed.
                        val act = activity as BaseActivity
                        when {
                            error is SessionExpiredError -> {
                                // Starts the user reload on the IO dispatcher; the dialog below is
                                // shown without waiting for it to finish.
                                act.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(act, null))
                                // Non-cancellable, so dismissing it requires the login action
                                // handled by OnboardingRedirect.
                                ErrorDialog(
                                    context = act,
                                    titleResId = R.string.session_expire,
                                    messageResId = R.string.session_expire_msg,
                                    actionBtnTitleResId = R.string.login,
                                    iconResId = R.drawable.ic_red_cross,
                                    listener = OnboardingRedirect(act),
                                    isCancellable = false
                                ).show()
                            }
                            error is UnprocessableEntityError -> {
                                // When false, the activity's onFailure reports the error instead.
                                if (error.showDialog) {
                                    // Builds a throwaway error so that the dialog shows the
                                    // generic something_went_wrong text.
                                    val apiError = UnprocessableEntityError(act.getString(R.string.something_went_wrong))
                                    context?.let {
                                        ErrorDialog(
                                            context = it,
                                            titleResId = R.string.error,
                                            actionBtnTitleResId = R.string.close,
                                            iconResId = R.drawable.ic_red_cross,
                                            listener = NoOpDialogListener(),
                                            error = apiError.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // Activity-level report with the generic text and the code.
                                    act.onFailure(error, act.getString(R.string.something_went_wrong), act.getString(R.string.status_code, error.code))
                                }
                            }
                            error is NetworkError -> {
                                if (error.showDialog) {
                                    // The dialog text comes from the internet_error resource, not
                                    // from the incoming error.
                                    val apiError = NetworkError(act.getString(R.string.internet_error))
                                    context?.let {
                                        ErrorDialog(
                                            context = it,
                                            titleResId = R.string.error,
                                            actionBtnTitleResId = R.string.close,
                                            iconResId = R.drawable.ic_red_cross,
                                            listener = NoOpDialogListener(),
                                            error = apiError.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // Reports through the activity with the internet_error text.
                                    act.onFailure(error, act.getString(R.string.internet_error), act.getString(R.string.status_code, error.code))
                                }
                            }
                            error is NotFoundError -> {
                                if (error.showDialog) {
                                    // Uses try_again_error as the dialog text.
                                    val apiError = NotFoundError(act.getString(R.string.try_again_error))
                                    context?.let {
                                        ErrorDialog(
                                            context = it,
                                            titleResId = R.string.error,
                                            actionBtnTitleResId = R.string.close,
                                            iconResId = R.drawable.ic_red_cross,
                                            listener = NoOpDialogListener(),
                                            error = apiError.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // Passes the error's own message to the activity report.
                                    act.onFailure(error, error.localizedMessage, act.getString(R.string.status_code, error.code))
                                }
                            }
                            else -> {
                                // Shows the incoming error's message unchanged, if a context
                                // exists.
                                context?.let {
                                    val dialogError = error.localizedMessage
                                    ErrorDialog(
                                        context = it,
                                        titleResId = R.string.error,
                                        actionBtnTitleResId = R.string.close,
                                        iconResId = R.drawable.ic_red_cross,
                                        listener = NoOpDialogListener(),
                                        error = dialogError
                                    ).show()
                                }
                            }
                        }
                    } else {
                        // Inline state shows the generic something_went_wrong text with the
                        // formatted code; the error's own message is dropped here.
                        showErrorState(
                            error,
                            getString(R.string.something_went_wrong),
                            getString(R.string.status_code, error.code)
                        )
                    }
                }
                else -> {
                    // Errors of any other type ignore showDialog and always go through the dialog
                    // dispatch, so this cast runs for them unconditionally.
                    val act = activity as BaseActivity
                    when {
                        // A SessionExpiredError that is none of the three outer types is handled
                        // here with the reload and the login dialog.
                        error is SessionExpiredError -> {
                            // The coroutine belongs to the activity's lifecycleScope, not the
                            // fragment's, so it can outlive the fragment's view.
                            act.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(act, null))
                            ErrorDialog(
                                context = act,
                                titleResId = R.string.session_expire,
                                messageResId = R.string.session_expire_msg,
                                actionBtnTitleResId = R.string.login,
                                iconResId = R.drawable.ic_red_cross,
                                listener = OnboardingRedirect(act),
                                isCancellable = false
                            ).show()
                        }
                        error is UnprocessableEntityError -> {
                            // A false value here hands the error to the activity instead of
                            // showing a dialog.
                            if (error.showDialog) {
                                // As in the other copies, the generic string replaces the server
                                // message in the dialog.
                                val apiError = UnprocessableEntityError(act.getString(R.string.something_went_wrong))
                                context?.let {
                                    ErrorDialog(
                                        context = it,
                                        titleResId = R.string.error,
                                        actionBtnTitleResId = R.string.close,
                                        iconResId = R.drawable.ic_red_cross,
                                        listener = NoOpDialogListener(),
                                        error = apiError.localizedMessage
                                    ).show()
                                }
                            } else {
                                // Generic message and formatted code go to the activity.
                                act.onFailure(error, act.getString(R.string.something_went_wrong), act.getString(R.string.status_code, error.code))
                            }
                        }
                        error is NetworkError -> {
                            if (error.showDialog) {
                                // The internet_error text replaces the incoming message for the
                                // dialog.
                                val apiError = NetworkError(act.getString(R.string.internet_error))
                                context?.let {
                                    ErrorDialog(
                                        context = it,
                                        titleResId = R.string.error,
                                        actionBtnTitleResId = R.string.close,
                                        iconResId = R.drawable.ic_red_cross,
                                        listener = NoOpDialogListener(),
                                        error = apiError.localizedMessage
                                    ).show()
                                }
                            } else {
                                // Activity report with the internet_error text.
                                act.onFailure(error, act.getString(R.string.internet_error), act.getString(R.string.status_code, error.code))
                            }
                        }
                        error is NotFoundError -> {
                            if (error.showDialog) {
                                // The dialog shows try_again_error.
                                val apiError = NotFoundError(act.getString(R.string.try_again_error))
                                context?.let {
                                    ErrorDialog(
                                        context = it,
                                        titleResId = R.string.error,
                                        actionBtnTitleResId = R.string.close,
                                        iconResId = R.drawable.ic_red_cross,
                                        listener = NoOpDialogListener(),
                                        error = apiError.localizedMessage
                                    ).show()
                                }
                            } else {
                                // Keeps the incoming message for the activity report.
                                act.onFailure(error, error.localizedMessage, act.getString(R.string.status_code, error.code))
                            }
                        }
                        else -> {
                            // Final fallback: the error's own localizedMessage is shown as it is,
                            // unlike the typed branches that substitute resource strings; nothing
                            // is shown when the fragment has no context.
                            context?.let {
                                val dialogError = error.localizedMessage
                                ErrorDialog(
                                    context = it,
                                    titleResId = R.string.error,
                                    actionBtnTitleResId = R.string.close,
                                    iconResId = R.drawable.ic_red_cross,
                                    listener = NoOpDialogListener(),
                                    error = dialogError
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }
}
