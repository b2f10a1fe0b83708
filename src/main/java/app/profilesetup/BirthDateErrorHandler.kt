/*
 * Turns an ApiError raised on the birth-date setup screen into feedback for the user, either a
 * call to BaseActivity.onFailure or an ErrorDialog. The class is a function object, so an instance
 * can be passed wherever an (ApiError) -> Unit callback is expected. It first dispatches on the
 * error's type: NotFoundError, UnprocessableEntityError, NetworkError, or any other. On the dialog
 * paths it casts the fragment's activity to BaseActivity and dispatches a second time to pick the
 * session-expired login flow, onFailure, or a generic dialog. Every generic dialog uses the same
 * title, button and icon resources and DismissClickHandler as its listener.
 */
package app.profilesetup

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
import com.pelnora.melvovan.ui.user_profile_setup.SetBirthDateFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the function type (ApiError) -> Unit, so an instance is called like a function,
 * handler(error). The only state it holds is the fragment whose context, activity and strings it
 * uses, and it keeps nothing between calls.
 */
class BirthDateErrorHandler(val fragment: SetBirthDateFragment) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        // msgTitle, buttonName and icon are resource ids, not text. They are set once here and
        // passed unchanged to every generic ErrorDialog below. Changing one of them changes all of
        // those dialogs, but not the session-expired dialog, which names its own resources.
        var msgTitle = R.string.error
        var buttonName = R.string.close
        var icon = R.drawable.ic_red_cross
        // The HTTP status is read once for the status_code lookups in the outer branches. The
        // inner branches read error.code again, which is the same value on the same object.
        val httpCode = error.code
        // Branches are tried from top to bottom and the first matching type wins. An error that is
        // an instance of more than one of these classes is handled by the earliest matching
        // branch, and the final else covers every other ApiError.
        when (error) {
            is NotFoundError -> if (!error.showDialog) {
                error.localizedMessage
                fragment.getString(
                    R.string.status_code,
                    httpCode
                )
            } else {
                // Requires the fragment to be attached to a BaseActivity. If activity is null or
                // is another Activity type, this cast throws and nothing is shown. The activity is
                // needed for onFailure and for the lifecycle scope of the session-expired flow.
                val mActivity = fragment.activity as BaseActivity

                // Second dispatch, where again the first match wins. The SessionExpiredError case
                // comes before the type-specific cases, so a session-expired error that also
                // matches a later type always goes through the login flow.
                when (error) {
                    is SessionExpiredError -> {
                        // Session expired: ask the user to log in again
                        mActivity.lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(mActivity))
                        // The coroutine runs in the activity's lifecycleScope on the main
                        // dispatcher, so it is cancelled if the activity is destroyed. The dialog
                        // is built as soon as launch returns, without waiting for the coroutine,
                        // and is passed OnboardingRedirect as its listener with isCancelable set
                        // to false.
                        ErrorDialog(
                            mActivity, R.string.session_expire,
                            R.string.session_expire_msg, R.string.login,
                            icon = R.drawable.ic_red_cross,
                            dialogListener = OnboardingRedirect(mActivity),
                            isCancelable = false
                        ).show()

                    }
                    is NotFoundError -> {
                        if (!error.showDialog) {
                            // onFailure receives the original error, a display message and a
                            // status text. Here the display message is the server's own
                            // localizedMessage, and the status text is formatted from error.code,
                            // for example getString(R.string.status_code, 404). No dialog is built
                            // on this path.
                            mActivity.onFailure(
                                error, error.localizedMessage,
                                mActivity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            // A new NotFoundError is built only to carry the try_again_error text.
                            // Inside apply, this refers to the new object, so
                            // this.localizedMessage reads its message rather than the original
                            // error's text.
                            NotFoundError(mActivity.getString(R.string.try_again_error)).apply {
                                // context is null once the fragment is detached. In that case let
                                // is skipped, and the error passes with no dialog and no log.
                                fragment.context?.let { context ->
                                    ErrorDialog(
                                        context,
                                        msgTitle,
                                        buttonTxt = buttonName,
                                        message = this.localizedMessage,
                                        icon = icon,
                                        dialogListener = DismissClickHandler()
                                    ).show()
                                }
                            }

                        }
                    }
                    is UnprocessableEntityError -> {
                        if (!error.showDialog) {
                            // For this type the server text is not shown. onFailure gets the
                            // generic something_went_wrong string, plus the status code (for
                            // example 422) formatted into status_code.
                            mActivity.onFailure(
                                error,
                                mActivity.getString(R.string.something_went_wrong),
                                mActivity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            // Uses the same wrapping as the not-found dialog, but the new error
                            // carries something_went_wrong, so the dialog shows that fixed text.
                            UnprocessableEntityError(mActivity.getString(R.string.something_went_wrong)).apply {
                                fragment.context?.let { context ->
                                    ErrorDialog(
                                        context,
                                        msgTitle,
                                        buttonTxt = buttonName,
                                        message = this.localizedMessage,
                                        icon = icon,
                                        dialogListener = DismissClickHandler()
                                    ).show()
                                }
                            }

                        }
                    }
                    is NetworkError -> {
                        if (!error.showDialog) {
                            // Network errors use the internet_error text both with and without a
                            // dialog, so the user sees the same wording either way.
                            mActivity.onFailure(
                                error,
                                mActivity.getString(R.string.internet_error),
                                mActivity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            // The dialog path wraps internet_error in a new NetworkError and reads
                            // it back through localizedMessage. It uses the shared title, close
                            // button and red-cross icon.
                            NetworkError(mActivity.getString(R.string.internet_error)).apply {
                                fragment.context?.let { context ->
                                    ErrorDialog(
                                        context,
                                        msgTitle,
                                        buttonTxt = buttonName,
                                        message = this.localizedMessage,
                                        icon = icon,
                                        dialogListener = DismissClickHandler()
                                    ).show()
                                }
                            }

                        }
                    }
                    else -> {
                        // Any other error type shows its own localizedMessage unchanged in the
                        // generic dialog. If the fragment has no context, nothing is shown.
                        fragment.context?.let { context ->
                            ErrorDialog(
                                context,
                                msgTitle,
                                buttonTxt = buttonName,
                                message = error.localizedMessage,
                                icon = icon,
                                dialogListener = DismissClickHandler()
                            ).show()
                        }


                    }
                }
            }

            is UnprocessableEntityError -> {
                // This outer branch reaches the activity and dialogs only when showDialog is true.
                // When it is false, the branch only looks up strings and shows nothing.
                if (!error.showDialog) {
                    fragment.getString(
                        R.string.something_went_wrong
                    )
                    fragment.getString(
                        R.string.status_code,
                        httpCode
                    )
                } else {
                    // Has the same attachment precondition as the not-found branch. The inner
                    // dispatch that follows matches it case for case. Only the argument order in
                    // the ErrorDialog calls differs, and named arguments make that order
                    // irrelevant.
                    val mActivity = fragment.activity as BaseActivity

                    when (error) {
                        is SessionExpiredError -> {
                            // Session-expired handling matches the other outer branches: the
                            // LoadUserCoroutine launch comes first, then the login dialog with
                            // OnboardingRedirect.
                            mActivity.lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(mActivity))
                            ErrorDialog(
                                mActivity, R.string.session_expire,
                                R.string.session_expire_msg, R.string.login,
                                icon = R.drawable.ic_red_cross,
                                dialogListener = OnboardingRedirect(mActivity),
                                isCancelable = false
                            ).show()
                        }
                        is NotFoundError -> {
                            if (!error.showDialog) {
                                // Passes the original error's localizedMessage through as the
                                // display text. The unprocessable and network cases replace it
                                // with fixed strings.
                                mActivity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    mActivity.getString(
                                        R.string.status_code,
                                        error.code
                                    )
                                )

                            } else {
                                // The message shown is try_again_error, carried by a new
                                // NotFoundError, never the server's text.
                                NotFoundError(mActivity.getString(R.string.try_again_error)).apply {
                                    fragment.context?.let { context ->
                                        ErrorDialog(
                                            context,
                                            msgTitle,
                                            buttonTxt = buttonName,
                                            message = this.localizedMessage,
                                            icon = icon,
                                            dialogListener = DismissClickHandler()
                                        ).show()
                                    }

                                }

                            }
                        }
                        is UnprocessableEntityError -> {
                            if (!error.showDialog) {
                                // The generic something_went_wrong text goes to onFailure together
                                // with the formatted status code, so onFailure always gets a
                                // non-server message for this type.
                                mActivity.onFailure(
                                    error,
                                    mActivity.getString(R.string.something_went_wrong),
                                    mActivity.getString(R.string.status_code, error.code)
                                )


                            } else {
                                // In the dialog variant, this.localizedMessage refers to the new
                                // UnprocessableEntityError made from something_went_wrong.
                                UnprocessableEntityError(mActivity.getString(R.string.something_went_wrong)).apply {
                                    fragment.context?.let { context ->
                                        ErrorDialog(
                                            context,
                                            msgTitle,
                                            icon = icon,
                                            buttonTxt = buttonName,
                                            message = this.localizedMessage,
                                            dialogListener = DismissClickHandler()
                                        ).show()
                                    }
                                }

                            }
                        }
                        is NetworkError -> {
                            if (!error.showDialog) {
                                // The status code is formatted into status_code. For code 503, for
                                // example, that is getString(R.string.status_code, 503), shown
                                // next to internet_error.
                                mActivity.onFailure(
                                    error,
                                    mActivity.getString(R.string.internet_error),
                                    mActivity.getString(
                                        R.string.status_code,
                                        error.code
                                    )
                                )
                            } else {
                                // The dialog is shown only while the fragment has a context, with
                                // internet_error as the message.
                                NetworkError(mActivity.getString(R.string.internet_error)).apply {
                                    fragment.context?.let { context ->
                                        ErrorDialog(
                                            context,
                                            msgTitle,
                                            icon = icon,
                                            buttonTxt = buttonName,
                                            message = this.localizedMessage,
                                            dialogListener = DismissClickHandler()
                                        ).show()
                                    }
                                }

                            }
                        }
                        else -> {
                            // Any remaining type shows its own localizedMessage. Unlike the typed
                            // cases, no replacement text is substituted.
                            fragment.context?.let { context ->
                                ErrorDialog(
                                    context,
                                    msgTitle,
                                    icon = icon,
                                    buttonTxt = buttonName,
                                    message = error.localizedMessage,
                                    dialogListener = DismissClickHandler()
                                ).show()
                            }


                        }
                    }
                }

            }
            is NetworkError -> {
                // When showDialog is false, network errors end here, as in the other outer
                // branches, with no onFailure call and no dialog.
                if (!error.showDialog) {
                    fragment.getString(
                        R.string.internet_error
                    )
                    fragment.getString(
                        R.string.status_code,
                        httpCode
                    )
                } else {
                    // The cast needs an attached BaseActivity; a detached fragment makes it throw.
                    val mActivity = fragment.activity as BaseActivity

                    when (error) {
                        is SessionExpiredError -> {
                            // Starts the same LoadUserCoroutine on the main dispatcher, then the
                            // same login dialog as every other session-expired case.
                            mActivity.lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(mActivity))
                            ErrorDialog(
                                mActivity, R.string.session_expire,
                                R.string.session_expire_msg, R.string.login,
                                icon = R.drawable.ic_red_cross,
                                dialogListener = OnboardingRedirect(mActivity),
                                isCancelable = false
                            ).show()
                        }
                        is NotFoundError -> {
                            if (!error.showDialog) {
                                // The server's localizedMessage and the formatted status code go
                                // to onFailure, and no dialog is built.
                                mActivity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    mActivity.getString(
                                        R.string.status_code,
                                        error.code
                                    )
                                )
                            } else {
                                // try_again_error is carried by a new NotFoundError, so the dialog
                                // never shows the server's message for this type.
                                NotFoundError(mActivity.getString(R.string.try_again_error)).apply {
                                    fragment.context?.let { context ->
                                        ErrorDialog(
                                            context,
                                            msgTitle,
                                            buttonTxt = buttonName,
                                            message = this.localizedMessage,
                                            icon = icon,
                                            dialogListener = DismissClickHandler()
                                        ).show()
                                    }

                                }

                            }
                        }
                        is UnprocessableEntityError -> {
                            if (!error.showDialog) {
                                // onFailure gets something_went_wrong rather than the server text,
                                // with the status code formatted into status_code.
                                mActivity.onFailure(
                                    error,
                                    mActivity.getString(R.string.something_went_wrong),
                                    mActivity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                // The shared title, close button and icon are used, with the
                                // wrapped something_went_wrong text as the message.
                                UnprocessableEntityError(mActivity.getString(R.string.something_went_wrong)).apply {
                                    fragment.context?.let { context ->
                                        ErrorDialog(
                                            context,
                                            msgTitle,
                                            icon = icon,
                                            buttonTxt = buttonName,
                                            message = this.localizedMessage,
                                            dialogListener = DismissClickHandler()
                                        ).show()
                                    }

                                }

                            }
                        }
                        is NetworkError -> {
                            if (!error.showDialog) {
                                // internet_error is passed as the display message, with error.code
                                // formatted into status_code.
                                mActivity.onFailure(
                                    error,
                                    mActivity.getString(R.string.internet_error),
                                    mActivity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                // The dialog appears only if the fragment still has a context;
                                // otherwise the error passes silently.
                                NetworkError(mActivity.getString(R.string.internet_error)).apply {
                                    fragment.context?.let { context ->
                                        ErrorDialog(
                                            context,
                                            msgTitle,
                                            icon = icon,
                                            buttonTxt = buttonName,
                                            message = this.localizedMessage,
                                            dialogListener = DismissClickHandler()
                                        ).show()
                                    }

                                }
                            }
                        }
                        else -> {
                            // Any other type shows its own localizedMessage in the generic dialog
                            // with DismissClickHandler.
                            fragment.context?.let { context ->
                                ErrorDialog(
                                    context,
                                    msgTitle,
                                    icon = icon,
                                    buttonTxt = buttonName,
                                    message = error.localizedMessage,
                                    dialogListener = DismissClickHandler()
                                ).show()
                            }

                        }
                    }
                }

            }
            else -> {

                // The fallback branch has no showDialog check. Every error outside the three outer
                // types reaches this cast and some feedback, so it always needs an attached
                // BaseActivity.
                val mActivity = fragment.activity as BaseActivity
                when (error) {
                    is SessionExpiredError -> {
                        // A session-expired error that matched none of the three outer types is
                        // handled here, with the same coroutine launch and login dialog as in the
                        // other branches.
                        mActivity.lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(mActivity))
                        ErrorDialog(
                            mActivity, R.string.session_expire,
                            R.string.session_expire_msg, R.string.login,
                            icon = R.drawable.ic_red_cross,
                            dialogListener = OnboardingRedirect(mActivity),
                            isCancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        if (!error.showDialog) {
                            mActivity.onFailure(
                                error,
                                mActivity.getString(R.string.something_went_wrong),
                                mActivity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            UnprocessableEntityError(mActivity.getString(R.string.something_went_wrong)).apply {
                                fragment.context?.let { context ->
                                    ErrorDialog(
                                        context,
                                        msgTitle,
                                        buttonTxt = buttonName,
                                        icon = icon,
                                        message = this.localizedMessage,
                                        dialogListener = DismissClickHandler()
                                    ).show()
                                }
                            }

                        }
                    }
                    is NetworkError -> {
                        if (!error.showDialog) {
                            mActivity.onFailure(
                                error,
                                mActivity.getString(R.string.internet_error),
                                mActivity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            NetworkError(mActivity.getString(R.string.internet_error)).apply {
                                fragment.context?.let { context ->
                                    ErrorDialog(
                                        context,
                                        msgTitle,
                                        buttonTxt = buttonName,
                                        message = this.localizedMessage,
                                        icon = icon,
                                        dialogListener = DismissClickHandler()
                                    ).show()
                                }

                            }
                        }
                    }
                    is NotFoundError -> {
                        if (!error.showDialog) {
                            mActivity.onFailure(
                                error,
                                error.localizedMessage,
                                mActivity.getString(
                                    R.string.status_code,
                                    error.code
                                )
                            )
                        } else {
                            NotFoundError(mActivity.getString(R.string.try_again_error)).apply {
                                fragment.context?.let { context ->
                                    ErrorDialog(
                                        context,
                                        msgTitle,
                                        buttonTxt = buttonName,
                                        message = this.localizedMessage,
                                        icon = icon,
                                        dialogListener = DismissClickHandler()
                                    ).show()
                                }

                            }

                        }
                    }
                    else -> {
                        // Last resort for any other ApiError. The dialog shows
                        // error.localizedMessage as is, with the shared title, close button, icon
                        // and DismissClickHandler. With no context, nothing appears.
                        fragment.context?.let { context ->
                            ErrorDialog(
                                context,
                                msgTitle,
                                buttonTxt = buttonName,
                                message = error.localizedMessage,
                                icon = icon,
                                dialogListener = DismissClickHandler()
                            ).show()
                        }

                    }
                }
            }
        }
    }
}
