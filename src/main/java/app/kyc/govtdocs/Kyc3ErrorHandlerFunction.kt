/*
 * Sends an ApiError to one of two displays for Kyc3Fragment's screen: an inline error through the
 * fragment's showError, or an activity-level dispatch run on the hosting BaseActivity. An if-chain
 * tests NotFoundError, then NetworkError, then UnprocessableEntityError. For these three types,
 * showDialog false gives inline display with a per-type message plus the status_code string, and
 * showDialog true falls into a shared when dispatch. Errors of any other type go straight to that
 * dispatch. The dispatch handles session expiry by starting a user reload coroutine and showing a
 * non-cancelable login dialog, and either shows or reports the other types with fixed messages.
 */
package app.kyc.govtdocs

import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.Kyc3Fragment
import app.dialogs.ErrorDialog
import kotlinx.coroutines.launch
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError

/**
 * Holds only the fragment, so every invoke reads the activity, context and strings at call time.
 * It must therefore be invoked while the fragment is attached, because getString, requireContext
 * and the BaseActivity cast all depend on that.
 */
class Kyc3ErrorHandlerFunction(
        private val fragment:Kyc3Fragment
): (ApiError) -> Unit{
        /**
         * Returns nothing. Each path ends in a showError call on the fragment, an onFailure call
         * on the activity, or an ErrorDialog, and the session-expiry path also launches a
         * coroutine. The type checks run in order, so if an error matched more than one of the
         * three checked types, the earliest check would decide.
         */
        override fun invoke(error: ApiError) {
                // NotFoundError is tested first of the three typed branches. Example: a
                // NotFoundError with showDialog false and code 404 ends at showError with its own
                // localizedMessage and the status_code resource formatted with 404.
                if (error is NotFoundError) {
                        // showDialog picks between inline display on the fragment and the
                        // activity-level dispatch below. False keeps the error on the screen
                        // itself.
                        if (!error.showDialog)
                                // Unlike the other two typed branches, this inline message is the
                                // error's own localizedMessage rather than a fixed string
                                // resource, so the text the error carries is what the user sees.
                                fragment.showError(
                                        error,
                                        error.localizedMessage,
                                        fragment.getString(
                                                R.string.status_code,
                                                error.code
                                        )
                                )
                        else {
                                // The unchecked cast requires the fragment to be hosted by a
                                // BaseActivity. A null activity (detached fragment) or a different
                                // activity class makes it throw before any dialog is shown.
                                val baseActivity =
                                        (fragment.activity as BaseActivity)
                                // Arms are tried top to bottom, so SessionExpiredError is matched
                                // before the more general types below it. The else arm catches any
                                // error that none of the named arms accepts.
                                when (error) {
                                        is SessionExpiredError -> {
                                                // launch returns at once, so the reload in
                                                // LoadUserCoroutine runs on Dispatchers.IO alongside
                                                // the dialog below rather than before it. Because it
                                                // runs in the activity's lifecycleScope, it is
                                                // cancelled if the activity is destroyed first.
                                                baseActivity.lifecycleScope
                                                        .launch(
                                                                kotlinx.coroutines.Dispatchers.IO,
                                                                block = LoadUserCoroutine(
                                                                        baseActivity
                                                                )
                                                        )
                                                // Uses the activity, not the fragment, as context,
                                                // with the session-expiry title and message and a
                                                // login button. The OnboardingRedirect listener is
                                                // bound to the same activity, and isCancelable is
                                                // passed as false.
                                                ErrorDialog(
                                                        baseActivity,
                                                        titleStringId = R.string.session_expire,
                                                        messageStringId = R.string.session_expire_msg,
                                                        drawableResId = R.drawable.ic_red_cross,
                                                        buttonText = R.string.login,
                                                        listener = OnboardingRedirect(
                                                                baseActivity
                                                        ),
                                                        isCancelable = false
                                                ).show()
                                        }
                                        is UnprocessableEntityError -> if (error.showDialog) {
                                                // The shown text does not come from the incoming
                                                // error. A fresh UnprocessableEntityError wrapping
                                                // the something_went_wrong string is built only to
                                                // read its localizedMessage.
                                                ErrorDialog(
                                                        fragment.requireContext(),
                                                        R.string.error,
                                                        drawableResId = R.drawable.ic_red_cross,
                                                        buttonText = R.string.close,
                                                        messageInString = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong)).localizedMessage
                                                ).show()
                                        } else baseActivity.onFailure(
                                                error,
                                                baseActivity.getString(R.string.something_went_wrong),
                                                baseActivity.getString(
                                                        R.string.status_code,
                                                        error.code
                                                )
                                        )
                                        is NetworkError -> if (error.showDialog) {
                                                // Same pattern for connectivity failures: the
                                                // message comes from a new NetworkError built around
                                                // the internet_error string, and the received
                                                // error's code and message do not appear in the
                                                // dialog.
                                                ErrorDialog(
                                                        fragment.requireContext(),
                                                        R.string.error,
                                                        drawableResId = R.drawable.ic_red_cross,
                                                        buttonText = R.string.close,
                                                        messageInString = NetworkError(baseActivity.getString(
                                                                R.string.internet_error)).localizedMessage
                                                ).show()
                                        } else {
                                                // Runs when showDialog is false. onFailure gets the
                                                // original error object, the fixed internet_error
                                                // text, and the status_code string filled with
                                                // error.code.
                                                baseActivity.onFailure(
                                                        error,
                                                        baseActivity.getString(
                                                                R.string.internet_error
                                                        ), baseActivity.getString(
                                                                R.string.status_code,
                                                                error.code
                                                        )
                                                )
                                        }
                                        is NotFoundError -> {
                                                // For NotFoundError the two outcomes use different
                                                // texts. The dialog shows try_again_error, while the
                                                // onFailure call passes the error's own
                                                // localizedMessage along with the formatted status
                                                // code.
                                                if (error.showDialog)
                                                        // Again the message comes from a freshly built
                                                        // NotFoundError wrapping the try_again_error string,
                                                        // not from the received error.
                                                        ErrorDialog(
                                                                fragment.requireContext(),
                                                                R.string.error,
                                                                drawableResId = R.drawable.ic_red_cross,
                                                                buttonText = R.string.close,
                                                                messageInString = NotFoundError(baseActivity.getString(R.string.try_again_error)
                                                                ).localizedMessage
                                                        ).show()
                                                else
                                                        baseActivity.onFailure(
                                                                error,
                                                                error.localizedMessage,
                                                                baseActivity.getString(
                                                                        R.string.status_code,
                                                                        error.code
                                                                )
                                                        )
                                        }
                                        else -> ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error,
                                                drawableResId = R.drawable.ic_red_cross,
                                                buttonText = R.string.close,
                                                messageInString = error.localizedMessage
                                        ).show()
                                }
                        }
                } else if (error is NetworkError) {
                        // Reached only by a NetworkError that is not also a NotFoundError, because
                        // the first check already took those.
                        if (!error.showDialog)
                                // Inline display uses the fixed internet_error string instead of
                                // the error's own message. Example: code 503 gives
                                // showError(error, internet_error text, status_code formatted with
                                // 503).
                                fragment.showError(
                                        error,
                                        fragment.getString(
                                                R.string.internet_error
                                        ), fragment.getString(
                                                R.string.status_code,
                                                error.code
                                        )
                                )
                        else {
                                // Same BaseActivity cast as the first branch, with the same
                                // requirement that the fragment is attached to a BaseActivity.
                                val baseActivity =
                                        (fragment.activity as BaseActivity)
                                // This branch holds a NetworkError with showDialog true, so its
                                // NetworkError arm shows the dialog unless the SessionExpiredError
                                // or UnprocessableEntityError arm, which come first, also matches
                                // it.
                                when (error) {
                                        is SessionExpiredError -> {
                                                // Starts the session reload on the IO dispatcher
                                                // inside the activity's lifecycleScope. The dialog
                                                // below does not wait for it to finish.
                                                baseActivity.lifecycleScope
                                                        .launch(
                                                                kotlinx.coroutines.Dispatchers.IO,
                                                                block = LoadUserCoroutine(
                                                                        baseActivity
                                                                )
                                                        )
                                                // Non-cancelable login dialog. Its
                                                // OnboardingRedirect listener is bound to the
                                                // activity rather than the fragment, so it does not
                                                // depend on this fragment's view.
                                                ErrorDialog(
                                                        baseActivity,
                                                        titleStringId = R.string.session_expire,
                                                        messageStringId = R.string.session_expire_msg,
                                                        drawableResId = R.drawable.ic_red_cross,
                                                        buttonText = R.string.login,
                                                        listener = OnboardingRedirect(
                                                                baseActivity
                                                        ),
                                                        isCancelable = false
                                                ).show()
                                        }
                                        is UnprocessableEntityError -> if (error.showDialog) {
                                                // Dialog text comes from something_went_wrong,
                                                // wrapped in a new UnprocessableEntityError,
                                                // whatever message the incoming error held.
                                                ErrorDialog(
                                                        fragment.requireContext(),
                                                        R.string.error,
                                                        drawableResId = R.drawable.ic_red_cross,
                                                        buttonText = R.string.close,
                                                        messageInString = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong)).localizedMessage
                                                ).show()
                                        } else baseActivity.onFailure(
                                                error,
                                                baseActivity.getString(R.string.something_went_wrong),
                                                baseActivity.getString(
                                                        R.string.status_code,
                                                        error.code
                                                )
                                        )
                                        is NetworkError -> if (error.showDialog) {
                                                // Shows internet_error wrapped in a new
                                                // NetworkError. The close button and red-cross
                                                // drawable match the other non-session dialogs.
                                                ErrorDialog(
                                                        fragment.requireContext(),
                                                        R.string.error,
                                                        drawableResId = R.drawable.ic_red_cross,
                                                        buttonText = R.string.close,
                                                        messageInString = NetworkError(baseActivity.getString(
                                                                R.string.internet_error)).localizedMessage
                                                ).show()
                                        } else {
                                                // onFailure receives three values in this order: the
                                                // original error object, the readable internet_error
                                                // text, and the status code formatted from
                                                // error.code.
                                                baseActivity.onFailure(
                                                        error,
                                                        baseActivity.getString(
                                                                R.string.internet_error
                                                        ), baseActivity.getString(
                                                                R.string.status_code,
                                                                error.code
                                                        )
                                                )
                                        }
                                        is NotFoundError -> {
                                                // This arm reads showDialog itself. Its two outcomes
                                                // are the try_again_error dialog and an onFailure
                                                // call carrying the error's own localizedMessage.
                                                if (error.showDialog)
                                                        // Built with requireContext(), which throws if the
                                                        // fragment is no longer attached when the error
                                                        // arrives.
                                                        ErrorDialog(
                                                                fragment.requireContext(),
                                                                R.string.error,
                                                                drawableResId = R.drawable.ic_red_cross,
                                                                buttonText = R.string.close,
                                                                messageInString = NotFoundError(baseActivity.getString(R.string.try_again_error)
                                                                ).localizedMessage
                                                        ).show()
                                                else
                                                        baseActivity.onFailure(
                                                                error,
                                                                error.localizedMessage,
                                                                baseActivity.getString(
                                                                        R.string.status_code,
                                                                        error.code
                                                                )
                                                        )
                                        }
                                        else -> ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error,
                                                drawableResId = R.drawable.ic_red_cross,
                                                buttonText = R.string.close,
                                                messageInString = error.localizedMessage
                                        ).show()
                                }
                        }
                } else if (error is UnprocessableEntityError) {
                        // Reached only by an UnprocessableEntityError that matched neither of the
                        // two earlier checks.
                        if (!error.showDialog)
                                // Inline display pairs the something_went_wrong text with the
                                // status code. For code 422, the third argument is the status_code
                                // resource formatted with 422.
                                fragment.showError(
                                        error,
                                        fragment.getString(
                                                R.string.something_went_wrong
                                        ), fragment.getString(
                                                R.string.status_code,
                                                error.code
                                        )
                                )
                        else {
                                // The cast needs a BaseActivity host here as well, because the
                                // dispatch below calls onFailure and lifecycleScope on it.
                                val baseActivity =
                                        (fragment.activity as BaseActivity)
                                // Same arm order as the other dispatches: session expiry first,
                                // then the three typed arms, then the else dialog using
                                // error.localizedMessage.
                                when (error) {
                                        is SessionExpiredError -> {
                                                // The reload coroutine is tied to the activity's
                                                // lifecycle, not the fragment's, so leaving this
                                                // fragment does not cancel it.
                                                baseActivity.lifecycleScope
                                                        .launch(
                                                                kotlinx.coroutines.Dispatchers.IO,
                                                                block = LoadUserCoroutine(
                                                                        baseActivity
                                                                )
                                                        )
                                                // Login button dialog. Passing false for
                                                // isCancelable and routing the listener through
                                                // OnboardingRedirect are the same as in the other
                                                // branches.
                                                ErrorDialog(
                                                        baseActivity,
                                                        titleStringId = R.string.session_expire,
                                                        messageStringId = R.string.session_expire_msg,
                                                        drawableResId = R.drawable.ic_red_cross,
                                                        buttonText = R.string.login,
                                                        listener = OnboardingRedirect(
                                                                baseActivity
                                                        ),
                                                        isCancelable = false
                                                ).show()
                                        }
                                        is UnprocessableEntityError -> if (error.showDialog) {
                                                // For this type the dialog shows the generic
                                                // something_went_wrong message, not a field-level
                                                // detail from the response.
                                                ErrorDialog(
                                                        fragment.requireContext(),
                                                        R.string.error,
                                                        drawableResId = R.drawable.ic_red_cross,
                                                        buttonText = R.string.close,
                                                        messageInString = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong)).localizedMessage
                                                ).show()
                                        } else baseActivity.onFailure(
                                                error,
                                                baseActivity.getString(R.string.something_went_wrong),
                                                baseActivity.getString(
                                                        R.string.status_code,
                                                        error.code
                                                )
                                        )
                                        is NetworkError -> if (error.showDialog) {
                                                // Connectivity dialog built from the internet_error
                                                // string. The original error's code is not shown
                                                // here, unlike on the onFailure path.
                                                ErrorDialog(
                                                        fragment.requireContext(),
                                                        R.string.error,
                                                        drawableResId = R.drawable.ic_red_cross,
                                                        buttonText = R.string.close,
                                                        messageInString = NetworkError(baseActivity.getString(
                                                                R.string.internet_error)).localizedMessage
                                                ).show()
                                        } else {
                                                // Non-dialog path: the activity's onFailure receives
                                                // the raw error and the two formatted strings.
                                                baseActivity.onFailure(
                                                        error,
                                                        baseActivity.getString(
                                                                R.string.internet_error
                                                        ), baseActivity.getString(
                                                                R.string.status_code,
                                                                error.code
                                                        )
                                                )
                                        }
                                        is NotFoundError -> {
                                                // The NotFoundError arm keeps its own message rule:
                                                // dialog text is try_again_error, and onFailure text
                                                // is the error's own localizedMessage.
                                                if (error.showDialog)
                                                        // Dialog with the error title, the red-cross
                                                        // drawable and the close button, shown through the
                                                        // fragment's context.
                                                        ErrorDialog(
                                                                fragment.requireContext(),
                                                                R.string.error,
                                                                drawableResId = R.drawable.ic_red_cross,
                                                                buttonText = R.string.close,
                                                                messageInString = NotFoundError(baseActivity.getString(R.string.try_again_error)
                                                                ).localizedMessage
                                                        ).show()
                                                else
                                                        baseActivity.onFailure(
                                                                error,
                                                                error.localizedMessage,
                                                                baseActivity.getString(
                                                                        R.string.status_code,
                                                                        error.code
                                                                )
                                                        )
                                        }
                                        else -> ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error,
                                                drawableResId = R.drawable.ic_red_cross,
                                                buttonText = R.string.close,
                                                messageInString = error.localizedMessage
                                        ).show()
                                }
                        }
                } else {
                        // Errors of none of the three checked types skip the outer showDialog test
                        // and the inline showError path entirely, and always go through the
                        // activity dispatch below.
                        val baseActivity =
                                (fragment.activity as BaseActivity)
                        // An error that matches none of the named arms ends in the else arm: a
                        // dialog whose text is error.localizedMessage, with the close button.
                        when (error) {
                                is SessionExpiredError -> {
                                        // This arm never reads showDialog, so any
                                        // SessionExpiredError reaching this branch starts the user
                                        // reload on IO and shows the login dialog whatever that
                                        // flag holds.
                                        baseActivity.lifecycleScope
                                                .launch(
                                                        kotlinx.coroutines.Dispatchers.IO,
                                                        block = LoadUserCoroutine(
                                                                baseActivity
                                                        )
                                                )
                                        // Built on the activity context with isCancelable false.
                                        // Leaving the dialog goes through the OnboardingRedirect
                                        // listener.
                                        ErrorDialog(
                                                baseActivity,
                                                titleStringId = R.string.session_expire,
                                                messageStringId = R.string.session_expire_msg,
                                                drawableResId = R.drawable.ic_red_cross,
                                                buttonText = R.string.login,
                                                listener = OnboardingRedirect(
                                                        baseActivity
                                                ),
                                                isCancelable = false
                                        ).show()
                                }
                                is UnprocessableEntityError -> if (error.showDialog) {
                                        // Dialog text is the something_went_wrong string, read
                                        // back through a new UnprocessableEntityError's
                                        // localizedMessage.
                                        ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error,
                                                drawableResId = R.drawable.ic_red_cross,
                                                buttonText = R.string.close,
                                                messageInString = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong)).localizedMessage
                                        ).show()
                                } else baseActivity.onFailure(
                                        error,
                                        baseActivity.getString(R.string.something_went_wrong),
                                        baseActivity.getString(
                                                R.string.status_code,
                                                error.code
                                        )
                                )
                                is NetworkError -> if (error.showDialog) {
                                        // Dialog text is the internet_error string, read back
                                        // through a new NetworkError's localizedMessage.
                                        ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error,
                                                drawableResId = R.drawable.ic_red_cross,
                                                buttonText = R.string.close,
                                                messageInString = NetworkError(baseActivity.getString(
                                                        R.string.internet_error)).localizedMessage
                                        ).show()
                                } else {
                                        // When showDialog is false, the failure goes to the
                                        // activity's onFailure with internet_error and the
                                        // formatted status code instead of a dialog.
                                        baseActivity.onFailure(
                                                error,
                                                baseActivity.getString(
                                                        R.string.internet_error
                                                ), baseActivity.getString(
                                                        R.string.status_code,
                                                        error.code
                                                )
                                        )
                                }
                                is NotFoundError -> {
                                        // A showDialog of true gives the try_again_error dialog,
                                        // and false reports through onFailure with the error's own
                                        // message.
                                        if (error.showDialog)
                                                // Same NotFoundError dialog as the other dispatches,
                                                // with its text taken from a new NotFoundError built
                                                // around try_again_error.
                                                ErrorDialog(
                                                        fragment.requireContext(),
                                                        R.string.error,
                                                        drawableResId = R.drawable.ic_red_cross,
                                                        buttonText = R.string.close,
                                                        messageInString = NotFoundError(baseActivity.getString(R.string.try_again_error)
                                                        ).localizedMessage
                                                ).show()
                                        else
                                                baseActivity.onFailure(
                                                        error,
                                                        error.localizedMessage,
                                                        baseActivity.getString(
                                                                R.string.status_code,
                                                                error.code
                                                        )
                                                )
                                }
                                else -> ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error,
                                        drawableResId = R.drawable.ic_red_cross,
                                        buttonText = R.string.close,
                                        messageInString = error.localizedMessage
                                ).show()
                        }

                }
        }
}
