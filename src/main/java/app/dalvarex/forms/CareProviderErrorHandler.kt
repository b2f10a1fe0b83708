/*
 * Routes each ApiError raised by a CareProviderFormFragment to one of three outlets: an error
 * banner in the fragment, the hosting BaseActivity's onFailure, or an ErrorDialog. The first split
 * is on type and showDialog: a NotFoundError, NetworkError or UnprocessableEntityError with
 * showDialog false gets a banner, each with its own choice of message, while every other case
 * reaches a second type dispatch. That second dispatch is the same block on every path. A
 * SessionExpiredError starts LoadUserCoroutine on the activity's lifecycleScope and shows a
 * non-cancelable dialog whose dismissal runs OnboardingRedirect; each of the three named types
 * shows a dialog with a fixed text when showDialog holds, or else goes to onFailure; anything else
 * shows a dialog with its own message. Nothing is stored between calls, the fragment is the only
 * shared state, and it must be attached to a BaseActivity host whenever a branch needs the
 * activity or a string.
 */
package app.dalvarex.forms

import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Shows an error either inside the fragment or through the hosting BaseActivity.
class CareProviderErrorHandler(
    val careProviderFragment: CareProviderFormFragment
) : (ApiError) -> Unit {
    /**
     * Called once per failure and returns nothing, so every outcome is a side effect on the
     * fragment, its activity or a new dialog; an error that matches no named type still ends in a
     * dialog unless the fragment has no context.
     */
    override fun invoke(error: ApiError) {
        // The outer split checks NotFoundError first, so its banner uses the error's own
        // localizedMessage, while the sibling banner branches below substitute fixed resource
        // strings.
        when (error) {
            is NotFoundError -> {
                // showDialog false means the failure is reported inline; getString here goes
                // through the fragment, which throws IllegalStateException if the fragment is no
                // longer attached.
                if (!error.showDialog) {
                    // The banner receives the error itself, a message line, and the status_code
                    // format resource filled with statusCode; for NotFoundError the message line
                    // is the error's own localizedMessage, unchanged.
                    careProviderFragment.showErrorBanner(
                        error,
                        error.localizedMessage,
                        careProviderFragment.getString(R.string.status_code, error.statusCode)
                    )
                } else {
                    // The cast requires the fragment to be attached and hosted by a BaseActivity;
                    // a null activity or any other Activity type makes this line throw before any
                    // dialog appears.
                    val activity = careProviderFragment.activity as BaseActivity
                    // This second dispatch is checked top to bottom and the first matching type
                    // wins, so SessionExpiredError takes precedence over the three other named
                    // types for any error that is also one of them.
                    when (error) {
                        is SessionExpiredError -> {
                            // LoadUserCoroutine for this activity is passed to launch before the
                            // session-expired dialog is built.
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            // The dialog is built on the activity rather than the fragment's
                            // context, and cancelable is false, so dismissal is its only exit and
                            // always runs OnboardingRedirect(activity); it is shown right away
                            // without waiting for LoadUserCoroutine, which runs concurrently on
                            // Dispatchers.IO and is cancelled with the activity's lifecycleScope.
                            ErrorDialog(
                                activity,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                icon = R.drawable.ic_red_cross,
                                onDismissListener = OnboardingRedirect(activity),
                                cancelable = false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            // showDialog chooses between a dialog built from the fragment's
                            // context and a hand-off to the activity's onFailure.
                            if (error.showDialog) {
                                // A fresh UnprocessableEntityError is built from the
                                // something_went_wrong string only so its localizedMessage can be
                                // read back as the dialog text; the received error's own message
                                // never reaches the user on this path, and a null fragment context
                                // means no dialog.
                                UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).let { unprocessableEntityError ->
                                    careProviderFragment.context?.let { context ->
                                        ErrorDialog(
                                            context,
                                            R.string.error,
                                            buttonText = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            onDismissListener = CloseDialogListener(),
                                            message = unprocessableEntityError.localizedMessage
                                        ).show()
                                    }
                                }
                            } else {
                                // onFailure gets the original error plus the generic
                                // something_went_wrong text and the formatted status line, so the
                                // receiver still sees the real statusCode.
                                activity.onFailure(
                                    error,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, error.statusCode)
                                )
                            }
                        }

                        is NetworkError -> {
                            // The same showDialog choice as the branch above, with internet_error
                            // as the replacement message.
                            if (error.showDialog) {
                                // The new NetworkError only carries internet_error into
                                // localizedMessage; a detached fragment with a null context skips
                                // the dialog silently.
                                NetworkError(
                                    activity.getString(R.string.internet_error)
                                ).let { networkError ->
                                    careProviderFragment.context?.let { context ->
                                        ErrorDialog(
                                            context,
                                            R.string.error,
                                            buttonText = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            onDismissListener = CloseDialogListener(),
                                            message = networkError.localizedMessage
                                        ).show()
                                    }
                                }
                            } else {
                                // The activity receives the original NetworkError, the
                                // internet_error text and the formatted status code.
                                activity.onFailure(
                                    error,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, error.statusCode)
                                )
                            }
                        }

                        is NotFoundError -> {
                            // For NotFoundError the dialog path uses the try_again_error text, but
                            // the onFailure path below keeps the error's own message.
                            if (error.showDialog) {
                                // Wrapping try_again_error in a new NotFoundError gives the dialog
                                // that text through localizedMessage and discards the received
                                // message.
                                NotFoundError(
                                    activity.getString(R.string.try_again_error)
                                ).let { notFoundError ->
                                    careProviderFragment.context?.let { context ->
                                        ErrorDialog(
                                            context,
                                            R.string.error,
                                            buttonText = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            onDismissListener = CloseDialogListener(),
                                            message = notFoundError.localizedMessage
                                        ).show()
                                    }
                                }
                            } else {
                                // Unlike the two branches above, the message passed on is the
                                // received error's localizedMessage, not a resource string.
                                activity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    activity.getString(R.string.status_code, error.statusCode)
                                )
                            }
                        }

                        else -> {
                            // Any other ApiError subtype shows its own localizedMessage; the
                            // dialog is created inside let and shown through ?.show(), so a null
                            // context skips both creation and display.
                            careProviderFragment.context?.let { context ->
                                ErrorDialog(
                                    context,
                                    R.string.error,
                                    buttonText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    onDismissListener = CloseDialogListener(),
                                    message = error.localizedMessage
                                )
                            }?.show()
                        }
                    }
                }
            }

            else -> {
                // Errors that are not NotFoundError arrive here; only NetworkError and
                // UnprocessableEntityError can get a banner, and every other type goes straight to
                // the activity-level dispatch.
                when (error) {
                    is NetworkError -> {
                        // A NetworkError with showDialog false becomes a banner whose message is
                        // always internet_error, whatever text the error carries.
                        if (!error.showDialog) {
                            // Both strings come from the fragment, so this call requires an
                            // attached fragment; the error object is passed through unchanged.
                            careProviderFragment.showErrorBanner(
                                error,
                                careProviderFragment.getString(R.string.internet_error),
                                careProviderFragment.getString(
                                    R.string.status_code,
                                    error.statusCode
                                )
                            )
                        } else {
                            // From here the code repeats the activity dispatch used for
                            // NotFoundError, with the same BaseActivity host requirement.
                            val activity = careProviderFragment.activity as BaseActivity
                            // Branch order matches the first dispatch; a change to one of the four
                            // copies of this block has to be made in all of them to keep outcomes
                            // consistent.
                            when (error) {
                                is SessionExpiredError -> {
                                    // This is the same session-expiry sequence: LoadUserCoroutine
                                    // through launch, then the non-cancelable dialog.
                                    activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                                    // Shown immediately after launch returns; because cancelable
                                    // is false, dismissal is the only exit, and it triggers
                                    // OnboardingRedirect for this activity.
                                    ErrorDialog(
                                        activity,
                                        R.string.session_expire,
                                        R.string.session_expire_msg,
                                        R.string.login,
                                        icon = R.drawable.ic_red_cross,
                                        onDismissListener = OnboardingRedirect(activity),
                                        cancelable = false
                                    ).show()
                                }

                                is UnprocessableEntityError -> {
                                    // showDialog again picks either a dialog with the
                                    // something_went_wrong text or a call to onFailure.
                                    if (error.showDialog) {
                                        // The fresh instance exists only to turn the resource
                                        // string into the dialog's localizedMessage.
                                        UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).let { unprocessableEntityError ->
                                            careProviderFragment.context?.let { context ->
                                                ErrorDialog(
                                                    context,
                                                    R.string.error,
                                                    buttonText = R.string.close,
                                                    icon = R.drawable.ic_red_cross,
                                                    onDismissListener = CloseDialogListener(),
                                                    message = unprocessableEntityError.localizedMessage
                                                ).show()
                                            }
                                        }
                                    } else {
                                        // Passes the original error, something_went_wrong and the
                                        // formatted statusCode to the activity.
                                        activity.onFailure(
                                            error,
                                            activity.getString(R.string.something_went_wrong),
                                            activity.getString(
                                                R.string.status_code,
                                                error.statusCode
                                            )
                                        )
                                    }
                                }

                                is NetworkError -> {
                                    // Here the error has already matched NetworkError in the outer
                                    // check with showDialog true, so a dialog-flagged network
                                    // failure lands in this branch unless it is also a
                                    // SessionExpiredError or UnprocessableEntityError, which are
                                    // checked first.
                                    if (error.showDialog) {
                                        // A NetworkError carrying internet_error supplies the
                                        // dialog message; a null fragment context means no dialog.
                                        NetworkError(
                                            activity.getString(R.string.internet_error)
                                        ).let { networkError ->
                                            careProviderFragment.context?.let { context ->
                                                ErrorDialog(
                                                    context,
                                                    R.string.error,
                                                    buttonText = R.string.close,
                                                    icon = R.drawable.ic_red_cross,
                                                    onDismissListener = CloseDialogListener(),
                                                    message = networkError.localizedMessage
                                                ).show()
                                            }
                                        }
                                    } else {
                                        // onFailure receives the NetworkError that came in, with
                                        // the internet_error text and its formatted status code.
                                        activity.onFailure(
                                            error,
                                            activity.getString(R.string.internet_error),
                                            activity.getString(
                                                R.string.status_code,
                                                error.statusCode
                                            )
                                        )
                                    }
                                }

                                is NotFoundError -> {
                                    // A NotFoundError match here uses try_again_error for the
                                    // dialog.
                                    if (error.showDialog) {
                                        // The received message is replaced by try_again_error
                                        // through a new NotFoundError's localizedMessage.
                                        NotFoundError(
                                            activity.getString(R.string.try_again_error)
                                        ).let { notFoundError ->
                                            careProviderFragment.context?.let { context ->
                                                ErrorDialog(
                                                    context,
                                                    R.string.error,
                                                    buttonText = R.string.close,
                                                    icon = R.drawable.ic_red_cross,
                                                    onDismissListener = CloseDialogListener(),
                                                    message = notFoundError.localizedMessage
                                                ).show()
                                            }
                                        }
                                    } else {
                                        // This onFailure call forwards the received
                                        // localizedMessage instead of a resource string.
                                        activity.onFailure(
                                            error,
                                            error.localizedMessage,
                                            activity.getString(
                                                R.string.status_code,
                                                error.statusCode
                                            )
                                        )
                                    }
                                }

                                else -> {
                                    // Fallback for any other type: a dialog with the error's own
                                    // localizedMessage, skipped when the fragment has no context.
                                    careProviderFragment.context?.let { context ->
                                        ErrorDialog(
                                            context,
                                            R.string.error,
                                            buttonText = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            onDismissListener = CloseDialogListener(),
                                            message = error.localizedMessage
                                        )
                                    }?.show()
                                }
                            }
                        }
                    }

                    is UnprocessableEntityError -> {
                        // An UnprocessableEntityError with showDialog false becomes a banner with
                        // the generic something_went_wrong text, not the error's own message.
                        if (!error.showDialog) {
                            // This is the same banner call as for network failures; getString on
                            // the fragment throws IllegalStateException if the fragment is no
                            // longer attached.
                            careProviderFragment.showErrorBanner(
                                error,
                                careProviderFragment.getString(R.string.something_went_wrong),
                                careProviderFragment.getString(
                                    R.string.status_code,
                                    error.statusCode
                                )
                            )
                        } else {
                            // A dialog-flagged UnprocessableEntityError needs a BaseActivity host,
                            // as in the other branches.
                            val activity = careProviderFragment.activity as BaseActivity
                            // Third copy of the activity dispatch; given the outer match, the
                            // UnprocessableEntityError branch below is the usual target unless
                            // SessionExpiredError matches first.
                            when (error) {
                                is SessionExpiredError -> {
                                    // launch returns at once, and LoadUserCoroutine runs on
                                    // Dispatchers.IO inside the activity's lifecycleScope while
                                    // the dialog below is built, with no ordering between its
                                    // completion and the user dismissing the dialog.
                                    activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                                    // Non-cancelable session dialog on the activity; dismissing it
                                    // runs OnboardingRedirect(activity).
                                    ErrorDialog(
                                        activity,
                                        R.string.session_expire,
                                        R.string.session_expire_msg,
                                        R.string.login,
                                        icon = R.drawable.ic_red_cross,
                                        onDismissListener = OnboardingRedirect(activity),
                                        cancelable = false
                                    ).show()
                                }

                                is UnprocessableEntityError -> {
                                    // When showDialog is true this shows a dialog with
                                    // something_went_wrong; otherwise the error goes to the
                                    // activity's onFailure.
                                    if (error.showDialog) {
                                        // The received error's text is replaced by
                                        // something_went_wrong through a new instance's
                                        // localizedMessage.
                                        UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).let { unprocessableEntityError ->
                                            careProviderFragment.context?.let { context ->
                                                ErrorDialog(
                                                    context,
                                                    R.string.error,
                                                    buttonText = R.string.close,
                                                    icon = R.drawable.ic_red_cross,
                                                    onDismissListener = CloseDialogListener(),
                                                    message = unprocessableEntityError.localizedMessage
                                                ).show()
                                            }
                                        }
                                    } else {
                                        // Forwards the original error, the generic text and the
                                        // statusCode-formatted line.
                                        activity.onFailure(
                                            error,
                                            activity.getString(R.string.something_went_wrong),
                                            activity.getString(
                                                R.string.status_code,
                                                error.statusCode
                                            )
                                        )
                                    }
                                }

                                is NetworkError -> {
                                    // Network branch of this copy, which shows an internet_error
                                    // dialog or calls onFailure.
                                    if (error.showDialog) {
                                        // As elsewhere, a new NetworkError exists only to deliver
                                        // internet_error as localizedMessage.
                                        NetworkError(
                                            activity.getString(R.string.internet_error)
                                        ).let { networkError ->
                                            careProviderFragment.context?.let { context ->
                                                ErrorDialog(
                                                    context,
                                                    R.string.error,
                                                    buttonText = R.string.close,
                                                    icon = R.drawable.ic_red_cross,
                                                    onDismissListener = CloseDialogListener(),
                                                    message = networkError.localizedMessage
                                                ).show()
                                            }
                                        }
                                    } else {
                                        // The activity gets the received error with internet_error
                                        // and its status code line.
                                        activity.onFailure(
                                            error,
                                            activity.getString(R.string.internet_error),
                                            activity.getString(
                                                R.string.status_code,
                                                error.statusCode
                                            )
                                        )
                                    }
                                }

                                is NotFoundError -> {
                                    // NotFoundError branch of this copy, which uses
                                    // try_again_error for the dialog.
                                    if (error.showDialog) {
                                        // The dialog text is try_again_error, read back through a
                                        // fresh NotFoundError.
                                        NotFoundError(
                                            activity.getString(R.string.try_again_error)
                                        ).let { notFoundError ->
                                            careProviderFragment.context?.let { context ->
                                                ErrorDialog(
                                                    context,
                                                    R.string.error,
                                                    buttonText = R.string.close,
                                                    icon = R.drawable.ic_red_cross,
                                                    onDismissListener = CloseDialogListener(),
                                                    message = notFoundError.localizedMessage
                                                ).show()
                                            }
                                        }
                                    } else {
                                        // The received localizedMessage is forwarded here,
                                        // matching the NotFoundError handling in the other copies.
                                        activity.onFailure(
                                            error,
                                            error.localizedMessage,
                                            activity.getString(
                                                R.string.status_code,
                                                error.statusCode
                                            )
                                        )
                                    }
                                }

                                else -> {
                                    // Any other type gets a dialog with its own localizedMessage,
                                    // but only if the fragment still has a context.
                                    careProviderFragment.context?.let { context ->
                                        ErrorDialog(
                                            context,
                                            R.string.error,
                                            buttonText = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            onDismissListener = CloseDialogListener(),
                                            message = error.localizedMessage
                                        )
                                    }?.show()
                                }
                            }
                        }
                    }

                    else -> {
                        // Every error whose type none of the outer checks name skips the banner
                        // and the showDialog test and goes straight to this dispatch, so this cast
                        // runs for each such error.
                        val activity = careProviderFragment.activity as BaseActivity
                        // Dispatch order matches the other three copies of this block.
                        when (error) {
                            is SessionExpiredError -> {
                                // A SessionExpiredError that reaches this path triggers the reload
                                // and the dialog whatever its showDialog value, because no
                                // showDialog check precedes this dispatch.
                                activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                                // Built on the activity with cancelable false;
                                // OnboardingRedirect(activity) runs on dismissal.
                                ErrorDialog(
                                    activity,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    onDismissListener = OnboardingRedirect(activity),
                                    cancelable = false
                                ).show()
                            }

                            is UnprocessableEntityError -> {
                                // Shows a dialog with something_went_wrong when showDialog is
                                // true, and otherwise calls onFailure.
                                if (error.showDialog) {
                                    // The generic text becomes the dialog message through a new
                                    // UnprocessableEntityError.
                                    UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).let { unprocessableEntityError ->
                                        careProviderFragment.context?.let { context ->
                                            ErrorDialog(
                                                context,
                                                R.string.error,
                                                buttonText = R.string.close,
                                                icon = R.drawable.ic_red_cross,
                                                onDismissListener = CloseDialogListener(),
                                                message = unprocessableEntityError.localizedMessage
                                            ).show()
                                        }
                                    }
                                } else {
                                    // onFailure gets the error, something_went_wrong and the
                                    // status code line.
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.something_went_wrong),
                                        activity.getString(R.string.status_code, error.statusCode)
                                    )
                                }
                            }

                            is NetworkError -> {
                                // Shows a dialog with internet_error when showDialog is true, and
                                // otherwise calls onFailure.
                                if (error.showDialog) {
                                    // A new NetworkError wraps internet_error for the dialog
                                    // message; with no context there is no dialog.
                                    NetworkError(
                                        activity.getString(R.string.internet_error)
                                    ).let { networkError ->
                                        careProviderFragment.context?.let { context ->
                                            ErrorDialog(
                                                context,
                                                R.string.error,
                                                buttonText = R.string.close,
                                                icon = R.drawable.ic_red_cross,
                                                onDismissListener = CloseDialogListener(),
                                                message = networkError.localizedMessage
                                            ).show()
                                        }
                                    }
                                } else {
                                    // onFailure gets the error, internet_error and the status code
                                    // line.
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.internet_error),
                                        activity.getString(R.string.status_code, error.statusCode)
                                    )
                                }
                            }

                            is NotFoundError -> {
                                // Shows a try_again_error dialog, or calls onFailure with the
                                // received message.
                                if (error.showDialog) {
                                    // A new NotFoundError supplies try_again_error as the dialog
                                    // text.
                                    NotFoundError(
                                        activity.getString(R.string.try_again_error)
                                    ).let { notFoundError ->
                                        careProviderFragment.context?.let { context ->
                                            ErrorDialog(
                                                context,
                                                R.string.error,
                                                buttonText = R.string.close,
                                                icon = R.drawable.ic_red_cross,
                                                onDismissListener = CloseDialogListener(),
                                                message = notFoundError.localizedMessage
                                            ).show()
                                        }
                                    }
                                } else {
                                    // Forwards the error's own localizedMessage, as every
                                    // NotFoundError onFailure call in this handler does.
                                    activity.onFailure(
                                        error,
                                        error.localizedMessage,
                                        activity.getString(R.string.status_code, error.statusCode)
                                    )
                                }
                            }

                            else -> {
                                // Final fallback of the whole handler: an error whose type no
                                // check names ends here and is shown with its own localizedMessage
                                // when a context exists.
                                careProviderFragment.context?.let { context ->
                                    ErrorDialog(
                                        context,
                                        R.string.error,
                                        buttonText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        onDismissListener = CloseDialogListener(),
                                        message = error.localizedMessage
                                    )
                                }?.show()
                            }
                        }
                    }
                }
            }
        }
    }
}
