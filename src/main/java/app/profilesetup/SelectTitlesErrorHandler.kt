/*
 * Routes an ApiError reported on the select-titles screen either to a dialog or to the hosting
 * activity's onFailure. The outer if picks out NotFoundError, NetworkError or
 * UnprocessableEntityError and checks its showDialog flag. When that flag is set, or for any other
 * error type, a when dispatches on the concrete type. Expired sessions start onUnauthorized on the
 * IO dispatcher and show a non-cancelable login dialog, while flagged known errors get a generic
 * message rebuilt from a string resource. Unflagged ones reaching the when go to onFailure with a
 * status-code line, and other types show their own message. Every dialog except the session one is
 * skipped when the fragment has no context.
 */
package app.profilesetup

import androidx.lifecycle.lifecycleScope
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import com.melvovan.nurseapp.R
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import com.pelnora.melvovan.ui.user_profile_setup.SelectTitlesFragment
import kotlinx.coroutines.launch

// Known errors are only shown when they ask for a dialog; everything else is always shown.
class SelectTitlesErrorHandler(val fragment: SelectTitlesFragment) : (ApiError) -> Unit {
    /**
     * Invoked as a plain function because the class implements (ApiError) -> Unit, so an instance
     * can be passed wherever an error callback of that type is expected.
     */
    override fun invoke(apiError: ApiError) {
        // Each of the three typed branches below only reaches its when when showDialog is true;
        // the type checks run in order, so an error matching several of them is handled by the
        // first.
        if (apiError is NotFoundError) {
            if (!apiError.showDialog) {
                apiError.localizedMessage
                fragment.getString(R.string.status_code, apiError.code)
            } else {
                // Requires the fragment to be attached to a BaseActivity: the as cast throws if
                // activity is null or of another type.
                val act = fragment.activity as BaseActivity
                // Re-dispatches the same error by its concrete type; when stops at the first
                // matching branch, so branch order decides which handler runs if types overlap.
                when (val error: ApiError = apiError) {
                    is SessionExpiredError -> {
                        // onUnauthorized is launched on the IO dispatcher in the activity's
                        // lifecycleScope, so it is cancelled with the activity and the dialog
                        // below is shown without waiting for it.
                        act.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                            act.onUnauthorized()
                        }
                        // Built on the activity rather than fragment.context, so unlike the other
                        // dialogs it needs no null check; its listener is an OnboardingRedirect
                        // for this same activity.
                        ErrorDialog(
                            act,
                            R.string.session_expire,
                            R.string.session_expire_msg,
                            R.string.login,
                            imageRes = R.drawable.ic_red_cross,
                            listener = OnboardingRedirect(act),
                            cancelable = false
                        ).show()
                    }
                    is NetworkError -> {
                        // Unflagged network errors go to the activity's onFailure with the
                        // internet_error text and a status line; e.g. code 503 gives
                        // R.string.status_code formatted with 503.
                        if (!error.showDialog) {
                            val message = act.getString(R.string.internet_error)
                            val statusText = act.getString(R.string.status_code, error.code)
                            act.onFailure(error, message, statusText)
                        } else {
                            // A new NetworkError carries the internet_error text, so the dialog
                            // shows that generic message and the original error object is not
                            // passed on.
                            val newErr = NetworkError(act.getString(R.string.internet_error))
                            val context = fragment.context
                            // fragment.context is null once the fragment is detached; then no
                            // dialog is shown and nothing else happens for this error.
                            if (context != null) {
                                val localized = newErr.localizedMessage
                                // Button clicks go to a fresh SelectTitlesDialogCallback, with
                                // close as the primary button text.
                                ErrorDialog(context, R.string.error, primaryButtonText = R.string.close, imageRes = R.drawable.ic_red_cross, listener = SelectTitlesDialogCallback(), message = localized).show()
                            }
                        }
                    }
                    is NotFoundError -> {
                        // Unlike the other types, NotFoundError hands its own localizedMessage to
                        // onFailure rather than a string resource.
                        if (!error.showDialog) {
                            val message = error.localizedMessage
                            val statusText = act.getString(R.string.status_code, error.code)
                            act.onFailure(error, message, statusText)
                        } else {
                            // The dialog text comes from try_again_error, not from the error that
                            // arrived.
                            val newErr = NotFoundError(act.getString(R.string.try_again_error))
                            val context = fragment.context
                            if (context != null) {
                                val localized = newErr.localizedMessage
                                ErrorDialog(context, R.string.error, primaryButtonText = R.string.close, imageRes = R.drawable.ic_red_cross, listener = SelectTitlesDialogCallback(), message = localized).show()
                            }
                        }
                    }
                    is UnprocessableEntityError -> {
                        // UnprocessableEntityError uses something_went_wrong both for onFailure
                        // and for the rebuilt dialog error.
                        if (!error.showDialog) {
                            val message = act.getString(R.string.something_went_wrong)
                            val statusText = act.getString(R.string.status_code, error.code)
                            act.onFailure(error, message, statusText)
                        } else {
                            val newErr = UnprocessableEntityError(act.getString(R.string.something_went_wrong))
                            val context = fragment.context
                            // Same detached-fragment guard as above: no context means no dialog.
                            if (context != null) {
                                val localized = newErr.localizedMessage
                                ErrorDialog(context, R.string.error, primaryButtonText = R.string.close, imageRes = R.drawable.ic_red_cross, listener = SelectTitlesDialogCallback(), message = localized).show()
                            }
                        }
                    }
                    else -> {
                        // Any other ApiError is shown with its own localizedMessage, with no
                        // showDialog check.
                        val context = fragment.context
                        if (context != null) {
                            val localized = error.localizedMessage
                            ErrorDialog(context, R.string.error, primaryButtonText = R.string.close, imageRes = R.drawable.ic_red_cross, listener = SelectTitlesDialogCallback(), message = localized).show()
                        }
                    }
                }
            }
        } else if (apiError is NetworkError) {
            // The NetworkError path mirrors the NotFoundError one above: only a set showDialog
            // leads into the when, which handles each type the same way.
            if (!apiError.showDialog) {
                fragment.getString(R.string.internet_error)
                fragment.getString(R.string.status_code, apiError.code)
            } else {
                // Same attached-BaseActivity requirement as in the first branch.
                val act = fragment.activity as BaseActivity
                when (val error: ApiError = apiError) {
                    is SessionExpiredError -> {
                        // Same logout-then-dialog sequence as above; the launch returns at once
                        // and the dialog appears however onUnauthorized ends.
                        act.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                            act.onUnauthorized()
                        }
                        ErrorDialog(
                            act,
                            R.string.session_expire,
                            R.string.session_expire_msg,
                            R.string.login,
                            imageRes = R.drawable.ic_red_cross,
                            listener = OnboardingRedirect(act),
                            cancelable = false
                        ).show()
                    }
                    is NetworkError -> {
                        // The flag test is written the other way round here, but the outcomes
                        // match the first block: set means a rebuilt dialog, unset means
                        // onFailure.
                        if (error.showDialog) {
                            val newErr = NetworkError(act.getString(R.string.internet_error))
                            val context = fragment.context
                            if (context != null) {
                                val localized = newErr.localizedMessage
                                ErrorDialog(context, R.string.error, primaryButtonText = R.string.close, imageRes = R.drawable.ic_red_cross, listener = SelectTitlesDialogCallback(), message = localized).show()
                            }
                        } else {
                            val message = act.getString(R.string.internet_error)
                            val statusText = act.getString(R.string.status_code, error.code)
                            act.onFailure(error, message, statusText)
                        }
                    }
                    is NotFoundError -> {
                        // Dialog text is try_again_error; the incoming message is only used on the
                        // onFailure path.
                        if (error.showDialog) {
                            val newErr = NotFoundError(act.getString(R.string.try_again_error))
                            val context = fragment.context
                            if (context != null) {
                                val localized = newErr.localizedMessage
                                ErrorDialog(context, R.string.error, primaryButtonText = R.string.close, imageRes = R.drawable.ic_red_cross, listener = SelectTitlesDialogCallback(), message = localized).show()
                            }
                        } else {
                            val message = error.localizedMessage
                            val statusText = act.getString(R.string.status_code, error.code)
                            // onFailure gets the original error together with its message and the
                            // formatted status line.
                            act.onFailure(error, message, statusText)
                        }
                    }
                    is UnprocessableEntityError -> {
                        // Rebuilt with something_went_wrong, so the incoming message never reaches
                        // this dialog.
                        if (error.showDialog) {
                            val newErr = UnprocessableEntityError(act.getString(R.string.something_went_wrong))
                            val context = fragment.context
                            if (context != null) {
                                val localized = newErr.localizedMessage
                                ErrorDialog(context, R.string.error, primaryButtonText = R.string.close, imageRes = R.drawable.ic_red_cross, listener = SelectTitlesDialogCallback(), message = localized).show()
                            }
                        } else {
                            val message = act.getString(R.string.something_went_wrong)
                            val statusText = act.getString(R.string.status_code, error.code)
                            act.onFailure(error, message, statusText)
                        }
                    }
                    else -> {
                        // Fallback for types not listed: the dialog shows error.localizedMessage
                        // as is.
                        val context = fragment.context
                        if (context != null) {
                            val localized = error.localizedMessage
                            ErrorDialog(context, R.string.error, primaryButtonText = R.string.close, imageRes = R.drawable.ic_red_cross, listener = SelectTitlesDialogCallback(), message = localized).show()
                        }
                    }
                }
            }
        } else if (apiError is UnprocessableEntityError) {
            // UnprocessableEntityError gets the same treatment: the when below runs only when
            // showDialog is set.
            if (!apiError.showDialog) {
                fragment.getString(R.string.something_went_wrong)
                fragment.getString(R.string.status_code, apiError.code)
            } else {
                // Throws if the fragment has no BaseActivity host at this point.
                val act = fragment.activity as BaseActivity
                when (val error: ApiError = apiError) {
                    is SessionExpiredError -> {
                        act.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                            act.onUnauthorized()
                        }
                        ErrorDialog(
                            act,
                            R.string.session_expire,
                            R.string.session_expire_msg,
                            R.string.login,
                            imageRes = R.drawable.ic_red_cross,
                            listener = OnboardingRedirect(act),
                            cancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        // Listed first in this when, ahead of NetworkError and NotFoundError; the
                        // result for each type is the same as in the other blocks.
                        if (error.showDialog) {
                            val newErr = UnprocessableEntityError(act.getString(R.string.something_went_wrong))
                            val context = fragment.context
                            if (context != null) {
                                val localized = newErr.localizedMessage
                                ErrorDialog(context, R.string.error, primaryButtonText = R.string.close, imageRes = R.drawable.ic_red_cross, listener = SelectTitlesDialogCallback(), message = localized).show()
                            }
                        } else {
                            val message = act.getString(R.string.something_went_wrong)
                            val statusText = act.getString(R.string.status_code, error.code)
                            // onFailure gets the error itself plus the resource message and status
                            // line; e.g. code 422 yields status_code formatted with 422.
                            act.onFailure(error, message, statusText)
                        }
                    }
                    is NetworkError -> {
                        // A flagged NetworkError here again shows internet_error rather than its
                        // own message.
                        if (error.showDialog) {
                            val newErr = NetworkError(act.getString(R.string.internet_error))
                            val context = fragment.context
                            if (context != null) {
                                val localized = newErr.localizedMessage
                                ErrorDialog(context, R.string.error, primaryButtonText = R.string.close, imageRes = R.drawable.ic_red_cross, listener = SelectTitlesDialogCallback(), message = localized).show()
                            }
                        } else {
                            val message = act.getString(R.string.internet_error)
                            val statusText = act.getString(R.string.status_code, error.code)
                            act.onFailure(error, message, statusText)
                        }
                    }
                    is NotFoundError -> {
                        // A NotFoundError with showDialog set shows try_again_error; otherwise its
                        // own message goes to onFailure.
                        if (error.showDialog) {
                            val newErr = NotFoundError(act.getString(R.string.try_again_error))
                            val context = fragment.context
                            if (context != null) {
                                val localized = newErr.localizedMessage
                                ErrorDialog(context, R.string.error, primaryButtonText = R.string.close, imageRes = R.drawable.ic_red_cross, listener = SelectTitlesDialogCallback(), message = localized).show()
                            }
                        } else {
                            val message = error.localizedMessage
                            val statusText = act.getString(R.string.status_code, error.code)
                            act.onFailure(error, message, statusText)
                        }
                    }
                    else -> {
                        // Catch-all dialog for any other ApiError, skipped when the fragment is
                        // detached.
                        val context = fragment.context
                        if (context != null) {
                            val localized = error.localizedMessage
                            ErrorDialog(context, R.string.error, primaryButtonText = R.string.close, imageRes = R.drawable.ic_red_cross, listener = SelectTitlesDialogCallback(), message = localized).show()
                        }
                    }
                }
            }
        } else {
            // Every ApiError of another type lands here without a showDialog check and is
            // dispatched straight into the when.
            val activity = fragment.activity as BaseActivity
            // This is the only when whose subject is not already one of the three typed errors
            // checked above, so a SessionExpiredError that is none of those three is handled here.
            when (val error: ApiError = apiError) {
                is SessionExpiredError -> {
                    // The logout call runs on IO in the activity's lifecycleScope while the login
                    // dialog is built on the main path.
                    activity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                        activity.onUnauthorized()
                    }
                    ErrorDialog(
                        activity,
                        R.string.session_expire,
                        R.string.session_expire_msg,
                        R.string.login,
                        imageRes = R.drawable.ic_red_cross,
                        listener = OnboardingRedirect(activity),
                        cancelable = false
                    ).show()
                }
                is NetworkError -> {
                    // showDialog set: a dialog with a fresh NetworkError's internet_error text;
                    // unset: onFailure with the same text and the status line.
                    if (error.showDialog) {
                        val newErr = NetworkError(activity.getString(R.string.internet_error))
                        val context = fragment.context
                        if (context != null) {
                            val localized = newErr.localizedMessage
                            ErrorDialog(context, R.string.error, primaryButtonText = R.string.close, imageRes = R.drawable.ic_red_cross, listener = SelectTitlesDialogCallback(), message = localized).show()
                        }
                    } else {
                        val message = activity.getString(R.string.internet_error)
                        val statusText = activity.getString(R.string.status_code, error.code)
                        activity.onFailure(error, message, statusText)
                    }
                }
                is UnprocessableEntityError -> {
                    // Same split for UnprocessableEntityError, both paths using
                    // something_went_wrong.
                    if (error.showDialog) {
                        val newErr = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                        val context = fragment.context
                        if (context != null) {
                            val localized = newErr.localizedMessage
                            ErrorDialog(context, R.string.error, primaryButtonText = R.string.close, imageRes = R.drawable.ic_red_cross, listener = SelectTitlesDialogCallback(), message = localized).show()
                        }
                    } else {
                        val message = activity.getString(R.string.something_went_wrong)
                        val statusText = activity.getString(R.string.status_code, error.code)
                        activity.onFailure(error, message, statusText)
                    }
                }
                is NotFoundError -> {
                    // NotFoundError: try_again_error in the dialog, the error's own
                    // localizedMessage in onFailure.
                    if (error.showDialog) {
                        val newErr = NotFoundError(activity.getString(R.string.try_again_error))
                        val context = fragment.context
                        if (context != null) {
                            val localized = newErr.localizedMessage
                            ErrorDialog(context, R.string.error, primaryButtonText = R.string.close, imageRes = R.drawable.ic_red_cross, listener = SelectTitlesDialogCallback(), message = localized).show()
                        }
                    } else {
                        val message = error.localizedMessage
                        val statusText = activity.getString(R.string.status_code, error.code)
                        activity.onFailure(error, message, statusText)
                    }
                }
                else -> {
                    // Other types get a dialog with their own message whenever the fragment still
                    // has a context.
                    val context = fragment.context
                    if (context != null) {
                        val localized = error.localizedMessage
                        ErrorDialog(context, R.string.error, primaryButtonText = R.string.close, imageRes = R.drawable.ic_red_cross, listener = SelectTitlesDialogCallback(), message = localized).show()
                    }
                }
            }
        }
    }
}
