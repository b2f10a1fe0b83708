/*
 * Routes each ApiError from the physical debit card screen to one of three outputs: the fragment's
 * inline showError, the hosting BaseActivity's onFailure, or an ErrorDialog. The outer match picks
 * the error kind. When showAsDialog is false, it shows the error inline with a kind-specific title
 * and the status code. Otherwise, and for any other error type, the same inner type match runs
 * against the activity: a session-expiry dialog, a generic dialog with replacement text, or
 * onFailure. showErrorDialog is the shared end point for the generic dialogs.
 */
package app.banking

import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.UnauthorizedError
import app.network.error.UnprocessableEntityError
import app.support.lifecycleScope
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.request_physical_debit_card.PhysicalDebitCardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows API errors of the physical debit card screen either inline in the fragment
 * or through the hosting activity as dialogs.
 */
class DebitCardErrorHandler(private val fragment: PhysicalDebitCardFragment) :
    (ApiError) -> Unit {
    /**
     * Because the class is a function type, it can be passed anywhere an (ApiError) -> Unit is
     * expected; it reports only through UI side effects.
     */
    override fun invoke(it: ApiError) {
        // Branch order decides the result: an error matching several of these types takes the
        // first one, so NotFoundError is checked before NetworkError and UnprocessableEntityError.
        when (it) {
            is NotFoundError -> {
                // On the inline path the error's own localized message becomes the title, unlike
                // the other two kinds, which use fixed strings.
                if (!it.showAsDialog) {
                    // Passes the error itself, with the status line built by formatting it.code
                    // into the status_code resource.
                    fragment.showError(
                        error = it,
                        title = it.localizedMessage,
                        status = fragment.getString(R.string.status_code, it.code)
                    )
                } else {
                    // Requires the fragment to be attached to a BaseActivity; a null or different
                    // activity makes this cast throw.
                    val activity = fragment.activity as BaseActivity
                    // Inner match on the same error, where only the first matching branch runs; it
                    // repeats the routing of the final outer else for this kind.
                    when (it) {
                        is UnauthorizedError -> {
                            // Starts LoadUserCoroutine through the activity's lifecycleScope on
                            // the IO dispatcher without waiting for it, so the dialog below
                            // appears at once.
                            activity.lifecycleScope.launch(
                                Dispatchers.IO,
                                block = LoadUserCoroutine(activity, null)
                            )
                            // Session-expiry dialog built with isCancelable = false; its negative
                            // button, labelled with the login string, runs OnboardingRedirect for
                            // the activity.
                            ErrorDialog(
                                activity,
                                title = R.string.session_expire,
                                message = R.string.session_expire_msg,
                                negativeButtonText = R.string.login,
                                drawable = R.drawable.ic_red_cross,
                                onNegativeButtonClick = OnboardingRedirect(activity),
                                isCancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // showAsDialog is read again here; when it is true, the user sees a
                            // replacement error built from the something_went_wrong string instead
                            // of the original message.
                            if (it.showAsDialog) {
                                // Only the replacement's message reaches the dialog; the received
                                // error's code is not shown.
                                showErrorDialog(
                                    UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                )
                            } else {
                                // Otherwise the activity gets the original error with the generic
                                // message and its status code.
                                activity.onFailure(
                                    it,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, it.code)
                                )
                            }
                        }
                        is NetworkError -> {
                            // Same pattern for network errors, with internet_error as the
                            // replacement text.
                            if (it.showAsDialog) {
                                showErrorDialog(
                                    NetworkError(activity.getString(R.string.internet_error))
                                )
                            } else {
                                activity.onFailure(
                                    it,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, it.code)
                                )
                            }
                        }
                        is NotFoundError -> {
                            // For NotFoundError the dialog uses try_again_error, while the
                            // onFailure route below keeps the error's own localized message.
                            if (it.showAsDialog) {
                                showErrorDialog(
                                    NotFoundError(activity.getString(R.string.try_again_error))
                                )
                            } else {
                                activity.onFailure(
                                    it,
                                    it.localizedMessage,
                                    activity.getString(R.string.status_code, it.code)
                                )
                            }
                        }
                        else -> {
                            // Any other error type is shown unchanged, with its own message in the
                            // generic dialog.
                            showErrorDialog(it)
                        }
                    }
                }
            }
            is NetworkError -> {
                // The inline path for network errors uses the fixed internet_error title instead
                // of the error's message.
                if (!it.showAsDialog) {
                    fragment.showError(
                        error = it,
                        title = fragment.getString(R.string.internet_error),
                        status = fragment.getString(R.string.status_code, it.code)
                    )
                } else {
                    // Dialog path for network errors; the cast has the same attachment requirement
                    // as in the first branch.
                    val activity = fragment.activity as BaseActivity
                    // Identical inner routing to the other branches, so a change to one copy has
                    // to be repeated in all four to keep the behaviour consistent.
                    when (it) {
                        is UnauthorizedError -> {
                            // Reloading the user runs alongside the session dialog; nothing here
                            // waits for it or checks its result.
                            activity.lifecycleScope.launch(
                                Dispatchers.IO,
                                block = LoadUserCoroutine(activity, null)
                            )
                            // Built with the activity as context, not the fragment's context that
                            // showErrorDialog uses.
                            ErrorDialog(
                                activity,
                                title = R.string.session_expire,
                                message = R.string.session_expire_msg,
                                negativeButtonText = R.string.login,
                                drawable = R.drawable.ic_red_cross,
                                onNegativeButtonClick = OnboardingRedirect(activity),
                                isCancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // The replacement text comes from the activity's resources; the
                            // original error object is not passed to the dialog.
                            if (it.showAsDialog) {
                                showErrorDialog(
                                    UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                )
                            } else {
                                activity.onFailure(
                                    it,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, it.code)
                                )
                            }
                        }
                        is NetworkError -> {
                            // A network error in this inner match produces a fresh NetworkError
                            // carrying only the internet_error string.
                            if (it.showAsDialog) {
                                showErrorDialog(
                                    NetworkError(activity.getString(R.string.internet_error))
                                )
                            } else {
                                activity.onFailure(
                                    it,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, it.code)
                                )
                            }
                        }
                        is NotFoundError -> {
                            // Here too the dialog text is try_again_error rather than the received
                            // error's message.
                            if (it.showAsDialog) {
                                showErrorDialog(
                                    NotFoundError(activity.getString(R.string.try_again_error))
                                )
                            } else {
                                activity.onFailure(
                                    it,
                                    it.localizedMessage,
                                    activity.getString(R.string.status_code, it.code)
                                )
                            }
                        }
                        else -> {
                            showErrorDialog(it)
                        }
                    }
                }
            }
            is UnprocessableEntityError -> {
                // The inline path for unprocessable-entity errors uses the generic
                // something_went_wrong string as the title.
                if (!it.showAsDialog) {
                    fragment.showError(
                        error = it,
                        title = fragment.getString(R.string.something_went_wrong),
                        status = fragment.getString(R.string.status_code, it.code)
                    )
                } else {
                    // Dialog path, reached only when showAsDialog is true for this error.
                    val activity = fragment.activity as BaseActivity
                    // Third copy of the inner routing; each branch behaves as in the copies above.
                    when (it) {
                        is UnauthorizedError -> {
                            activity.lifecycleScope.launch(
                                Dispatchers.IO,
                                block = LoadUserCoroutine(activity, null)
                            )
                            ErrorDialog(
                                activity,
                                title = R.string.session_expire,
                                message = R.string.session_expire_msg,
                                negativeButtonText = R.string.login,
                                drawable = R.drawable.ic_red_cross,
                                onNegativeButtonClick = OnboardingRedirect(activity),
                                isCancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // The replacement UnprocessableEntityError is created only to carry
                            // the message text into showErrorDialog.
                            if (it.showAsDialog) {
                                showErrorDialog(
                                    UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                )
                            } else {
                                activity.onFailure(
                                    it,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, it.code)
                                )
                            }
                        }
                        is NetworkError -> {
                            if (it.showAsDialog) {
                                showErrorDialog(
                                    NetworkError(activity.getString(R.string.internet_error))
                                )
                            } else {
                                activity.onFailure(
                                    it,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, it.code)
                                )
                            }
                        }
                        is NotFoundError -> {
                            if (it.showAsDialog) {
                                showErrorDialog(
                                    NotFoundError(activity.getString(R.string.try_again_error))
                                )
                            } else {
                                activity.onFailure(
                                    it,
                                    it.localizedMessage,
                                    activity.getString(R.string.status_code, it.code)
                                )
                            }
                        }
                        else -> {
                            // Fallback for types that none of the inner branches match.
                            showErrorDialog(it)
                        }
                    }
                }
            }
            else -> {
                // Errors of no matching outer type go straight to the activity-level routing, with
                // no inline option and no showAsDialog check before the inner match.
                val activity = fragment.activity as BaseActivity
                // UnauthorizedError is tested first, so the session-expiry dialog takes precedence
                // over the type checks that follow.
                when (it) {
                    is UnauthorizedError -> {
                        activity.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = LoadUserCoroutine(activity, null)
                        )
                        ErrorDialog(
                            activity,
                            title = R.string.session_expire,
                            message = R.string.session_expire_msg,
                            negativeButtonText = R.string.login,
                            drawable = R.drawable.ic_red_cross,
                            onNegativeButtonClick = OnboardingRedirect(activity),
                            isCancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        // Even in this fallback branch the onFailure route is taken when
                        // showAsDialog is false.
                        if (it.showAsDialog) {
                            showErrorDialog(
                                UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                            )
                        } else {
                            activity.onFailure(
                                it,
                                activity.getString(R.string.something_went_wrong),
                                activity.getString(R.string.status_code, it.code)
                            )
                        }
                    }
                    is NetworkError -> {
                        if (it.showAsDialog) {
                            showErrorDialog(
                                NetworkError(activity.getString(R.string.internet_error))
                            )
                        } else {
                            activity.onFailure(
                                it,
                                activity.getString(R.string.internet_error),
                                activity.getString(R.string.status_code, it.code)
                            )
                        }
                    }
                    is NotFoundError -> {
                        if (it.showAsDialog) {
                            showErrorDialog(
                                NotFoundError(activity.getString(R.string.try_again_error))
                            )
                        } else {
                            activity.onFailure(
                                it,
                                it.localizedMessage,
                                activity.getString(R.string.status_code, it.code)
                            )
                        }
                    }
                    else -> {
                        // Errors outside all four handled types end in the generic dialog with
                        // their own message.
                        showErrorDialog(it)
                    }
                }
            }
        }
    }

    // Generic error dialog showing the error's message with a close button.
    private fun showErrorDialog(error: Throwable) {
        // Needs the fragment to still be attached, since requireContext throws
        // IllegalStateException otherwise; the title is always the fixed error string and no click
        // handler is passed for the close button.
        ErrorDialog(
            fragment.requireContext(),
            title = R.string.error,
            negativeButtonText = R.string.close,
            drawable = R.drawable.ic_red_cross,
            onNegativeButtonClick = null,
            messageText = error.localizedMessage
        ).show()
    }

}
