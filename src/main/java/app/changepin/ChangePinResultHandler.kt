/*
 * Turns an ApiError from the change-PIN flow into UI feedback on the given fragment: either an
 * inline error state or a dialog on its host activity. invoke tests the error's type in a fixed
 * order: NotFoundError, then UnprocessableEntityError, then NetworkError, then anything else. For
 * the first three types, showAsDialog false selects fragment.showErrorState with a message and a
 * formatted status code, while true falls through to a type dispatch on the activity. That
 * dispatch is repeated in every branch; it handles InvalidAuthError with a user reload plus a
 * blocking session-expired dialog, and other kinds with a closable error dialog or the activity's
 * onFailure. Errors of none of the three types skip the showAsDialog check and go straight to the
 * dispatch.
 */
package app.changepin

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.InvalidAuthError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.security.change_pin.ChangePinFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialogs.ErrorDialog

/**
 * Implements the function type (ApiError) -> Unit, so an instance can be passed wherever a plain
 * error callback is expected. Only the fragment is held; its activity and context are read at each
 * call, so the result depends on the fragment's attachment at that moment.
 */
internal class ChangePinResultHandler(
    private val fragment: ChangePinFragment
) : (ApiError) -> Unit {

    /**
     * A call ends in at most one visible outcome: showErrorState, onFailure or one dialog, plus a
     * background user reload for session expiry. If the fragment has no context when a dialog is
     * chosen, nothing is shown.
     */
    override fun invoke(error: ApiError) {
        // NotFoundError is checked first, so an error that also matches a later-checked type takes
        // this branch.
        if (error is NotFoundError) {
            // Inline path: unlike the other two inline cases, which use fixed strings, this one
            // passes the error's own localizedMessage through.
            if (!error.showAsDialog) {
                // The third argument formats error.code into R.string.status_code; for example, a
                // code of 404 is the template's format argument, and the final wording depends on
                // that resource.
                fragment.showErrorState(
                    error,
                    error.localizedMessage,
                    fragment.getString(R.string.status_code, error.code)
                )
            } else {
                (fragment.activity as BaseActivity).apply {
                    // Inside apply, this is the BaseActivity, so getString, lifecycleScope and
                    // onFailure resolve against the activity. The as cast throws if activity is
                    // null (fragment detached) or of another type, so this path needs an attached
                    // BaseActivity.
                    when (error) {
                        is InvalidAuthError -> {
                            // The user reload runs on Dispatchers.IO inside the activity's
                            // lifecycleScope, so it is cancelled when the activity is destroyed.
                            // The dialog below is shown at once without waiting for it.
                            lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                            // cancelable = false leaves only the login button, whose
                            // OnboardingRedirect listener is built on the activity. This dialog
                            // uses the activity as its context, so unlike the others it does not
                            // depend on fragment.context.
                            ErrorDialog(
                                this,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                icon = R.drawable.ic_red_cross,
                                okListener = OnboardingRedirect(this),
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // The non-dialog route goes to the activity's onFailure with a generic
                            // message and the status text, rather than to the fragment's
                            // showErrorState.
                            if (!error.showAsDialog) onFailure(
                                error,
                                getString(R.string.something_went_wrong),
                                getString(R.string.status_code, error.code)
                            ) else
                                fragment.context?.let {
                                    // The dialog text is made by wrapping the generic string in a
                                    // fresh UnprocessableEntityError and reading its
                                    // localizedMessage, so the original error's message is not
                                    // shown. A null fragment.context means the fragment is
                                    // detached and the dialog is skipped.
                                    ErrorDialog(
                                        it,
                                        R.string.error,
                                        okText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        localizedMessage = UnprocessableEntityError(
                                            getString(R.string.something_went_wrong)
                                        ).localizedMessage,
                                        okListener = NoOpDialogListener()
                                    ).show()
                                }
                        }
                        is NetworkError -> {
                            // Connectivity failures use R.string.internet_error on both the
                            // onFailure route and the dialog below.
                            if (!error.showAsDialog) onFailure(
                                error,
                                getString(R.string.internet_error),
                                getString(R.string.status_code, error.code)
                            ) else
                                fragment.context?.let {
                                    // As above, the text comes from a new NetworkError around the
                                    // fixed string, not from the error being handled.
                                    ErrorDialog(
                                        it,
                                        R.string.error,
                                        okText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        localizedMessage = NetworkError(getString(R.string.internet_error)).localizedMessage,
                                        okListener = NoOpDialogListener()
                                    ).show()
                                }
                        }
                        is NotFoundError -> {
                            // NotFoundError keeps its own localizedMessage on the onFailure route,
                            // but its dialog below substitutes R.string.try_again_error.
                            if (!error.showAsDialog) onFailure(
                                error,
                                error.localizedMessage,
                                getString(R.string.status_code, error.code)
                            ) else
                                fragment.context?.let {
                                    // The error dialogs share one layout: R.string.error as the
                                    // title, a close button wired to NoOpDialogListener, and the
                                    // red-cross icon. Only the message differs.
                                    ErrorDialog(
                                        it,
                                        R.string.error,
                                        okText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        localizedMessage = NotFoundError(getString(R.string.try_again_error)).localizedMessage,
                                        okListener = NoOpDialogListener()
                                    ).show()
                                }
                        }
                        else -> {
                            // Any other ApiError type shows its own localizedMessage unchanged.
                            // This is the one dialog that trusts the incoming text.
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    R.string.error,
                                    okText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    localizedMessage = error.localizedMessage,
                                    okListener = NoOpDialogListener()
                                ).show()
                            }
                        }
                    }
                }
            }
        } else if (error is UnprocessableEntityError) {
            // Same inline/dialog split as for NotFoundError, but the inline message is always
            // R.string.something_went_wrong, so any text carried by the error is dropped.
            if (!error.showAsDialog) {
                // fragment.getString is needed here because the activity receiver from apply is
                // not in scope yet.
                fragment.showErrorState(
                    error,
                    fragment.getString(R.string.something_went_wrong),
                    fragment.getString(R.string.status_code, error.code)
                )
            } else {
                (fragment.activity as BaseActivity).apply {
                    // This dispatch duplicates the one in the NotFoundError branch and the two
                    // below. when picks the first matching is-check, so InvalidAuthError is tested
                    // before the others, and an edit to one copy has to be repeated in all four to
                    // keep behaviour the same.
                    when (error) {
                        is InvalidAuthError -> {
                            // Session expiry is handled the same way in every copy: the reload is
                            // launched first, then the non-cancelable dialog.
                            lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                            ErrorDialog(
                                this,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                icon = R.drawable.ic_red_cross,
                                okListener = OnboardingRedirect(this),
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // The onFailure arguments match those in the first dispatch: the
                            // generic text and the formatted code.
                            if (!error.showAsDialog) onFailure(
                                error,
                                getString(R.string.something_went_wrong),
                                getString(R.string.status_code, error.code)
                            ) else
                                fragment.context?.let {
                                    // The dialog message again comes from a wrapped generic
                                    // string; nothing is shown without a fragment context.
                                    ErrorDialog(
                                        it,
                                        R.string.error,
                                        okText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        localizedMessage = UnprocessableEntityError(
                                            getString(R.string.something_went_wrong)
                                        ).localizedMessage,
                                        okListener = NoOpDialogListener()
                                    ).show()
                                }
                        }
                        is NetworkError -> {
                            // R.string.internet_error is used whatever message the NetworkError
                            // carries.
                            if (!error.showAsDialog) onFailure(
                                error,
                                getString(R.string.internet_error),
                                getString(R.string.status_code, error.code)
                            ) else
                                fragment.context?.let {
                                    // The message comes from a new NetworkError around the fixed
                                    // string.
                                    ErrorDialog(
                                        it,
                                        R.string.error,
                                        okText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        localizedMessage = NetworkError(getString(R.string.internet_error)).localizedMessage,
                                        okListener = NoOpDialogListener()
                                    ).show()
                                }
                        }
                        is NotFoundError -> {
                            // Here the error's own localizedMessage goes to onFailure.
                            if (!error.showAsDialog) onFailure(
                                error,
                                error.localizedMessage,
                                getString(R.string.status_code, error.code)
                            ) else
                                fragment.context?.let {
                                    // The dialog replaces the error's text with
                                    // R.string.try_again_error.
                                    ErrorDialog(
                                        it,
                                        R.string.error,
                                        okText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        localizedMessage = NotFoundError(getString(R.string.try_again_error)).localizedMessage,
                                        okListener = NoOpDialogListener()
                                    ).show()
                                }
                        }
                        else -> {
                            // Fallback for other ApiError types: their localizedMessage is shown
                            // unchanged.
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    R.string.error,
                                    okText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    localizedMessage = error.localizedMessage,
                                    okListener = NoOpDialogListener()
                                ).show()
                            }
                        }
                    }
                }
            }
        } else if (error is NetworkError) {
            // Inline network failures show R.string.internet_error with the status code, mirroring
            // the onFailure arguments used in the dispatch.
            if (!error.showAsDialog) {
                // Called on the fragment directly, so this route does not need the BaseActivity
                // cast below.
                fragment.showErrorState(
                    error,
                    fragment.getString(R.string.internet_error),
                    fragment.getString(R.string.status_code, error.code)
                )
            } else {
                (fragment.activity as BaseActivity).apply {
                    // Third copy of the activity-side dispatch; it behaves the same as the two
                    // above.
                    when (error) {
                        is InvalidAuthError -> {
                            // The reload and the dialog use the activity as their scope and
                            // context, so they work even if fragment.context is null.
                            lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                            ErrorDialog(
                                this,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                icon = R.drawable.ic_red_cross,
                                okListener = OnboardingRedirect(this),
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // The activity's onFailure gets the generic message and the status
                            // text.
                            if (!error.showAsDialog) onFailure(
                                error,
                                getString(R.string.something_went_wrong),
                                getString(R.string.status_code, error.code)
                            ) else
                                fragment.context?.let {
                                    // The wrapped generic string becomes the dialog message.
                                    ErrorDialog(
                                        it,
                                        R.string.error,
                                        okText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        localizedMessage = UnprocessableEntityError(
                                            getString(R.string.something_went_wrong)
                                        ).localizedMessage,
                                        okListener = NoOpDialogListener()
                                    ).show()
                                }
                        }
                        is NetworkError -> {
                            // Fixed connectivity text plus the formatted code are handed to
                            // onFailure.
                            if (!error.showAsDialog) onFailure(
                                error,
                                getString(R.string.internet_error),
                                getString(R.string.status_code, error.code)
                            ) else
                                fragment.context?.let {
                                    // The message comes from the fixed internet_error string, not
                                    // from the original error.
                                    ErrorDialog(
                                        it,
                                        R.string.error,
                                        okText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        localizedMessage = NetworkError(getString(R.string.internet_error)).localizedMessage,
                                        okListener = NoOpDialogListener()
                                    ).show()
                                }
                        }
                        is NotFoundError -> {
                            // The error's own text is passed to onFailure on this route.
                            if (!error.showAsDialog) onFailure(
                                error,
                                error.localizedMessage,
                                getString(R.string.status_code, error.code)
                            ) else
                                fragment.context?.let {
                                    // The dialog shows R.string.try_again_error instead of the
                                    // server text.
                                    ErrorDialog(
                                        it,
                                        R.string.error,
                                        okText = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        localizedMessage = NotFoundError(
                                            getString(R.string.try_again_error)
                                        ).localizedMessage,
                                        okListener = NoOpDialogListener()
                                    ).show()
                                }
                        }
                        else -> {
                            // The incoming error's localizedMessage is shown as is.
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    R.string.error,
                                    okText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    localizedMessage = error.localizedMessage,
                                    okListener = NoOpDialogListener()
                                ).show()
                            }
                        }
                    }
                }
            }
        } else {
            (fragment.activity as BaseActivity).apply {
                // Errors of none of the three checked types reach this dispatch whatever their
                // showAsDialog value, so they never get the fragment's inline error state. The
                // cast has the same attached-BaseActivity requirement as the other branches.
                when (error) {
                    is InvalidAuthError -> {
                        // Expired session: the reload starts on the IO dispatcher, then the login
                        // dialog blocks further use until the redirect.
                        lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                        ErrorDialog(
                            this,
                            R.string.session_expire,
                            R.string.session_expire_msg,
                            R.string.login,
                            icon = R.drawable.ic_red_cross,
                            okListener = OnboardingRedirect(this),
                            cancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        // This branch is entered only if the type checked here matches after the
                        // outer checks failed, and it follows the same onFailure/dialog split as
                        // the other copies.
                        if (!error.showAsDialog) onFailure(
                            error,
                            getString(R.string.something_went_wrong),
                            getString(R.string.status_code, error.code)
                        ) else
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    R.string.error,
                                    okText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    localizedMessage = UnprocessableEntityError(
                                        getString(R.string.something_went_wrong)
                                    ).localizedMessage,
                                    okListener = NoOpDialogListener()
                                ).show()
                            }
                    }
                    is NetworkError -> {
                        // Same connectivity handling: fixed internet_error text on either route.
                        if (!error.showAsDialog) onFailure(
                            error,
                            getString(R.string.internet_error),
                            getString(R.string.status_code, error.code)
                        ) else
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    R.string.error,
                                    okText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    localizedMessage = NetworkError(getString(R.string.internet_error)).localizedMessage,
                                    okListener = NoOpDialogListener()
                                ).show()
                            }
                    }
                    is NotFoundError -> {
                        // The error's own message goes to onFailure; the dialog below uses the
                        // try-again text.
                        if (!error.showAsDialog) onFailure(
                            error,
                            error.localizedMessage,
                            getString(R.string.status_code, error.code)
                        ) else
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    R.string.error,
                                    okText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    localizedMessage = NotFoundError(
                                        getString(R.string.try_again_error)
                                    ).localizedMessage,
                                    okListener = NoOpDialogListener()
                                ).show()
                            }
                    }
                    else -> {
                        // Last fallback: any remaining ApiError is shown through its own
                        // localizedMessage, and only if the fragment still has a context.
                        fragment.context?.let {
                            ErrorDialog(
                                it,
                                R.string.error,
                                okText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                localizedMessage = error.localizedMessage,
                                okListener = NoOpDialogListener()
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
