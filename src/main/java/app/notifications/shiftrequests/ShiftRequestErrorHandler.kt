/*
 * Turns an ApiError into user feedback for the overlapping shift request screen: a dialog, a call
 * to the host activity's onFailure, or the fragment's showErrorState. invoke first picks a branch
 * by error type, then, for network, not-found and unprocessable errors, checks showDialog; when it
 * is false the fragment gets an inline error with a message chosen per type and a status line
 * built from the error code. When a dialog is wanted, and for any other error type, a nested type
 * switch picks the dialog. An unauthorized error also starts reloading the user on a background
 * coroutine.
 */
package app.notifications.shiftrequests

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.UnauthorizedError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.notifications.shift_requests.OverLappingShiftRequestFragment
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the function type (ApiError) -> Unit, so an instance can be passed wherever an error
 * callback is expected; it keeps the fragment and reaches its activity only when an error arrives.
 */
class ShiftRequestErrorHandler(private val fragment: OverLappingShiftRequestFragment) : (ApiError)
-> Unit {
    /**
     * Handles one error per call and returns nothing; its only effects are dialogs, the activity's
     * onFailure, the fragment's showErrorState and a background reload of the user.
     */
    override fun invoke(apiError: ApiError) {
        // Branches are tried top to bottom and the first matching type wins, so an error that is
        // an instance of several listed types is handled by the earliest one.
        when (apiError) {
            is NetworkError -> {
                // With showDialog true the error goes to the nested type switch below; with it
                // false the fragment's showErrorState is called instead and the activity is not
                // touched.
                if (apiError.showDialog) {
                    // Throws if the fragment is detached (activity is null) or hosted by an
                    // activity that is not a BaseActivity, and this happens before any dialog is
                    // built.
                    val activity = (fragment.activity as BaseActivity)
                    // UnauthorizedError is tested first, so if the error matches it as well as a
                    // later type, the session-expired path wins. A change to this switch must be
                    // copied into all four outer branches, which hold identical copies of it.
                    when (apiError) {
                        is UnauthorizedError -> {
                            // loadUser runs on the IO dispatcher inside the activity's
                            // lifecycleScope, so it is cancelled if the activity is destroyed; the
                            // dialog below is shown at once without waiting for it.
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                activity.loadUser()
                            }
                            // The session dialog uses the activity as its context rather than the
                            // fragment, sets isCancelable to false, and offers a single login
                            // button whose callback is an OnboardingRedirect for this activity.
                            ErrorDialog(
                                context = activity,
                                titleResource = R.string.session_expire,
                                messageResource = R.string.session_expire_msg,
                                firstButtonText = R.string.login,
                                errorResource = R.drawable.ic_red_cross,
                                firstButtonCallback = OnboardingRedirect(activity),
                                isCancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // The dialog text does not come from the received error: it is the
                            // localizedMessage of a new UnprocessableEntityError built around the
                            // something_went_wrong string.
                            if (apiError.showDialog) {
                                // requireContext throws IllegalStateException if the fragment is
                                // no longer attached when the error arrives.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleResource = R.string.error,
                                    firstButtonText = R.string.close,
                                    errorResource = R.drawable.ic_red_cross,
                                    firstButtonCallback = NoOpDialogCallback(),
                                    message = UnprocessableEntityError(
                                        activity.getString(R.string.something_went_wrong)
                                    ).localizedMessage
                                ).show()
                            } else {
                                // This path passes the error, a generic message and a status line
                                // formatted from apiError.code to the activity's onFailure.
                                activity.onFailure(
                                    apiError,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }

                        is NetworkError -> {
                            // Network failures show text from a new NetworkError built around
                            // internet_error, not the received error's own message.
                            if (apiError.showDialog) {
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleResource = R.string.error,
                                    firstButtonText = R.string.close,
                                    errorResource = R.drawable.ic_red_cross,
                                    firstButtonCallback = NoOpDialogCallback(),
                                    message = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                                ).show()
                            } else {
                                // Same shape as the onFailure call above, with internet_error in
                                // place of the generic text.
                                activity.onFailure(
                                    apiError,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }

                        is NotFoundError -> {
                            // Not-found errors show try_again_error in the dialog but, in the
                            // onFailure call below, keep the error's own localizedMessage.
                            if (apiError.showDialog) {
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleResource = R.string.error,
                                    firstButtonText = R.string.close,
                                    errorResource = R.drawable.ic_red_cross,
                                    firstButtonCallback = NoOpDialogCallback(),
                                    message = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                                ).show()
                            } else {
                                // Unlike the other onFailure calls, this one forwards the error's
                                // own localizedMessage rather than a resource string.
                                activity.onFailure(
                                    apiError,
                                    apiError.localizedMessage,
                                    activity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }

                        else -> {
                            // Any other error type that reached the dialog path shows its own
                            // localizedMessage with a single close button.
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleResource = R.string.error,
                                firstButtonText = R.string.close,
                                errorResource = R.drawable.ic_red_cross,
                                firstButtonCallback = NoOpDialogCallback(),
                                message = apiError.localizedMessage
                            ).show()
                        }
                    }
                } else {
                    // Inline result for network errors: showErrorState gets the error, the
                    // internet_error text, and status_code formatted with apiError.code as its
                    // argument.
                    fragment.showErrorState(
                        apiError,
                        fragment.getString(R.string.internet_error),
                        fragment.getString(R.string.status_code, apiError.code)
                    )
                }
            }
            is NotFoundError -> {
                // Not-found errors take the same dialog path as network errors; only the inline
                // message differs.
                if (apiError.showDialog) {
                    // Same cast as above; a detached fragment fails here before any dialog is
                    // built.
                    val activity = (fragment.activity as BaseActivity)
                    when (apiError) {
                        is UnauthorizedError -> {
                            // The reload is launched and not awaited, so the dialog appears before
                            // it finishes and its outcome does not change what is shown.
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                activity.loadUser()
                            }
                            // Same non-cancelable login dialog as in the network branch.
                            ErrorDialog(
                                context = activity,
                                titleResource = R.string.session_expire,
                                messageResource = R.string.session_expire_msg,
                                firstButtonText = R.string.login,
                                errorResource = R.drawable.ic_red_cross,
                                firstButtonCallback = OnboardingRedirect(activity),
                                isCancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // This case shows a dialog with the generic text when showDialog is
                            // true and calls onFailure when it is false.
                            if (apiError.showDialog) {
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleResource = R.string.error,
                                    firstButtonText = R.string.close,
                                    errorResource = R.drawable.ic_red_cross,
                                    firstButtonCallback = NoOpDialogCallback(),
                                    message = UnprocessableEntityError(
                                        activity.getString(R.string.something_went_wrong)
                                    ).localizedMessage
                                ).show()
                            } else {
                                // onFailure receives something_went_wrong and the formatted status
                                // line, matching the dialog's text.
                                activity.onFailure(
                                    apiError,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }

                        is NetworkError -> {
                            // A network error handled here shows the localizedMessage of a new
                            // NetworkError built around internet_error.
                            if (apiError.showDialog) {
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleResource = R.string.error,
                                    firstButtonText = R.string.close,
                                    errorResource = R.drawable.ic_red_cross,
                                    firstButtonCallback = NoOpDialogCallback(),
                                    message = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                                ).show()
                            } else {
                                activity.onFailure(
                                    apiError,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }

                        is NotFoundError -> {
                            // try_again_error is shown in the dialog; the received error's message
                            // is used only by the onFailure call below.
                            if (apiError.showDialog) {
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleResource = R.string.error,
                                    firstButtonText = R.string.close,
                                    errorResource = R.drawable.ic_red_cross,
                                    firstButtonCallback = NoOpDialogCallback(),
                                    message = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                                ).show()
                            } else {
                                activity.onFailure(
                                    apiError,
                                    apiError.localizedMessage,
                                    activity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }

                        else -> {
                            // Unlisted types show the error's own localizedMessage.
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleResource = R.string.error,
                                firstButtonText = R.string.close,
                                errorResource = R.drawable.ic_red_cross,
                                firstButtonCallback = NoOpDialogCallback(),
                                message = apiError.localizedMessage
                            ).show()
                        }
                    }
                } else {
                    // The inline result for a not-found error uses the error's own
                    // localizedMessage instead of a resource string.
                    fragment.showErrorState(
                        apiError, apiError.localizedMessage,
                        fragment.getString(R.string.status_code, apiError.code)
                    )
                }
            }
            is UnprocessableEntityError -> {
                // Unprocessable errors follow the same two-way split on showDialog as the branches
                // above.
                if (apiError.showDialog) {
                    // The cast is repeated in each branch, since each outer case declares its own
                    // activity value.
                    val activity = (fragment.activity as BaseActivity)
                    when (apiError) {
                        is UnauthorizedError -> {
                            // Session expiry triggers the same background reload and login dialog
                            // as in every branch.
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                activity.loadUser()
                            }
                            ErrorDialog(
                                context = activity,
                                titleResource = R.string.session_expire,
                                messageResource = R.string.session_expire_msg,
                                firstButtonText = R.string.login,
                                errorResource = R.drawable.ic_red_cross,
                                firstButtonCallback = OnboardingRedirect(activity),
                                isCancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // The dialog text comes from a new error built around
                            // something_went_wrong, not from apiError itself.
                            if (apiError.showDialog) {
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleResource = R.string.error,
                                    firstButtonText = R.string.close,
                                    errorResource = R.drawable.ic_red_cross,
                                    firstButtonCallback = NoOpDialogCallback(),
                                    message = UnprocessableEntityError(
                                        activity.getString(R.string.something_went_wrong)
                                    ).localizedMessage
                                ).show()
                            } else {
                                activity.onFailure(
                                    apiError,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }

                        is NetworkError -> {
                            if (apiError.showDialog) {
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleResource = R.string.error,
                                    firstButtonText = R.string.close,
                                    errorResource = R.drawable.ic_red_cross,
                                    firstButtonCallback = NoOpDialogCallback(),
                                    message = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                                ).show()
                            } else {
                                activity.onFailure(
                                    apiError,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }

                        is NotFoundError -> {
                            if (apiError.showDialog) {
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleResource = R.string.error,
                                    firstButtonText = R.string.close,
                                    errorResource = R.drawable.ic_red_cross,
                                    firstButtonCallback = NoOpDialogCallback(),
                                    message = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                                ).show()
                            } else {
                                activity.onFailure(
                                    apiError,
                                    apiError.localizedMessage,
                                    activity.getString(R.string.status_code, apiError.code)
                                )
                            }
                        }

                        else -> {
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleResource = R.string.error,
                                firstButtonText = R.string.close,
                                errorResource = R.drawable.ic_red_cross,
                                firstButtonCallback = NoOpDialogCallback(),
                                message = apiError.localizedMessage
                            ).show()
                        }
                    }
                } else {
                    // The inline result for unprocessable errors shows something_went_wrong with
                    // the formatted status line; the text argument is the resource string, not the
                    // error's message.
                    fragment.showErrorState(
                        apiError,
                        fragment.getString(R.string.something_went_wrong),
                        fragment.getString(R.string.status_code, apiError.code)
                    )
                }
            }
            else -> {
                // Any other ApiError skips the showDialog check: it always goes through the type
                // switch and ends in a dialog or an onFailure call, never in the fragment's
                // showErrorState.
                val activity = (fragment.activity as BaseActivity)
                when (apiError) {
                    is UnauthorizedError -> {
                        // Unlike the outer branches, this path can reach the session dialog
                        // without showDialog being set.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            activity.loadUser()
                        }
                        ErrorDialog(
                            context = activity,
                            titleResource = R.string.session_expire,
                            messageResource = R.string.session_expire_msg,
                            firstButtonText = R.string.login,
                            errorResource = R.drawable.ic_red_cross,
                            firstButtonCallback = OnboardingRedirect(activity),
                            isCancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        // showDialog is read only inside the individual cases here, where it
                        // chooses between a dialog and onFailure for each type.
                        if (apiError.showDialog) {
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleResource = R.string.error,
                                firstButtonText = R.string.close,
                                errorResource = R.drawable.ic_red_cross,
                                firstButtonCallback = NoOpDialogCallback(),
                                message = UnprocessableEntityError(
                                    activity.getString(R.string.something_went_wrong)
                                ).localizedMessage
                            ).show()
                        } else {
                            // With showDialog false, the unprocessable error is reported through
                            // onFailure with the generic text and status line instead of a dialog.
                            activity.onFailure(
                                apiError,
                                activity.getString(R.string.something_went_wrong),
                                activity.getString(R.string.status_code, apiError.code)
                            )
                        }
                    }

                    is NetworkError -> {
                        // Network errors here follow the same showDialog choice, using
                        // internet_error for both the dialog and onFailure.
                        if (apiError.showDialog) {
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleResource = R.string.error,
                                firstButtonText = R.string.close,
                                errorResource = R.drawable.ic_red_cross,
                                firstButtonCallback = NoOpDialogCallback(),
                                message = NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                            ).show()
                        } else {
                            activity.onFailure(
                                apiError,
                                activity.getString(R.string.internet_error),
                                activity.getString(R.string.status_code, apiError.code)
                            )
                        }
                    }

                    is NotFoundError -> {
                        // Not-found errors show try_again_error in a dialog, or pass their own
                        // localizedMessage to onFailure.
                        if (apiError.showDialog) {
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleResource = R.string.error,
                                firstButtonText = R.string.close,
                                errorResource = R.drawable.ic_red_cross,
                                firstButtonCallback = NoOpDialogCallback(),
                                message = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                            ).show()
                        } else {
                            activity.onFailure(
                                apiError,
                                apiError.localizedMessage,
                                activity.getString(R.string.status_code, apiError.code)
                            )
                        }
                    }

                    else -> {
                        // Types not listed above always get a dialog, whatever showDialog says,
                        // because this case has no showDialog check.
                        ErrorDialog(
                            context = fragment.requireContext(),
                            titleResource = R.string.error,
                            firstButtonText = R.string.close,
                            errorResource = R.drawable.ic_red_cross,
                            firstButtonCallback = NoOpDialogCallback(),
                            message = apiError.localizedMessage
                        ).show()
                    }
                }
            }
        }
    }
}
