/*
 * Routes an ApiError reported to AppliedShiftsFragment either to an inline error state on the
 * fragment or to a modal ErrorDialog over its host activity. The handler is a function object, so
 * it can be passed wherever an (ApiError) -> Unit callback is expected. invoke first picks an
 * outer branch by the error's type (NotFoundError, NetworkError, UnprocessableEntityError, or
 * anything else). For dialog errors it then dispatches again on the concrete type inside the
 * activity to choose a dialog or the activity's onFailure. Only the fragment reference is kept
 * between calls, and non-session dialogs appear only while fragment.context is non-null.
 */
package app.shifts.ui

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.dialogs.ErrorDialog

/**
 * Keeps only the fragment and reads its activity and context afresh on every call, so each call
 * sees the fragment's current attachment state rather than a cached one.
 */
internal class ApiErrorHandler(private val fragment: AppliedShiftsFragment) :
    (ApiError) -> Unit {
    /**
     * The outer checks run in the order written, so an error that is an instance of more than one
     * checked type takes the first matching branch. The final else catches every other ApiError
     * and never looks at isDialog at the outer level.
     */
    override fun invoke(error: ApiError) {
        // Resource ids shared by all branches: the session-expiry strings are used only by the
        // SessionExpiredError dialogs, the generic error title by every other dialog, and the red
        // cross icon by all of them.
        val logOutTitle = R.string.session_expire
        val logOutMessage = R.string.session_expire_msg
        val dialogTitle = R.string.error
        val dialogIcon = R.drawable.ic_red_cross

        // NotFoundError path. isDialog chooses between a modal dialog built on the activity (true)
        // and fragment.showError rendering the error inline (false).
        if (error is NotFoundError) {
            // The cast to BaseActivity throws if the fragment has no activity or is hosted by
            // something else, so dialog errors must only arrive while the fragment is attached to
            // a BaseActivity.
            if (error.isDialog) {
                (fragment.activity as BaseActivity).apply {
                    // Inside apply, the receiver is the activity, so getString, lifecycleScope and
                    // onFailure resolve on it. The when cases are tested top to bottom and the
                    // first match wins.
                    when (error) {
                        // Session expired: ask the user to log in again.
                        is SessionExpiredError -> {
                            // Starts reloading the user on the IO dispatcher in the activity's
                            // lifecycleScope, so the work is cancelled if the activity is
                            // destroyed. launch returns at once, so the dialog below is shown
                            // without waiting for the reload.
                            lifecycleScope.launch(Dispatchers.IO) {
                                // this@apply passes the activity itself, not the coroutine scope
                                // that this would mean inside launch.
                                LoadUserCoroutine(this@apply).loadUser()
                            }
                            // Built on the activity rather than fragment.context, so it still
                            // appears when the fragment has lost its context. isCancelable = false
                            // asks the dialog not to close on cancel, and its dismiss listener is
                            // an OnboardingRedirect bound to this activity.
                            ErrorDialog(
                                this,
                                logOutTitle,
                                logOutMessage,
                                R.string.login,
                                icon = dialogIcon,
                                dismissListener = OnboardingRedirect(this@apply),
                                isCancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // The dialog body below does not use the incoming error's message;
                            // only the fixed generic text reaches the user.
                            if (error.isDialog) {
                                // Builds a fresh UnprocessableEntityError from the
                                // something_went_wrong string and shows its localizedMessage as
                                // the body.
                                val e = UnprocessableEntityError(getString(R.string.something_went_wrong))
                                // fragment.context is null once the fragment is detached; in that
                                // case no dialog is created and the error produces no visible
                                // effect.
                                fragment.context?.let {
                                    // Closing this dialog is handled by a FilterSheetCallback
                                    // bound to the same fragment, as with every non-session dialog
                                    // in this handler.
                                    ErrorDialog(
                                        it,
                                        title = dialogTitle,
                                        actionText = R.string.close,
                                        icon = dialogIcon,
                                        dismissListener = FilterSheetCallback(fragment),
                                        body = e.localizedMessage
                                    ).show()
                                }
                            } else {
                                // The non-dialog variant reports through the activity's onFailure
                                // with the generic text and a status line. The status line is the
                                // status_code format string with error.code substituted, so a code
                                // of 422 is the value inserted into that template.
                                onFailure(
                                    error,
                                    getString(R.string.something_went_wrong),
                                    getString(R.string.status_code, error.code)
                                )
                            }
                        }
                        is NetworkError -> {
                            // Network failures get the same dialog-or-onFailure split, with
                            // internet_error as the fixed text in both.
                            if (error.isDialog) {
                                // The fresh NetworkError carries only the internet_error string,
                                // replacing any message the incoming error had.
                                val e = NetworkError(getString(R.string.internet_error))
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        title = dialogTitle,
                                        actionText = R.string.close,
                                        icon = dialogIcon,
                                        dismissListener = FilterSheetCallback(fragment),
                                        body = e.localizedMessage
                                    ).show()
                                }
                            } else {
                                // Reports with the internet_error text and the formatted status
                                // code instead of showing a dialog.
                                onFailure(
                                    error,
                                    getString(R.string.internet_error),
                                    getString(R.string.status_code, error.code)
                                )
                            }
                        }
                        is NotFoundError -> {
                            // NotFoundError case: the dialog text comes from the try_again_error
                            // string.
                            if (error.isDialog) {
                                // The body is built from try_again_error, so the dialog never
                                // shows the original not-found message.
                                val e = NotFoundError(getString(R.string.try_again_error))
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        title = dialogTitle,
                                        actionText = R.string.close,
                                        icon = dialogIcon,
                                        dismissListener = FilterSheetCallback(fragment),
                                        body = e.localizedMessage
                                    ).show()
                                }
                            } else {
                                // Unlike the other non-dialog cases here, NotFoundError passes its
                                // own localizedMessage to onFailure.
                                onFailure(
                                    error,
                                    error.localizedMessage,
                                    getString(R.string.status_code, error.code)
                                )
                            }
                        }
                        else -> {
                            // Any ApiError not matched by the cases above shows its own
                            // localizedMessage in the generic dialog. This case has no non-dialog
                            // alternative and depends on fragment.context being available.
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    title = dialogTitle,
                                    actionText = R.string.close,
                                    icon = dialogIcon,
                                    dismissListener = FilterSheetCallback(fragment),
                                    body = error.localizedMessage
                                ).show()
                            }
                        }
                    }

                }
            } else {
                // Inline path: the fragment renders the error with its own message and code. No
                // activity cast happens here, but fragment.getString needs an attached context and
                // throws without one.
                fragment.showError(
                    error,
                    error.localizedMessage,
                    fragment.getString(R.string.status_code, error.code)
                )
            }
        } else if (error is NetworkError) {
            // NetworkError path. For isDialog it uses the same inner dispatch as the NotFoundError
            // path, so the concrete type, not the outer branch, decides which text is shown.
            if (error.isDialog) {
                (fragment.activity as BaseActivity).apply {
                    // The cases are tested in the same order as above, and SessionExpiredError is
                    // checked first.
                    when (error) {
                        is SessionExpiredError -> {
                            // The user reload is launched without waiting; nothing in this handler
                            // checks its result.
                            lifecycleScope.launch(Dispatchers.IO) {
                                LoadUserCoroutine(this@apply).loadUser()
                            }
                            // Same non-cancelable session dialog as in the other paths; dismissing
                            // it hands control to OnboardingRedirect.
                            ErrorDialog(
                                this,
                                logOutTitle,
                                logOutMessage,
                                R.string.login,
                                icon = dialogIcon,
                                dismissListener = OnboardingRedirect(this@apply),
                                isCancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // The generic something_went_wrong text replaces the error's message
                            // for this type, on both the dialog and the onFailure side.
                            if (error.isDialog) {
                                // A fresh error is built only to supply the localizedMessage used
                                // as the dialog body.
                                val e = UnprocessableEntityError(getString(R.string.something_went_wrong))
                                // No dialog is shown if the fragment has already lost its context.
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        title = dialogTitle,
                                        actionText = R.string.close,
                                        icon = dialogIcon,
                                        dismissListener = FilterSheetCallback(fragment),
                                        body = e.localizedMessage
                                    ).show()
                                }
                            } else {
                                // The status line passed here is the status_code template filled
                                // with error.code.
                                onFailure(
                                    error,
                                    getString(R.string.something_went_wrong),
                                    getString(R.string.status_code, error.code)
                                )
                            }
                        }
                        is NetworkError -> {
                            // An error reaching this path as a plain NetworkError lands in this
                            // case unless an earlier case matched it.
                            if (error.isDialog) {
                                // The body is the internet_error string, carried by a new
                                // NetworkError.
                                val e = NetworkError(getString(R.string.internet_error))
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        title = dialogTitle,
                                        actionText = R.string.close,
                                        icon = dialogIcon,
                                        dismissListener = FilterSheetCallback(fragment),
                                        body = e.localizedMessage
                                    ).show()
                                }
                            } else {
                                // Same onFailure shape as the other network cases: fixed internet
                                // text plus the formatted code.
                                onFailure(
                                    error,
                                    getString(R.string.internet_error),
                                    getString(R.string.status_code, error.code)
                                )
                            }
                        }
                        is NotFoundError -> {
                            // Not-found dialogs in this path also use try_again_error as the body.
                            if (error.isDialog) {
                                // Builds the replacement NotFoundError from try_again_error.
                                val e = NotFoundError(getString(R.string.try_again_error))
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        title = dialogTitle,
                                        actionText = R.string.close,
                                        icon = dialogIcon,
                                        dismissListener = FilterSheetCallback(fragment),
                                        body = e.localizedMessage
                                    ).show()
                                }
                            } else {
                                // The non-dialog not-found report keeps the error's own message,
                                // matching the NotFoundError path.
                                onFailure(
                                    error,
                                    (error as NotFoundError).localizedMessage,
                                    getString(R.string.status_code, error.code)
                                )
                            }
                        }
                        else -> {
                            // The catch-all dialog shows the error's own localizedMessage with the
                            // generic title and close action.
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    title = dialogTitle,
                                    actionText = R.string.close,
                                    icon = dialogIcon,
                                    dismissListener = FilterSheetCallback(fragment),
                                    body = error.localizedMessage
                                ).show()
                            }
                        }
                    }

                }
            } else {
                // The inline path for network failures uses the fixed internet_error text rather
                // than the error's message, together with the formatted status code.
                fragment.showError(
                    error,
                    fragment.getString(R.string.internet_error),
                    fragment.getString(R.string.status_code, error.code)
                )
            }
        } else if (error is UnprocessableEntityError) {
            // UnprocessableEntityError path. The dialog side runs the same inner dispatch, and the
            // inline side below uses the generic something_went_wrong text.
            if (error.isDialog) {
                (fragment.activity as BaseActivity).apply {
                    // The cases are again tried top to bottom, with the session check first.
                    when (error) {
                        is SessionExpiredError -> {
                            // The user reload runs on IO, tied to the activity's lifecycleScope.
                            lifecycleScope.launch(Dispatchers.IO) {
                                LoadUserCoroutine(this@apply).loadUser()
                            }
                            // The session dialog is built on the activity itself, so it does not
                            // depend on fragment.context.
                            ErrorDialog(
                                this,
                                logOutTitle,
                                logOutMessage,
                                R.string.login,
                                icon = dialogIcon,
                                dismissListener = OnboardingRedirect(this@apply),
                                isCancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // Normally reached here with isDialog already true, so the dialog
                            // branch below is the one taken.
                            if (error.isDialog) {
                                // The fresh error supplies the something_went_wrong text as the
                                // body.
                                val e = UnprocessableEntityError(getString(R.string.something_went_wrong))
                                // No dialog is shown when the fragment is detached.
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        title = dialogTitle,
                                        actionText = R.string.close,
                                        icon = dialogIcon,
                                        dismissListener = FilterSheetCallback(fragment),
                                        body = e.localizedMessage
                                    ).show()
                                }
                            } else {
                                // Reports through onFailure with the generic text and status line.
                                onFailure(
                                    error,
                                    getString(R.string.something_went_wrong),
                                    getString(R.string.status_code, error.code)
                                )
                            }
                        }
                        is NetworkError -> {
                            // A network-type error here is answered with the internet_error text.
                            if (error.isDialog) {
                                // The body comes from the internet_error string, not from the
                                // original error.
                                val e = NetworkError(getString(R.string.internet_error))
                                // This dialog also needs the fragment's context to be present.
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        title = dialogTitle,
                                        actionText = R.string.close,
                                        icon = dialogIcon,
                                        dismissListener = FilterSheetCallback(fragment),
                                        body = e.localizedMessage
                                    ).show()
                                }
                            } else {
                                // The non-dialog network report passes fixed text and the
                                // formatted code.
                                onFailure(
                                    error,
                                    getString(R.string.internet_error),
                                    getString(R.string.status_code, error.code)
                                )
                            }
                        }
                        is NotFoundError -> {
                            // A not-found error here gets the try_again_error body.
                            if (error.isDialog) {
                                // The replacement error carries only the try_again_error string.
                                val e = NotFoundError(getString(R.string.try_again_error))
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        title = dialogTitle,
                                        actionText = R.string.close,
                                        icon = dialogIcon,
                                        dismissListener = FilterSheetCallback(fragment),
                                        body = e.localizedMessage
                                    ).show()
                                }
                            } else {
                                // The not-found onFailure keeps the error's own message.
                                onFailure(
                                    error,
                                    (error as NotFoundError).localizedMessage,
                                    getString(R.string.status_code, error.code)
                                )
                            }
                        }
                        else -> {
                            // Any other type shows its own message in the generic dialog.
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    title = dialogTitle,
                                    actionText = R.string.close,
                                    icon = dialogIcon,
                                    dismissListener = FilterSheetCallback(fragment),
                                    body = error.localizedMessage
                                ).show()
                            }
                        }
                    }

                }
            } else {
                // Inline path: the fragment shows the generic something_went_wrong text and the
                // code formatted through status_code.
                fragment.showError(
                    error,
                    fragment.getString(R.string.something_went_wrong),
                    fragment.getString(R.string.status_code, error.code)
                )
            }
        } else {
            (fragment.activity as BaseActivity).apply {
                // Fallback for any ApiError that is none of the three outer types. With no outer
                // isDialog check it always casts the activity and runs the inner cases, and
                // isDialog is consulted only inside the typed cases below. A SessionExpiredError
                // that matches none of the outer types is handled here.
                when (error) {
                    is SessionExpiredError -> {
                        // The user reload starts in the activity's lifecycleScope before the
                        // session dialog is shown.
                        lifecycleScope.launch(Dispatchers.IO) {
                            LoadUserCoroutine(this@apply).loadUser()
                        }
                        // The non-cancelable login dialog closes through OnboardingRedirect.
                        ErrorDialog(
                            this,
                            logOutTitle,
                            logOutMessage,
                            R.string.login,
                            icon = dialogIcon,
                            dismissListener = OnboardingRedirect(this@apply),
                            isCancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        // For this type, isDialog decides between a dialog and onFailure, even on
                        // the fallback path.
                        if (error.isDialog) {
                            // Fixed generic text for the dialog body.
                            val e = UnprocessableEntityError(getString(R.string.something_went_wrong))
                            // Detached fragment: no dialog and no other report.
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    title = dialogTitle,
                                    actionText = R.string.close,
                                    icon = dialogIcon,
                                    dismissListener = FilterSheetCallback(fragment),
                                    body = e.localizedMessage
                                ).show()
                            }
                        } else {
                            // The onFailure report uses the generic text and the status line.
                            onFailure(
                                error,
                                getString(R.string.something_went_wrong),
                                getString(R.string.status_code, error.code)
                            )
                        }
                    }
                    is NetworkError -> {
                        // Network-type errors choose between a dialog and onFailure by isDialog,
                        // as in the other paths.
                        if (error.isDialog) {
                            // The fresh NetworkError supplies the internet_error text.
                            val e = NetworkError(getString(R.string.internet_error))
                            // This dialog is shown only when the fragment still has a context.
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    title = dialogTitle,
                                    actionText = R.string.close,
                                    icon = dialogIcon,
                                    dismissListener = FilterSheetCallback(fragment),
                                    body = e.localizedMessage
                                ).show()
                            }
                        } else {
                            // The non-dialog network report passes the internet text and the
                            // formatted code.
                            onFailure(
                                error,
                                getString(R.string.internet_error),
                                getString(R.string.status_code, error.code)
                            )
                        }
                    }
                    is NotFoundError -> {
                        // A not-found error on the fallback path follows the same rules as in the
                        // typed paths.
                        if (error.isDialog) {
                            // The try_again_error string becomes the dialog body.
                            val e = NotFoundError(getString(R.string.try_again_error))
                            // This dialog needs the fragment's context to be present.
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    title = dialogTitle,
                                    actionText = R.string.close,
                                    icon = dialogIcon,
                                    dismissListener = FilterSheetCallback(fragment),
                                    body = e.localizedMessage
                                ).show()
                            }
                        } else {
                            // The non-dialog not-found report keeps the error's own
                            // localizedMessage.
                            onFailure(
                                error,
                                error.localizedMessage,
                                getString(R.string.status_code, error.code)
                            )
                        }
                    }
                    else -> {
                        // The last resort for unmatched types always uses a dialog with the
                        // error's own message, and shows nothing when the fragment has no context.
                        fragment.context?.let {
                            ErrorDialog(
                                it,
                                title = dialogTitle,
                                actionText = R.string.close,
                                icon = dialogIcon,
                                dismissListener = FilterSheetCallback(fragment),
                                body = error.localizedMessage
                            ).show()
                        }
                    }
                }

            }
        }
    }
}
