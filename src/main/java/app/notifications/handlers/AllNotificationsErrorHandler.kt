/*
 * Turns an ApiError into user feedback for AllNotificationsFragment. The runtime type picks an
 * outer branch, and for the three named types the showDialog flag then decides between an inline
 * showError call on the fragment and escalation to the hosting BaseActivity; other types go
 * straight to the activity. At activity level a nested type check either calls onFailure, shows an
 * ErrorDialog, or, for SessionExpiredError, starts LoadUserCoroutine on the activity's
 * lifecycleScope and shows a login dialog wired to OnboardingRedirect. The handler keeps no state
 * besides the fragment reference, so one instance can serve every error callback for that
 * fragment.
 */
package app.notifications.handlers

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
import com.pelnora.melvovan.ui.main.notifications.all_notifications.AllNotificationsFragment
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the function type (ApiError) -> Unit, so an instance can be passed directly wherever
 * a lambda taking an ApiError is expected and called as handler(error).
 */
class AllNotificationsErrorHandler(
    private val fragment: AllNotificationsFragment
) : (ApiError) -> Unit {
    /**
     * Kotlin's when takes the first branch whose type check passes, so if any of these error
     * classes extends another, the order NotFoundError, NetworkError, UnprocessableEntityError
     * decides which handling an error gets; anything else reaches the activity-only branch.
     */
    override fun invoke(error: ApiError) {
        when (error) {
            is NotFoundError -> {
                // Within fragment.apply, unqualified getString, showError and activity resolve to
                // the fragment, so getString here throws IllegalStateException if the fragment is
                // no longer attached to a context.
                fragment.apply {
                    // For not-found errors the inline path keeps the error's own text: showError
                    // receives its localizedMessage, whereas the network and unprocessable
                    // branches substitute resource strings.
                    if (!error.showDialog) {
                        // The third argument is the status_code resource formatted with
                        // error.code; for a code of 404 the number is substituted into that
                        // string's format placeholder before showError sees it.
                        showError(
                            error, error.localizedMessage,
                            getString(R.string.status_code, error.code)
                        )
                    } else (activity as BaseActivity).apply {
                        // This cast throws if the fragment has no activity (null) or its activity
                        // is not a BaseActivity. Inside the apply the activity is the innermost
                        // receiver, so getString and onFailure resolve to it first and to the
                        // fragment only when the activity lacks the member.
                        when (error) {
                            is SessionExpiredError -> {
                                // Session expired: prompt the user to log in again
                                lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(this, null))
                                // launch returns without waiting for LoadUserCoroutine, so this
                                // dialog appears at once; the coroutine is tied to the activity's
                                // lifecycleScope and is cancelled if the activity is destroyed
                                // first. The dialog takes the activity as context, positional
                                // title, message and button resources, and cancelable = false.
                                ErrorDialog(
                                    this,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    iconRes = R.drawable.ic_red_cross,
                                    onPositiveClick = OnboardingRedirect(this),
                                    cancelable = false
                                ).show()
                            }
                            is UnprocessableEntityError -> {
                                // Resource text something_went_wrong replaces whatever message the
                                // error carried, in both the onFailure call and the dialog.
                                if (!error.showDialog) {
                                    // onFailure gets the same triple as showError on the fragment
                                    // path: the error, a summary line and the formatted
                                    // status-code line.
                                    onFailure(
                                        error,
                                        getString(R.string.something_went_wrong),
                                        getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    // The dialog message comes from a new UnprocessableEntityError
                                    // wrapping the resource string and read back through
                                    // localizedMessage, not from the received error; its context
                                    // is fragment.requireContext(), which throws
                                    // IllegalStateException once the fragment is detached.
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        positiveButtonRes = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        onPositiveClick = EmptyCallback(),
                                        message = UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage
                                    ).show()
                                }
                            }
                            is NetworkError -> {
                                // Network errors are presented with internet_error text in both
                                // variants, so the received error's message never reaches the user
                                // from this branch.
                                if (!error.showDialog) {
                                    onFailure(
                                        error,
                                        getString(R.string.internet_error),
                                        getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    // Title error, button close and the red-cross icon form the
                                    // generic error dialog reused by every non-session branch;
                                    // only the message argument differs.
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        positiveButtonRes = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        onPositiveClick = EmptyCallback(),
                                        message = NetworkError(getString(R.string.internet_error)).localizedMessage
                                    ).show()
                                }
                            }
                            is NotFoundError -> {
                                // Unlike the other typed branches, the onFailure variant passes
                                // the error's own localizedMessage, while the dialog variant below
                                // replaces it with try_again_error.
                                if (!error.showDialog) {
                                    onFailure(
                                        error,
                                        error.localizedMessage,
                                        getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    // try_again_error is wrapped in a fresh NotFoundError and read
                                    // back through localizedMessage, so the dialog shows the
                                    // resource text rather than the received message.
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        positiveButtonRes = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        onPositiveClick = EmptyCallback(),
                                        message = NotFoundError(getString(R.string.try_again_error)).localizedMessage
                                    ).show()
                                }
                            }
                            else -> {
                                // Fallback for any type not matched above: a generic dialog
                                // showing the received error's own localizedMessage, with no
                                // onFailure alternative.
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    positiveButtonRes = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onPositiveClick = EmptyCallback(),
                                    message = error.localizedMessage
                                ).show()
                            }
                        }
                    }
                }
            }
            is NetworkError -> {
                // Network branch of the outer dispatch; its inline path differs from the not-found
                // branch only in using the internet_error string as the message.
                fragment.apply {
                    // showDialog false keeps the failure inside the fragment; true hands it to the
                    // nested activity-level checks below.
                    if (!error.showDialog) {
                        // Worked case: a NetworkError with showDialog false and code 503 reaches
                        // here, and showError gets the internet_error text plus status_code
                        // formatted with 503.
                        showError(
                            error, getString(R.string.internet_error),
                            getString(R.string.status_code, error.code)
                        )
                    } else (activity as BaseActivity).apply {
                        // The nested dispatch checks SessionExpiredError,
                        // UnprocessableEntityError, NetworkError, NotFoundError, then the
                        // fallback; the first matching type wins.
                        when (error) {
                            is SessionExpiredError -> {
                                // Session expired: prompt the user to log in again
                                lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(this, null))
                                // Session expiry ignores showDialog entirely: the user-loading
                                // coroutine and this login dialog are produced together whenever
                                // this type check matches inside the activity block.
                                ErrorDialog(
                                    this,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    iconRes = R.drawable.ic_red_cross,
                                    onPositiveClick = OnboardingRedirect(this),
                                    cancelable = false
                                ).show()
                            }
                            is UnprocessableEntityError -> {
                                // The status-code line is built the same way for every onFailure
                                // call, from error.code through the status_code format string.
                                if (!error.showDialog) {
                                    onFailure(
                                        error,
                                        getString(R.string.something_went_wrong),
                                        getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    // Message text is something_went_wrong regardless of
                                    // error.code, so different unprocessable failures produce the
                                    // same dialog text.
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        positiveButtonRes = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        onPositiveClick = EmptyCallback(),
                                        message = UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage
                                    ).show()
                                }
                            }
                            is NetworkError -> {
                                if (!error.showDialog) {
                                    onFailure(
                                        error,
                                        getString(R.string.internet_error),
                                        getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    // requireContext() is evaluated while the dialog is being
                                    // built, so a detached fragment makes this throw before
                                    // anything is shown.
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        positiveButtonRes = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        onPositiveClick = EmptyCallback(),
                                        message = NetworkError(getString(R.string.internet_error)).localizedMessage
                                    ).show()
                                }
                            }
                            is NotFoundError -> {
                                if (!error.showDialog) {
                                    onFailure(
                                        error,
                                        error.localizedMessage,
                                        getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    // Same try_again_error substitution as in the not-found
                                    // branch, so the user sees that text whichever outer branch
                                    // led here.
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        positiveButtonRes = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        onPositiveClick = EmptyCallback(),
                                        message = NotFoundError(getString(R.string.try_again_error)).localizedMessage
                                    ).show()
                                }
                            }
                            else -> {
                                // Types without a dedicated check fall through to this dialog,
                                // which is the only inner path that shows the received message in
                                // a dialog.
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    positiveButtonRes = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onPositiveClick = EmptyCallback(),
                                    message = error.localizedMessage
                                ).show()
                            }
                        }
                    }
                }
            }
            is UnprocessableEntityError -> {
                // Unprocessable branch of the outer dispatch: inline display shows
                // something_went_wrong, never the error's own text.
                fragment.apply {
                    // Example: an UnprocessableEntityError with showDialog true skips showError
                    // and continues into the activity block, where the nested
                    // UnprocessableEntityError check is the first it can match unless it is also a
                    // SessionExpiredError.
                    if (!error.showDialog) {
                        showError(
                            error, getString(R.string.something_went_wrong),
                            getString(R.string.status_code, error.code)
                        )
                    } else (activity as BaseActivity).apply {
                        // Here error is smart-cast to UnprocessableEntityError, and the nested
                        // checks run against that same object.
                        when (error) {
                            is SessionExpiredError -> {
                                // Session expired: prompt the user to log in again
                                lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(this, null))
                                // The launch names Dispatchers.Main explicitly, so
                                // LoadUserCoroutine runs on the main thread regardless of the
                                // thread invoke was called on.
                                ErrorDialog(
                                    this,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    iconRes = R.drawable.ic_red_cross,
                                    onPositiveClick = OnboardingRedirect(this),
                                    cancelable = false
                                ).show()
                            }
                            is UnprocessableEntityError -> {
                                if (!error.showDialog) {
                                    onFailure(
                                        error,
                                        getString(R.string.something_went_wrong),
                                        getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    // onPositiveClick receives an EmptyCallback instance, the same
                                    // positive action passed by every generic error dialog in this
                                    // handler.
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        positiveButtonRes = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        onPositiveClick = EmptyCallback(),
                                        message = UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage
                                    ).show()
                                }
                            }
                            is NetworkError -> {
                                if (!error.showDialog) {
                                    onFailure(
                                        error,
                                        getString(R.string.internet_error),
                                        getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    // Message text again comes from a NetworkError wrapping
                                    // internet_error, matching the text the inline network path
                                    // uses.
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        positiveButtonRes = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        onPositiveClick = EmptyCallback(),
                                        message = NetworkError(getString(R.string.internet_error)).localizedMessage
                                    ).show()
                                }
                            }
                            is NotFoundError -> {
                                if (!error.showDialog) {
                                    onFailure(
                                        error,
                                        error.localizedMessage,
                                        getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        positiveButtonRes = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        onPositiveClick = EmptyCallback(),
                                        message = NotFoundError(getString(R.string.try_again_error)).localizedMessage
                                    ).show()
                                }
                            }
                            else -> {
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    positiveButtonRes = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onPositiveClick = EmptyCallback(),
                                    message = error.localizedMessage
                                ).show()
                            }
                        }
                    }
                }
            }
            else -> {
                (fragment.activity as BaseActivity).apply {
                    // Errors outside the three outer types skip the fragment: no showDialog check
                    // comes before the activity handling, and getString resolves to the activity,
                    // since the fragment is not a receiver in this block.
                    when (error) {
                        is SessionExpiredError -> {
                            // Session expired: prompt the user to log in again
                            lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(this, null))
                            // This is the path a SessionExpiredError takes when it is not also one
                            // of the three outer types: the coroutine is launched first, then the
                            // non-cancelable login dialog is shown.
                            ErrorDialog(
                                this,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                iconRes = R.drawable.ic_red_cross,
                                onPositiveClick = OnboardingRedirect(this),
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // onFailure resolves only to the activity here, as the fragment is not
                            // an implicit receiver in this branch.
                            if (!error.showDialog) {
                                onFailure(
                                    error,
                                    getString(R.string.something_went_wrong),
                                    getString(R.string.status_code, error.code)
                                )
                            } else {
                                // Even in this activity-only branch the dialog context is
                                // fragment.requireContext(), so the fragment must still be
                                // attached.
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    positiveButtonRes = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onPositiveClick = EmptyCallback(),
                                    message = UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage
                                ).show()
                            }
                        }
                        is NetworkError -> {
                            if (!error.showDialog) {
                                onFailure(
                                    error,
                                    getString(R.string.internet_error),
                                    getString(R.string.status_code, error.code)
                                )
                            } else {
                                // The dialog for network failures shows internet_error; neither
                                // the received message nor error.code is displayed in this
                                // variant.
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    positiveButtonRes = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onPositiveClick = EmptyCallback(),
                                    message = NetworkError(getString(R.string.internet_error)).localizedMessage
                                ).show()
                            }
                        }
                        is NotFoundError -> {
                            if (!error.showDialog) {
                                onFailure(
                                    error,
                                    error.localizedMessage,
                                    getString(R.string.status_code, error.code)
                                )
                            } else {
                                // As in the typed branches, try_again_error replaces the not-found
                                // message whenever the dialog variant is chosen.
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    positiveButtonRes = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onPositiveClick = EmptyCallback(),
                                    message = NotFoundError(getString(R.string.try_again_error)).localizedMessage
                                ).show()
                            }
                        }
                        else -> {
                            // Final fallback for every unrecognised error type: a dialog with the
                            // error's own localizedMessage and no session or onFailure handling.
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                positiveButtonRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross,
                                onPositiveClick = EmptyCallback(),
                                message = error.localizedMessage
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
