/*
 * Turns one ApiError reported on the home screen into either an inline error state on the
 * HomeFragment or an ErrorDialog. The route depends on the error's type and its showDialog flag:
 * inline reports pair a message text with a status line formatted from error.code, while dialogs
 * mostly take their text from resource strings chosen by type. Any dialog route first resolves the
 * fragment's activity as a BaseActivity. A SessionExpiredError on such a route starts
 * LoadUserCoroutine in that activity's lifecycleScope and shows a login dialog wired to
 * OnboardingRedirect. No state is kept between calls, so each invoke decides from the error alone.
 */
package app.home.actions

import androidx.lifecycle.lifecycleScope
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
import com.pelnora.melvovan.ui.main.home.HomeFragment
import kotlinx.coroutines.launch

/**
 * Shows an API error on the home screen: inline when no dialog is wanted,
 * otherwise through the hosting activity's dialogs.
 */
class HomeErrorHandler(private val fragment: HomeFragment) : (ApiError) -> Unit {

    /**
     * Errors are tested in this order: NotFoundError, then NetworkError, then
     * UnprocessableEntityError, then everything else. In each case, showDialog false reports the
     * error inline or through the activity, and showDialog true shows a dialog. On a dialog path,
     * a SessionExpiredError error always gets the session-expiry dialog instead.
     */
    override fun invoke(error: ApiError) {
        // isOk is true only for a NotFoundError and drives the outermost split: not-found errors
        // go to the final else-if and else at the bottom, and everything else goes through the
        // network and unprocessable checks. The nested branches below test isOk, isNetwork and
        // isOk2 again rather than re-checking the error's type.
        val isOk = error is NotFoundError
        // Resource ids shared by the dialogs built below. The session-expiry title and message
        // appear only on the login dialog. The generic error title is used by every other dialog,
        // and the red-cross icon is used by all of them, the login dialog included.
        val sessionExpireMsg = R.string.session_expire_msg
        val sessionExpire = R.string.session_expire
        val errorTitle = R.string.error
        val redCross = R.drawable.ic_red_cross
        // The code is read once and used only to format the status_code string for inline reports.
        // For a code of 404 the status line is fragment.getString(R.string.status_code, 404), and
        // the same code is passed unchanged into every branch.
        val code = error.code
        if (!isOk) {
            // isNetwork splits the non-not-found errors: NetworkError is handled first, and every
            // other type, UnprocessableEntityError included, falls to the else branch further
            // down.
            val isNetwork = error is NetworkError
            if (isNetwork) {
                if (!error.showDialog) {
                    // A NetworkError without a dialog never shows its own message; the text is
                    // always the internet_error resource. For example, a NetworkError with code
                    // 503 and showDialog false becomes showErrorState(error, internet_error text,
                    // status_code formatted with 503), and nothing else is shown.
                    val message = fragment.getString(R.string.internet_error)
                    val status = fragment.getString(R.string.status_code, code)
                    fragment.showErrorState(error, message, status)
                } else {
                    // Each dialog route starts by resolving the hosting activity, and the cast is
                    // unchecked. If the fragment is detached, activity is null and the cast
                    // throws; an activity that is not a BaseActivity throws too. Dialog errors may
                    // therefore only be passed in while the fragment is attached to a
                    // BaseActivity.
                    val base = fragment.activity as BaseActivity
                    // Session expiry is checked before any other dialog type, so a SessionExpiredError
                    // never reaches the generic dialogs below.
                    if (error is SessionExpiredError) {
                        // LoadUserCoroutine runs in the activity's lifecycleScope on the IO
                        // dispatcher, so it is cancelled when that activity is destroyed and does
                        // not hold up the dialog below. That dialog is built and shown in the same
                        // call, whether or not the coroutine has run yet. Each session-expiry call
                        // starts a new coroutine, and nothing here checks for one already running.
                        base.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                            LoadUserCoroutine(base)()
                        }
                        // Unlike the other dialogs, the login dialog takes the activity itself as
                        // context, so it is not skipped when fragment.context is null. It is built
                        // with isCancellable false, a login button, and OnboardingRedirect for
                        // this activity as click listener, where the others get a close button and
                        // a NoOpListener. Two SessionExpiredError calls in a row give two such
                        // dialogs.
                        ErrorDialog(
                            context = base,
                            titleId = sessionExpire,
                            messageId = sessionExpireMsg,
                            positiveButtonTextId = R.string.login,
                            iconId = redCross,
                            clickListener = OnboardingRedirect(base),
                            isCancellable = false
                        ).show()
                    } else if (error !is UnprocessableEntityError) {
                        if (isNetwork) {
                            if (error.showDialog) {
                                // A NetworkError shown as a dialog also loses its own message. A
                                // new NetworkError is built from the internet_error string, and
                                // its localizedMessage becomes the dialog text, so the dialog
                                // reads the same for every network failure whatever its code.
                                val err = NetworkError(base.getString(R.string.internet_error))
                                // Dialogs built on fragment.context are skipped, with no other
                                // report, when that context is null.
                                fragment.context?.let { ctx ->
                                    ErrorDialog(
                                        context = ctx,
                                        titleId = errorTitle,
                                        positiveButtonTextId = R.string.close,
                                        iconId = redCross,
                                        clickListener = NoOpListener(),
                                        message = err.localizedMessage
                                    ).show()
                                }
                            } else {
                                val message = base.getString(R.string.internet_error)
                                val status = base.getString(R.string.status_code, code)
                                base.onFailure(error, message, status)
                            }
                        } else if (isOk) {
                            if (error.showDialog) {
                                val err = NotFoundError(base.getString(R.string.try_again_error))
                                fragment.context?.let { ctx ->
                                    ErrorDialog(
                                        context = ctx,
                                        titleId = errorTitle,
                                        positiveButtonTextId = R.string.close,
                                        iconId = redCross,
                                        clickListener = NoOpListener(),
                                        message = err.localizedMessage
                                    ).show()
                                }
                            } else {
                                val message = (error as NotFoundError).localizedMessage
                                val status = base.getString(R.string.status_code, code)
                                base.onFailure(error, message, status)
                            }
                        } else {
                            fragment.context?.let { ctx ->
                                ErrorDialog(
                                    context = ctx,
                                    titleId = errorTitle,
                                    positiveButtonTextId = R.string.close,
                                    iconId = redCross,
                                    clickListener = NoOpListener(),
                                    message = error.localizedMessage
                                ).show()
                            }
                        }
                    } else if (error.showDialog) {
                        val err = UnprocessableEntityError(
                            base.getString(R.string.something_went_wrong)
                        )
                        fragment.context?.let { ctx ->
                            ErrorDialog(
                                context = ctx,
                                titleId = errorTitle,
                                positiveButtonTextId = R.string.close,
                                iconId = redCross,
                                clickListener = NoOpListener(),
                                message = err.localizedMessage
                            ).show()
                        }
                    } else {
                        val message = base.getString(R.string.something_went_wrong)
                        val status = base.getString(R.string.status_code, code)
                        base.onFailure(error, message, status)
                    }
                }
            } else {
                val isOk2 = error is UnprocessableEntityError
                // isOk2 separates UnprocessableEntityError from all remaining non-network types.
                // The same flag is tested again further down in this branch, so changing the type
                // test here changes both places.
                if (isOk2) {
                    // An UnprocessableEntityError without a dialog is shown inline with the fixed
                    // something_went_wrong text instead of its own message. The status line still
                    // carries its code, so a 422 gives showErrorState(error, something_went_wrong
                    // text, status_code formatted with 422).
                    if (!error.showDialog) {
                        val message = fragment.getString(R.string.something_went_wrong)
                        val status = fragment.getString(R.string.status_code, code)
                        fragment.showErrorState(error, message, status)
                    } else {
                        val base = fragment.activity as BaseActivity
                        // As on the network route, expiry wins over type. An error that is both an
                        // UnprocessableEntityError and a SessionExpiredError, with showDialog
                        // true, gets the login dialog and the LoadUserCoroutine launch, not the
                        // something_went_wrong dialog.
                        if (error is SessionExpiredError) {
                            base.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                                LoadUserCoroutine(base)()
                            }
                            ErrorDialog(
                                context = base,
                                titleId = sessionExpire,
                                messageId = sessionExpireMsg,
                                positiveButtonTextId = R.string.login,
                                iconId = redCross,
                                clickListener = OnboardingRedirect(base),
                                isCancellable = false
                            ).show()
                        } else if (!isOk2) {
                            if (isNetwork) {
                                if (!error.showDialog) {
                                    val message = base.getString(R.string.internet_error)
                                    val status = base.getString(R.string.status_code, code)
                                    base.onFailure(error, message, status)
                                } else {
                                    val err = NetworkError(base.getString(R.string.internet_error))
                                    fragment.context?.let { ctx ->
                                        ErrorDialog(
                                            context = ctx,
                                            titleId = errorTitle,
                                            positiveButtonTextId = R.string.close,
                                            iconId = redCross,
                                            clickListener = NoOpListener(),
                                            message = err.localizedMessage
                                        ).show()
                                    }
                                }
                            } else if (isOk) {
                                if (!error.showDialog) {
                                    val message = (error as NotFoundError).localizedMessage
                                    val status = base.getString(R.string.status_code, code)
                                    base.onFailure(error, message, status)
                                } else {
                                    val err =
                                        NotFoundError(base.getString(R.string.try_again_error))
                                    fragment.context?.let { ctx ->
                                        ErrorDialog(
                                            context = ctx,
                                            titleId = errorTitle,
                                            positiveButtonTextId = R.string.close,
                                            iconId = redCross,
                                            clickListener = NoOpListener(),
                                            message = err.localizedMessage
                                        ).show()
                                    }
                                }
                            } else {
                                fragment.context?.let { ctx ->
                                    ErrorDialog(
                                        context = ctx,
                                        titleId = errorTitle,
                                        positiveButtonTextId = R.string.close,
                                        iconId = redCross,
                                        clickListener = NoOpListener(),
                                        message = error.localizedMessage
                                    ).show()
                                }
                            }
                        } else if (!error.showDialog) {
                            val message = base.getString(R.string.something_went_wrong)
                            val status = base.getString(R.string.status_code, code)
                            base.onFailure(error, message, status)
                        } else {
                            // An unprocessable error with a dialog shows the something_went_wrong
                            // text, carried by a freshly built UnprocessableEntityError, and never
                            // the original error's message.
                            val err = UnprocessableEntityError(
                                base.getString(R.string.something_went_wrong)
                            )
                            fragment.context?.let { ctx ->
                                ErrorDialog(
                                    context = ctx,
                                    titleId = errorTitle,
                                    positiveButtonTextId = R.string.close,
                                    iconId = redCross,
                                    clickListener = NoOpListener(),
                                    message = err.localizedMessage
                                ).show()
                            }
                        }
                    }
                } else if (!error.showDialog && error !is SessionExpiredError) {
                    // Every remaining type with showDialog false is shown inline with
                    // something_went_wrong. The SessionExpiredError exclusion in the condition is
                    // what sends a session expiry to the login dialog even when showDialog is
                    // false. Dropping it would report expiry as an inline something_went_wrong
                    // state with only a status line.
                    val message = fragment.getString(R.string.something_went_wrong)
                    val status = fragment.getString(R.string.status_code, code)
                    fragment.showErrorState(error, message, status)
                } else {
                    // Any other error with showDialog set, and a SessionExpiredError whatever
                    // showDialog says, ends in a dialog: the session-expiry dialog for
                    // SessionExpiredError, otherwise a dialog with the error's own message.
                    val base = fragment.activity as BaseActivity
                    if (error is SessionExpiredError) {
                        base.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                            LoadUserCoroutine(base)()
                        }
                        ErrorDialog(
                            context = base,
                            titleId = sessionExpire,
                            messageId = sessionExpireMsg,
                            positiveButtonTextId = R.string.login,
                            iconId = redCross,
                            clickListener = OnboardingRedirect(base),
                            isCancellable = false
                        ).show()
                    } else if (!isOk2) {
                        if (isNetwork) {
                            if (!error.showDialog) {
                                val message = base.getString(R.string.internet_error)
                                val status = base.getString(R.string.status_code, code)
                                base.onFailure(error, message, status)
                            } else {
                                val err = NetworkError(base.getString(R.string.internet_error))
                                fragment.context?.let { ctx ->
                                    ErrorDialog(
                                        context = ctx,
                                        titleId = errorTitle,
                                        positiveButtonTextId = R.string.close,
                                        iconId = redCross,
                                        clickListener = NoOpListener(),
                                        message = err.localizedMessage
                                    ).show()
                                }
                            }
                        } else if (isOk) {
                            if (!error.showDialog) {
                                val message = error.localizedMessage
                                val status = base.getString(R.string.status_code, code)
                                base.onFailure(error, message, status)
                            } else {
                                val err = NotFoundError(base.getString(R.string.try_again_error))
                                fragment.context?.let { ctx ->
                                    ErrorDialog(
                                        context = ctx,
                                        titleId = errorTitle,
                                        positiveButtonTextId = R.string.close,
                                        iconId = redCross,
                                        clickListener = NoOpListener(),
                                        message = err.localizedMessage
                                    ).show()
                                }
                            }
                        } else {
                            // An error of any other type with a dialog is the only dialog case
                            // that keeps the error's own localizedMessage as its text. It is shown
                            // under the generic error title with a close button and a
                            // NoOpListener. The network, unprocessable and not-found routes all
                            // swap in a resource string instead.
                            fragment.context?.let { ctx ->
                                ErrorDialog(
                                    context = ctx,
                                    titleId = errorTitle,
                                    positiveButtonTextId = R.string.close,
                                    iconId = redCross,
                                    clickListener = NoOpListener(),
                                    message = error.localizedMessage
                                ).show()
                            }
                        }
                    } else if (!error.showDialog) {
                        val message = base.getString(R.string.something_went_wrong)
                        val status = base.getString(R.string.status_code, code)
                        base.onFailure(error, message, status)
                    } else {
                        val err = UnprocessableEntityError(
                            base.getString(R.string.something_went_wrong)
                        )
                        fragment.context?.let { ctx ->
                            ErrorDialog(
                                context = ctx,
                                titleId = errorTitle,
                                positiveButtonTextId = R.string.close,
                                iconId = redCross,
                                clickListener = NoOpListener(),
                                message = err.localizedMessage
                            ).show()
                        }
                    }
                }
            }
        } else if (!error.showDialog) {
            // A NotFoundError without a dialog is the one inline case that shows the error's own
            // localizedMessage rather than a resource string. The status line is still formatted
            // from its code, so a 404 pairs that message with status_code formatted with 404.
            val message = error.localizedMessage
            val status = fragment.getString(R.string.status_code, code)
            fragment.showErrorState(error, message, status)
        } else {
            val base = fragment.activity as BaseActivity
            // A NotFoundError with a dialog is checked for session expiry first. Only when it is
            // not a SessionExpiredError does the when below choose a dialog by type.
            if (error !is SessionExpiredError) {
                // The when tests UnprocessableEntityError and NetworkError before NotFoundError. A
                // NotFoundError that also has one of those types therefore gets that type's dialog
                // text, not the try_again_error text.
                when (error) {
                    is UnprocessableEntityError -> {
                        if (!error.showDialog) {
                            val message = base.getString(R.string.something_went_wrong)
                            val status = base.getString(R.string.status_code, code)
                            base.onFailure(error, message, status)
                        } else {
                            val err = UnprocessableEntityError(
                                base.getString(R.string.something_went_wrong)
                            )
                            fragment.context?.let { ctx ->
                                ErrorDialog(
                                    context = ctx,
                                    titleId = errorTitle,
                                    positiveButtonTextId = R.string.close,
                                    iconId = redCross,
                                    clickListener = NoOpListener(),
                                    message = err.localizedMessage
                                ).show()
                            }
                        }
                    }

                    is NetworkError -> {
                        if (!error.showDialog) {
                            val message = base.getString(R.string.internet_error)
                            val status = base.getString(R.string.status_code, code)
                            base.onFailure(error, message, status)
                        } else {
                            val err = NetworkError(base.getString(R.string.internet_error))
                            fragment.context?.let { ctx ->
                                ErrorDialog(
                                    context = ctx,
                                    titleId = errorTitle,
                                    positiveButtonTextId = R.string.close,
                                    iconId = redCross,
                                    clickListener = NoOpListener(),
                                    message = err.localizedMessage
                                ).show()
                            }
                        }
                    }

                    is NotFoundError -> {
                        if (!error.showDialog) {
                            val message = error.localizedMessage
                            val status = base.getString(R.string.status_code, code)
                            base.onFailure(error, message, status)
                        } else {
                            // A not-found dialog swaps the error's message for the try_again_error
                            // text, carried by a newly built NotFoundError. This differs from the
                            // inline not-found route, which keeps the original message.
                            val err = NotFoundError(base.getString(R.string.try_again_error))
                            fragment.context?.let { ctx ->
                                ErrorDialog(
                                    context = ctx,
                                    titleId = errorTitle,
                                    positiveButtonTextId = R.string.close,
                                    iconId = redCross,
                                    clickListener = NoOpListener(),
                                    message = err.localizedMessage
                                ).show()
                            }
                        }
                    }

                    else -> {
                        fragment.context?.let { ctx ->
                            ErrorDialog(
                                context = ctx,
                                titleId = errorTitle,
                                positiveButtonTextId = R.string.close,
                                iconId = redCross,
                                clickListener = NoOpListener(),
                                message = error.localizedMessage
                            ).show()
                        }
                    }
                }
            } else {
                // Session expiry for not-found errors is handled the same way as in the other
                // SessionExpiredError branches.
                base.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                    LoadUserCoroutine(base)()
                }
                ErrorDialog(
                    context = base,
                    titleId = sessionExpire,
                    messageId = sessionExpireMsg,
                    positiveButtonTextId = R.string.login,
                    iconId = redCross,
                    clickListener = OnboardingRedirect(base),
                    isCancellable = false
                ).show()
            }
        }
    }
}
