/*
 * Turns an ApiError from a LocateAddressFragment into user feedback: a modal ErrorDialog, a call
 * to the host BaseActivity's onFailure with a message and a status-code string, or, on session
 * expiry, a background user reload plus a dialog leading to onboarding. The class is itself an
 * (ApiError) -> Unit, so an instance can be passed wherever that callback type is taken. The outer
 * when screens NotFoundError, NetworkError and UnprocessableEntityError on showAsDialog; flagged
 * ones and all other errors go through one inner dispatch, written out four times. That dispatch
 * casts the fragment's activity to BaseActivity, so the fragment must be attached to one.
 */
package app.address.handlers

import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.add_address.LocateAddressFragment
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps only the fragment reference and no other state, so one instance may serve any number of
 * errors; activity and context are read fresh on each call.
 */
class ErrorDialogHandler(private val fragment: LocateAddressFragment) : (ApiError) -> Unit {

    /**
     * Returns nothing; every outcome is a side effect: a dialog, a coroutine launch or an
     * onFailure call on the activity.
     */
    override fun invoke(error: ApiError) {
        // Kotlin's when takes the first branch whose test matches, in written order, here and in
        // each inner when. Example: a NetworkError with showAsDialog true skips the first branch,
        // passes the second branch's check, then inner reaches the NetworkError case unless it is
        // also a SessionExpiredError or UnprocessableEntityError, and ends in a dialog built from
        // internet_error.
        when (error) {
            is NotFoundError -> {
                // With showAsDialog false this branch ends without a dialog or an onFailure call,
                // and before the activity cast, so this path does not need a BaseActivity host.
                if (!error.showAsDialog) {
                    // Errors not meant for a dialog are not shown here
                    error.localizedMessage
                    // R.string.status_code is used as a format string with apiCode as its
                    // argument; Fragment.getString reads the fragment's context, so it throws if
                    // the fragment is detached.
                    fragment.getString(R.string.status_code, error.apiCode)
                } else {
                    (fragment.activity as BaseActivity).let {
                        // Checked against the base error type
                        when (error as ApiError) {
                            is SessionExpiredError -> {
                                // Launches LoadUserCoroutine on Dispatchers.IO in the activity's
                                // lifecycleScope, so it is cancelled when that activity is
                                // destroyed; launch returns at once, so the dialog below is shown
                                // without waiting for the reload.
                                it.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(it, null))
                                // Unlike the other dialogs, this one takes the activity as
                                // context, a resource id through description rather than
                                // descriptionText, a login button, and an OnboardingRedirect built
                                // on the same activity as its button listener.
                                ErrorDialog(
                                    context = it,
                                    titleText = R.string.session_expire,
                                    description = R.string.session_expire_msg,
                                    positiveBtnText = R.string.login,
                                    selfContext = false,
                                    iconDrawable = R.drawable.ic_red_cross,
                                    dialogButtonListener = OnboardingRedirect(it)
                                ).show()
                            }
                            is UnprocessableEntityError -> {
                                // With the flag off, the error goes to the activity's onFailure
                                // instead of a dialog, with the something_went_wrong text as
                                // message and the formatted status code.
                                if (!error.showAsDialog) {
                                    it.onFailure(
                                        error,
                                        it.getString(R.string.something_went_wrong),
                                        it.getString(R.string.status_code, error.apiCode)
                                    )
                                } else {
                                    // The description comes from a fresh UnprocessableEntityError
                                    // built around the something_went_wrong text, so the message
                                    // the incoming error carries is not shown.
                                    ErrorDialog(
                                        context = fragment.requireContext(),
                                        titleText = R.string.error,
                                        descriptionText = UnprocessableEntityError(it.getString(R.string.something_went_wrong)).localizedMessage,
                                        positiveBtnText = R.string.close,
                                        iconDrawable = R.drawable.ic_red_cross,
                                        dialogButtonListener = CloseDialogListener()
                                    ).show()
                                }
                            }
                            is NetworkError -> {
                                // This check tests showAsDialog as true first, the reverse of the
                                // one above; the two outcomes are the same kinds, dialog or
                                // onFailure.
                                if (error.showAsDialog) {
                                    // The description is internet_error wrapped in a new
                                    // NetworkError, and the context is fragment.requireContext(),
                                    // which throws IllegalStateException if the fragment is not
                                    // attached.
                                    ErrorDialog(
                                        context = fragment.requireContext(),
                                        titleText = R.string.error,
                                        descriptionText = NetworkError(it.getString(R.string.internet_error)).localizedMessage,
                                        positiveBtnText = R.string.close,
                                        iconDrawable = R.drawable.ic_red_cross,
                                        dialogButtonListener = CloseDialogListener()
                                    ).show()
                                } else {
                                    // onFailure gets the error, the internet_error text as message
                                    // and the status code built from this error's apiCode.
                                    it.onFailure(
                                        error,
                                        it.getString(R.string.internet_error),
                                        it.getString(R.string.status_code, error.apiCode)
                                    )
                                }
                            }
                            is NotFoundError -> {
                                // A NotFoundError dialog shows try_again_error, again wrapped in a
                                // new error object rather than taken from the incoming one.
                                if (error.showAsDialog) {
                                    ErrorDialog(
                                        context = fragment.requireContext(),
                                        titleText = R.string.error,
                                        descriptionText = NotFoundError(it.getString(R.string.try_again_error)).localizedMessage,
                                        positiveBtnText = R.string.close,
                                        iconDrawable = R.drawable.ic_red_cross,
                                        dialogButtonListener = CloseDialogListener()
                                    ).show()
                                } else {
                                    // Of the three onFailure paths in each copy, only this one
                                    // passes the error's own localizedMessage as the message
                                    // instead of a resource string.
                                    it.onFailure(
                                        error,
                                        error.localizedMessage,
                                        it.getString(R.string.status_code, error.apiCode)
                                    )
                                }
                            }
                            else -> {
                                // Any ApiError matching none of the four tested types gets a
                                // dialog with its own localizedMessage and a close button;
                                // onFailure is not called for it.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleText = R.string.error,
                                    descriptionText = error.localizedMessage,
                                    positiveBtnText = R.string.close,
                                    iconDrawable = R.drawable.ic_red_cross,
                                    dialogButtonListener = CloseDialogListener()
                                ).show()
                            }
                        }
                    }
                }
            }
            is NetworkError -> {
                // Same screening as the NotFoundError branch: a NetworkError with showAsDialog
                // false ends here with no dialog and no onFailure call.
                if (!error.showAsDialog) {
                    // Errors not meant for a dialog are not shown here
                    fragment.getString(R.string.internet_error)
                    // Same format call as in the first branch; fragment.getString here too needs
                    // an attached fragment even though nothing is shown.
                    fragment.getString(R.string.status_code, error.apiCode)
                } else {
                    (fragment.activity as BaseActivity).let {
                        // Checked against the base error type
                        when (error as ApiError) {
                            is SessionExpiredError -> {
                                // Same reload-and-redirect pair as in the first branch; the four
                                // copies of this dispatch match case for case, so a change to one
                                // has to be made in all four to keep errors handled alike.
                                it.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(it, null))
                                ErrorDialog(
                                    context = it,
                                    titleText = R.string.session_expire,
                                    description = R.string.session_expire_msg,
                                    positiveBtnText = R.string.login,
                                    selfContext = false,
                                    iconDrawable = R.drawable.ic_red_cross,
                                    dialogButtonListener = OnboardingRedirect(it)
                                ).show()
                            }
                            is UnprocessableEntityError -> {
                                if (!error.showAsDialog) {
                                    it.onFailure(
                                        error,
                                        it.getString(R.string.something_went_wrong),
                                        it.getString(R.string.status_code, error.apiCode)
                                    )
                                } else {
                                    // Each dialog gets its own new CloseDialogListener; the class
                                    // is used without an import, so it is declared in this
                                    // package.
                                    ErrorDialog(
                                        context = fragment.requireContext(),
                                        titleText = R.string.error,
                                        descriptionText = UnprocessableEntityError(it.getString(R.string.something_went_wrong)).localizedMessage,
                                        positiveBtnText = R.string.close,
                                        iconDrawable = R.drawable.ic_red_cross,
                                        dialogButtonListener = CloseDialogListener()
                                    ).show()
                                }
                            }
                            is NetworkError -> {
                                if (error.showAsDialog) {
                                    // The NetworkError dialog text never includes the incoming
                                    // error's own message, only the internet_error resource.
                                    ErrorDialog(
                                        context = fragment.requireContext(),
                                        titleText = R.string.error,
                                        descriptionText = NetworkError(it.getString(R.string.internet_error)).localizedMessage,
                                        positiveBtnText = R.string.close,
                                        iconDrawable = R.drawable.ic_red_cross,
                                        dialogButtonListener = CloseDialogListener()
                                    ).show()
                                } else {
                                    // Every onFailure call in this file passes
                                    // R.string.status_code formatted with the error's apiCode as
                                    // its third argument.
                                    it.onFailure(
                                        error,
                                        it.getString(R.string.internet_error),
                                        it.getString(R.string.status_code, error.apiCode)
                                    )
                                }
                            }
                            is NotFoundError -> {
                                if (error.showAsDialog) {
                                    ErrorDialog(
                                        context = fragment.requireContext(),
                                        titleText = R.string.error,
                                        descriptionText = NotFoundError(it.getString(R.string.try_again_error)).localizedMessage,
                                        positiveBtnText = R.string.close,
                                        iconDrawable = R.drawable.ic_red_cross,
                                        dialogButtonListener = CloseDialogListener()
                                    ).show()
                                } else {
                                    it.onFailure(
                                        error,
                                        error.localizedMessage,
                                        it.getString(R.string.status_code, error.apiCode)
                                    )
                                }
                            }
                            else -> {
                                // This fallback makes no onFailure call and starts no reload; the
                                // dialog's one button carries the close label and a
                                // CloseDialogListener.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleText = R.string.error,
                                    descriptionText = error.localizedMessage,
                                    positiveBtnText = R.string.close,
                                    iconDrawable = R.drawable.ic_red_cross,
                                    dialogButtonListener = CloseDialogListener()
                                ).show()
                            }
                        }
                    }
                }
            }
            is UnprocessableEntityError -> {
                // Screens on showAsDialog as the two branches above do; the first string read here
                // is something_went_wrong.
                if (!error.showAsDialog) {
                    // Errors not meant for a dialog are not shown here
                    fragment.getString(R.string.something_went_wrong)
                    fragment.getString(R.string.status_code, error.apiCode)
                } else {
                    (fragment.activity as BaseActivity).let {
                        // Checked against the base error type
                        when (error as ApiError) {
                            is SessionExpiredError -> {
                                // Dispatchers.IO keeps the reload off the main thread, while the
                                // dialog is created on the calling thread right after launch
                                // returns.
                                it.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(it, null))
                                // selfContext = false is passed only to the session dialogs; the
                                // others omit it, so ErrorDialog falls back to its default value
                                // there.
                                ErrorDialog(
                                    context = it,
                                    titleText = R.string.session_expire,
                                    description = R.string.session_expire_msg,
                                    positiveBtnText = R.string.login,
                                    selfContext = false,
                                    iconDrawable = R.drawable.ic_red_cross,
                                    dialogButtonListener = OnboardingRedirect(it)
                                ).show()
                            }
                            is UnprocessableEntityError -> {
                                if (!error.showAsDialog) {
                                    it.onFailure(
                                        error,
                                        it.getString(R.string.something_went_wrong),
                                        it.getString(R.string.status_code, error.apiCode)
                                    )
                                } else {
                                    // requireContext gives the fragment's context here, while the
                                    // session dialog above takes the activity directly.
                                    ErrorDialog(
                                        context = fragment.requireContext(),
                                        titleText = R.string.error,
                                        descriptionText = UnprocessableEntityError(it.getString(R.string.something_went_wrong)).localizedMessage,
                                        positiveBtnText = R.string.close,
                                        iconDrawable = R.drawable.ic_red_cross,
                                        dialogButtonListener = CloseDialogListener()
                                    ).show()
                                }
                            }
                            is NetworkError -> {
                                if (error.showAsDialog) {
                                    ErrorDialog(
                                        context = fragment.requireContext(),
                                        titleText = R.string.error,
                                        descriptionText = NetworkError(it.getString(R.string.internet_error)).localizedMessage,
                                        positiveBtnText = R.string.close,
                                        iconDrawable = R.drawable.ic_red_cross,
                                        dialogButtonListener = CloseDialogListener()
                                    ).show()
                                } else {
                                    it.onFailure(
                                        error,
                                        it.getString(R.string.internet_error),
                                        it.getString(R.string.status_code, error.apiCode)
                                    )
                                }
                            }
                            is NotFoundError -> {
                                if (error.showAsDialog) {
                                    ErrorDialog(
                                        context = fragment.requireContext(),
                                        titleText = R.string.error,
                                        descriptionText = NotFoundError(it.getString(R.string.try_again_error)).localizedMessage,
                                        positiveBtnText = R.string.close,
                                        iconDrawable = R.drawable.ic_red_cross,
                                        dialogButtonListener = CloseDialogListener()
                                    ).show()
                                } else {
                                    it.onFailure(
                                        error,
                                        error.localizedMessage,
                                        it.getString(R.string.status_code, error.apiCode)
                                    )
                                }
                            }
                            else -> {
                                // Shows the incoming error's localizedMessage under the generic
                                // error title, with the same red-cross icon every dialog in this
                                // file uses.
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleText = R.string.error,
                                    descriptionText = error.localizedMessage,
                                    positiveBtnText = R.string.close,
                                    iconDrawable = R.drawable.ic_red_cross,
                                    dialogButtonListener = CloseDialogListener()
                                ).show()
                            }
                        }
                    }
                }
            }
            else -> {
                (fragment.activity as BaseActivity).let {
                    // Here error keeps its declared ApiError type, so no cast is needed, and it
                    // reaches this when without the outer showAsDialog screening, so the session
                    // and fallback cases below do not read showAsDialog at all.
                    when (error) {
                        is SessionExpiredError -> {
                            // For example, a SessionExpiredError that is none of the three types
                            // tested in the outer when arrives here, starts the reload and shows
                            // the login dialog at once.
                            it.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(it, null))
                            ErrorDialog(
                                context = it,
                                titleText = R.string.session_expire,
                                description = R.string.session_expire_msg,
                                positiveBtnText = R.string.login,
                                selfContext = false,
                                iconDrawable = R.drawable.ic_red_cross,
                                dialogButtonListener = OnboardingRedirect(it)
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            if (!error.showAsDialog) {
                                it.onFailure(
                                    error,
                                    it.getString(R.string.something_went_wrong),
                                    it.getString(R.string.status_code, error.apiCode)
                                )
                            } else {
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleText = R.string.error,
                                    descriptionText = UnprocessableEntityError(it.getString(R.string.something_went_wrong)).localizedMessage,
                                    positiveBtnText = R.string.close,
                                    iconDrawable = R.drawable.ic_red_cross,
                                    dialogButtonListener = CloseDialogListener()
                                ).show()
                            }
                        }
                        is NetworkError -> {
                            if (error.showAsDialog) {
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleText = R.string.error,
                                    descriptionText = NetworkError(it.getString(R.string.internet_error)).localizedMessage,
                                    positiveBtnText = R.string.close,
                                    iconDrawable = R.drawable.ic_red_cross,
                                    dialogButtonListener = CloseDialogListener()
                                ).show()
                            } else {
                                it.onFailure(
                                    error,
                                    it.getString(R.string.internet_error),
                                    it.getString(R.string.status_code, error.apiCode)
                                )
                            }
                        }
                        is NotFoundError -> {
                            if (error.showAsDialog) {
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleText = R.string.error,
                                    descriptionText = NotFoundError(it.getString(R.string.try_again_error)).localizedMessage,
                                    positiveBtnText = R.string.close,
                                    iconDrawable = R.drawable.ic_red_cross,
                                    dialogButtonListener = CloseDialogListener()
                                ).show()
                            } else {
                                it.onFailure(
                                    error,
                                    error.localizedMessage,
                                    it.getString(R.string.status_code, error.apiCode)
                                )
                            }
                        }
                        else -> {
                            // This last fallback is the one dialog in this copy whose text comes
                            // from the incoming error rather than from a string resource.
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleText = R.string.error,
                                descriptionText = error.localizedMessage,
                                positiveBtnText = R.string.close,
                                iconDrawable = R.drawable.ic_red_cross,
                                dialogButtonListener = CloseDialogListener()
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
