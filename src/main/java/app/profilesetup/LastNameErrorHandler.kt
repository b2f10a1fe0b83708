/*
 * Turns an ApiError from the last-name step into user feedback: either an ErrorDialog or a call to
 * the host BaseActivity's onFailure. An outer when picks a branch by type, and each branch casts
 * the fragment's activity to BaseActivity and runs an inner when over the same error. Session
 * expiry starts a background user reload and shows a login dialog wired to OnboardingRedirect. The
 * unprocessable, network and not-found inner cases show a close-only dialog with generic text when
 * showDialog is true and call onFailure with a message and a status-code string when it is false.
 * Any other error shows its own message.
 */
package app.profilesetup

import androidx.lifecycle.lifecycleScope
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.LastNameFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implemented as the function type (ApiError) -> Unit, so an instance can be passed directly as an
 * error callback; the fragment supplies strings, its context and its host activity.
 */
class LastNameErrorHandler(private val fragment: LastNameFragment) : (ApiError) -> Unit {
    override fun invoke(e: ApiError) {
        // Title and icon are shared by every close-only dialog below; the session-expiry dialog
        // swaps in its own title but reuses the icon.
        val title = R.string.error
        val icon = R.drawable.ic_red_cross
        // Outer branches are tried in the listed order and the first type match wins, so an error
        // that is an instance of several listed classes goes to the earliest one.
        when (e) {
            is NotFoundError -> {
                if (!e.showDialog) {
                    val message = e.localizedMessage
                    val statusCode = fragment.getString(R.string.status_code, e.code)
                    return
                }

                // Requires the fragment to be attached to a BaseActivity: a null or differently
                // typed activity makes this cast throw before any dialog is built.
                val activity = fragment.activity as BaseActivity

                // Checks the same object again, typed as ApiError, in fixed order: session expiry,
                // unprocessable entity, network, not found, then a fallback for anything else.
                when (e as ApiError) {
                    is SessionExpiredError -> {
                            // lifecycleScope cancels the reload if the activity is destroyed, and
                            // Dispatchers.IO runs onLoadUser off the main thread.
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                activity.onLoadUser()
                            }
                            // Shown immediately rather than after onLoadUser finishes; it is built
                            // on the activity, not fragment.context, and its login button goes
                            // through OnboardingRedirect.
                            val dialog = ErrorDialog(activity, R.string.session_expire, R.string.session_expire_msg,
                                R.string.login, null, icon, OnboardingRedirect(activity), false)
                            dialog.show()
                        return
                    }
                    is UnprocessableEntityError -> {
                        // With showDialog false, feedback goes to the activity's onFailure
                        // instead, carrying a generic message rather than the error's own text.
                        if (!e.showDialog) {
                            val message = activity.getString(R.string.something_went_wrong)
                            // status_code is a format string filled with e.code, so an error whose
                            // code is 422 passes that template with 422 inserted.
                            val statusCode = activity.getString(R.string.status_code, e.code)
                            activity.onFailure(e, message, statusCode)
                            return
                        }

                        // fragment.context is null once the fragment is detached; in that case no
                        // dialog appears and the branch still returns.
                        fragment.context?.let {
                            // Close-only dialog with no message resource, close as its single
                            // button and a new CloseDialogListener; the text comes from a fresh
                            // error wrapping the generic string, not from e.
                            val dialog = ErrorDialog(it, title, null, R.string.close, null, icon, CloseDialogListener(),
                                description = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage)
                            dialog.show()
                        }
                        return
                    }
                    is NetworkError -> {
                        if (!e.showDialog) {
                            // Network failures are reported with the internet_error text, whatever
                            // message e itself carries.
                            val message = activity.getString(R.string.internet_error)
                            val statusCode = activity.getString(R.string.status_code, e.code)
                            activity.onFailure(e, message, statusCode)
                            return
                        }

                        fragment.context?.let {
                            // The description comes from a new NetworkError around internet_error,
                            // so any detail held in e stays out of the dialog.
                            val dialog = ErrorDialog(it, title, null, R.string.close, null, icon, CloseDialogListener(),
                                description = NetworkError(activity.getString(R.string.internet_error)).localizedMessage)
                            dialog.show()
                        }
                        return
                    }
                    is app.network.error.NotFoundError  -> {
                        if (!e.showDialog) {
                            // Unlike the unprocessable and network cases, onFailure here receives
                            // the error's own localizedMessage.
                            val message = e.localizedMessage
                            val statusCode = activity.getString(R.string.status_code, e.code)
                            activity.onFailure(e, message, statusCode)
                            return
                        }

                        fragment.context?.let {
                            // The dialog, by contrast, shows the generic try_again_error text
                            // rather than e's message.
                            val dialog = ErrorDialog(it, title, null, R.string.close, null, icon, CloseDialogListener(),
                                description = app.network.error.NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage)
                            dialog.show()
                        }
                        return
                    }
                    else -> {
                        // Fallback for any other ApiError: a close-only dialog showing
                        // e.localizedMessage directly, with no showDialog check.
                        fragment.context?.let {
                            val dialog = ErrorDialog(it, title, null, R.string.close, null, icon, CloseDialogListener(),
                                description = e.localizedMessage)
                            dialog.show()
                        }
                        return
                    }
                }

            }
            is UnprocessableEntityError -> {
                if (!e.showDialog) {
                    val message = fragment.getString(R.string.something_went_wrong)
                    val statusCode = fragment.getString(R.string.status_code, e.code)
                    return
                }

                // Same precondition as before: the host must be a BaseActivity, or this cast
                // throws.
                val activity = fragment.activity as BaseActivity

                // Repeats the inner dispatch of the not-found branch case for case, so a change to
                // one case's handling must be made in all four copies to keep them consistent.
                when (e as ApiError) {
                    is SessionExpiredError -> {
                            // The reload runs alongside the dialog below; its outcome does not
                            // change what the dialog shows.
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                activity.onLoadUser()
                            }
                            val dialog = ErrorDialog(activity, R.string.session_expire, R.string.session_expire_msg,
                                R.string.login, null, icon, OnboardingRedirect(activity), false)
                            dialog.show()
                        return
                    }
                    is UnprocessableEntityError -> {
                        if (!e.showDialog) {
                            val message = activity.getString(R.string.something_went_wrong)
                            val statusCode = activity.getString(R.string.status_code, e.code)
                            // onFailure gets the error object itself plus the two derived strings;
                            // how they are presented is decided by BaseActivity.
                            activity.onFailure(e, message, statusCode)
                            return
                        }

                        fragment.context?.let {
                            val dialog = ErrorDialog(it, title, null, R.string.close, null, icon, CloseDialogListener(),
                                description = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage)
                            dialog.show()
                        }
                        return
                    }
                    is NetworkError -> {
                        if (!e.showDialog) {
                            val message = activity.getString(R.string.internet_error)
                            val statusCode = activity.getString(R.string.status_code, e.code)
                            activity.onFailure(e, message, statusCode)
                            return
                        }

                        fragment.context?.let {
                            val dialog = ErrorDialog(it, title, null, R.string.close, null, icon, CloseDialogListener(),
                                description = NetworkError(activity.getString(R.string.internet_error)).localizedMessage)
                            dialog.show()
                        }
                        return
                    }
                    is app.network.error.NotFoundError  -> {
                        if (!e.showDialog) {
                            // The cast only restates the type this branch matched; the message
                            // passed on is the error's own.
                            val message = (e as app.network.error.NotFoundError).localizedMessage
                            val statusCode = activity.getString(R.string.status_code, e.code)
                            activity.onFailure(e, message, statusCode)
                            return
                        }

                        fragment.context?.let {
                            val dialog = ErrorDialog(it, title, null, R.string.close, null, icon, CloseDialogListener(),
                                description = app.network.error.NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage)
                            dialog.show()
                        }
                        return
                    }
                    else -> {
                        // Any other ApiError shows its own localizedMessage, even when its
                        // showDialog is false.
                        fragment.context?.let {
                            val dialog = ErrorDialog(it, title, null, R.string.close, null, icon, CloseDialogListener(),
                                description = e.localizedMessage)
                            dialog.show()
                        }
                        return
                    }
                }

            }
            is NetworkError -> {
                if (!e.showDialog) {
                    val message = fragment.getString(R.string.internet_error)
                    val statusCode = fragment.getString(R.string.status_code, e.code)
                    return
                }

                // The host activity is needed for getString, onFailure and the session-expiry
                // dialog in the cases below.
                val activity = fragment.activity as BaseActivity

                // Order counts here too: an error matching several of these types is handled by
                // the first listed case.
                when (e as ApiError) {
                    is SessionExpiredError -> {
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                activity.onLoadUser()
                            }
                            // Login is the only button resource passed; the second button slot is
                            // null.
                            val dialog = ErrorDialog(activity, R.string.session_expire, R.string.session_expire_msg,
                                R.string.login, null, icon, OnboardingRedirect(activity), false)
                            dialog.show()
                        return
                    }
                    is UnprocessableEntityError -> {
                        if (!e.showDialog) {
                            val message = activity.getString(R.string.something_went_wrong)
                            val statusCode = activity.getString(R.string.status_code, e.code)
                            activity.onFailure(e, message, statusCode)
                            return
                        }

                        // No dialog is shown if the fragment has lost its context, yet the return
                        // below still ends handling.
                        fragment.context?.let {
                            val dialog = ErrorDialog(it, title, null, R.string.close, null, icon, CloseDialogListener(),
                                description = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage)
                            dialog.show()
                        }
                        return
                    }
                    is NetworkError -> {
                        if (!e.showDialog) {
                            val message = activity.getString(R.string.internet_error)
                            val statusCode = activity.getString(R.string.status_code, e.code)
                            activity.onFailure(e, message, statusCode)
                            return
                        }

                        fragment.context?.let {
                            val dialog = ErrorDialog(it, title, null, R.string.close, null, icon, CloseDialogListener(),
                                description = NetworkError(activity.getString(R.string.internet_error)).localizedMessage)
                            dialog.show()
                        }
                        return
                    }
                    is app.network.error.NotFoundError  -> {
                        if (!e.showDialog) {
                            // Reads the error's own localizedMessage, so the onFailure text
                            // depends on whatever message the error was built with.
                            val message = (e as app.network.error.NotFoundError).localizedMessage
                            val statusCode = activity.getString(R.string.status_code, e.code)
                            activity.onFailure(e, message, statusCode)
                            return
                        }

                        fragment.context?.let {
                            // try_again_error is wrapped in a new NotFoundError only to read back
                            // its localizedMessage for the description.
                            val dialog = ErrorDialog(it, title, null, R.string.close, null, icon, CloseDialogListener(),
                                description = app.network.error.NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage)
                            dialog.show()
                        }
                        return
                    }
                    else -> {
                        fragment.context?.let {
                            val dialog = ErrorDialog(it, title, null, R.string.close, null, icon, CloseDialogListener(),
                                description = e.localizedMessage)
                            dialog.show()
                        }
                        return
                    }
                }

            }
            else -> {
                // Errors matched by none of the three outer types arrive here and go straight to
                // the inner dispatch, with no outer showDialog check first.
                val activity = fragment.activity as BaseActivity

                // SessionExpiredError is tested first here, before any of the generic cases.
                when (e) {
                    is SessionExpiredError -> {
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                activity.onLoadUser()
                            }
                            // Same session-expiry dialog as in the other branches: title
                            // session_expire, message session_expire_msg, and a login button
                            // routed through OnboardingRedirect.
                            val dialog = ErrorDialog(activity, R.string.session_expire, R.string.session_expire_msg,
                                R.string.login, null, icon, OnboardingRedirect(activity), false)
                            dialog.show()
                        return
                    }
                    is app.network.error.NotFoundError -> {
                        if (!e.showDialog) {
                            val message = e.localizedMessage
                            val statusCode = activity.getString(R.string.status_code, e.code)
                            activity.onFailure(e, message, statusCode)
                            return
                        }

                        fragment.context?.let {
                            val dialog = ErrorDialog(it, title, null, R.string.close, null, icon, CloseDialogListener(),
                                description = app.network.error.NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage)
                            dialog.show()
                        }
                        return
                    }
                    is UnprocessableEntityError -> {
                        if (!e.showDialog) {
                            val message = activity.getString(R.string.something_went_wrong)
                            val statusCode = activity.getString(R.string.status_code, e.code)
                            activity.onFailure(e, message, statusCode)
                            return
                        }

                        fragment.context?.let {
                            val dialog = ErrorDialog(it, title, null, R.string.close, null, icon, CloseDialogListener(),
                                description = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage)
                            dialog.show()
                        }
                        return
                    }
                    is NetworkError -> {
                        if (!e.showDialog) {
                            val message = activity.getString(R.string.internet_error)
                            val statusCode = activity.getString(R.string.status_code, e.code)
                            activity.onFailure(e, message, statusCode)
                            return
                        }

                        fragment.context?.let {
                            val dialog = ErrorDialog(it, title, null, R.string.close, null, icon, CloseDialogListener(),
                                description = NetworkError(activity.getString(R.string.internet_error)).localizedMessage)
                            dialog.show()
                        }
                        return
                    }
                    else -> {
                        // Covers every remaining ApiError subtype, so each error reaching this
                        // fallback produces one dialog when a context is available.
                        fragment.context?.let {
                            val dialog = ErrorDialog(it, title, null, R.string.close, null, icon, CloseDialogListener(),
                                description = e.localizedMessage)
                            dialog.show()
                        }
                        return
                    }
                }

            }
        }
    }
}
