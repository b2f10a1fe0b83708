/*
 * Turns an ApiError reported to the agency shift request fragment into feedback on screen. The
 * outer dispatch branches on error type; for NotFoundError, NetworkError and
 * UnprocessableEntityError a false showDialog sends a message and a status-code line to the
 * fragment's showError, while a true showDialog, like every other error type, goes to a second
 * dispatch on the hosting BaseActivity. That second dispatch restarts the session flow, reports
 * through activity.onFailure, shows the shift request prompt for the view model's current request,
 * or shows an ErrorDialog. It is written out four times with the same content, so a change to one
 * copy belongs in all four.
 */
package app.shiftrequest.actions

import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.ShiftPromptError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import app.banking.handlers.EmptyCallback
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.ShiftRequest
import com.pelnora.melvovan.ui.main.notifications.shift_requests.agency_shift_requests.ShiftRequestAgencyFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds nothing but the fragment it was built with; as a Function1<ApiError, Unit> an instance can
 * be passed wherever an (ApiError) -> Unit callback is expected, and the activity and view model
 * are looked up again on each call.
 */
class ShiftRequestErrorHandler(
    private val fragment: ShiftRequestAgencyFragment
) : Function1<ApiError, Unit> {

    /**
     * Returns nothing; its only effects are the UI calls below, and a missing shift request on a
     * prompt path ends the call with nothing shown at all.
     */
    override fun invoke(error: ApiError) {
        // Kotlin takes the first matching branch, so an error that is an instance of more than one
        // of these types is handled by the earliest one: NotFoundError, then NetworkError, then
        // UnprocessableEntityError.
        when {
            error is NotFoundError -> {
                // With showDialog false the error stays in the fragment: showError gets the error,
                // its own localizedMessage as text and the status_code string formatted with
                // error.code, so a code of 404 is passed as that resource's format argument.
                if (!error.showDialog) {
                    fragment.showError(
                        error,
                        error.localizedMessage,
                        fragment.getString(R.string.status_code, error.code)
                    )
                } else {
                    // The cast throws if the fragment is detached, so activity is null, or if its
                    // host is not a BaseActivity; this path needs an attached fragment.
                    val activity = fragment.activity as BaseActivity
                    // SessionExpiredError is tested before every other type, so an expired session
                    // gets the login flow even if the error also matches a later branch.
                    when {
                        // The LoadUserCoroutine call to launch comes before the dialog. The dialog
                        // is built with cancelable = false, a login button and OnboardingRedirect
                        // as its listener.
                        error is SessionExpiredError -> {
                            // launch returns at once, so the dialog below is shown without
                            // waiting; LoadUserCoroutine runs as the coroutine body on
                            // Dispatchers.IO and is cancelled with the activity's lifecycleScope
                            // when the activity is destroyed.
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            // Uses the activity as its context, unlike the other dialogs in this
                            // handler, which use fragment.requireContext().
                            ErrorDialog(
                                activity,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                icon = R.drawable.ic_red_cross,
                                listener = OnboardingRedirect(activity),
                                cancelable = false
                            ).show()
                        }
                        error is UnprocessableEntityError -> {
                            // In the nested dispatch a false showDialog reports through
                            // activity.onFailure instead of the fragment's showError, passing the
                            // something_went_wrong text rather than the error's own message.
                            if (!error.showDialog) {
                                activity.onFailure(
                                    error,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                // The dialog text comes from a new error built around a fixed
                                // string, not from the incoming error, so the incoming message is
                                // not shown on this path.
                                var apiError: ApiError =
                                    UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                // Whether the prompt or a dialog appears depends on the type of
                                // the freshly built error, not on the type of the incoming one.
                                if (apiError is ShiftPromptError) {
                                    val request: ShiftRequest =
                                        fragment.viewModel().shiftRequest ?: return
                                    // Only the request id and the literal "prompt" are passed; the
                                    // error itself is not handed to the fragment.
                                    fragment.showShiftRequestPrompt(request.id, "prompt")
                                } else {
                                    // Every error dialog in this handler uses the error title, the
                                    // close label, the red cross icon and a
                                    // EmptyCallback listener. Change them together.
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        message = apiError.localizedMessage,
                                        cancel = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        listener = EmptyCallback()
                                    ).show()
                                }
                            }
                        }
                        // Network failures in the nested dispatch use the internet_error string
                        // both for onFailure and for the dialog, so the incoming error's message
                        // is never shown here.
                        error is NetworkError -> {
                            if (!error.showDialog) {
                                activity.onFailure(
                                    error,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                var apiError: ApiError =
                                    NetworkError(activity.getString(R.string.internet_error))
                                if (apiError is ShiftPromptError) {
                                    val request: ShiftRequest =
                                        fragment.viewModel().shiftRequest ?: return
                                    fragment.showShiftRequestPrompt(request.id, "prompt")
                                } else {
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        message = apiError.localizedMessage,
                                        cancel = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        listener = EmptyCallback()
                                    ).show()
                                }
                            }
                        }
                        // Unlike the two branches above, the onFailure path here forwards the
                        // error's own localizedMessage, while the dialog path swaps in
                        // try_again_error.
                        error is NotFoundError -> {
                            if (!error.showDialog) {
                                activity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    activity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                var apiError: ApiError =
                                    NotFoundError(activity.getString(R.string.try_again_error))
                                if (apiError is ShiftPromptError) {
                                    val request: ShiftRequest =
                                        fragment.viewModel().shiftRequest ?: return
                                    fragment.showShiftRequestPrompt(request.id, "prompt")
                                } else {
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        message = apiError.localizedMessage,
                                        cancel = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        listener = EmptyCallback()
                                    ).show()
                                }
                            }
                        }
                        // A ShiftPromptError that reaches this branch skips the showDialog check
                        // and any dialog: it leads to the prompt, or to nothing when the view
                        // model holds no shiftRequest.
                        error is ShiftPromptError -> {
                            val request: ShiftRequest = fragment.viewModel().shiftRequest ?: return
                            fragment.showShiftRequestPrompt(request.id, "prompt")
                        }
                        else -> ErrorDialog(
                            fragment.requireContext(),
                            R.string.error,
                            message = error.localizedMessage,
                            cancel = R.string.close,
                            icon = R.drawable.ic_red_cross,
                            listener = EmptyCallback()
                        ).show()
                    }
                }
            }
            // Reached only for a NetworkError that is not also a NotFoundError; with showDialog
            // false the fragment shows the generic internet_error text instead of the error's own
            // message, plus the status code line.
            error is NetworkError -> {
                if (!error.showDialog) {
                    fragment.showError(
                        error,
                        fragment.getString(R.string.internet_error),
                        fragment.getString(R.string.status_code, error.code)
                    )
                } else {
                    // From here on, the nested dispatch repeats the one in the NotFoundError
                    // branch; keep all four copies identical when changing one.
                    val activity = fragment.activity as BaseActivity
                    when {
                        error is SessionExpiredError -> {
                            // Same session restart as in the first copy: the user reload is
                            // started in the background before the non-cancelable login dialog is
                            // created.
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            ErrorDialog(
                                activity,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                icon = R.drawable.ic_red_cross,
                                listener = OnboardingRedirect(activity),
                                cancelable = false
                            ).show()
                        }
                        error is UnprocessableEntityError -> {
                            if (!error.showDialog) {
                                activity.onFailure(
                                    error,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                var apiError: ApiError =
                                    UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                // As in the first copy, the prompt check tests the newly built
                                // UnprocessableEntityError, so its type check gives the same
                                // answer on every call.
                                if (apiError is ShiftPromptError) {
                                    val request: ShiftRequest =
                                        fragment.viewModel().shiftRequest ?: return
                                    fragment.showShiftRequestPrompt(request.id, "prompt")
                                } else {
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        message = apiError.localizedMessage,
                                        cancel = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        listener = EmptyCallback()
                                    ).show()
                                }
                            }
                        }
                        // Matches the NetworkError handling in the first copy; any change to the
                        // internet_error wording or to the dialog must be repeated there and in
                        // the other two copies.
                        error is NetworkError -> {
                            if (!error.showDialog) {
                                activity.onFailure(
                                    error,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                var apiError: ApiError =
                                    NetworkError(activity.getString(R.string.internet_error))
                                if (apiError is ShiftPromptError) {
                                    // The request is read from the view model at the moment the
                                    // error is handled, so the prompt uses whatever shift request
                                    // the view model holds then.
                                    val request: ShiftRequest =
                                        fragment.viewModel().shiftRequest ?: return
                                    fragment.showShiftRequestPrompt(request.id, "prompt")
                                } else {
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        message = apiError.localizedMessage,
                                        cancel = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        listener = EmptyCallback()
                                    ).show()
                                }
                            }
                        }
                        // Not-found handling mirrors the first copy: the error's own message goes
                        // to onFailure, and try_again_error goes to the dialog.
                        error is NotFoundError -> {
                            if (!error.showDialog) {
                                activity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    activity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                // The NotFoundError is rebuilt from try_again_error only to carry
                                // that text into the type check and the dialog below.
                                var apiError: ApiError =
                                    NotFoundError(activity.getString(R.string.try_again_error))
                                if (apiError is ShiftPromptError) {
                                    val request: ShiftRequest =
                                        fragment.viewModel().shiftRequest ?: return
                                    fragment.showShiftRequestPrompt(request.id, "prompt")
                                } else {
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        message = apiError.localizedMessage,
                                        cancel = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        listener = EmptyCallback()
                                    ).show()
                                }
                            }
                        }
                        // Same prompt shortcut as in the first copy; it does not consult
                        // showDialog.
                        error is ShiftPromptError -> {
                            val request: ShiftRequest = fragment.viewModel().shiftRequest ?: return
                            fragment.showShiftRequestPrompt(request.id, "prompt")
                        }
                        else -> ErrorDialog(
                            fragment.requireContext(),
                            R.string.error,
                            message = error.localizedMessage,
                            cancel = R.string.close,
                            icon = R.drawable.ic_red_cross,
                            listener = EmptyCallback()
                        ).show()
                    }
                }
            }
            // Reached for an UnprocessableEntityError that is neither a NotFoundError nor a
            // NetworkError; with showDialog false the fragment shows something_went_wrong and the
            // status code line.
            error is UnprocessableEntityError -> {
                if (!error.showDialog) {
                    fragment.showError(
                        error,
                        fragment.getString(R.string.something_went_wrong),
                        fragment.getString(R.string.status_code, error.code)
                    )
                } else {
                    // Third copy of the activity-level dispatch; the activity cast needs an
                    // attached fragment, just as it does in the first branch.
                    val activity = fragment.activity as BaseActivity
                    when {
                        error is SessionExpiredError -> {
                            // The Job returned by launch is not kept, so nothing here can cancel
                            // or await the reload; only the activity's lifecycle ends it.
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            ErrorDialog(
                                activity,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                icon = R.drawable.ic_red_cross,
                                listener = OnboardingRedirect(activity),
                                cancelable = false
                            ).show()
                        }
                        error is UnprocessableEntityError -> {
                            if (!error.showDialog) {
                                activity.onFailure(
                                    error,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                // The incoming error's code is used only on the onFailure path;
                                // the dialog built from the fresh error carries no status code.
                                var apiError: ApiError =
                                    UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                if (apiError is ShiftPromptError) {
                                    val request: ShiftRequest =
                                        fragment.viewModel().shiftRequest ?: return
                                    fragment.showShiftRequestPrompt(request.id, "prompt")
                                } else {
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        message = apiError.localizedMessage,
                                        cancel = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        listener = EmptyCallback()
                                    ).show()
                                }
                            }
                        }
                        // For network errors the status code reaches onFailure as the second text,
                        // formatted the same way as in the outer showError calls.
                        error is NetworkError -> {
                            if (!error.showDialog) {
                                activity.onFailure(
                                    error,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                var apiError: ApiError =
                                    NetworkError(activity.getString(R.string.internet_error))
                                if (apiError is ShiftPromptError) {
                                    val request: ShiftRequest =
                                        fragment.viewModel().shiftRequest ?: return
                                    fragment.showShiftRequestPrompt(request.id, "prompt")
                                } else {
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        message = apiError.localizedMessage,
                                        cancel = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        listener = EmptyCallback()
                                    ).show()
                                }
                            }
                        }
                        error is NotFoundError -> {
                            if (!error.showDialog) {
                                activity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    activity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                var apiError: ApiError =
                                    NotFoundError(activity.getString(R.string.try_again_error))
                                if (apiError is ShiftPromptError) {
                                    val request: ShiftRequest =
                                        fragment.viewModel().shiftRequest ?: return
                                    fragment.showShiftRequestPrompt(request.id, "prompt")
                                } else {
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        message = apiError.localizedMessage,
                                        cancel = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        listener = EmptyCallback()
                                    ).show()
                                }
                            }
                        }
                        // Third copy of the prompt shortcut; like the others, its outcome depends
                        // only on the view model's shiftRequest.
                        error is ShiftPromptError -> {
                            val request: ShiftRequest = fragment.viewModel().shiftRequest ?: return
                            fragment.showShiftRequestPrompt(request.id, "prompt")
                        }
                        else -> ErrorDialog(
                            fragment.requireContext(),
                            R.string.error,
                            message = error.localizedMessage,
                            cancel = R.string.close,
                            icon = R.drawable.ic_red_cross,
                            listener = EmptyCallback()
                        ).show()
                    }
                }
            }
            else -> {
                // Error types outside the three handled above skip both the showDialog check and
                // the fragment's showError, so an error of any other type goes straight to this
                // activity-level dispatch whatever its showDialog value.
                val activity = fragment.activity as BaseActivity
                when {
                    error is SessionExpiredError -> {
                        // LoadUserCoroutine gets the activity and null here, as it does in every
                        // other copy of this branch.
                        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                        ErrorDialog(
                            activity,
                            R.string.session_expire,
                            R.string.session_expire_msg,
                            R.string.login,
                            icon = R.drawable.ic_red_cross,
                            listener = OnboardingRedirect(activity),
                            cancelable = false
                        ).show()
                    }
                    error is UnprocessableEntityError -> {
                        if (!error.showDialog) {
                            // Reports through the activity rather than the fragment, so what
                            // appears is whatever BaseActivity.onFailure does with the two
                            // strings, not the fragment's showError.
                            activity.onFailure(
                                error,
                                activity.getString(R.string.something_went_wrong),
                                activity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            // Building the error anew means the dialog text is the same
                            // something_went_wrong string whatever the incoming error carried.
                            var apiError: ApiError =
                                UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                            if (apiError is ShiftPromptError) {
                                val request: ShiftRequest =
                                    fragment.viewModel().shiftRequest ?: return
                                fragment.showShiftRequestPrompt(request.id, "prompt")
                            } else {
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    message = apiError.localizedMessage,
                                    cancel = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    listener = EmptyCallback()
                                ).show()
                            }
                        }
                    }
                    error is NetworkError -> {
                        if (!error.showDialog) {
                            activity.onFailure(
                                error,
                                activity.getString(R.string.internet_error),
                                activity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            // Network errors in this copy also ignore the incoming message and
                            // reuse internet_error for the dialog.
                            var apiError: ApiError =
                                NetworkError(activity.getString(R.string.internet_error))
                            if (apiError is ShiftPromptError) {
                                val request: ShiftRequest =
                                    fragment.viewModel().shiftRequest ?: return
                                fragment.showShiftRequestPrompt(request.id, "prompt")
                            } else {
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    message = apiError.localizedMessage,
                                    cancel = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    listener = EmptyCallback()
                                ).show()
                            }
                        }
                    }
                    error is NotFoundError -> {
                        // With showDialog false the error's own localizedMessage goes to
                        // onFailure; apart from the final else dialogs, this is the only place in
                        // the nested dispatch that passes on an incoming message.
                        if (!error.showDialog) {
                            activity.onFailure(
                                error,
                                error.localizedMessage,
                                activity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            var apiError: ApiError =
                                NotFoundError(activity.getString(R.string.try_again_error))
                            if (apiError is ShiftPromptError) {
                                val request: ShiftRequest =
                                    fragment.viewModel().shiftRequest ?: return
                                fragment.showShiftRequestPrompt(request.id, "prompt")
                            } else {
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    message = apiError.localizedMessage,
                                    cancel = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    listener = EmptyCallback()
                                ).show()
                            }
                        }
                    }
                    // Last prompt shortcut; as in each copy, the fallback dialog below shows the
                    // incoming error's own localizedMessage, the only dialogs in this handler that
                    // do.
                    error is ShiftPromptError -> {
                        val request: ShiftRequest = fragment.viewModel().shiftRequest ?: return
                        fragment.showShiftRequestPrompt(request.id, "prompt")
                    }
                    else -> ErrorDialog(
                        fragment.requireContext(),
                        R.string.error,
                        message = error.localizedMessage,
                        cancel = R.string.close,
                        icon = R.drawable.ic_red_cross,
                        listener = EmptyCallback()
                    ).show()
                }
            }
        }
    }
}
