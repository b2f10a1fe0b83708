/*
 * Turns an ApiError from a map lookup into feedback through the owning fragment and its
 * BaseActivity host. invoke first sorts the error into a group, testing NotFoundError, then
 * NetworkError, then UnprocessableEntityError, and inside each group tests showDialog and then the
 * type again. In the three typed groups, an error with showDialog true gets an ErrorDialog with a
 * close label, and its text comes from a fixed string resource for its type. A SessionExpiredError
 * starts a user reload and shows a non-cancelable login dialog. Any other error gets a dialog with
 * its own localized message, whatever showDialog holds.
 */
package app.address.ui

import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import kotlinx.coroutines.launch
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.address.MapFragment
import androidx.lifecycle.lifecycleScope
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import app.dialogs.CloseDialogListener

/**
 * A [Function1] that handles error from API.
 */
class MapErrorHandler(owner: MapFragment) : (ApiError) -> Unit {
    /**
     * Used only to reach the host activity, the context and string resources when an error
     * arrives.
     */
    private val fragment = owner
    /**
     * Each call handles one error on the caller's thread. Only the session branches hand work to
     * another dispatcher.
     */
    override fun invoke(exception: ApiError) {
        // The type tests are computed once. They pick the top-level group and are reused as
        // conditions inside each when.
        val notFoundError = exception is NotFoundError
        // These are resource ids, not resolved strings, and each is passed to ErrorDialog as it
        // is.
        val sessionExpireMsg = R.string.session_expire_msg
        val sessionExpire = R.string.session_expire
        val error = R.string.error
        val redCross = R.drawable.ic_red_cross
        // Numeric code of the error. It is only used as the format argument of
        // R.string.status_code.
        val statusCode = exception.code
        val unprocessableEntityError = exception is UnprocessableEntityError
        val networkError = exception is NetworkError
        // Group order matters: an error that is both a NotFoundError and one of the other types is
        // handled here, and the later groups never see it.
        if (notFoundError) {
            // Branches are tried from top to bottom, and the first condition that holds wins.
            when {
                // Catches every NotFoundError with showDialog false, so the branches below it in
                // this when run only with showDialog true.
                !exception.showDialog -> {
                    val msg = exception.localizedMessage
                    val statusCodeStr = fragment.getString(R.string.status_code, statusCode)
                }
                // Matched only by a NotFoundError that is also a SessionExpiredError and has
                // showDialog true.
                exception is SessionExpiredError -> {
                    // The cast allows null, but the !! below throws a NullPointerException when
                    // the fragment has no host, so this branch needs an attached fragment.
                    val activity = fragment.activity as BaseActivity?
                    activity!!.lifecycleScope.launch(Dispatchers.IO) {
                        // Runs on Dispatchers.IO inside the activity's lifecycleScope, so it is
                        // cancelled if the activity is destroyed. The dialog below is shown
                        // without waiting for it.
                        LoadUserCoroutine(activity).load()
                    }
                    // Built with cancelable = false, with R.string.login, and with
                    // OnboardingRedirect for this activity as its click handler.
                    ErrorDialog(
                        activity, sessionExpire, sessionExpireMsg,
                        R.string.login, onClick = OnboardingRedirect(activity), cancelable = false,
                        icon = redCross
                    ).show()
                }
                // Taken only when the NotFoundError is also an UnprocessableEntityError.
                // showDialog is already known to be true here.
                unprocessableEntityError -> {
                    if (exception.showDialog) {
                        // The shown text is the something_went_wrong resource. It is wrapped in a
                        // new UnprocessableEntityError and read back through that error's
                        // localizedMessage, not taken from the incoming error's message.
                        val somethingWentWrongMessage1 =
                            (fragment.activity as BaseActivity).getString(R.string.something_went_wrong)
                        val unprocessableEntityError1 =
                            UnprocessableEntityError(somethingWentWrongMessage1)
                        // The dialog gets the fragment's context, the R.string.error resource, the
                        // red cross icon and a close label handled by CloseDialogListener.
                        ErrorDialog(
                            fragment.requireContext(), error,
                            close = R.string.close, icon = redCross,
                            onClick = CloseDialogListener(),
                            message = unprocessableEntityError1.localizedMessage
                        ).show()
                    } else {
                        val somethingWentWrongMessage2 =
                            (fragment.activity as BaseActivity).getString(R.string.something_went_wrong)
                        val statusCode2 =
                            (fragment.activity as BaseActivity).getString(
                                R.string.status_code,
                                statusCode
                            )
                        (fragment.activity as BaseActivity).onFailure(
                            exception, somethingWentWrongMessage2, statusCode2
                        )
                    }
                }
                // Taken only when the NotFoundError is also a NetworkError. Its text then comes
                // from internet_error.
                networkError -> {
                    if (exception.showDialog) {
                        val internetErrorMessage1 =
                            (fragment.activity as BaseActivity).getString(R.string.internet_error)
                        val networkError1 = NetworkError(internetErrorMessage1)
                        // Uses the same layout as the other typed dialogs. Only the message
                        // differs.
                        ErrorDialog(
                            fragment.requireContext(), error,
                            close = R.string.close, icon = redCross, onClick = CloseDialogListener(),
                            message = networkError1.localizedMessage
                        ).show()
                    } else {
                        val internetErrorMessage2 =
                            (fragment.activity as BaseActivity).getString(R.string.internet_error)
                        val statusCode2 =
                            (fragment.activity as BaseActivity).getString(
                                R.string.status_code,
                                statusCode
                            )
                        (fragment.activity as BaseActivity).onFailure(
                            exception, internetErrorMessage2, statusCode2
                        )
                    }
                }
                // Handles a NotFoundError of none of the types tested above, and showDialog is
                // always true at this point.
                notFoundError -> {
                    if (exception.showDialog) {
                        // Example: a NotFoundError with showDialog true that is no other tested
                        // type passes over the four branches above and shows try_again_error here,
                        // not its own message.
                        val tryAgainError1 =
                            (fragment.activity as BaseActivity).getString(R.string.try_again_error)
                        val notFoundError1 = NotFoundError(tryAgainError1)
                        ErrorDialog(
                            fragment.requireContext(), error,
                            close = R.string.close, icon = redCross, onClick = CloseDialogListener(),
                            message = notFoundError1.localizedMessage
                        ).show()
                    } else {
                        val msg2 = exception.localizedMessage
                        val statusCode2 =
                            (fragment.activity as BaseActivity).getString(
                                R.string.status_code,
                                statusCode
                            )
                        (fragment.activity as BaseActivity).onFailure(exception, msg2, statusCode2)
                    }
                }
                else -> {
                    // The host must be a BaseActivity even when its helpers are not used
                    fragment.activity as BaseActivity
                    ErrorDialog(
                        fragment.requireContext(), error, close = R.string.close,
                        icon = redCross, onClick = CloseDialogListener(),
                        message = exception.localizedMessage
                    ).show()
                }
            }
        } else if (networkError) {
            // Reached only by a NetworkError that is not a NotFoundError. Example: one with
            // showDialog true that is neither a session nor an unprocessable error reaches the
            // networkError branch and shows internet_error in a dialog.
            when {
                // As in the group above, this branch takes every case with showDialog false, so
                // the branches that follow see only showDialog true.
                !exception.showDialog -> {
                    val msg = fragment.getString(R.string.internet_error)
                    val statusCodeStr = fragment.getString(R.string.status_code, statusCode)
                }
                // Needs an error that is both a NetworkError and a SessionExpiredError.
                exception is SessionExpiredError -> {
                    val activity = fragment.activity as BaseActivity?
                    activity!!.lifecycleScope.launch(Dispatchers.IO) {
                        LoadUserCoroutine(activity).load()
                    }
                    // This is the same session dialog as in the other groups. Its first argument
                    // is the host activity itself, not the fragment's context.
                    ErrorDialog(
                        activity, sessionExpire, sessionExpireMsg,
                        R.string.login, onClick = OnboardingRedirect(activity), cancelable = false,
                        icon = redCross
                    ).show()
                }
                // Needs an error that is both a NetworkError and an UnprocessableEntityError. In
                // that case the something_went_wrong text is shown instead of internet_error,
                // because this branch comes first.
                unprocessableEntityError -> {
                    if (!exception.showDialog) {
                        val somethingWentWrongMessage2 =
                            (fragment.activity as BaseActivity).getString(R.string.something_went_wrong)
                        val statusCode2 =
                            (fragment.activity as BaseActivity).getString(
                                R.string.status_code,
                                statusCode
                            )
                        (fragment.activity as BaseActivity).onFailure(
                            exception, somethingWentWrongMessage2, statusCode2
                        )
                    } else {
                        val somethingWentWrongMessage1 =
                            (fragment.activity as BaseActivity).getString(R.string.something_went_wrong)
                        val unprocessableEntityError1 =
                            UnprocessableEntityError(somethingWentWrongMessage1)
                        ErrorDialog(
                            fragment.requireContext(), error,
                            close = R.string.close, icon = redCross,
                            onClick = CloseDialogListener(),
                            message = unprocessableEntityError1.localizedMessage
                        ).show()
                    }
                }
                // Every other NetworkError ends here, since networkError is true throughout this
                // group.
                networkError -> {
                    if (!exception.showDialog) {
                        val internetErrorMessage2 =
                            (fragment.activity as BaseActivity).getString(R.string.internet_error)
                        val statusCode2 =
                            (fragment.activity as BaseActivity).getString(
                                R.string.status_code,
                                statusCode
                            )
                        (fragment.activity as BaseActivity).onFailure(
                            exception, internetErrorMessage2, statusCode2
                        )
                    } else {
                        // The message is built from internet_error through a new NetworkError, so
                        // no text carried by the incoming error is shown.
                        val internetErrorMessage1 =
                            (fragment.activity as BaseActivity).getString(R.string.internet_error)
                        val networkError1 = NetworkError(internetErrorMessage1)
                        ErrorDialog(
                            fragment.requireContext(), error,
                            close = R.string.close, icon = redCross, onClick = CloseDialogListener(),
                            message = networkError1.localizedMessage
                        ).show()
                    }
                }
                notFoundError -> {
                    if (!exception.showDialog) {
                        val msg2 = exception.localizedMessage
                        val statusCode2 =
                            (fragment.activity as BaseActivity).getString(
                                R.string.status_code,
                                statusCode
                            )
                        (fragment.activity as BaseActivity).onFailure(exception, msg2, statusCode2)
                    } else {
                        val tryAgainError1 =
                            (fragment.activity as BaseActivity).getString(R.string.try_again_error)
                        val notFoundError1 = NotFoundError(tryAgainError1)
                        ErrorDialog(
                            fragment.requireContext(), error,
                            close = R.string.close, icon = redCross, onClick = CloseDialogListener(),
                            message = notFoundError1.localizedMessage
                        ).show()
                    }
                }
                else -> {
                    // The host must be a BaseActivity even when its helpers are not used
                    fragment.activity as BaseActivity
                    ErrorDialog(
                        fragment.requireContext(), error, close = R.string.close,
                        icon = redCross, onClick = CloseDialogListener(),
                        message = exception.localizedMessage
                    ).show()
                }
            }
        } else if (unprocessableEntityError) {
            // Reached only by an UnprocessableEntityError that is neither a NotFoundError nor a
            // NetworkError. Of the type branches below, only the session branch and
            // unprocessableEntityError can match.
            when {
                // Takes every case with showDialog false first, as in the other two typed groups.
                !exception.showDialog -> {
                    val msg = fragment.getString(R.string.something_went_wrong)
                    val statusCodeStr = fragment.getString(R.string.status_code, statusCode)
                }
                // Needs an error that is both an UnprocessableEntityError and a
                // SessionExpiredError, with showDialog true.
                exception is SessionExpiredError -> {
                    val activity = fragment.activity as BaseActivity?
                    activity!!.lifecycleScope.launch(Dispatchers.IO) {
                        LoadUserCoroutine(activity).load()
                    }
                    ErrorDialog(
                        activity, sessionExpire, sessionExpireMsg,
                        R.string.login, onClick = OnboardingRedirect(activity), cancelable = false,
                        icon = redCross
                    ).show()
                }
                // Every other UnprocessableEntityError ends here, with showDialog true.
                unprocessableEntityError -> {
                    if (!exception.showDialog) {
                        val somethingWentWrongMessage2 =
                            (fragment.activity as BaseActivity).getString(R.string.something_went_wrong)
                        val statusCode2 =
                            (fragment.activity as BaseActivity).getString(
                                R.string.status_code,
                                statusCode
                            )
                        (fragment.activity as BaseActivity).onFailure(
                            exception, somethingWentWrongMessage2, statusCode2
                        )
                    } else {
                        // Example: an UnprocessableEntityError that carries its own server text
                        // still shows only the something_went_wrong resource. The dialog reads the
                        // new error built from that resource.
                        val somethingWentWrongMessage1 =
                            (fragment.activity as BaseActivity).getString(R.string.something_went_wrong)
                        val unprocessableEntityError1 =
                            UnprocessableEntityError(somethingWentWrongMessage1)
                        // Shown with the fragment's context and the R.string.error resource, and
                        // CloseDialogListener handles its close label.
                        ErrorDialog(
                            fragment.requireContext(), error,
                            close = R.string.close, icon = redCross,
                            onClick = CloseDialogListener(),
                            message = unprocessableEntityError1.localizedMessage
                        ).show()
                    }
                }
                networkError -> {
                    if (!exception.showDialog) {
                        val internetErrorMessage2 =
                            (fragment.activity as BaseActivity).getString(R.string.internet_error)
                        val statusCode2 =
                            (fragment.activity as BaseActivity).getString(
                                R.string.status_code,
                                statusCode
                            )
                        (fragment.activity as BaseActivity).onFailure(
                            exception, internetErrorMessage2, statusCode2
                        )
                    } else {
                        val internetErrorMessage1 =
                            (fragment.activity as BaseActivity).getString(R.string.internet_error)
                        val networkError1 = NetworkError(internetErrorMessage1)
                        ErrorDialog(
                            fragment.requireContext(), error,
                            close = R.string.close, icon = redCross, onClick = CloseDialogListener(),
                            message = networkError1.localizedMessage
                        ).show()
                    }
                }
                notFoundError -> {
                    if (!exception.showDialog) {
                        val msg2 = exception.localizedMessage
                        val statusCode2 =
                            (fragment.activity as BaseActivity).getString(
                                R.string.status_code,
                                statusCode
                            )
                        (fragment.activity as BaseActivity).onFailure(exception, msg2, statusCode2)
                    } else {
                        val tryAgainError1 =
                            (fragment.activity as BaseActivity).getString(R.string.try_again_error)
                        val notFoundError1 = NotFoundError(tryAgainError1)
                        ErrorDialog(
                            fragment.requireContext(), error,
                            close = R.string.close, icon = redCross, onClick = CloseDialogListener(),
                            message = notFoundError1.localizedMessage
                        ).show()
                    }
                }
                else -> {
                    // The host must be a BaseActivity even when its helpers are not used
                    fragment.activity as BaseActivity
                    ErrorDialog(
                        fragment.requireContext(), error, close = R.string.close,
                        icon = redCross, onClick = CloseDialogListener(),
                        message = exception.localizedMessage
                    ).show()
                }
            }
        } else {
            // Reached only when the error is none of NotFoundError, NetworkError and
            // UnprocessableEntityError. The three flags are therefore false here, and only the
            // session branch or the fallback can match.
            when {
                // Unlike the typed groups, no showDialog test comes before this check, so an
                // expired session of this kind always gets the login dialog.
                exception is SessionExpiredError -> {
                    // The !! below throws when the fragment has no host. The reload and the dialog
                    // both need an attached fragment.
                    val activity = fragment.activity as BaseActivity?
                    activity!!.lifecycleScope.launch(Dispatchers.IO) {
                        // The reload is launched first, and the dialog appears at once. The user
                        // can see the dialog while LoadUserCoroutine is still running on the IO
                        // dispatcher.
                        LoadUserCoroutine(activity).load()
                    }
                    // The session dialogs are the only ones in this handler built with cancelable
                    // = false and with OnboardingRedirect instead of CloseDialogListener.
                    ErrorDialog(
                        activity, sessionExpire, sessionExpireMsg,
                        R.string.login, onClick = OnboardingRedirect(activity), cancelable = false,
                        icon = redCross
                    ).show()
                }
                unprocessableEntityError -> {
                    if (!exception.showDialog) {
                        val somethingWentWrongMessage2 =
                            (fragment.activity as BaseActivity).getString(R.string.something_went_wrong)
                        val statusCode2 =
                            (fragment.activity as BaseActivity).getString(
                                R.string.status_code,
                                statusCode
                            )
                        (fragment.activity as BaseActivity).onFailure(
                            exception, somethingWentWrongMessage2, statusCode2
                        )
                    } else {
                        val somethingWentWrongMessage1 =
                            (fragment.activity as BaseActivity).getString(R.string.something_went_wrong)
                        val unprocessableEntityError1 =
                            UnprocessableEntityError(somethingWentWrongMessage1)
                        ErrorDialog(
                            fragment.requireContext(), error,
                            close = R.string.close, icon = redCross,
                            onClick = CloseDialogListener(),
                            message = unprocessableEntityError1.localizedMessage
                        ).show()
                    }
                }
                networkError -> {
                    if (!exception.showDialog) {
                        val internetErrorMessage2 =
                            (fragment.activity as BaseActivity).getString(R.string.internet_error)
                        val statusCode2 =
                            (fragment.activity as BaseActivity).getString(
                                R.string.status_code,
                                statusCode
                            )
                        (fragment.activity as BaseActivity).onFailure(
                            exception, internetErrorMessage2, statusCode2
                        )
                    } else {
                        val internetErrorMessage1 =
                            (fragment.activity as BaseActivity).getString(R.string.internet_error)
                        val networkError1 = NetworkError(internetErrorMessage1)
                        ErrorDialog(
                            fragment.requireContext(), error,
                            close = R.string.close, icon = redCross, onClick = CloseDialogListener(),
                            message = networkError1.localizedMessage
                        ).show()
                    }
                }
                notFoundError -> {
                    if (!exception.showDialog) {
                        val msg2 = exception.localizedMessage
                        val statusCode2 =
                            (fragment.activity as BaseActivity).getString(
                                R.string.status_code,
                                statusCode
                            )
                        (fragment.activity as BaseActivity).onFailure(exception, msg2, statusCode2)
                    } else {
                        val tryAgainError1 =
                            (fragment.activity as BaseActivity).getString(R.string.try_again_error)
                        val notFoundError1 = NotFoundError(tryAgainError1)
                        ErrorDialog(
                            fragment.requireContext(), error,
                            close = R.string.close, icon = redCross, onClick = CloseDialogListener(),
                            message = notFoundError1.localizedMessage
                        ).show()
                    }
                }
                else -> {
                    // The host must be a BaseActivity even when its helpers are not used
                    fragment.activity as BaseActivity
                    // Fallback for every other ApiError. The dialog shows the error's own
                    // localizedMessage with the R.string.error resource and a close label, even
                    // when showDialog is false.
                    ErrorDialog(
                        fragment.requireContext(), error,
                        close = R.string.close, icon = redCross, onClick = CloseDialogListener(),
                        message = exception.localizedMessage
                    ).show()
                }
            }
        }
    }
}
