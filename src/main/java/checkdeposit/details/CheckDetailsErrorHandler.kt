/*
 * Sends an ApiError from the check details screen either to an inline error on the fragment or to
 * a dialog or failure report on its host activity. The outer when picks a branch by error type.
 * For NotFoundError, NetworkError and UnprocessableEntityError, a false showAsDialog ends early in
 * fragment.showError; otherwise the error goes into an inner when that each branch repeats. That
 * inner when tries SessionExpiredError first, which reloads the user and shows a login dialog. It
 * then tries the three known types, each choosing between activity.onFailure and a dialog whose
 * text comes from a fixed string resource, and finally falls back to a generic error dialog.
 */
package checkdeposit.details

import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_details.CheckDetailsFragment
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.dialogs.ErrorDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckDetailsErrorHandler(private val fragment: CheckDetailsFragment) : (ApiError) -> Unit {
    /**
     * Kotlin's when takes the first branch whose type check matches, so an error that is an
     * instance of more than one of these classes is handled by the one listed earliest.
     */
    override fun invoke(error: ApiError) {
        when (error) {
            is NotFoundError -> {
                // Errors posted by CheckDetailsViewModel.fetchCheckDetails carry showAsDialog set
                // to false, so a NotFoundError from there is shown inline and the method returns
                // here.
                if (!error.showAsDialog) {
                    // Unlike the network and unprocessable branches, the inline text here is the
                    // error's own localized message; the third argument is the status_code string
                    // formatted with error.code.
                    fragment.showError(error, error.localizedMessage, fragment.getString(R.string.status_code, error.code))
                    return
                }
                // From here on the host activity is needed; the cast throws if the fragment has no
                // activity or its activity is not a BaseActivity.
                val activity = fragment.activity as BaseActivity
                // A when without a subject tests each condition in order, so SessionExpiredError
                // is checked before the other types and takes precedence if the error is also one
                // of them.
                when {
                    error is SessionExpiredError -> {
                        // The user reload runs on the IO dispatcher in the activity's
                        // lifecycleScope, so it is cancelled when the activity is destroyed; the
                        // dialog below is shown at once without waiting for it.
                        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                        val msg = R.string.session_expire_msg
                        // Uses the activity as context, OnboardingRedirect for the activity as its
                        // listener, and is marked not cancelable.
                        ErrorDialog(activity, R.string.session_expire, msg, R.string.login, iconRes = R.drawable.ic_red_cross, dialogCallback = OnboardingRedirect(activity), cancelable = false).show()
                    }
                    
                    // In these inner type branches, a false showAsDialog reports through
                    // activity.onFailure instead of fragment.showError, and a true one shows a
                    // dialog whose text comes from a fixed string rather than from the error.
                    error is UnprocessableEntityError -> {
                        if (!error.showAsDialog) {
                            activity.onFailure(error, activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, error.code))
                        } else {
                            // The description comes from a new UnprocessableEntityError built
                            // around the something_went_wrong string, not from the incoming error,
                            // and no listener is passed to this dialog.
                            ErrorDialog(context = fragment.requireContext(), titleResText = R.string.error, posText = R.string.close, iconRes = R.drawable.ic_red_cross, description = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage).show()
                        }
                    }
                    
                    // Network failures follow the same pattern, using the internet_error string
                    // both for onFailure and, wrapped in a new NetworkError, for the dialog text.
                    error is NetworkError -> {
                        if (!error.showAsDialog) {
                            activity.onFailure(error, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, error.code))
                        } else {
                            ErrorDialog(context = fragment.requireContext(), titleResText = R.string.error, posText = R.string.close, iconRes = R.drawable.ic_red_cross, description = NetworkError(activity.getString(R.string.internet_error)).localizedMessage).show()
                        }
                    }
                    
                    // The onFailure path keeps the error's own localized message, while the dialog
                    // path replaces it with a new NotFoundError built from try_again_error.
                    error is NotFoundError -> {
                        if (!error.showAsDialog) {
                            activity.onFailure(error, error.localizedMessage, activity.getString(R.string.status_code, error.code))
                        } else {
                            ErrorDialog(context = fragment.requireContext(), titleResText = R.string.error, posText = R.string.close, iconRes = R.drawable.ic_red_cross, description = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage).show()
                        }
                    }
                    else -> {
                        // Any other error type still gets a dialog, this time showing the incoming
                        // error's own localized message; requireContext throws if the fragment is
                        // detached.
                        ErrorDialog(context = fragment.requireContext(), titleResText = R.string.error, posText = R.string.close, iconRes = R.drawable.ic_red_cross, description = error.localizedMessage).show()
                    }
                }
            }
            is NetworkError -> {
                // A network error not meant for a dialog is shown inline with the fixed
                // internet_error string in place of the error's own message.
                if (!error.showAsDialog) {
                    fragment.showError(error, fragment.getString(R.string.internet_error), fragment.getString(R.string.status_code, error.code))
                    return
                }
                // From this cast on, the branch repeats the NotFoundError branch's inner handling
                // step for step.
                val activity = fragment.activity as BaseActivity
                when {
                    error is SessionExpiredError -> {
                        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                        val msg = R.string.session_expire_msg
                        ErrorDialog(activity, R.string.session_expire, msg, R.string.login, iconRes = R.drawable.ic_red_cross, dialogCallback = OnboardingRedirect(activity), cancelable = false).show()
                    }
                    
                    error is UnprocessableEntityError -> {
                        if (!error.showAsDialog) {
                            activity.onFailure(error, activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, error.code))
                        } else {
                            ErrorDialog(context = fragment.requireContext(), titleResText = R.string.error, posText = R.string.close, iconRes = R.drawable.ic_red_cross, description = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage).show()
                        }
                    }
                    
                    error is NetworkError -> {
                        if (!error.showAsDialog) {
                            activity.onFailure(error, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, error.code))
                        } else {
                            ErrorDialog(context = fragment.requireContext(), titleResText = R.string.error, posText = R.string.close, iconRes = R.drawable.ic_red_cross, description = NetworkError(activity.getString(R.string.internet_error)).localizedMessage).show()
                        }
                    }
                    
                    error is NotFoundError -> {
                        if (!error.showAsDialog) {
                            activity.onFailure(error, error.localizedMessage, activity.getString(R.string.status_code, error.code))
                        } else {
                            ErrorDialog(context = fragment.requireContext(), titleResText = R.string.error, posText = R.string.close, iconRes = R.drawable.ic_red_cross, description = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage).show()
                        }
                    }
                    else -> {
                        ErrorDialog(context = fragment.requireContext(), titleResText = R.string.error, posText = R.string.close, iconRes = R.drawable.ic_red_cross, description = error.localizedMessage).show()
                    }
                }
            }
            is UnprocessableEntityError -> {
                // An unprocessable entity shown inline always uses the something_went_wrong
                // string, with the status code formatted from error.code.
                if (!error.showAsDialog) {
                    fragment.showError(error, fragment.getString(R.string.something_went_wrong), fragment.getString(R.string.status_code, error.code))
                    return
                }
                val activity = fragment.activity as BaseActivity
                // The inner branches below test showAsDialog directly, reversing the if/else order
                // of the earlier copies, but each case ends in the same call as before.
                when {
                    error is SessionExpiredError -> {
                        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                        val msg = R.string.session_expire_msg
                        ErrorDialog(activity, R.string.session_expire, msg, R.string.login, iconRes = R.drawable.ic_red_cross, dialogCallback = OnboardingRedirect(activity), cancelable = false).show()
                    }
                    
                    error is UnprocessableEntityError -> {
                        if (error.showAsDialog) {
                            ErrorDialog(context = fragment.requireContext(), titleResText = R.string.error, posText = R.string.close, iconRes = R.drawable.ic_red_cross, description = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage).show()
                        } else {
                            activity.onFailure(error, activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, error.code))
                        }
                    }
                    
                    error is NetworkError -> {
                        if (error.showAsDialog) {
                            ErrorDialog(context = fragment.requireContext(), titleResText = R.string.error, posText = R.string.close, iconRes = R.drawable.ic_red_cross, description = NetworkError(activity.getString(R.string.internet_error)).localizedMessage).show()
                        } else {
                            activity.onFailure(error, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, error.code))
                        }
                    }
                    
                    error is NotFoundError -> {
                        if (error.showAsDialog) {
                            ErrorDialog(context = fragment.requireContext(), titleResText = R.string.error, posText = R.string.close, iconRes = R.drawable.ic_red_cross, description = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage).show()
                        } else {
                            activity.onFailure(error, error.localizedMessage, activity.getString(R.string.status_code, error.code))
                        }
                    }
                    else -> {
                        ErrorDialog(context = fragment.requireContext(), titleResText = R.string.error, posText = R.string.close, iconRes = R.drawable.ic_red_cross, description = error.localizedMessage).show()
                    }
                }
            }
            else -> {
                // Error types not matched above skip the early showAsDialog check and go straight
                // to activity-level handling, so they never reach fragment.showError.
                val activity = fragment.activity as BaseActivity
                when {
                    error is SessionExpiredError -> {
                        // Session expiry reached through this fallback gets the same background
                        // user reload and login dialog as in the typed branches.
                        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                        val msg = R.string.session_expire_msg
                        ErrorDialog(activity, R.string.session_expire, msg, R.string.login, iconRes = R.drawable.ic_red_cross, dialogCallback = OnboardingRedirect(activity), cancelable = false).show()
                    }
                    
                    error is UnprocessableEntityError -> {
                        if (error.showAsDialog) {
                            ErrorDialog(context = fragment.requireContext(), titleResText = R.string.error, posText = R.string.close, iconRes = R.drawable.ic_red_cross, description = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage).show()
                        } else {
                            activity.onFailure(error, activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, error.code))
                        }
                    }
                    
                    error is NetworkError -> {
                        if (error.showAsDialog) {
                            ErrorDialog(context = fragment.requireContext(), titleResText = R.string.error, posText = R.string.close, iconRes = R.drawable.ic_red_cross, description = NetworkError(activity.getString(R.string.internet_error)).localizedMessage).show()
                        } else {
                            activity.onFailure(error, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, error.code))
                        }
                    }
                    
                    error is NotFoundError -> {
                        if (error.showAsDialog) {
                            ErrorDialog(context = fragment.requireContext(), titleResText = R.string.error, posText = R.string.close, iconRes = R.drawable.ic_red_cross, description = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage).show()
                        } else {
                            activity.onFailure(error, error.localizedMessage, activity.getString(R.string.status_code, error.code))
                        }
                    }
                    else -> {
                        // For example, an ApiError of none of the four checked types ends here as
                        // an error dialog showing its own message with a close button.
                        ErrorDialog(context = fragment.requireContext(), titleResText = R.string.error, posText = R.string.close, iconRes = R.drawable.ic_red_cross, description = error.localizedMessage).show()
                    }
                }
            }
        }
    }
}
