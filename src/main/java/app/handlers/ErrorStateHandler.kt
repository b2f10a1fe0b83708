/*
 * Routes an ApiError reported for the reimbursement list to one of two displays: an inline error
 * on the fragment through showError, or UI owned by the hosting BaseActivity. An outer when picks
 * a branch by error type. For NotFoundError, NetworkError and UnprocessableEntityError, a cleared
 * showDialog flag sends the error inline; otherwise the same error runs through an inner when that
 * either shows an ErrorDialog or hands it to activity.onFailure. A SessionExpiredError in the
 * inner when starts a user reload and shows a login dialog. The handler keeps no state of its own,
 * and each call reads the fragment's current activity and context.
 */
package app.handlers

import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import kotlinx.coroutines.launch
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.reimbursement.listing.ReimbursementListFragment
import kotlinx.coroutines.Dispatchers
import app.dialogs.ErrorDialog
import androidx.lifecycle.lifecycleScope

/**
 * Function object that holds the fragment it reports to, usable wherever an (ApiError) -> Unit
 * callback is expected. Only loadUser is moved onto Dispatchers.Main; every dialog and fragment
 * call runs on the thread that invokes this handler.
 */
class ErrorStateHandler(private val fragment: ReimbursementListFragment) : (ApiError) -> Unit {
    /**
     * In every non-dialog path the status text is the status_code string formatted with
     * error.code, so for a code of 404 the fragment or activity receives that resource's text with
     * 404 filled in.
     */
    override fun invoke(error: ApiError) {
        // The first matching type wins: an error is tested against NotFoundError, then
        // NetworkError, then UnprocessableEntityError, and only otherwise falls to the last
        // branch.
        when (error) {
            is NotFoundError,
            -> {
                // With showDialog false the error stays inline on the list screen. Here the
                // message is the error's own localizedMessage, while the network and unprocessable
                // branches substitute fixed strings.
                if (!error.showDialog) {
                    fragment.showError(error, error.localizedMessage, fragment.getString(R.string.status_code, error.code))
                } else {
                    // The cast throws if the fragment is detached (activity is null) or if its
                    // host is not a BaseActivity; the cases below need that host for loadUser and
                    // onFailure.
                    val activity = fragment.activity as BaseActivity
                    // The inner dispatch tests the type again. This same block appears in all four
                    // outer branches, so any change to dialog handling has to be made in each
                    // copy.
                    when (error) {
                        is SessionExpiredError -> {
                            // launch returns at once, so the dialog below is shown without waiting
                            // for loadUser to finish; the job is tied to the activity's lifecycle
                            // and is cancelled when that activity is destroyed.
                            activity.lifecycleScope.launch(Dispatchers.Main) {
                                activity.loadUser()
                            }
                            // OnboardingRedirect is handed to the dialog as its button handler,
                            // and this session dialog is the only kind in the handler that passes
                            // cancelable = false.
                            val onboardingRedirect = OnboardingRedirect(activity)
                            ErrorDialog(activity, R.string.session_expire, message = R.string.session_expire_msg, positiveText = R.string.login, icon = R.drawable.ic_red_cross, buttonClick = onboardingRedirect, cancelable = false).show()
                        }
                        is UnprocessableEntityError,
                        -> {
                            if (error.showDialog) {
                                // The dialog text comes from a new UnprocessableEntityError built
                                // around the something_went_wrong string, so the incoming error's
                                // own message is not shown. requireContext throws if the fragment
                                // is no longer attached.
                                ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage).show()
                            } else {
                                // onFailure receives the original error together with the fixed
                                // something_went_wrong text and the formatted status code.
                                activity.onFailure(error, activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, error.code))
                            }
                        }
                        is NetworkError,
                        -> {
                            if (error.showDialog) {
                                // Same pattern, with the internet_error string wrapped in a fresh
                                // NetworkError.
                                ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = NetworkError(activity.getString(R.string.internet_error)).localizedMessage).show()
                            } else {
                                activity.onFailure(error, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, error.code))
                            }
                        }
                        is NotFoundError,
                        -> {
                            if (error.showDialog) {
                                // NotFoundError dialogs show try_again_error, while the onFailure
                                // path in the else forwards the error's own localizedMessage.
                                ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage).show()
                            } else {
                                activity.onFailure(error, error.localizedMessage, activity.getString(R.string.status_code, error.code))
                            }
                        }
                        else -> {
                            // Any other ApiError type shows its own localizedMessage in a generic
                            // closeable dialog.
                            ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = error.localizedMessage).show()
                        }
                    }
                }
            }
            is NetworkError,
            -> {
                // The inline path for network failures always uses the internet_error text,
                // whatever the error's own message says.
                if (!error.showDialog) {
                    fragment.showError(error, fragment.getString(R.string.internet_error), fragment.getString(R.string.status_code, error.code))
                } else {
                    val activity = fragment.activity as BaseActivity
                    // Same inner dispatch as in the NotFoundError branch, with the showDialog
                    // tests written in negated form; each type ends in the same dialog or
                    // onFailure call as there.
                    when (error) {
                        is SessionExpiredError -> {
                            activity.lifecycleScope.launch(Dispatchers.Main) {
                                activity.loadUser()
                            }
                            val onboardingRedirect = OnboardingRedirect(activity)
                            ErrorDialog(activity, R.string.session_expire, message = R.string.session_expire_msg, positiveText = R.string.login, icon = R.drawable.ic_red_cross, buttonClick = onboardingRedirect, cancelable = false).show()
                        }
                        is UnprocessableEntityError,
                        -> {
                            if (!error.showDialog) {
                                activity.onFailure(error, activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, error.code))
                            } else {
                                ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage).show()
                            }
                        }
                        is NetworkError,
                        -> {
                            if (!error.showDialog) {
                                activity.onFailure(error, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, error.code))
                            } else {
                                ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = NetworkError(activity.getString(R.string.internet_error)).localizedMessage).show()
                            }
                        }
                        is NotFoundError,
                        -> {
                            if (!error.showDialog) {
                                activity.onFailure(error, (error as NotFoundError).localizedMessage, activity.getString(R.string.status_code, error.code))
                            } else {
                                ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage).show()
                            }
                        }
                        else -> {
                            ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = error.localizedMessage).show()
                        }
                    }
                }
            }
            is UnprocessableEntityError,
            -> {
                if (!error.showDialog) {
                    // The inline path for unprocessable errors substitutes something_went_wrong
                    // for the error's own message.
                    fragment.showError(error, fragment.getString(R.string.something_went_wrong), fragment.getString(R.string.status_code, error.code))
                } else {
                    val activity = fragment.activity as BaseActivity
                    // Third copy of the inner dispatch, identical to the one in the NetworkError
                    // branch.
                    when (error) {
                        is SessionExpiredError -> {
                            activity.lifecycleScope.launch(Dispatchers.Main) {
                                activity.loadUser()
                            }
                            val onboardingRedirect = OnboardingRedirect(activity)
                            ErrorDialog(activity, R.string.session_expire, message = R.string.session_expire_msg, positiveText = R.string.login, icon = R.drawable.ic_red_cross, buttonClick = onboardingRedirect, cancelable = false).show()
                        }
                        is UnprocessableEntityError,
                        -> {
                            if (!error.showDialog) {
                                activity.onFailure(error, activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, error.code))
                            } else {
                                ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage).show()
                            }
                        }
                        is NetworkError,
                        -> {
                            if (!error.showDialog) {
                                activity.onFailure(error, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, error.code))
                            } else {
                                ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = NetworkError(activity.getString(R.string.internet_error)).localizedMessage).show()
                            }
                        }
                        is NotFoundError,
                        -> {
                            if (!error.showDialog) {
                                activity.onFailure(error, (error as NotFoundError).localizedMessage, activity.getString(R.string.status_code, error.code))
                            } else {
                                ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage).show()
                            }
                        }
                        else -> {
                            ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = error.localizedMessage).show()
                        }
                    }
                }
            }
            else -> {
                // Errors of no listed type skip the showDialog test and always go through the
                // inner dispatch. A SessionExpiredError that matches none of the three types above
                // reaches the login dialog from here.
                val activity = fragment.activity as BaseActivity
                when (error) {
                    is SessionExpiredError -> {
                        // As in the other copies, the reload is launched before the dialog is
                        // built.
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            activity.loadUser()
                        }
                        val onboardingRedirect = OnboardingRedirect(activity)
                        ErrorDialog(activity, R.string.session_expire, message = R.string.session_expire_msg, positiveText = R.string.login, icon = R.drawable.ic_red_cross, buttonClick = onboardingRedirect, cancelable = false).show()
                    }
                    is UnprocessableEntityError -> {
                        if (!error.showDialog) {
                            activity.onFailure(error, activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, error.code))
                        } else {
                            ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage).show()
                        }
                    }
                    is NetworkError -> {
                        if (!error.showDialog) {
                            activity.onFailure(error, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, error.code))
                        } else {
                            ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = NetworkError(activity.getString(R.string.internet_error)).localizedMessage).show()
                        }
                    }
                    is NotFoundError -> {
                        if (!error.showDialog) {
                            activity.onFailure(error, error.localizedMessage, activity.getString(R.string.status_code, error.code))
                        } else {
                            ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage).show()
                        }
                    }
                    else -> {
                        // Fallback for any other ApiError: a dialog showing the error's
                        // localizedMessage. It appears even when showDialog is false, because this
                        // path never reads that flag.
                        ErrorDialog(fragment.requireContext(), R.string.error, positiveText = R.string.close, icon = R.drawable.ic_red_cross, messageText = error.localizedMessage).show()
                    }
                }
            }
        }
    }
}
