/*
 * Turns an ApiError into feedback for the user: either an ErrorDialog on the fragment's context,
 * or a call to the host BaseActivity's onFailure with a message and the formatted status text.
 * invoke first splits on the error's type (not-found, network, unprocessable, anything else). Once
 * it needs the host, it checks for session expiry before making the type-specific choice between a
 * dialog and onFailure. Only a SessionExpiredError starts a background user reload and offers a
 * login dialog wired to OnboardingRedirect. The handler keeps no state besides the fragment, and
 * every path that needs the host casts fragment.activity to BaseActivity.
 */
package app.profilesetup

import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.AddPhoneNumberFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

// Shows the dialog that fits the error, or hands the failure to the activity
class PhoneErrorHandler(
    private val fragment: AddPhoneNumberFragment
) : Function1<ApiError, Unit> {

    /**
     * Runs on the caller's thread and builds and shows dialogs directly, so it is meant to be
     * called on the main thread.
     */
    override fun invoke(error: ApiError) {
        // The code is read once and is used only as the format argument of R.string.status_code.
        // For example, an error with code 422 yields that resource with 422 substituted, and that
        // text is what reaches onFailure as its third argument.
        val code = error.code
        // Arms are tried in order and the first type match wins. An error type that extends two of
        // these classes is handled by the earlier arm, and the else arm only sees errors that are
        // neither NotFoundError, NetworkError nor UnprocessableEntityError.
        when (error) {
            is NotFoundError -> if (!error.showDialog) {
                error.localizedMessage
                fragment.getString(R.string.status_code, code)
            } else {
                // The cast throws if the fragment has no activity or its host is not a
                // BaseActivity. The host is needed for onFailure, for lifecycleScope and for the
                // OnboardingRedirect below.
                val appActivity = fragment.activity as BaseActivity
                // Session expiry is tested before any type-specific handling, so a
                // SessionExpiredError that also extends the matched type always gets the login
                // flow instead of a generic dialog.
                if (error is SessionExpiredError) {
                    // LoadUserCoroutine runs on Dispatchers.IO inside the activity's
                    // lifecycleScope, so it is cancelled if the activity is destroyed. launch
                    // returns at once, so the dialog below appears without waiting for the reload
                    // to finish.
                    appActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(appActivity, null))
                    // Unlike the generic dialogs, this one is built on the activity itself and
                    // takes its text from the session_expire resources with a null message
                    // argument. It offers R.string.login and passes
                    // OnboardingRedirect(appActivity) where the other dialogs pass their listener.
                    ErrorDialog(
                        appActivity,
                        R.string.session_expire,
                        R.string.session_expire_msg,
                        R.string.login,
                        null,
                        R.drawable.ic_red_cross,
                        OnboardingRedirect(appActivity),
                        false,
                        null,
                        null
                    ).show()
                } else if (error is UnprocessableEntityError) {
                    if (!error.showDialog) {
                        val msg = appActivity.getString(R.string.something_went_wrong)
                        val statusCode4 = appActivity.getString(R.string.status_code, code)
                        // onFailure receives the error, the generic something_went_wrong text and
                        // the formatted status text, and the activity decides how to report them.
                        appActivity.onFailure(error, msg, statusCode4)
                    } else {
                        // Inside this arm showDialog decides the outcome: false hands off to the
                        // activity, and true shows a dialog from the fragment.
                        val msg = appActivity.getString(R.string.something_went_wrong)
                        // The dialog text comes from the something_went_wrong resource, read back
                        // through a new UnprocessableEntityError's localizedMessage, so any
                        // message carried by the incoming error is not shown.
                        val unprocessableError = UnprocessableEntityError(msg)
                        val ctx = fragment.context
                        // If the fragment has lost its context, nothing is shown and nothing is
                        // passed to onFailure, so the error produces no feedback at all.
                        if (ctx != null) {
                            val message = unprocessableError.localizedMessage
                            val dialogListener = NoOpDialogCallback()
                            // Generic error dialogs share one argument layout: the R.string.error
                            // and R.string.close resources, the red-cross drawable, a fresh
                            // NoOpDialogCallback, the false flag, and the resolved message as the
                            // last argument.
                            ErrorDialog(
                                ctx,
                                R.string.error,
                                null,
                                R.string.close,
                                null,
                                R.drawable.ic_red_cross,
                                dialogListener,
                                false,
                                null,
                                message
                            ).show()
                        }
                    }
                } else if (error is NetworkError) {
                    if (!error.showDialog) {
                        val msg = appActivity.getString(R.string.internet_error)
                        val statusCode5 = appActivity.getString(R.string.status_code, code)
                        // Network failures use the internet_error text for both onFailure and the
                        // dialog, so the user sees a connectivity message whatever the server
                        // reported.
                        appActivity.onFailure(error, msg, statusCode5)
                    } else {
                        val msg = appActivity.getString(R.string.internet_error)
                        val networkError = NetworkError(msg)
                        val ctx = fragment.context
                        if (ctx != null) {
                            val message = networkError.localizedMessage
                            val dialogListener = NoOpDialogCallback()
                            // These arguments are identical to every other generic dialog in this
                            // method, so changing how error dialogs look means editing each copy.
                            ErrorDialog(
                                ctx,
                                R.string.error,
                                null,
                                R.string.close,
                                null,
                                R.drawable.ic_red_cross,
                                dialogListener,
                                false,
                                null,
                                message
                            ).show()
                        }
                    }
                } else if (error is NotFoundError) {
                    if (!error.showDialog) {
                        val localizedMessage2 = error.localizedMessage
                        val statusCode6 = appActivity.getString(R.string.status_code, code)
                        // Not-found failures are the only ones whose onFailure message is the
                        // incoming error's own localizedMessage rather than a string resource.
                        appActivity.onFailure(error, localizedMessage2, statusCode6)
                    } else {
                        // The dialog, by contrast, replaces that message with the try_again_error
                        // resource, so the dialog text differs from what onFailure would receive
                        // for the same error.
                        val msg = appActivity.getString(R.string.try_again_error)
                        val notFoundError = NotFoundError(msg)
                        val ctx = fragment.context
                        if (ctx != null) {
                            val message = notFoundError.localizedMessage
                            val dialogListener = NoOpDialogCallback()
                            ErrorDialog(
                                ctx,
                                R.string.error,
                                null,
                                R.string.close,
                                null,
                                R.drawable.ic_red_cross,
                                dialogListener,
                                false,
                                null,
                                message
                            ).show()
                        }
                    }
                } else {
                    val ctx = fragment.context
                    if (ctx != null) {
                        // Any other ApiError reaching this point is shown with its own
                        // localizedMessage, passed to the dialog unchanged.
                        val message = error.localizedMessage
                        val dialogListener = NoOpDialogCallback()
                        ErrorDialog(
                            ctx,
                            R.string.error,
                            null,
                            R.string.close,
                            null,
                            R.drawable.ic_red_cross,
                            dialogListener,
                            false,
                            null,
                            message
                        ).show()
                    }
                }
            }
            is NetworkError -> if (!error.showDialog) {
                fragment.getString(R.string.internet_error)
                fragment.getString(R.string.status_code, code)
            } else {
                // The network arm repeats the host cast and session check, then excludes
                // UnprocessableEntityError before dispatching on the remaining types.
                val appActivity = fragment.activity as BaseActivity
                if (error is SessionExpiredError) {
                    // As in the other arms, the reload is started first and runs alongside the
                    // dialog; neither waits for the other.
                    appActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(appActivity, null))
                    ErrorDialog(
                        appActivity,
                        R.string.session_expire,
                        R.string.session_expire_msg,
                        R.string.login,
                        null,
                        R.drawable.ic_red_cross,
                        OnboardingRedirect(appActivity),
                        false,
                        null,
                        null
                    ).show()
                } else if (error !is UnprocessableEntityError) {
                    // The inner arms are tried in order with NetworkError first, and this error
                    // already matched NetworkError in the outer when, so it always takes the first
                    // arm.
                    when (error) {
                        is NetworkError -> if (!error.showDialog) {
                            val internetError = appActivity.getString(R.string.internet_error)
                            val statusCode = appActivity.getString(R.string.status_code, code)
                            // For example, a code of 503 is formatted into R.string.status_code
                            // for the third argument, while the second stays the internet_error
                            // text.
                            appActivity.onFailure(error, internetError, statusCode)
                        } else {
                            // The new NetworkError exists only to carry the internet_error
                            // resource into the dialog through its localizedMessage.
                            val msg = appActivity.getString(R.string.internet_error)
                            val networkError = NetworkError(msg)
                            val ctx = fragment.context
                            if (ctx != null) {
                                val message = networkError.localizedMessage
                                val dialogListener = NoOpDialogCallback()
                                ErrorDialog(
                                    ctx,
                                    R.string.error,
                                    null,
                                    R.string.close,
                                    null,
                                    R.drawable.ic_red_cross,
                                    dialogListener,
                                    false,
                                    null,
                                    message
                                ).show()
                            }
                        }
                        is NotFoundError -> if (!error.showDialog) {
                            val localizedMessage = (error as NotFoundError).localizedMessage
                            val statusCode2 = appActivity.getString(R.string.status_code, code)
                            appActivity.onFailure(error, localizedMessage, statusCode2)
                        } else {
                            val msg = appActivity.getString(R.string.try_again_error)
                            val notFoundError = NotFoundError(msg)
                            val ctx = fragment.context
                            if (ctx != null) {
                                val message = notFoundError.localizedMessage
                                val dialogListener = NoOpDialogCallback()
                                ErrorDialog(
                                    ctx,
                                    R.string.error,
                                    null,
                                    R.string.close,
                                    null,
                                    R.drawable.ic_red_cross,
                                    dialogListener,
                                    false,
                                    null,
                                    message
                                ).show()
                            }
                        }
                        else -> {
                            val ctx = fragment.context
                            if (ctx != null) {
                                val message = error.localizedMessage
                                val dialogListener = NoOpDialogCallback()
                                ErrorDialog(
                                    ctx,
                                    R.string.error,
                                    null,
                                    R.string.close,
                                    null,
                                    R.drawable.ic_red_cross,
                                    dialogListener,
                                    false,
                                    null,
                                    message
                                ).show()
                            }
                        }
                    }
                } else if (error.showDialog) {
                    // This branch covers an error that is also an UnprocessableEntityError with
                    // showDialog set, and shows the generic something_went_wrong dialog.
                    val msg = appActivity.getString(R.string.something_went_wrong)
                    val unprocessableError = UnprocessableEntityError(msg)
                    val ctx = fragment.context
                    if (ctx != null) {
                        val message = unprocessableError.localizedMessage
                        val dialogListener = NoOpDialogCallback()
                        ErrorDialog(
                            ctx,
                            R.string.error,
                            null,
                            R.string.close,
                            null,
                            R.drawable.ic_red_cross,
                            dialogListener,
                            false,
                            null,
                            message
                        ).show()
                    }
                } else {
                    // An unprocessable error with showDialog off goes to onFailure with the
                    // generic text and the status line.
                    val msg = appActivity.getString(R.string.something_went_wrong)
                    val statusCode3 = appActivity.getString(R.string.status_code, code)
                    appActivity.onFailure(error, msg, statusCode3)
                }
            }
            is UnprocessableEntityError -> if (!error.showDialog) {
                fragment.getString(R.string.something_went_wrong)
                fragment.getString(R.string.status_code, code)
            } else {
                // Unprocessable errors take the same route: host cast, session check, then the
                // unprocessable handling, which this error always satisfies because it matched the
                // outer arm.
                val appActivity = fragment.activity as BaseActivity
                if (error is SessionExpiredError) {
                    appActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(appActivity, null))
                    ErrorDialog(
                        appActivity,
                        R.string.session_expire,
                        R.string.session_expire_msg,
                        R.string.login,
                        null,
                        R.drawable.ic_red_cross,
                        OnboardingRedirect(appActivity),
                        false,
                        null,
                        null
                    ).show()
                } else if (error is UnprocessableEntityError) {
                    if (!error.showDialog) {
                        val msg = appActivity.getString(R.string.something_went_wrong)
                        val statusCode7 = appActivity.getString(R.string.status_code, code)
                        // onFailure gets the same pair of texts as the unprocessable case in the
                        // network arm: something_went_wrong and the status line built from code.
                        appActivity.onFailure(error, msg, statusCode7)
                    } else {
                        val msg = appActivity.getString(R.string.something_went_wrong)
                        val unprocessableError = UnprocessableEntityError(msg)
                        val ctx = fragment.context
                        if (ctx != null) {
                            val message = unprocessableError.localizedMessage
                            val dialogListener = NoOpDialogCallback()
                            ErrorDialog(
                                ctx,
                                R.string.error,
                                null,
                                R.string.close,
                                null,
                                R.drawable.ic_red_cross,
                                dialogListener,
                                false,
                                null,
                                message
                            ).show()
                        }
                    }
                } else {
                    when (error) {
                        is NetworkError -> if (!error.showDialog) {
                            val msg = appActivity.getString(R.string.internet_error)
                            val statusCode8 = appActivity.getString(R.string.status_code, code)
                            appActivity.onFailure(error, msg, statusCode8)
                        } else {
                            val msg = appActivity.getString(R.string.internet_error)
                            val networkError = NetworkError(msg)
                            val ctx = fragment.context
                            if (ctx != null) {
                                val message = networkError.localizedMessage
                                val dialogListener = NoOpDialogCallback()
                                ErrorDialog(
                                    ctx,
                                    R.string.error,
                                    null,
                                    R.string.close,
                                    null,
                                    R.drawable.ic_red_cross,
                                    dialogListener,
                                    false,
                                    null,
                                    message
                                ).show()
                            }
                        }
                        is NotFoundError -> if (!error.showDialog) {
                            val localizedMessage3 = (error as NotFoundError).localizedMessage
                            val statusCode9 = appActivity.getString(R.string.status_code, code)
                            appActivity.onFailure(error, localizedMessage3, statusCode9)
                        } else {
                            val msg = appActivity.getString(R.string.try_again_error)
                            val notFoundError = NotFoundError(msg)
                            val ctx = fragment.context
                            if (ctx != null) {
                                val message = notFoundError.localizedMessage
                                val dialogListener = NoOpDialogCallback()
                                ErrorDialog(
                                    ctx,
                                    R.string.error,
                                    null,
                                    R.string.close,
                                    null,
                                    R.drawable.ic_red_cross,
                                    dialogListener,
                                    false,
                                    null,
                                    message
                                ).show()
                            }
                        }
                        else -> {
                            val ctx = fragment.context
                            if (ctx != null) {
                                val message = error.localizedMessage
                                val dialogListener = NoOpDialogCallback()
                                ErrorDialog(
                                    ctx,
                                    R.string.error,
                                    null,
                                    R.string.close,
                                    null,
                                    R.drawable.ic_red_cross,
                                    dialogListener,
                                    false,
                                    null,
                                    message
                                ).show()
                            }
                        }
                    }
                }
            }
            else -> {
                // The fallback arm has no outer showDialog test and goes straight to the host, so
                // the cast below runs for every error not claimed by the arms above.
                val appActivity = fragment.activity as BaseActivity
                // A SessionExpiredError that is none of the three types above is handled here: the
                // user reload starts and the login dialog appears.
                if (error is SessionExpiredError) {
                    appActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(appActivity, null))
                    ErrorDialog(
                        appActivity,
                        R.string.session_expire,
                        R.string.session_expire_msg,
                        R.string.login,
                        null,
                        R.drawable.ic_red_cross,
                        OnboardingRedirect(appActivity),
                        false,
                        null,
                        null
                    ).show()
                } else if (error !is UnprocessableEntityError) {
                    when (error) {
                        is NetworkError -> if (!error.showDialog) {
                            val msg = appActivity.getString(R.string.internet_error)
                            val statusCode10 = appActivity.getString(R.string.status_code, code)
                            appActivity.onFailure(error, msg, statusCode10)
                        } else {
                            val msg = appActivity.getString(R.string.internet_error)
                            val networkError = NetworkError(msg)
                            val ctx = fragment.context
                            if (ctx != null) {
                                val message = networkError.localizedMessage
                                val dialogListener = NoOpDialogCallback()
                                ErrorDialog(
                                    ctx,
                                    R.string.error,
                                    null,
                                    R.string.close,
                                    null,
                                    R.drawable.ic_red_cross,
                                    dialogListener,
                                    false,
                                    null,
                                    message
                                ).show()
                            }
                        }
                        is NotFoundError -> if (!error.showDialog) {
                            val localizedMessage4 = error.localizedMessage
                            val statusCode11 = appActivity.getString(R.string.status_code, code)
                            appActivity.onFailure(error, localizedMessage4, statusCode11)
                        } else {
                            val msg = appActivity.getString(R.string.try_again_error)
                            val notFoundError = NotFoundError(msg)
                            val ctx = fragment.context
                            if (ctx != null) {
                                val message = notFoundError.localizedMessage
                                val dialogListener = NoOpDialogCallback()
                                ErrorDialog(
                                    ctx,
                                    R.string.error,
                                    null,
                                    R.string.close,
                                    null,
                                    R.drawable.ic_red_cross,
                                    dialogListener,
                                    false,
                                    null,
                                    message
                                ).show()
                            }
                        }
                        else -> {
                            // Every non-session error that falls into this arm ends here, because
                            // the types tested in between were already claimed by the outer when.
                            // showDialog is not consulted on this path.
                            val ctx = fragment.context
                            if (ctx != null) {
                                // The message comes straight from the incoming error, unlike the
                                // resource-based texts of the typed branches.
                                val message = error.localizedMessage
                                val dialogListener = NoOpDialogCallback()
                                ErrorDialog(
                                    ctx,
                                    R.string.error,
                                    null,
                                    R.string.close,
                                    null,
                                    R.drawable.ic_red_cross,
                                    dialogListener,
                                    false,
                                    null,
                                    message
                                ).show()
                            }
                        }
                    }
                } else if (error.showDialog) {
                    val msg = appActivity.getString(R.string.something_went_wrong)
                    val unprocessableError = UnprocessableEntityError(msg)
                    val ctx = fragment.context
                    if (ctx != null) {
                        val message = unprocessableError.localizedMessage
                        val dialogListener = NoOpDialogCallback()
                        ErrorDialog(
                            ctx,
                            R.string.error,
                            null,
                            R.string.close,
                            null,
                            R.drawable.ic_red_cross,
                            dialogListener,
                            false,
                            null,
                            message
                        ).show()
                    }
                } else {
                    val msg = appActivity.getString(R.string.something_went_wrong)
                    val statusCode12 = appActivity.getString(R.string.status_code, code)
                    appActivity.onFailure(error, msg, statusCode12)
                }
            }
        }
    }
}
