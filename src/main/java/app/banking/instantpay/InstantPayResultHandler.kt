/*
 * Maps a failed API call to an inline error on InstantPayHomeFragment, a failure report through
 * the hosting BaseActivity's onFailure, or an ErrorDialog. The outer chain tests NotFoundError,
 * NetworkError and UnprocessableEntityError in that order; for these a false showDialog shows the
 * error on the fragment with a per-type message and a formatted status code. Every other path
 * casts the fragment's activity to BaseActivity and runs one shared inner chain that checks
 * SessionExpiredError first, then the other types, each split again on showDialog. Dialogs need
 * the fragment's context and are skipped when it is null.
 */
package app.banking.instantpay

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.InstantPayHomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Shows a failed request either inline on the fragment or, when the error asks for a dialog,
// through the hosting BaseActivity.
class InstantPayResultHandler(
    private val fragment: InstantPayHomeFragment
) : (ApiError) -> Unit {

    /**
     * The order of the type checks matters: an error that is an instance of more than one tested
     * type is handled by the first check it passes.
     */
    override fun invoke(error: ApiError) {
        // NotFoundError is checked first, and its inline message is the error's own
        // localizedMessage, while the NetworkError and UnprocessableEntityError branches below
        // substitute fixed strings.
        if (error is NotFoundError) {
            // A true showDialog sends control into the activity path, whose unchecked cast throws
            // if the fragment has no activity or its activity is not a BaseActivity, so the
            // handler relies on being attached to such a host.
            if (!error.showDialog) {
                // error.code is passed as the format argument of R.string.status_code, so the
                // status text comes from that resource and the numeric code together.
                fragment.showError(
                    error = error,
                    errorMessage = error.localizedMessage,
                    statusCode = fragment.getString(R.string.status_code, error.code)
                )
            } else {
                (fragment.activity as BaseActivity).let { activity ->
                    if (error is SessionExpiredError) {
                        // Session expired: clear it in the background and send the user back to login
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            // clearSession runs on Dispatchers.IO in the activity's
                            // lifecycleScope, so it is cancelled if the activity is destroyed, and
                            // the dialog below is shown at once without waiting for the session to
                            // be cleared.
                            activity.clearSession()
                        }
                        // Built with cancelable false and OnboardingRedirect(activity) as its
                        // listener, unlike the dialogs below, which all get a NoOpListener.
                        ErrorDialog(
                            activity,
                            R.string.session_expire,
                            R.string.session_expire_msg,
                            R.string.login,
                            iconRes = R.drawable.ic_red_cross,
                            listener = OnboardingRedirect(activity),
                            cancelable = false
                        ).show()
                    } else if (error is UnprocessableEntityError) {
                        // The inner chain tests the type afresh in its own order,
                        // SessionExpiredError, UnprocessableEntityError, NetworkError,
                        // NotFoundError, and the first match decides, whichever outer branch led
                        // here.
                        if (!error.showDialog) {
                            // A false flag here reports through the activity's onFailure with the
                            // generic something_went_wrong text instead of any message carried by
                            // the error.
                            activity.onFailure(
                                error = error,
                                errorMessage = activity.getString(R.string.something_went_wrong),
                                statusCode = activity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            // context is null once the fragment is detached; the let then does
                            // nothing, so no dialog appears and the error goes unreported.
                            fragment.context?.let {
                                // The detail is read from a fresh UnprocessableEntityError built
                                // around the something_went_wrong string, so the incoming error's
                                // own text never reaches this dialog.
                                ErrorDialog(
                                    it,
                                    title = R.string.error,
                                    detail = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage,
                                    positiveText = R.string.close,
                                    listener = NoOpListener(),
                                    iconRes = R.drawable.ic_red_cross
                                ).show()
                            }

                        }
                    } else if (error is NetworkError) {
                        // NetworkError follows the same two-way split: onFailure when the flag is
                        // false, a dialog when it is true.
                        if (!error.showDialog) {
                            // Arguments are positional here, in the same order as the named ones
                            // above: the error, the internet_error text, then the formatted status
                            // code.
                            activity.onFailure(
                                error,
                                activity.getString(R.string.internet_error),
                                activity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            fragment.context?.let {
                                // As in the previous dialog, the detail comes from a new
                                // NetworkError wrapping internet_error rather than from the
                                // incoming error.
                                ErrorDialog(
                                    it,
                                    title = R.string.error,
                                    detail = NetworkError(activity.getString(R.string.internet_error)).localizedMessage,
                                    positiveText = R.string.close,
                                    listener = NoOpListener(),
                                    iconRes = R.drawable.ic_red_cross
                                ).show()
                            }
                        }
                    } else if (error is NotFoundError) {
                        if (!error.showDialog) {
                            // A NotFoundError sent to onFailure keeps its own localizedMessage,
                            // the only inner report that does so.
                            activity.onFailure(
                                error,
                                error.localizedMessage,
                                activity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            fragment.context?.let {
                                // The dialog form of the same case replaces that text with the
                                // try_again_error string, wrapped in a new NotFoundError.
                                ErrorDialog(
                                    it,
                                    title = R.string.error,
                                    detail = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage,
                                    positiveText = R.string.close,
                                    listener = NoOpListener(),
                                    iconRes = R.drawable.ic_red_cross
                                ).show()
                            }
                        }
                    } else {
                        // Any other ApiError ends here; this is the one kind of dialog that shows
                        // the incoming error's own localizedMessage.
                        fragment.context?.let {
                            ErrorDialog(
                                context = it,
                                title = R.string.error,
                                detail = error.localizedMessage,
                                positiveText = R.string.close,
                                listener = NoOpListener(),
                                iconRes = R.drawable.ic_red_cross
                            ).show()
                        }
                    }
                }
            }
        } else {
            // Reached only when the error is not a NotFoundError. For example, a NetworkError with
            // showDialog false shows internet_error on the fragment with its code formatted into
            // status_code; with showDialog true it goes through the activity chain instead and
            // lands in the NetworkError dialog, unless it also matches SessionExpiredError or
            // UnprocessableEntityError.
            if (error is NetworkError) {
                if (!error.showDialog) {
                    // Unlike the NotFoundError branch, the inline message here is the fixed
                    // internet_error string, not the error's own text.
                    fragment.showError(
                        error = error,
                        errorMessage = fragment.getString(R.string.internet_error),
                        statusCode = fragment.getString(R.string.status_code, error.code)
                    )
                } else {
                    (fragment.activity as BaseActivity).let { activity ->
                        if (error is SessionExpiredError) {
                            // Session expired: clear it in the background and send the user back to login
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                // As in the NotFoundError block, session clearing is launched in
                                // the background and not awaited before the login dialog is built.
                                activity.clearSession()
                            }
                            // Session dialogs are created on the activity itself rather than on
                            // fragment.context, so they do not need the fragment to still have a
                            // context.
                            ErrorDialog(
                                activity,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                iconRes = R.drawable.ic_red_cross,
                                listener = OnboardingRedirect(activity),
                                cancelable = false
                            ).show()
                        } else if (error is UnprocessableEntityError) {
                            if (!error.showDialog) {
                                // The generic something_went_wrong text goes to onFailure together
                                // with the formatted status code.
                                activity.onFailure(
                                    error = error,
                                    errorMessage = activity.getString(R.string.something_went_wrong),
                                    statusCode = activity.getString(
                                        R.string.status_code,
                                        error.code
                                    )
                                )
                            } else {
                                // Skipped silently when the fragment has lost its context, as in
                                // every type-specific dialog branch of this handler.
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        title = R.string.error,
                                        detail = UnprocessableEntityError(
                                            activity.getString(R.string.something_went_wrong)
                                        ).localizedMessage,
                                        positiveText = R.string.close,
                                        listener = NoOpListener(),
                                        iconRes = R.drawable.ic_red_cross
                                    ).show()
                                }

                            }

                        } else if (error is NetworkError) {
                            if (!error.showDialog) {
                                // The network case reports internet_error to the activity with the
                                // error's code as the status argument.
                                activity.onFailure(
                                    error,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                // The dialog text is taken from a new NetworkError carrying
                                // internet_error, so the same wording appears whichever network
                                // failure occurred.
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        title = R.string.error,
                                        detail = NetworkError(
                                            activity.getString(R.string.internet_error)
                                        ).localizedMessage,
                                        positiveText = R.string.close,
                                        listener = NoOpListener(),
                                        iconRes = R.drawable.ic_red_cross
                                    ).show()
                                }
                            }

                        } else if (error is NotFoundError) {
                            if (!error.showDialog) {
                                // The error's own localizedMessage is kept when reporting to the
                                // activity.
                                activity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    activity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                // The dialog variant shows try_again_error instead, through a
                                // fresh NotFoundError.
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        title = R.string.error,
                                        detail = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage,
                                        positiveText = R.string.close,
                                        listener = NoOpListener(),
                                        iconRes = R.drawable.ic_red_cross
                                    ).show()
                                }

                            }
                        } else {
                            // Fallback dialog for types none of the inner checks recognise, shown
                            // with the incoming error's own localizedMessage and a close button.
                            fragment.context?.let {
                                ErrorDialog(
                                    context = it,
                                    title = R.string.error,
                                    detail = error.localizedMessage,
                                    positiveText = R.string.close,
                                    listener = NoOpListener(),
                                    iconRes = R.drawable.ic_red_cross
                                ).show()
                            }
                        }
                    }
                }
            } else if (error is UnprocessableEntityError) {
                // Reached only for an UnprocessableEntityError that is neither a NotFoundError nor
                // a NetworkError; with showDialog false the fragment shows something_went_wrong
                // inline with the formatted status code.
                if (!error.showDialog) {
                    fragment.showError(
                        error = error,
                        errorMessage = fragment.getString(R.string.something_went_wrong),
                        statusCode = fragment.getString(R.string.status_code, error.code)
                    )
                } else {
                    (fragment.activity as BaseActivity).let { activity ->
                        if (error is SessionExpiredError) {
                            // Session expired: clear it in the background and send the user back to login
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                // The same background session clearing on Dispatchers.IO as in the
                                // other blocks.
                                activity.clearSession()
                            }
                            ErrorDialog(
                                activity,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                iconRes = R.drawable.ic_red_cross,
                                listener = OnboardingRedirect(activity),
                                cancelable = false
                            ).show()
                        } else if (error is UnprocessableEntityError) {
                            if (!error.showDialog) {
                                // The fragment's showError is used only at the top level; inside
                                // this activity chain every report goes through onFailure instead.
                                activity.onFailure(
                                    error = error,
                                    errorMessage = activity.getString(R.string.something_went_wrong),
                                    statusCode = activity.getString(
                                        R.string.status_code,
                                        error.code
                                    )
                                )
                            } else {
                                // No context, no dialog: the let block is skipped when the
                                // fragment is detached.
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        title = R.string.error,
                                        detail = UnprocessableEntityError(
                                            activity.getString(R.string.something_went_wrong)
                                        ).localizedMessage,
                                        positiveText = R.string.close,
                                        listener = NoOpListener(),
                                        iconRes = R.drawable.ic_red_cross
                                    ).show()
                                }

                            }

                        } else if (error is NetworkError) {
                            if (!error.showDialog) {
                                // The network failure text is the fixed internet_error string,
                                // with error.code as the status format argument.
                                activity.onFailure(
                                    error,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        title = R.string.error,
                                        detail = NetworkError(
                                            activity.getString(R.string.internet_error)
                                        ).localizedMessage,
                                        positiveText = R.string.close,
                                        listener = NoOpListener(),
                                        iconRes = R.drawable.ic_red_cross
                                    ).show()
                                }
                            }

                        } else if (error is NotFoundError) {
                            if (!error.showDialog) {
                                activity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    activity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                fragment.context?.let {
                                    // try_again_error is wrapped in a new NotFoundError so the
                                    // dialog reads it through localizedMessage like the others.
                                    ErrorDialog(
                                        it,
                                        title = R.string.error,
                                        detail = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage,
                                        positiveText = R.string.close,
                                        listener = NoOpListener(),
                                        iconRes = R.drawable.ic_red_cross
                                    ).show()
                                }

                            }
                        } else {
                            fragment.context?.let {
                                // Catch-all dialog for this block; a close button with a
                                // NoOpListener is its only action.
                                ErrorDialog(
                                    context = it,
                                    title = R.string.error,
                                    detail = error.localizedMessage,
                                    positiveText = R.string.close,
                                    listener = NoOpListener(),
                                    iconRes = R.drawable.ic_red_cross
                                ).show()
                            }
                        }
                    }
                }

            } else {
                (fragment.activity as BaseActivity).let { activity ->
                    if (error is SessionExpiredError) {
                        // Session expired: clear it in the background and send the user back to login
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            // This outer else has no showDialog check, so any error outside the
                            // three outer types enters the activity chain whatever its flag; a
                            // SessionExpiredError matching none of those types is handled here,
                            // and its session clearing starts before the dialog.
                            activity.clearSession()
                        }
                        // Shown directly on the activity with OnboardingRedirect, so the session
                        // path never depends on the fragment's context.
                        ErrorDialog(
                            activity,
                            R.string.session_expire,
                            R.string.session_expire_msg,
                            R.string.login,
                            iconRes = R.drawable.ic_red_cross,
                            listener = OnboardingRedirect(activity),
                            cancelable = false
                        ).show()
                    } else if (error is UnprocessableEntityError) {
                        // Inside this block the showDialog flags still choose between onFailure
                        // and a dialog, even though the outer else ignored the flag.
                        if (!error.showDialog) {
                            activity.onFailure(
                                error = error,
                                errorMessage = activity.getString(R.string.something_went_wrong),
                                statusCode = activity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            // The dialog detail is the fixed something_went_wrong string, read
                            // through a new UnprocessableEntityError.
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    title = R.string.error,
                                    detail = UnprocessableEntityError(
                                        activity.getString(R.string.something_went_wrong)
                                    ).localizedMessage,
                                    positiveText = R.string.close,
                                    listener = NoOpListener(),
                                    iconRes = R.drawable.ic_red_cross
                                ).show()
                            }

                        }

                    } else if (error is NetworkError) {
                        // NetworkError in this block goes to onFailure with internet_error when
                        // the flag is false.
                        if (!error.showDialog) {
                            activity.onFailure(
                                error,
                                activity.getString(R.string.internet_error),
                                activity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            // Otherwise a dialog shows a fresh NetworkError's text, provided the
                            // fragment still has a context.
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    title = R.string.error,
                                    detail = NetworkError(
                                        activity.getString(R.string.internet_error)
                                    ).localizedMessage,
                                    positiveText = R.string.close,
                                    listener = NoOpListener(),
                                    iconRes = R.drawable.ic_red_cross
                                ).show()
                            }
                        }

                    } else if (error is NotFoundError) {
                        // NotFoundError in this block is reported with its own localizedMessage,
                        // or shown as a try_again_error dialog when the flag is true.
                        if (!error.showDialog) {
                            activity.onFailure(
                                error,
                                error.localizedMessage,
                                activity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    title = R.string.error,
                                    detail = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage,
                                    positiveText = R.string.close,
                                    listener = NoOpListener(),
                                    iconRes = R.drawable.ic_red_cross
                                ).show()
                            }
                        }

                    } else {
                        // Last resort for any other ApiError: a dialog with the incoming error's
                        // text, shown only while the fragment has a context.
                        fragment.context?.let {
                            ErrorDialog(
                                context = it,
                                title = R.string.error,
                                detail = error.localizedMessage,
                                positiveText = R.string.close,
                                listener = NoOpListener(),
                                iconRes = R.drawable.ic_red_cross
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
