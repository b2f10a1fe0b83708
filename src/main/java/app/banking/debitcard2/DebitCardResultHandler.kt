/*
 * Turns an ApiError from the debit-card request screen into something the user sees: a blocking
 * session-expired dialog, an error dialog, or an inline error on the fragment or its host
 * activity. The handler is passed around as a plain (ApiError) -> Unit function, and its single
 * invoke method does all the work in two steps. The outer when picks a branch by error type. For
 * the three known types it falls back to the fragment's showError when showAsDialog is false.
 * Otherwise a nested when, repeated in each branch, picks the dialog or activity-level error for
 * the exact type.
 */
package app.banking.debitcard2

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card.RequestDebitCardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialogs.ErrorDialog

/**
 * Implementing Function1 lets an instance stand wherever an (ApiError) -> Unit callback is taken;
 * it keeps only the fragment, which is read fresh on each call for its activity, context and
 * strings.
 */
class DebitCardResultHandler(private val fragment: RequestDebitCardFragment) : Function1<ApiError, Unit> {
    /**
     * Returns nothing; every outcome is a side effect on the fragment, its activity or a shown
     * dialog. Branches are tried top to bottom and only the first matching one runs.
     */
    override fun invoke(apiError: ApiError) {
        when {
            // Not-found errors are tested first, so an error matching more than one of the outer
            // types is handled by this branch.
            apiError is NotFoundError -> {
                // When showAsDialog is false the nested dispatch is skipped and the fragment shows
                // the error inline with the error's own message.
                if (apiError.showAsDialog) {
                    // The fragment must be attached to a BaseActivity here; if activity is null or
                    // of another type the cast throws before anything is shown.
                    val activity = fragment.activity as BaseActivity
                    // SessionExpiredError is tested first, so it takes the session-expired path even
                    // when it also matches a later type.
                    when (apiError) {
                        is SessionExpiredError -> {
                            // loadUser runs in the activity's lifecycle scope on the IO dispatcher
                            // and is not awaited, so the dialog below appears at once; the job is
                            // cancelled if the activity is destroyed first.
                            activity.lifecycleScope.launch(Dispatchers.IO) { activity.loadUser() }
                            // cancelable = false keeps the user from dismissing it without
                            // pressing the login button, whose click goes to an OnboardingRedirect
                            // built on this activity.
                            ErrorDialog(
                                context = activity,
                                title = R.string.session_expire,
                                message = R.string.session_expire_msg,
                                btnText = R.string.login,
                                imgId = R.drawable.ic_red_cross,
                                listener = OnboardingRedirect(activity),
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            if (apiError.showAsDialog) {
                                // The text comes from a new error of the same type wrapping the
                                // generic resource string, not from the received error, so server
                                // detail is not shown.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    title = R.string.error,
                                    btnText = R.string.close,
                                    imgId = R.drawable.ic_red_cross,
                                    messageText = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                                ).show()
                            } else {
                                // The activity-level showError gets the error, a generic message
                                // and a status line formatted from apiError.code; for example,
                                // code 422 fills the status_code template with 422.
                                activity.showError(
                                    apiError,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }
                        is NetworkError -> {
                            if (apiError.showAsDialog) {
                                // Connection problems get the internet_error resource, again
                                // passed through a fresh NetworkError so that its localizedMessage
                                // supplies the text.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    title = R.string.error,
                                    btnText = R.string.close,
                                    imgId = R.drawable.ic_red_cross,
                                    messageText = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                                ).show()
                            } else {
                                // Same inline path as above, but with the internet_error text.
                                activity.showError(
                                    apiError,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }
                        is NotFoundError -> {
                            if (apiError.showAsDialog) {
                                // Not-found dialogs use the try_again_error resource instead of
                                // the server's message.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    title = R.string.error,
                                    btnText = R.string.close,
                                    imgId = R.drawable.ic_red_cross,
                                    messageText = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                                ).show()
                            } else {
                                // Unlike the dialog above, the inline not-found form keeps
                                // apiError's own localizedMessage.
                                activity.showError(
                                    apiError,
                                    apiError.localizedMessage,
                                    activity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }
                        else -> {
                            // Any other ApiError subtype shows its own localizedMessage in a plain
                            // error dialog; there is no inline form for these.
                            ErrorDialog(
                                context = fragment.requireContext(),
                                title = R.string.error,
                                btnText = R.string.close,
                                imgId = R.drawable.ic_red_cross,
                                messageText = apiError.localizedMessage
                            ).show()
                        }
                    }
                } else {
                    // Fragment-level error display with named arguments; the status line is
                    // formatted through the fragment's resources rather than the activity's.
                    fragment.showError(
                        error = apiError,
                        errorMessage = apiError.localizedMessage,
                        statusCode = fragment.getString(R.string.status_code, apiError.code)
                    )
                }
            }

            // Reached only by errors that are not NotFoundError; its dialog path repeats the same
            // nested dispatch as the branch above.
            apiError is NetworkError -> {
                // showAsDialog decides between the shared nested dispatch and the fragment's
                // inline display below.
                if (apiError.showAsDialog) {
                    // Same BaseActivity precondition as in the not-found branch.
                    val activity = fragment.activity as BaseActivity
                    when (apiError) {
                        is SessionExpiredError -> {
                            // Same fire-and-forget user reload as in the first branch, started
                            // before the login dialog is shown.
                            activity.lifecycleScope.launch(Dispatchers.IO) { activity.loadUser() }
                            // Built with the activity as context, not requireContext(), so it
                            // depends only on the cast activity.
                            ErrorDialog(
                                context = activity,
                                title = R.string.session_expire,
                                message = R.string.session_expire_msg,
                                btnText = R.string.login,
                                imgId = R.drawable.ic_red_cross,
                                listener = OnboardingRedirect(activity),
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            if (apiError.showAsDialog) {
                                // Generic something_went_wrong text for unprocessable errors,
                                // taken from a fresh UnprocessableEntityError.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    title = R.string.error,
                                    btnText = R.string.close,
                                    imgId = R.drawable.ic_red_cross,
                                    messageText = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                                ).show()
                            } else {
                                // Activity-level inline error with the generic message and the
                                // formatted status code.
                                activity.showError(
                                    apiError,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }
                        is NetworkError -> {
                            if (apiError.showAsDialog) {
                                // Dialog text for this type is the internet_error resource,
                                // whatever the server returned.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    title = R.string.error,
                                    btnText = R.string.close,
                                    imgId = R.drawable.ic_red_cross,
                                    messageText = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                                ).show()
                            } else {
                                // Inline network form: the activity shows internet_error with the
                                // status line.
                                activity.showError(
                                    apiError,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }
                        is NotFoundError -> {
                            if (apiError.showAsDialog) {
                                // try_again_error replaces the server message in the dialog.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    title = R.string.error,
                                    btnText = R.string.close,
                                    imgId = R.drawable.ic_red_cross,
                                    messageText = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                                ).show()
                            } else {
                                activity.showError(
                                    apiError,
                                    apiError.localizedMessage,
                                    activity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }
                        else -> {
                            // Fallback for subtypes not listed above, using the error's own
                            // message.
                            ErrorDialog(
                                context = fragment.requireContext(),
                                title = R.string.error,
                                btnText = R.string.close,
                                imgId = R.drawable.ic_red_cross,
                                messageText = apiError.localizedMessage
                            ).show()
                        }
                    }
                } else {
                    // The inline form for network errors shows the internet_error string instead
                    // of apiError's message, with the same status_code line.
                    fragment.showError(
                        error = apiError,
                        errorMessage = fragment.getString(R.string.internet_error),
                        statusCode = fragment.getString(R.string.status_code, apiError.code)
                    )
                }
            }

            // Reached only by errors matching neither NotFoundError nor NetworkError.
            apiError is UnprocessableEntityError -> {
                // The nested dispatch below is identical to the two branches above; a change made
                // to one copy is not picked up by the others.
                if (apiError.showAsDialog) {
                    val activity = fragment.activity as BaseActivity
                    when (apiError) {
                        is SessionExpiredError -> {
                            // Same reload and blocking login dialog as in the other branches.
                            activity.lifecycleScope.launch(Dispatchers.IO) { activity.loadUser() }
                            ErrorDialog(
                                context = activity,
                                title = R.string.session_expire,
                                message = R.string.session_expire_msg,
                                btnText = R.string.login,
                                imgId = R.drawable.ic_red_cross,
                                listener = OnboardingRedirect(activity),
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            if (apiError.showAsDialog) {
                                // requireContext() throws IllegalStateException when the fragment
                                // is no longer attached, so this dialog needs a live fragment, not
                                // only a live activity.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    title = R.string.error,
                                    btnText = R.string.close,
                                    imgId = R.drawable.ic_red_cross,
                                    messageText = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                                ).show()
                            } else {
                                // Inline form: a generic message plus the status line, shown by
                                // the activity rather than the fragment.
                                activity.showError(
                                    apiError,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }
                        is NetworkError -> {
                            if (apiError.showAsDialog) {
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    title = R.string.error,
                                    btnText = R.string.close,
                                    imgId = R.drawable.ic_red_cross,
                                    messageText = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                                ).show()
                            } else {
                                activity.showError(
                                    apiError,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }
                        is NotFoundError -> {
                            if (apiError.showAsDialog) {
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    title = R.string.error,
                                    btnText = R.string.close,
                                    imgId = R.drawable.ic_red_cross,
                                    messageText = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                                ).show()
                            } else {
                                // The inline not-found form keeps the server's message.
                                activity.showError(
                                    apiError,
                                    apiError.localizedMessage,
                                    activity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }
                        else -> {
                            // Catches subtypes outside the four listed cases.
                            ErrorDialog(
                                context = fragment.requireContext(),
                                title = R.string.error,
                                btnText = R.string.close,
                                imgId = R.drawable.ic_red_cross,
                                messageText = apiError.localizedMessage
                            ).show()
                        }
                    }
                } else {
                    // The inline form for unprocessable errors uses the something_went_wrong
                    // string, so the server's message never reaches the fragment here.
                    fragment.showError(
                        error = apiError,
                        errorMessage = fragment.getString(R.string.something_went_wrong),
                        statusCode = fragment.getString(R.string.status_code, apiError.code)
                    )
                }
            }

            else -> {
                // Every other error type lands here with no showAsDialog check at this level, so
                // the nested dispatch always runs and the fragment-level showError is never used
                // for them.
                val activity = fragment.activity as BaseActivity
                // Session expiry is reachable on this path whatever showAsDialog holds, since this
                // branch does not test it.
                when (apiError) {
                    is SessionExpiredError -> {
                        // The user reload runs here even for errors whose showAsDialog is false.
                        activity.lifecycleScope.launch(Dispatchers.IO) { activity.loadUser() }
                        ErrorDialog(
                            context = activity,
                            title = R.string.session_expire,
                            message = R.string.session_expire_msg,
                            btnText = R.string.login,
                            imgId = R.drawable.ic_red_cross,
                            listener = OnboardingRedirect(activity),
                            cancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        if (apiError.showAsDialog) {
                            ErrorDialog(
                                context = fragment.requireContext(),
                                title = R.string.error,
                                btnText = R.string.close,
                                imgId = R.drawable.ic_red_cross,
                                messageText = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                            ).show()
                        } else {
                            activity.showError(
                                apiError,
                                activity.getString(R.string.something_went_wrong),
                                activity.getString(R.string.status_code, apiError.code)
                            )
                        }
                    }
                    is NetworkError -> {
                        if (apiError.showAsDialog) {
                            ErrorDialog(
                                context = fragment.requireContext(),
                                title = R.string.error,
                                btnText = R.string.close,
                                imgId = R.drawable.ic_red_cross,
                                messageText = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                            ).show()
                        } else {
                            activity.showError(
                                apiError,
                                activity.getString(R.string.internet_error),
                                activity.getString(R.string.status_code, apiError.code)
                            )
                        }
                    }
                    is NotFoundError -> {
                        if (apiError.showAsDialog) {
                            ErrorDialog(
                                context = fragment.requireContext(),
                                title = R.string.error,
                                btnText = R.string.close,
                                imgId = R.drawable.ic_red_cross,
                                messageText = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                            ).show()
                        } else {
                            // As in the other branches, inline not-found output keeps
                            // apiError.localizedMessage.
                            activity.showError(
                                apiError,
                                apiError.localizedMessage,
                                activity.getString(R.string.status_code, apiError.code)
                            )
                        }
                    }
                    else -> {
                        // Last resort: any error not matched above is shown in a dialog with its
                        // own localizedMessage.
                        ErrorDialog(
                            context = fragment.requireContext(),
                            title = R.string.error,
                            btnText = R.string.close,
                            imgId = R.drawable.ic_red_cross,
                            messageText = apiError.localizedMessage
                        ).show()
                    }
                }
            }
        }
    }
}
