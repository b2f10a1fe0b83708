/*
 * Turns an ApiError raised on the Kyc1Fragment screen into user feedback: an inline message
 * through the fragment's showError, a dialog, or, for a session expiry, a background user reload
 * plus a login prompt. The outer when sorts by error type and the showDialog flag; errors that
 * want a dialog, and any type outside the three named ones, fall through to an inner when run on
 * the hosting BaseActivity. That inner dispatch appears unchanged in four places, so a change to
 * one copy has to be made in all of them to keep the paths consistent.
 */
package app.kyc

import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_1.Kyc1Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Used as a function value taking an ApiError; it keeps only the fragment, for its strings,
 * context, activity and showError, and holds no other state, so one instance can handle repeated
 * errors.
 */
class KycResultHandler(private val fragment: Kyc1Fragment) : (ApiError) -> Unit {

    /**
     * Call this while the fragment is attached to a BaseActivity: every path except the three
     * inline showError calls casts fragment.activity to BaseActivity, and a null or different
     * activity makes that cast throw. Nothing here catches exceptions, and nothing is returned.
     */
    override fun invoke(error: ApiError) {
        // The first matching type wins. Example: a NetworkError with showDialog false and code 503
        // ends in fragment.showError with the internet_error text and status_code formatted with
        // 503; the same error with showDialog true goes to the inner when, where, unless it also
        // matches SessionExpiredError or UnprocessableEntityError, the NetworkError case opens a
        // dialog.
        when (error) {
            is NotFoundError -> {
                // Without a dialog, the error's own localizedMessage is shown inline with the
                // formatted status code; the network and unprocessable branches instead swap in a
                // fixed resource string.
                if (!error.showDialog) fragment.showError(
                    error,
                    error.localizedMessage,
                    fragment.getString(R.string.status_code, error.code)
                )
                else {
                    (fragment.activity as BaseActivity).run {
                        // Inside run, this is the BaseActivity, so lifecycleScope, getString and
                        // onFailure below resolve on the activity, not the fragment. Cases are
                        // tested in order, so an error that is also a SessionExpiredError is
                        // handled as a session expiry before its other types are looked at.
                        when (error) {
                            // Session expired: start the background task and ask the user to log in again
                            is SessionExpiredError -> {
                                // The reload runs in the activity's lifecycleScope on
                                // Dispatchers.IO, so it is cancelled when the activity is
                                // destroyed and runs off the main thread, where views must not be
                                // touched.
                                lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                // This dialog takes the activity as its context instead of
                                // fragment.context and sets isCancelable to false, so the login
                                // button, which runs OnboardingRedirect, is the intended way out
                                // of it.
                                ErrorDialog(
                                    this,
                                    title = R.string.session_expire,
                                    messageRes = R.string.session_expire_msg,
                                    buttonText = R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    onButtonClick = OnboardingRedirect(this),
                                    isCancelable = false
                                ).show()
                            }

                            is UnprocessableEntityError ->
                                if (!error.showDialog) onFailure(
                                    error,
                                    getString(R.string.something_went_wrong),
                                    getString(R.string.status_code, error.code)
                                )
                                else fragment.context?.let {
                                    // The dialog text comes from a fresh UnprocessableEntityError
                                    // built from the something_went_wrong string, not from the
                                    // received error, and no dialog appears when fragment.context
                                    // is null.
                                    ErrorDialog(
                                        it,
                                        title = R.string.error,
                                        buttonText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        onButtonClick = DialogCloseAction(),
                                        message = UnprocessableEntityError(
                                            getString(R.string.something_went_wrong)
                                        ).localizedMessage
                                    ).show()
                                }

                            is NetworkError -> if (error.showDialog) fragment.context?.let {
                                // The message is taken from a new NetworkError wrapping the
                                // internet_error string, so the received error's own text is not
                                // shown; a null fragment.context skips the dialog.
                                ErrorDialog(
                                    it,
                                    title = R.string.error,
                                    buttonText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    onButtonClick = DialogCloseAction(),
                                    message = NetworkError(getString(R.string.internet_error)).localizedMessage
                                ).show()
                            } else onFailure(
                                error,
                                getString(R.string.internet_error),
                                getString(R.string.status_code, error.code)
                            )
                            is NotFoundError ->
                                if (!error.showDialog) onFailure(
                                    error,
                                    error.localizedMessage,
                                    getString(R.string.status_code, error.code)
                                )
                                else fragment.context?.let {
                                    // The dialog shows the try_again_error text through a new
                                    // NotFoundError, whereas the inline path at the top of this
                                    // branch uses the received error's own localizedMessage.
                                    ErrorDialog(
                                        it,
                                        title = R.string.error,
                                        buttonText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        onButtonClick = DialogCloseAction(),
                                        message = NotFoundError(getString(R.string.try_again_error)).localizedMessage
                                    ).show()
                                }

                            else -> fragment.context?.let {
                                // Any ApiError matching none of the cases above gets a plain error
                                // dialog with its own localizedMessage and the close action, with
                                // no showDialog test.
                                ErrorDialog(
                                    it,
                                    title = R.string.error,
                                    buttonText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    onButtonClick = DialogCloseAction(),
                                    message = error.localizedMessage
                                ).show()
                            }
                        }
                    }
                }
            }

            is NetworkError -> {
                // Inline network failures ignore the error's own text and show the fixed
                // internet_error resource, next to the error's code formatted into status_code.
                if (!error.showDialog) fragment.showError(
                    error,
                    fragment.getString(R.string.internet_error),
                    fragment.getString(R.string.status_code, error.code)
                )
                else {
                    (fragment.activity as BaseActivity).run {
                        // Same ordered dispatch as in the NotFoundError branch; it runs only after
                        // showDialog has been found true.
                        when (error) {
                            is SessionExpiredError -> {
                                // Same IO reload as in the other session cases, bound to the
                                // activity's lifecycle.
                                lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                // Blocking login prompt built on the activity context, as in the
                                // other session cases.
                                ErrorDialog(
                                    this,
                                    title = R.string.session_expire,
                                    messageRes = R.string.session_expire_msg,
                                    buttonText = R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    onButtonClick = OnboardingRedirect(this),
                                    isCancelable = false
                                ).show()
                            }

                            is UnprocessableEntityError ->
                                if (!error.showDialog) onFailure(
                                    error,
                                    getString(R.string.something_went_wrong),
                                    getString(R.string.status_code, error.code)
                                )
                                else fragment.context?.let {
                                    // Fixed something_went_wrong text via a new
                                    // UnprocessableEntityError; nothing is shown without a
                                    // fragment context.
                                    ErrorDialog(
                                        it,
                                        title = R.string.error,
                                        buttonText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        onButtonClick = DialogCloseAction(),
                                        message = UnprocessableEntityError(
                                            getString(R.string.something_went_wrong)
                                        ).localizedMessage
                                    ).show()
                                }

                            is NetworkError -> if (error.showDialog) fragment.context?.let {
                                // Dialog with the internet_error text; a null fragment context
                                // means no dialog appears.
                                ErrorDialog(
                                    it,
                                    title = R.string.error,
                                    buttonText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    onButtonClick = DialogCloseAction(),
                                    message = NetworkError(getString(R.string.internet_error)).localizedMessage
                                ).show()
                            } else onFailure(
                                error,
                                getString(R.string.internet_error),
                                getString(R.string.status_code, error.code)
                            )
                            is NotFoundError ->
                                if (!error.showDialog) onFailure(
                                    error,
                                    error.localizedMessage,
                                    getString(R.string.status_code, error.code)
                                )
                                else fragment.context?.let {
                                    // Dialog shows the try_again_error text rather than the
                                    // received error's message.
                                    ErrorDialog(
                                        it,
                                        title = R.string.error,
                                        buttonText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        onButtonClick = DialogCloseAction(),
                                        message = NotFoundError(getString(R.string.try_again_error)).localizedMessage
                                    ).show()
                                }

                            else -> fragment.context?.let {
                                // Fallback dialog carrying the error's own localizedMessage.
                                ErrorDialog(
                                    it,
                                    title = R.string.error,
                                    buttonText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    onButtonClick = DialogCloseAction(),
                                    message = error.localizedMessage
                                ).show()
                            }
                        }
                    }
                }
            }

            is UnprocessableEntityError -> {
                // Without a dialog, the inline message is the fixed something_went_wrong string,
                // shown with the error's code formatted into status_code.
                if (!error.showDialog) fragment.showError(
                    error,
                    fragment.getString(R.string.something_went_wrong),
                    fragment.getString(R.string.status_code, error.code)
                )
                else {

                    (fragment.activity as BaseActivity).run {
                        // The ordered dispatch again; an error reaching it passed the
                        // UnprocessableEntityError test and has showDialog true.
                        when (error) {
                            is SessionExpiredError -> {
                                // Background user reload in the activity's lifecycleScope, as in
                                // the other session branches.
                                lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                // Non-cancelable session dialog whose login button starts
                                // OnboardingRedirect.
                                ErrorDialog(
                                    this,
                                    title = R.string.session_expire,
                                    messageRes = R.string.session_expire_msg,
                                    buttonText = R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    onButtonClick = OnboardingRedirect(this),
                                    isCancelable = false
                                ).show()
                            }

                            is UnprocessableEntityError ->
                                if (!error.showDialog) onFailure(
                                    error,
                                    getString(R.string.something_went_wrong),
                                    getString(R.string.status_code, error.code)
                                )
                                else fragment.context?.let {
                                    // Generic something_went_wrong dialog, skipped when
                                    // fragment.context is null.
                                    ErrorDialog(
                                        it,
                                        title = R.string.error,
                                        buttonText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        onButtonClick = DialogCloseAction(),
                                        message = UnprocessableEntityError(
                                            getString(R.string.something_went_wrong)
                                        ).localizedMessage
                                    ).show()
                                }

                            is NetworkError -> if (error.showDialog) fragment.context?.let {
                                // Network dialog with the fixed internet_error text instead of the
                                // error's own message.
                                ErrorDialog(
                                    it,
                                    title = R.string.error,
                                    buttonText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    onButtonClick = DialogCloseAction(),
                                    message = NetworkError(getString(R.string.internet_error)).localizedMessage
                                ).show()
                            } else onFailure(
                                error,
                                getString(R.string.internet_error),
                                getString(R.string.status_code, error.code)
                            )
                            is NotFoundError ->
                                if (!error.showDialog) onFailure(
                                    error,
                                    error.localizedMessage,
                                    getString(R.string.status_code, error.code)
                                )
                                else fragment.context?.let {
                                    // Dialog uses try_again_error rather than the received error's
                                    // message.
                                    ErrorDialog(
                                        it,
                                        title = R.string.error,
                                        buttonText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        onButtonClick = DialogCloseAction(),
                                        message = NotFoundError(getString(R.string.try_again_error)).localizedMessage
                                    ).show()
                                }

                            else -> fragment.context?.let {
                                // Last resort: the error's own localizedMessage in a closable
                                // dialog.
                                ErrorDialog(
                                    it,
                                    title = R.string.error,
                                    buttonText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    onButtonClick = DialogCloseAction(),
                                    message = error.localizedMessage
                                ).show()
                            }
                        }
                    }
                }
            }

            else -> {
                (fragment.activity as BaseActivity).run {
                    // Types outside the three above skip the showDialog test and go straight to
                    // the ordered dispatch, so a SessionExpiredError that is none of those three
                    // always starts the reload and the login prompt.
                    when (error) {
                        is SessionExpiredError -> {
                            // The reload is launched before the dialog is built, so it runs even
                            // if the user never presses login.
                            lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                            // Activity-context dialog, not cancelable, leading to
                            // OnboardingRedirect.
                            ErrorDialog(
                                this,
                                title = R.string.session_expire,
                                messageRes = R.string.session_expire_msg,
                                buttonText = R.string.login,
                                icon = R.drawable.ic_red_cross,
                                onButtonClick = OnboardingRedirect(this),
                                isCancelable = false
                            ).show()
                        }

                        is UnprocessableEntityError ->
                            if (!error.showDialog) onFailure(
                                error,
                                getString(R.string.something_went_wrong),
                                getString(R.string.status_code, error.code)
                            )
                            else fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    title = R.string.error,
                                    buttonText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    onButtonClick = DialogCloseAction(),
                                    message = UnprocessableEntityError(
                                        getString(R.string.something_went_wrong)
                                    ).localizedMessage
                                ).show()
                            }

                        is NetworkError -> if (error.showDialog) fragment.context?.let {
                            ErrorDialog(
                                it,
                                title = R.string.error,
                                buttonText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                onButtonClick = DialogCloseAction(),
                                message = NetworkError(getString(R.string.internet_error)).localizedMessage
                            ).show()
                        } else onFailure(
                            error,
                            getString(R.string.internet_error),
                            getString(R.string.status_code, error.code)
                        )
                        is NotFoundError ->
                            if (!error.showDialog) onFailure(
                                error,
                                error.localizedMessage,
                                getString(R.string.status_code, error.code)
                            )
                            else fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    title = R.string.error,
                                    buttonText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    onButtonClick = DialogCloseAction(),
                                    message = NotFoundError(getString(R.string.try_again_error)).localizedMessage
                                ).show()
                            }

                        else -> fragment.context?.let {
                            // Errors matching none of the listed types end here, showing their own
                            // localizedMessage in a closable dialog.
                            ErrorDialog(
                                it,
                                title = R.string.error,
                                buttonText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                onButtonClick = DialogCloseAction(),
                                message = error.localizedMessage
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
