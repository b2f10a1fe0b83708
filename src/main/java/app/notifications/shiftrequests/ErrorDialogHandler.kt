/*
 * Turns an ApiError raised on the shift-requests screen into either an inline failure report or a
 * modal dialog. The handler is a function object, so it can be passed wherever an (ApiError) ->
 * Unit callback is expected, and its only state is the fragment. The outer when picks a branch by
 * error type. For NotFoundError, NetworkError and SomethingWentWrongError, a false showDialog
 * sends a message and a status-code string to the fragment's onFailure, and a true one goes on to
 * a second type check against the host BaseActivity. That second check shows a login dialog for
 * session expiry, a closable dialog with fixed text for the known types, and the error's own
 * message otherwise.
 */
package app.notifications.shiftrequests

import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment
import app.dialogs.ErrorDialog
import app.dialogs.CloseDialogListener
import app.network.error.ApiError
import app.network.error.SessionExpiredError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import error.SomethingWentWrongError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds only the fragment, and reaches every string, dialog context and failure callback through
 * it, so one instance can handle repeated errors for as long as the fragment stays attached.
 */
class ErrorDialogHandler(
    private val fragment: ShiftRequestsFragment,
) : (ApiError) -> Unit {
    /**
     * Returns nothing: each path below either calls onFailure or shows one dialog, and session
     * expiry also starts a user reload before its dialog.
     */
    override fun invoke(e: ApiError)
    {
        // These resource ids are resolved once and shared by every branch below, so a change to
        // the session or error titles here reaches all dialogs at once.
        val session_expire_msg=R.string.session_expire_msg
        val session_expire=R.string.session_expire
        val error=R.string.error
        // Every dialog built in this method is given this red-cross drawable as its icon.
        var alert_icon=R.drawable.ic_red_cross
        // The code is read before dispatch so that every status string formats the same value; for
        // example, a code of 404 makes whichever branch runs format status_code with 404.
        val code=e.code
        when (e) {
            is NotFoundError -> {
                // With showDialog false nothing modal appears and the fragment reports the failure
                // itself. For this type only, the text is the error's own localizedMessage rather
                // than a fixed resource string.
                if (!(e.showDialog)) {
                    val message = e.localizedMessage
                    val status = fragment.getString(R.string.status_code, code)
                    // Named arguments go to the fragment's onFailure here, while the nested
                    // branches further down report through the activity's onFailure instead.
                    fragment.onFailure(e, message = message, status = status)
                } else {
                    // The dialog path needs the host activity as a BaseActivity; the as cast
                    // throws if the fragment is detached (null activity) or hosted by another
                    // activity type, so this path must only run while attached.
                    val activity = fragment.activity as BaseActivity
                    // These checks run top to bottom. An error that is also a SessionExpiredError
                    // gets the session dialog before any type-specific handling.
                    when (e) {
                        is SessionExpiredError -> {
                            // The user reload runs on the IO dispatcher in the activity's
                            // lifecycle scope, so it is cancelled if the activity is destroyed. It
                            // does not delay the dialog below, which is shown at once.
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                activity.loadUserCoroutine()
                            }
                            // Built on the activity rather than the fragment context and marked
                            // not cancellable, so the user can only leave it through its login
                            // button, whose press is handled by OnboardingRedirect for this
                            // activity.
                            val dialog = ErrorDialog(
                                activity, session_expire, session_expire_msg, R.string.login,
                                icon = alert_icon,
                                listener = OnboardingRedirect(activity),
                                cancellable = false
                            )
                            dialog.show()
                        }
                        is SomethingWentWrongError -> {
                            if (e.showDialog) {
                                val message = activity.getString(R.string.something_went_wrong)
                                // The title is the generic error string, and the text is the
                                // localizedMessage of a new SomethingWentWrongError made from the
                                // fixed resource text, so the incoming error's own message is not
                                // shown. The close button's press goes to CloseDialogListener.
                                val dialog = ErrorDialog(
                                    fragment.requireContext(), error, positiveButton = R.string.close,
                                    icon = alert_icon,
                                    message = SomethingWentWrongError(message).localizedMessage,
                                    listener = CloseDialogListener()
                                )
                                dialog.show()
                            } else {
                                var message = activity.getString(R.string.something_went_wrong)
                                val status = activity.getString(R.string.status_code, code)
                                activity.onFailure(e, message, status)
                            }
                        }
                        is NetworkError -> {
                            if (e.showDialog) {
                                val message = activity.getString(R.string.internet_error)
                                // This dialog has the same shape as the one above, but its text
                                // comes from a new NetworkError that wraps the internet_error
                                // string.
                                val dialog = ErrorDialog(
                                    fragment.requireContext(), error, positiveButton = R.string.close,
                                    icon = alert_icon,
                                    message = NetworkError(message).localizedMessage,
                                    listener = CloseDialogListener()
                                )
                                dialog.show()
                            } else {
                                val message = activity.getString(R.string.internet_error)
                                val status = activity.getString(R.string.status_code, code)
                                activity.onFailure(e, message, status)
                            }
                        }
                        is NotFoundError -> {
                            if (e.showDialog) {
                                var message = activity.getString(R.string.try_again_error)
                                // When a not-found error is shown as a dialog, its text is the
                                // generic try_again_error string wrapped in a new NotFoundError,
                                // while the inline path above keeps the error's own
                                // localizedMessage.
                                val dialog = ErrorDialog(
                                    fragment.requireContext(), error, positiveButton = R.string.close,
                                    icon = alert_icon,
                                    message = NotFoundError(message).localizedMessage,
                                    listener = CloseDialogListener()
                                )
                                dialog.show()
                            } else {
                                val message = e.localizedMessage
                                val status = activity.getString(R.string.status_code, code)
                                activity.onFailure(e, message, status)
                            }
                        }
                        else -> {
                            // This is the only kind of dialog in this method that shows the
                            // incoming error's own localizedMessage instead of a fixed resource
                            // string.
                            val dialog = ErrorDialog(
                                fragment.requireContext(), error, positiveButton = R.string.close,
                                icon = alert_icon,
                                message = e.localizedMessage,
                                listener = CloseDialogListener()
                            )
                            dialog.show()
                        }
                    }
                }
            }
            is NetworkError -> {
                // A network failure reported without a dialog gets the fixed internet_error text,
                // not the error's own message, along with the formatted code.
                if (!(e.showDialog)) {
                    val message = fragment.getString(R.string.internet_error)
                    val status = fragment.getString(R.string.status_code, code)
                    fragment.onFailure(e, message = message, status = status)
                } else {
                    // Here e is already known to be a NetworkError. It reaches the session or
                    // something-went-wrong branch only if it also has that type, and otherwise it
                    // ends at the network dialog below.
                    val activity = fragment.activity as BaseActivity
                    when (e) {
                        is SessionExpiredError -> {
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                activity.loadUserCoroutine()
                            }
                            // This is the same non-cancellable login dialog as in the other
                            // branches, shown right after the reload is fired. Nothing here waits
                            // for loadUserCoroutine to finish.
                            val dialog = ErrorDialog(
                                activity, session_expire, session_expire_msg, R.string.login,
                                icon = alert_icon,
                                listener = OnboardingRedirect(activity),
                                cancellable = false
                            )
                            dialog.show()
                        }
                        is SomethingWentWrongError -> {
                            if (e.showDialog) {
                                val message = activity.getString(R.string.something_went_wrong)
                                val dialog = ErrorDialog(
                                    fragment.requireContext(), error, positiveButton = R.string.close,
                                    icon = alert_icon,
                                    message = SomethingWentWrongError(message).localizedMessage,
                                    listener = CloseDialogListener()
                                )
                                dialog.show()
                            } else {
                                var message = activity.getString(R.string.something_went_wrong)
                                val status = activity.getString(R.string.status_code, code)
                                activity.onFailure(e, message, status)
                            }
                        }
                        is NetworkError -> {
                            if (e.showDialog) {
                                val message = activity.getString(R.string.internet_error)
                                // For a network error the dialog never shows e's own message, only
                                // the wrapped internet_error text.
                                val dialog = ErrorDialog(
                                    fragment.requireContext(), error, positiveButton = R.string.close,
                                    icon = alert_icon,
                                    message = NetworkError(message).localizedMessage,
                                    listener = CloseDialogListener()
                                )
                                dialog.show()
                            } else {
                                val message = activity.getString(R.string.internet_error)
                                val status = activity.getString(R.string.status_code, code)
                                activity.onFailure(e, message, status)
                            }
                        }
                        is NotFoundError -> {
                            if (e.showDialog) {
                                // This is the same try-again dialog as in the first branch,
                                // reached here only when e is also a NotFoundError.
                                var message = activity.getString(R.string.try_again_error)
                                val dialog = ErrorDialog(
                                    fragment.requireContext(), error, positiveButton = R.string.close,
                                    icon = alert_icon,
                                    message = NotFoundError(message).localizedMessage,
                                    listener = CloseDialogListener()
                                )
                                dialog.show()
                            } else {
                                val message = e.localizedMessage
                                val status = activity.getString(R.string.status_code, code)
                                activity.onFailure(e, message, status)
                            }
                        }
                        else -> {
                            val dialog = ErrorDialog(
                                fragment.requireContext(), error, positiveButton = R.string.close,
                                icon = alert_icon,
                                message = e.localizedMessage,
                                listener = CloseDialogListener()
                            )
                            dialog.show()
                        }
                    }
                }
            }
            is SomethingWentWrongError -> {
                // A SomethingWentWrongError without a dialog gives the fragment the fixed
                // something_went_wrong text; for example, with code 500 the status is status_code
                // formatted with 500.
                if (!(e.showDialog)) {
                    var message = fragment.getString(R.string.something_went_wrong)
                    val status = fragment.getString(R.string.status_code, code)
                    fragment.onFailure(e, message = message, status = status)
                } else {
                    // The same attached-BaseActivity precondition as the first branch applies
                    // before any dialog is built.
                    val activity = fragment.activity as BaseActivity
                    when (e) {
                        is SessionExpiredError -> {
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                activity.loadUserCoroutine()
                            }
                            val dialog = ErrorDialog(
                                activity, session_expire, session_expire_msg, R.string.login,
                                icon = alert_icon,
                                listener = OnboardingRedirect(activity),
                                cancellable = false
                            )
                            dialog.show()
                        }
                        is SomethingWentWrongError -> {
                            if (e.showDialog) {
                                val message = activity.getString(R.string.something_went_wrong)
                                // A SomethingWentWrongError with showDialog true ends here unless
                                // it is also a SessionExpiredError, and the close button's press
                                // goes to CloseDialogListener.
                                val dialog = ErrorDialog(
                                    fragment.requireContext(), error, positiveButton = R.string.close,
                                    icon = alert_icon,
                                    message = SomethingWentWrongError(message).localizedMessage,
                                    listener = CloseDialogListener()
                                )
                                dialog.show()
                            } else {
                                var message = activity.getString(R.string.something_went_wrong)
                                val status = activity.getString(R.string.status_code, code)
                                activity.onFailure(e, message, status)
                            }
                        }
                        is NetworkError -> {
                            if (e.showDialog) {
                                val message = activity.getString(R.string.internet_error)
                                val dialog = ErrorDialog(
                                    fragment.requireContext(), error, positiveButton = R.string.close,
                                    icon = alert_icon,
                                    message = NetworkError(message).localizedMessage,
                                    listener = CloseDialogListener()
                                )
                                dialog.show()
                            } else {
                                val message = activity.getString(R.string.internet_error)
                                val status = activity.getString(R.string.status_code, code)
                                activity.onFailure(e, message, status)
                            }
                        }
                        is NotFoundError -> {
                            if (e.showDialog) {
                                var message = activity.getString(R.string.try_again_error)
                                val dialog = ErrorDialog(
                                    fragment.requireContext(), error, positiveButton = R.string.close,
                                    icon = alert_icon,
                                    message = NotFoundError(message).localizedMessage,
                                    listener = CloseDialogListener()
                                )
                                dialog.show()
                            } else {
                                val message = e.localizedMessage
                                val status = activity.getString(R.string.status_code, code)
                                activity.onFailure(e, message, status)
                            }
                        }
                        else -> {
                            val dialog = ErrorDialog(
                                fragment.requireContext(), error, positiveButton = R.string.close,
                                icon = alert_icon,
                                message = e.localizedMessage,
                                listener = CloseDialogListener()
                            )
                            dialog.show()
                        }
                    }
                }
            }
            else -> {
                // Types other than the three above reach here whatever showDialog holds. A
                // SessionExpiredError gets the session dialog; anything else gets its own message
                // in a closable dialog.
                val activity = fragment.activity as BaseActivity
                when (e) {
                    is SessionExpiredError -> {
                        // A session expiry of a type outside the three outer cases lands here. The
                        // reload and login dialog are identical to the three copies above, so a
                        // change to that flow has to be made in all four places.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            activity.loadUserCoroutine()
                        }
                        val dialog = ErrorDialog(
                            activity, session_expire, session_expire_msg, R.string.login,
                            icon = alert_icon,
                            listener = OnboardingRedirect(activity),
                            cancellable = false
                        )
                        dialog.show()
                    }
                    is SomethingWentWrongError -> {
                        if (e.showDialog) {
                            val message = activity.getString(R.string.something_went_wrong)
                            val dialog = ErrorDialog(
                                fragment.requireContext(), error, positiveButton = R.string.close,
                                icon = alert_icon,
                                message = SomethingWentWrongError(message).localizedMessage,
                                listener = CloseDialogListener()
                            )
                            dialog.show()
                        } else {
                            var message = activity.getString(R.string.something_went_wrong)
                            val status = activity.getString(R.string.status_code, code)
                            activity.onFailure(e, message, status)
                        }
                    }
                    is NetworkError -> {
                        if (e.showDialog) {
                            val message = activity.getString(R.string.internet_error)
                            val dialog = ErrorDialog(
                                fragment.requireContext(), error, positiveButton = R.string.close,
                                icon = alert_icon,
                                message = NetworkError(message).localizedMessage,
                                listener = CloseDialogListener()
                            )
                            dialog.show()
                        } else {
                            val message = activity.getString(R.string.internet_error)
                            val status = activity.getString(R.string.status_code, code)
                            activity.onFailure(e, message, status)
                        }
                    }
                    is NotFoundError -> {
                        if (e.showDialog) {
                            var message = activity.getString(R.string.try_again_error)
                            val dialog = ErrorDialog(
                                fragment.requireContext(), error, positiveButton = R.string.close,
                                icon = alert_icon,
                                message = NotFoundError(message).localizedMessage,
                                listener = CloseDialogListener()
                            )
                            dialog.show()
                        } else {
                            val message = e.localizedMessage
                            val status = activity.getString(R.string.status_code, code)
                            activity.onFailure(e, message, status)
                        }
                    }
                    else -> {
                        // This closable dialog carrying the error's own message is the only
                        // outcome for other types. Nothing is passed to onFailure on this path, so
                        // such errors never reach the fragment's inline failure display.
                        val dialog = ErrorDialog(
                            fragment.requireContext(), error, positiveButton = R.string.close,
                            icon = alert_icon,
                            message = e.localizedMessage,
                            listener = CloseDialogListener()
                        )
                        dialog.show()
                    }
                }
            }
        }
    }
}
