/*
 * Turns an ApiError into feedback on the set-up-password screen: an error dialog, a session-expiry
 * dialog leading to onboarding, or a report through the activity's onFailure. invoke first sorts
 * the error by NotFoundError, NetworkError and UnprocessableEntityError. An inner when then sorts
 * the same value again by SessionExpiredError, UnprocessableEntityError, NetworkError and
 * NotFoundError. At each level the first matching branch wins. The three named outer branches act
 * only when showDialog is set, while the outer else runs the inner sort unconditionally.
 */
package app.auth.changepassword

import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.loadUser
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.set_password.SetUpPasswordFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implementing Function1 lets an instance be passed wherever an (ApiError) -> Unit callback is
 * taken. Only the fragment is held, so each call reads that fragment's current activity and
 * context.
 */
class SetUpPasswordErrorHandler(private val fragment: SetUpPasswordFragment) : Function1<ApiError, Unit> {

    /**
     * Returns nothing: all output is UI or activity side effects. Any dialog branch whose
     * fragment.context is null returns from invoke early, showing nothing.
     */
    override operator fun invoke(error: ApiError) {
        // Order matters here: an error that is, say, both a NotFoundError and a NetworkError is
        // handled only by the NotFoundError block below.
        when (error) {

            is NotFoundError -> {
                // Only a flagged error reaches the activity cast and the inner dispatch; an
                // unflagged one drops to the else at the end of this block.
                if (error.showDialog) {
                    // Precondition: the fragment must be attached to a BaseActivity. The cast
                    // throws when activity is null or of another type.
                    val baseActivity = (fragment.activity as BaseActivity)
                    // Widening the subject back to ApiError lets the inner when test the value
                    // against every listed type, not just NotFoundError. The first type the value
                    // is an instance of picks the branch.
                    when (error as ApiError) {
                        is SessionExpiredError -> {
                            // The user reload runs on the activity's lifecycleScope on
                            // Dispatchers.IO, so it is tied to the activity rather than this
                            // fragment. launch returns at once, so the dialog below appears
                            // without waiting for loadUser.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                                loadUser(baseActivity)
                            }
                            // Built on the activity instead of fragment.context, and with
                            // cancelable false. The user can leave it only through the login
                            // button, whose callback calls onBoarding.
                            ErrorDialog(
                                baseActivity,
                                title = R.string.session_expire,
                                message = R.string.session_expire_msg,
                                confirmText = R.string.login,
                                confirmIcon = R.drawable.ic_red_cross,
                                confirmCallback = {
                                    baseActivity.onBoarding()
                                },
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // showDialog is read again here: true shows a generic dialog, and
                            // false reports through onFailure instead.
                            if (error.showDialog) {
                                // The text is the localizedMessage of a new
                                // UnprocessableEntityError built from something_went_wrong, so a
                                // fixed generic message is shown rather than the incoming error's
                                // text.
                                ErrorDialog(
                                    fragment.context ?: return,
                                    title = R.string.error,
                                    confirmText = R.string.close,
                                    confirmIcon = R.drawable.ic_red_cross,
                                    confirmCallback = {},
                                    messageText = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong)).localizedMessage
                                ).show()

                            } else {
                                // onFailure receives the original error, a fixed
                                // something_went_wrong message, and error.code formatted as the
                                // argument of the status_code string.
                                baseActivity.onFailure(
                                    error,
                                    localizedMessage = baseActivity.getString(R.string.something_went_wrong),
                                    statusCode = baseActivity.getString(
                                        R.string.status_code,
                                        error.code
                                    )
                                )
                            }
                        }
                        is NetworkError -> {
                            // Same shape as the branch above, but worded for connectivity: a
                            // dialog when flagged, otherwise onFailure.
                            if (error.showDialog) {
                                // The message comes from a new NetworkError wrapping the
                                // internet_error string, not from the incoming error.
                                ErrorDialog(
                                    fragment.context ?: return,
                                    title = R.string.error,
                                    confirmText = R.string.close,
                                    confirmIcon = R.drawable.ic_red_cross,
                                    confirmCallback = {},
                                    messageText = NetworkError(baseActivity.getString(R.string.internet_error)).localizedMessage
                                ).show()
                            } else {
                                // Reports the fixed internet_error text together with the error's
                                // code, formatted through status_code.
                                baseActivity.onFailure(
                                    error,
                                    localizedMessage = baseActivity.getString(R.string.internet_error),
                                    statusCode = baseActivity.getString(
                                        R.string.status_code,
                                        error.code
                                    )
                                )
                            }
                        }
                        is NotFoundError -> {
                            // In this branch the dialog uses try_again_error, while the unflagged
                            // path keeps the error's own message.
                            if (error.showDialog) {
                                ErrorDialog(
                                    fragment.context ?: return,
                                    title = R.string.error,
                                    confirmText = R.string.close,
                                    confirmIcon = R.drawable.ic_red_cross,
                                    confirmCallback = {},
                                    messageText = NotFoundError(baseActivity.getString(R.string.try_again_error)).localizedMessage
                                ).show()
                            } else {
                                // Unlike the two branches above, the error's own localizedMessage
                                // is passed on. For example, an error with code 404 has 404 passed
                                // as the argument formatted into status_code.
                                baseActivity.onFailure(
                                    error,
                                    localizedMessage = error.localizedMessage,
                                    statusCode = baseActivity.getString(
                                        R.string.status_code,
                                        error.code
                                    )
                                )
                            }
                        }
                        else -> {
                            // Any other ApiError type gets a dialog showing its own
                            // localizedMessage, with no second showDialog check.
                            ErrorDialog(
                                fragment.context ?: return,
                                title = R.string.error,
                                confirmText = R.string.close,
                                confirmIcon = R.drawable.ic_red_cross,
                                confirmCallback = {},
                                messageText = error.localizedMessage
                            ).show()
                        }
                    }
                } else {
                    // Without a dialog the message and status are only read, nothing is shown.
                    error.localizedMessage
                    fragment.getString(
                        R.string.status_code,
                        error.code
                    )
                }
            }

            is NetworkError -> {
                // A NetworkError that no earlier outer branch claimed is handled like the
                // NotFoundError block. When flagged, it goes through the same inner dispatch; when
                // not flagged, it only reads strings.
                if (error.showDialog) {
                    // The same BaseActivity precondition applies; a detached fragment makes this
                    // cast throw.
                    val baseActivity = (fragment.activity as BaseActivity)
                    // The inner order decides again, checking SessionExpiredError first and
                    // NotFoundError last, so a value of several types takes the earliest match.
                    when (error as ApiError) {
                        is SessionExpiredError -> {
                            // The reload is started before the dialog, and nothing waits on it;
                            // the dialog's button may be pressed while loadUser is still running.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                                loadUser(baseActivity)
                            }
                            // Not cancelable, so back or outside taps cannot dismiss it;
                            // onBoarding runs only from the confirm button.
                            ErrorDialog(
                                baseActivity,
                                title = R.string.session_expire,
                                message = R.string.session_expire_msg,
                                confirmText = R.string.login,
                                confirmIcon = R.drawable.ic_red_cross,
                                confirmCallback = {
                                    baseActivity.onBoarding()
                                },
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // true gives the generic something_went_wrong dialog; false hands the
                            // error to the activity's onFailure.
                            if (error.showDialog) {
                                // A null fragment.context ends invoke here, so a detached fragment
                                // gets no dialog and no onFailure call.
                                ErrorDialog(
                                    fragment.context ?: return,
                                    title = R.string.error,
                                    confirmText = R.string.close,
                                    confirmIcon = R.drawable.ic_red_cross,
                                    confirmCallback = {},
                                    messageText = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong)).localizedMessage
                                ).show()

                            } else {
                                // onFailure gets a fixed message rather than the error's own text,
                                // plus the code formatted into status_code.
                                baseActivity.onFailure(
                                    error,
                                    localizedMessage = baseActivity.getString(R.string.something_went_wrong),
                                    statusCode = baseActivity.getString(
                                        R.string.status_code,
                                        error.code
                                    )
                                )
                            }
                        }
                        is NetworkError -> {
                            // A second showDialog check decides between the internet_error dialog
                            // and reporting through onFailure.
                            if (error.showDialog) {
                                // The text always comes from internet_error, whatever message the
                                // incoming error carried.
                                ErrorDialog(
                                    fragment.context ?: return,
                                    title = R.string.error,
                                    confirmText = R.string.close,
                                    confirmIcon = R.drawable.ic_red_cross,
                                    confirmCallback = {},
                                    messageText = NetworkError(baseActivity.getString(R.string.internet_error)).localizedMessage
                                ).show()
                            } else {
                                // The status argument is error.code formatted into the status_code
                                // resource.
                                baseActivity.onFailure(
                                    error,
                                    localizedMessage = baseActivity.getString(R.string.internet_error),
                                    statusCode = baseActivity.getString(
                                        R.string.status_code,
                                        error.code
                                    )
                                )
                            }
                        }
                        is NotFoundError -> {
                            // The dialog says try_again_error; only the onFailure path below
                            // exposes the error's own message.
                            if (error.showDialog) {
                                // Returns early without a dialog when the fragment has no context.
                                ErrorDialog(
                                    fragment.context ?: return,
                                    title = R.string.error,
                                    confirmText = R.string.close,
                                    confirmIcon = R.drawable.ic_red_cross,
                                    confirmCallback = {},
                                    messageText = NotFoundError(baseActivity.getString(R.string.try_again_error)).localizedMessage
                                ).show()
                            } else {
                                // The error's own localizedMessage is forwarded to onFailure
                                // together with its formatted code.
                                baseActivity.onFailure(
                                    error,
                                    localizedMessage = error.localizedMessage,
                                    statusCode = baseActivity.getString(
                                        R.string.status_code,
                                        error.code
                                    )
                                )
                            }
                        }
                        else -> {
                            // Fallback for types none of the inner branches name: always a dialog
                            // with the error's own localizedMessage.
                            ErrorDialog(
                                fragment.context ?: return,
                                title = R.string.error,
                                confirmText = R.string.close,
                                confirmIcon = R.drawable.ic_red_cross,
                                confirmCallback = {},
                                messageText = error.localizedMessage
                            ).show()
                        }
                    }
                } else {
                    // Without a dialog the message and status are only read, nothing is shown.
                    fragment.getString(R.string.internet_error)
                    // The formatted status is computed and discarded, like the internet_error
                    // string above it, so this path calls neither onFailure nor a dialog.
                    fragment.getString(
                        R.string.status_code,
                        error.code
                    )
                }
            }

            is UnprocessableEntityError -> {
                // An UnprocessableEntityError that is neither of the earlier outer types gets the
                // same flagged or unflagged treatment as the two blocks above.
                if (error.showDialog) {
                    // The cast needs an attached BaseActivity, as in the other flagged blocks.
                    val baseActivity = (fragment.activity as BaseActivity)
                    // Same four-way inner sort, in the same order, applied to the same value.
                    when (error as ApiError) {
                        is SessionExpiredError -> {
                            // The user reload is tied to the activity's lifecycle, so it is
                            // cancelled if the activity is destroyed before it finishes.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                                loadUser(baseActivity)
                            }
                            // The session-expiry dialog uses fixed title and message resources and
                            // cannot be dismissed by cancelling.
                            ErrorDialog(
                                baseActivity,
                                title = R.string.session_expire,
                                message = R.string.session_expire_msg,
                                confirmText = R.string.login,
                                confirmIcon = R.drawable.ic_red_cross,
                                confirmCallback = {
                                    baseActivity.onBoarding()
                                },
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // The flag is checked again, choosing between the generic dialog and
                            // onFailure.
                            if (error.showDialog) {
                                // The shown text is built from something_went_wrong, not taken
                                // from the server error.
                                ErrorDialog(
                                    fragment.context ?: return,
                                    title = R.string.error,
                                    confirmText = R.string.close,
                                    confirmIcon = R.drawable.ic_red_cross,
                                    confirmCallback = {},
                                    messageText = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong)).localizedMessage
                                ).show()

                            } else {
                                // Passes something_went_wrong and the formatted code to the
                                // activity's onFailure.
                                baseActivity.onFailure(
                                    error,
                                    localizedMessage = baseActivity.getString(R.string.something_went_wrong),
                                    statusCode = baseActivity.getString(
                                        R.string.status_code,
                                        error.code
                                    )
                                )
                            }
                        }
                        is NetworkError -> {
                            // Connectivity wording applies when the value is also a NetworkError.
                            if (error.showDialog) {
                                // The dialog text comes from a new NetworkError wrapping
                                // internet_error.
                                ErrorDialog(
                                    fragment.context ?: return,
                                    title = R.string.error,
                                    confirmText = R.string.close,
                                    confirmIcon = R.drawable.ic_red_cross,
                                    confirmCallback = {},
                                    messageText = NetworkError(baseActivity.getString(R.string.internet_error)).localizedMessage
                                ).show()
                            } else {
                                // Reports internet_error with the error's code through
                                // status_code.
                                baseActivity.onFailure(
                                    error,
                                    localizedMessage = baseActivity.getString(R.string.internet_error),
                                    statusCode = baseActivity.getString(
                                        R.string.status_code,
                                        error.code
                                    )
                                )
                            }
                        }
                        is NotFoundError -> {
                            // A value that is also a NotFoundError gets try_again_error in its
                            // dialog.
                            if (error.showDialog) {
                                // No context means an early return from invoke with nothing shown.
                                ErrorDialog(
                                    fragment.context ?: return,
                                    title = R.string.error,
                                    confirmText = R.string.close,
                                    confirmIcon = R.drawable.ic_red_cross,
                                    confirmCallback = {},
                                    messageText = NotFoundError(baseActivity.getString(R.string.try_again_error)).localizedMessage
                                ).show()
                            } else {
                                // Forwards the error's own localizedMessage and its formatted
                                // code.
                                baseActivity.onFailure(
                                    error,
                                    localizedMessage = error.localizedMessage,
                                    statusCode = baseActivity.getString(
                                        R.string.status_code,
                                        error.code
                                    )
                                )
                            }
                        }
                        else -> {
                            // Any remaining type shows its own localizedMessage in a dialog.
                            ErrorDialog(
                                fragment.context ?: return,
                                title = R.string.error,
                                confirmText = R.string.close,
                                confirmIcon = R.drawable.ic_red_cross,
                                confirmCallback = {},
                                messageText = error.localizedMessage
                            ).show()
                        }
                    }
                } else {
                    // Without a dialog the message and status are only read, nothing is shown.
                    fragment.getString(R.string.something_went_wrong)
                    // Only reads strings: nothing is displayed or reported for an unflagged error
                    // of this type.
                    fragment.getString(
                        R.string.status_code,
                        error.code
                    )
                }
            }

            else -> {
                // Not gated by showDialog. An error outside the three outer types, such as a
                // SessionExpiredError that is none of them, always reaches this dispatch, and the
                // activity cast applies to every such error.
                val baseActivity = (fragment.activity as BaseActivity)
                // The subject is error itself, so each branch smart-casts it to the matched type.
                when (error) {
                    is SessionExpiredError -> {
                        // On this path session expiry always triggers the reload, since no flag is
                        // consulted first.
                        baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                            loadUser(baseActivity)
                        }
                        // Uses the activity as context, so this dialog is shown even when
                        // fragment.context is null.
                        ErrorDialog(
                            baseActivity,
                            title = R.string.session_expire,
                            message = R.string.session_expire_msg,
                            confirmText = R.string.login,
                            confirmIcon = R.drawable.ic_red_cross,
                            confirmCallback = {
                                baseActivity.onBoarding()
                            },
                            cancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        // This branch and the next two still check showDialog themselves, choosing
                        // between a dialog and onFailure.
                        if (error.showDialog) {
                            // The generic text comes from something_went_wrong wrapped in a new
                            // UnprocessableEntityError.
                            ErrorDialog(
                                fragment.context ?: return,
                                title = R.string.error,
                                confirmText = R.string.close,
                                confirmIcon = R.drawable.ic_red_cross,
                                confirmCallback = {},
                                messageText = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong)).localizedMessage
                            ).show()

                        } else {
                            // The unflagged case reports something_went_wrong plus the formatted
                            // code.
                            baseActivity.onFailure(
                                error,
                                localizedMessage = baseActivity.getString(R.string.something_went_wrong),
                                statusCode = baseActivity.getString(
                                    R.string.status_code,
                                    error.code
                                )
                            )
                        }
                    }
                    is NetworkError -> {
                        // A flagged network error gets the internet_error dialog, and an unflagged
                        // one goes to onFailure.
                        if (error.showDialog) {
                            // Needs a non-null fragment.context, or invoke returns here.
                            ErrorDialog(
                                fragment.context ?: return,
                                title = R.string.error,
                                confirmText = R.string.close,
                                confirmIcon = R.drawable.ic_red_cross,
                                confirmCallback = {},
                                messageText = NetworkError(baseActivity.getString(R.string.internet_error)).localizedMessage
                            ).show()
                        } else {
                            // The status line is error.code formatted into status_code.
                            baseActivity.onFailure(
                                error,
                                localizedMessage = baseActivity.getString(R.string.internet_error),
                                statusCode = baseActivity.getString(
                                    R.string.status_code,
                                    error.code
                                )
                            )
                        }
                    }
                    is NotFoundError -> {
                        // A flagged not-found error shows try_again_error; an unflagged one
                        // forwards its own message.
                        if (error.showDialog) {
                            // Returns early without a dialog if the fragment is detached.
                            ErrorDialog(
                                fragment.context ?: return,
                                title = R.string.error,
                                confirmText = R.string.close,
                                confirmIcon = R.drawable.ic_red_cross,
                                confirmCallback = {},
                                messageText = NotFoundError(baseActivity.getString(R.string.try_again_error)).localizedMessage
                            ).show()
                        } else {
                            // The error's own localizedMessage reaches onFailure unchanged.
                            baseActivity.onFailure(
                                error,
                                localizedMessage = error.localizedMessage,
                                statusCode = baseActivity.getString(
                                    R.string.status_code,
                                    error.code
                                )
                            )
                        }
                    }
                    else -> {
                        // Last fallback: a dialog with the error's own message, shown whatever its
                        // showDialog value.
                        ErrorDialog(
                            fragment.context ?: return,
                            title = R.string.error,
                            confirmText = R.string.close,
                            confirmIcon = R.drawable.ic_red_cross,
                            confirmCallback = {},
                            messageText = error.localizedMessage
                        ).show()
                    }
                }
            }

        }
    }

}
