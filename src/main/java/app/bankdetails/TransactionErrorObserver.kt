/*
 * Turns each ApiError into user feedback for the transaction-details screen. The feedback is
 * either an inline error through the fragment's showError, or a dialog or onFailure call on the
 * hosting BaseActivity. The outer when chooses by error type and, for the three listed types, by
 * the error's isDialog flag. Each dialog path repeats an inner when that tests
 * SessionExpiredError, UnprocessableEntityError, NetworkError and NotFoundError in that order, and
 * otherwise shows a generic dialog with the error's own message. A session-expiry match starts a
 * coroutine on the activity's lifecycle scope and shows a login dialog.
 */
package app.bankdetails

import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.BankTransactionDetailsFragment
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/** To observe all error messages */
class TransactionErrorObserver(val fragment: BankTransactionDetailsFragment) : (ApiError) -> Unit {

    override fun invoke(apiError: ApiError) {
        // Kotlin's when takes the first branch that matches. An error that is an instance of more
        // than one listed type is handled by the earliest one.
        when (apiError) {
            is NotFoundError -> {
                // isDialog selects the activity-level dialog handling; otherwise the fragment
                // shows the error inline.
                if (apiError.isDialog) {
                    // The as-cast throws if the fragment has no activity or its activity is not a
                    // BaseActivity, so this path requires an attached fragment.
                    val baseActivity = fragment.activity as BaseActivity
                    // SessionExpiredError is tested first. A session-expiry error that also
                    // matches a later type still gets the login flow.
                    when (apiError) {
                        is SessionExpiredError -> {
                            // launch returns at once, so the dialog below is shown while the
                            // coroutine runs on the IO dispatcher. The coroutine belongs to the
                            // activity's lifecycleScope and is cancelled when that activity is
                            // destroyed.
                            baseActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                            // Uses the activity as context and passes cancelable = false, with the
                            // login button wired to an OnboardingRedirect for this activity.
                            ErrorDialog(baseActivity, R.string.session_expire, R.string.session_expire_msg, R.string.login, icon = R.drawable.ic_red_cross, redirect = OnboardingRedirect(baseActivity), cancelable = false).show()
                        }
                        is UnprocessableEntityError -> {
                            if (apiError.isDialog) {
                                // The message comes from a new UnprocessableEntityError built
                                // around the something_went_wrong string, so this error's own text
                                // is not shown.
                                ErrorDialog(fragment.requireContext(), R.string.error, buttonText = R.string.close, icon = R.drawable.ic_red_cross, message = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong)).localizedMessage).show()
                            } else {
                                // Reports to the activity's onFailure with the generic message
                                // plus the status_code string formatted with the error's code.
                                baseActivity.onFailure(apiError, baseActivity.getString(R.string.something_went_wrong), baseActivity.getString(R.string.status_code, apiError.code))
                            }
                        }
                        is NetworkError -> {
                            if (apiError.isDialog) {
                                // The text comes from a fresh NetworkError wrapping
                                // internet_error, in place of the incoming error's message.
                                ErrorDialog(fragment.requireContext(), R.string.error, buttonText = R.string.close, icon = R.drawable.ic_red_cross, message = NetworkError(baseActivity.getString(R.string.internet_error)).localizedMessage).show()
                            } else {
                                baseActivity.onFailure(apiError, baseActivity.getString(R.string.internet_error), baseActivity.getString(R.string.status_code, apiError.code))
                            }
                        }
                        is NotFoundError -> {
                            if (apiError.isDialog) {
                                // NotFoundError dialogs use the try_again_error string. The
                                // non-dialog call below keeps the error's own localizedMessage
                                // instead.
                                ErrorDialog(fragment.requireContext(), R.string.error, buttonText = R.string.close, icon = R.drawable.ic_red_cross, message = NotFoundError(baseActivity.getString(R.string.try_again_error)).localizedMessage).show()
                            } else {
                                baseActivity.onFailure(apiError, apiError.localizedMessage, baseActivity.getString(R.string.status_code, apiError.code))
                            }
                        }
                        else -> {
                            // A subtype that matches none of the four checks gets a generic dialog
                            // with its own localizedMessage.
                            ErrorDialog(fragment.requireContext(), R.string.error, buttonText = R.string.close, icon = R.drawable.ic_red_cross, message = apiError.localizedMessage).show()
                        }
                    }
                } else {
                    // Inline path for not-found errors: the fragment gets the error's own
                    // localizedMessage and the formatted status code.
                    fragment.showError(apiError,
                            apiError.localizedMessage,
                            fragment.getString(R.string.status_code, apiError.code))
                }
            }
            is NetworkError -> {
                // Network errors get the same dialog-or-inline split. The dialog path repeats the
                // same inner dispatch as the not-found case.
                if (apiError.isDialog) {
                    val baseActivity = fragment.activity as BaseActivity
                    when (apiError) {
                        is SessionExpiredError -> {
                            // Reached only if a network error is also a SessionExpiredError. It
                            // starts the same user-loading coroutine and login dialog.
                            baseActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                            ErrorDialog(baseActivity, R.string.session_expire, R.string.session_expire_msg, R.string.login, icon = R.drawable.ic_red_cross, redirect = OnboardingRedirect(baseActivity), cancelable = false).show()
                        }
                        is UnprocessableEntityError -> {
                            if (apiError.isDialog) {
                                ErrorDialog(fragment.requireContext(), R.string.error, buttonText = R.string.close, icon = R.drawable.ic_red_cross, message = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong)).localizedMessage).show()
                            } else {
                                baseActivity.onFailure(apiError, baseActivity.getString(R.string.something_went_wrong), baseActivity.getString(R.string.status_code, apiError.code))
                            }
                        }
                        is NetworkError -> {
                            // requireContext throws if the fragment is detached at the moment the
                            // dialog is built.
                            if (apiError.isDialog) {
                                ErrorDialog(fragment.requireContext(), R.string.error, buttonText = R.string.close, icon = R.drawable.ic_red_cross, message = NetworkError(baseActivity.getString(R.string.internet_error)).localizedMessage).show()
                            } else {
                                baseActivity.onFailure(apiError, baseActivity.getString(R.string.internet_error), baseActivity.getString(R.string.status_code, apiError.code))
                            }
                        }
                        is NotFoundError -> {
                            if (apiError.isDialog) {
                                ErrorDialog(fragment.requireContext(), R.string.error, buttonText = R.string.close, icon = R.drawable.ic_red_cross, message = NotFoundError(baseActivity.getString(R.string.try_again_error)).localizedMessage).show()
                            } else {
                                baseActivity.onFailure(apiError, apiError.localizedMessage, baseActivity.getString(R.string.status_code, apiError.code))
                            }
                        }
                        else -> {
                            ErrorDialog(fragment.requireContext(), R.string.error, buttonText = R.string.close, icon = R.drawable.ic_red_cross, message = apiError.localizedMessage).show()
                        }
                    }
                } else {
                    // Inline network errors replace the error's message with the fixed
                    // internet_error string and keep only the code from the error itself.
                    fragment.showError(apiError,
                            fragment.getString(R.string.internet_error),
                            fragment.getString(R.string.status_code, apiError.code))
                }
            }
            is UnprocessableEntityError -> {
                // Unprocessable-entity errors follow the same pattern, with their own inline text
                // below.
                if (apiError.isDialog) {
                    val baseActivity = fragment.activity as BaseActivity
                    when (apiError) {
                        is SessionExpiredError -> {
                            // A session-expired error matched by this outer branch still triggers
                            // the login flow before any other inner check.
                            baseActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                            ErrorDialog(baseActivity, R.string.session_expire, R.string.session_expire_msg, R.string.login, icon = R.drawable.ic_red_cross, redirect = OnboardingRedirect(baseActivity), cancelable = false).show()
                        }
                        is UnprocessableEntityError -> {
                            if (apiError.isDialog) {
                                ErrorDialog(fragment.requireContext(), R.string.error, buttonText = R.string.close, icon = R.drawable.ic_red_cross, message = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong)).localizedMessage).show()
                            } else {
                                baseActivity.onFailure(apiError, baseActivity.getString(R.string.something_went_wrong), baseActivity.getString(R.string.status_code, apiError.code))
                            }
                        }
                        is NetworkError -> {
                            if (apiError.isDialog) {
                                ErrorDialog(fragment.requireContext(), R.string.error, buttonText = R.string.close, icon = R.drawable.ic_red_cross, message = NetworkError(baseActivity.getString(R.string.internet_error)).localizedMessage).show()
                            } else {
                                baseActivity.onFailure(apiError, baseActivity.getString(R.string.internet_error), baseActivity.getString(R.string.status_code, apiError.code))
                            }
                        }
                        is NotFoundError -> {
                            // The not-found check is still present in this branch. It only runs
                            // when the error also matches NotFoundError and none of the earlier
                            // inner types.
                            if (apiError.isDialog) {
                                ErrorDialog(fragment.requireContext(), R.string.error, buttonText = R.string.close, icon = R.drawable.ic_red_cross, message = NotFoundError(baseActivity.getString(R.string.try_again_error)).localizedMessage).show()
                            } else {
                                baseActivity.onFailure(apiError, apiError.localizedMessage, baseActivity.getString(R.string.status_code, apiError.code))
                            }
                        }
                        else -> {
                            ErrorDialog(fragment.requireContext(), R.string.error, buttonText = R.string.close, icon = R.drawable.ic_red_cross, message = apiError.localizedMessage).show()
                        }
                    }
                } else {
                    // The inline message is the fixed something_went_wrong string, not the error's
                    // own text.
                    fragment.showError(apiError,
                            fragment.getString(R.string.something_went_wrong),
                            fragment.getString(R.string.status_code, apiError.code))
                }
            }
            else -> {
                // Errors outside the three listed types skip the isDialog check and always go
                // through the activity-level dispatch. They never reach the fragment's showError.
                val baseActivity = fragment.activity as BaseActivity
                when (apiError) {
                    is SessionExpiredError -> {
                        // Here the session-expiry handling applies to any SessionExpiredError not
                        // claimed by the three outer branches.
                        baseActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                        ErrorDialog(baseActivity, R.string.session_expire, R.string.session_expire_msg, R.string.login, icon = R.drawable.ic_red_cross, redirect = OnboardingRedirect(baseActivity), cancelable = false).show()
                    }
                    is UnprocessableEntityError -> {
                        if (apiError.isDialog) {
                            ErrorDialog(fragment.requireContext(), R.string.error, buttonText = R.string.close, icon = R.drawable.ic_red_cross, message = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong)).localizedMessage).show()
                        } else {
                            // In this fallback branch the non-dialog cases report to the
                            // activity's onFailure, not the fragment.
                            baseActivity.onFailure(apiError, baseActivity.getString(R.string.something_went_wrong), baseActivity.getString(R.string.status_code, apiError.code))
                        }
                    }
                    is NetworkError -> {
                        if (apiError.isDialog) {
                            ErrorDialog(fragment.requireContext(), R.string.error, buttonText = R.string.close, icon = R.drawable.ic_red_cross, message = NetworkError(baseActivity.getString(R.string.internet_error)).localizedMessage).show()
                        } else {
                            baseActivity.onFailure(apiError, baseActivity.getString(R.string.internet_error), baseActivity.getString(R.string.status_code, apiError.code))
                        }
                    }
                    is NotFoundError -> {
                        if (apiError.isDialog) {
                            ErrorDialog(fragment.requireContext(), R.string.error, buttonText = R.string.close, icon = R.drawable.ic_red_cross, message = NotFoundError(baseActivity.getString(R.string.try_again_error)).localizedMessage).show()
                        } else {
                            // Keeps the error's own localizedMessage, as in the other not-found
                            // non-dialog calls.
                            baseActivity.onFailure(apiError, apiError.localizedMessage, baseActivity.getString(R.string.status_code, apiError.code))
                        }
                    }
                    else -> {
                        // Final fallback: a generic dialog built with requireContext, which throws
                        // if the fragment has already been detached.
                        ErrorDialog(fragment.requireContext(), R.string.error, buttonText = R.string.close, icon = R.drawable.ic_red_cross, message = apiError.localizedMessage).show()
                    }
                }
            }
        }
    }
}
