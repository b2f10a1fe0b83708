/*
 * Turns an AppError into user feedback for AddProfileImageFragment. The outcome is a generic error
 * dialog, a call to the activity's onFailure, or, for an UnauthorizedError, a background
 * LoadUserCoroutine plus a session-expired dialog whose login button runs OnboardingRedirect. As a
 * Function1, it can be passed wherever an (AppError) -> Unit callback is taken. An outer if/else
 * chain checks NotFoundError, then NetworkError, then UnprocessableEntityError, then everything
 * else; each of those four layers repeats the same inner decision, unauthorized first and then
 * unprocessable, network and not-found. It keeps no state beyond the fragment, whose activity and
 * context are read on every call.
 */
package app.profile.image

import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.profile_image.AddProfileImageFragment
import app.network.error.AppError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.UnauthorizedError
import app.network.error.UnprocessableEntityError
import kotlinx.coroutines.launch
import app.dialogs.ErrorDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers

/**
 * Only the fragment is stored. The host activity, the context and every string are looked up when
 * invoke runs, so the handler depends on the fragment being attached at that moment.
 */
class ProfileImageErrorHandler(
   val fragment: AddProfileImageFragment

) : Function1<AppError, Unit> {

    /**
     * Each call produces at most one outcome. The outer chain tests types in a fixed order, so an
     * error that is an instance of several of these classes is handled by the first layer that
     * matches. Example: a NetworkError with showDialog true that is not an UnauthorizedError skips
     * the first layer and enters the second. There it misses the unprocessable check and shows the
     * internet_error dialog.
     */
    override fun invoke(error: AppError) {
        // Computed once; both the outer chain and the inner when of every layer reuse it.
        val isNotFound = error is NotFoundError
        // titleRes and messageRes feed only the session-expired dialog. errorRes takes the same
        // argument slot in every other ErrorDialog, and iconRes is shared by all of them.
        val messageRes = R.string.session_expire_msg
        val titleRes = R.string.session_expire
        val errorRes = R.string.error
        val iconRes = R.drawable.ic_red_cross
        // Used only as the format argument of R.string.status_code; it is never checked or
        // converted.
        val code = error.code

        // First layer: NotFoundError. Nothing is shown when showDialog is false.
        if (isNotFound) {
            if (error.showDialog) {
                // The cast requires the host activity to be a BaseActivity; its getString,
                // onFailure and lifecycleScope are used below.
                val baseActivity = fragment.activity as BaseActivity
                when {
                    // An UnauthorizedError takes the session path in the last branch. Every other
                    // error goes through the inner when, whose conditions are tried top to bottom
                    // and stop at the first match.
                    error !is UnauthorizedError -> {
                        // A plain Boolean, so the subject-less when below can test it alongside
                        // the direct type checks.
                        val unprocessableEntityError =
                            error is UnprocessableEntityError
                        when {
                            // Tested before the network and not-found checks, so a NotFoundError
                            // that is also an UnprocessableEntityError gets the
                            // something_went_wrong text.
                            unprocessableEntityError -> {
                                if (error.showDialog) {
                                    // The description comes from a new UnprocessableEntityError
                                    // built around the something_went_wrong string, not from the
                                    // incoming error's own message.
                                    val message: Throwable =
                                        UnprocessableEntityError(
                                            baseActivity.getString(R.string.something_went_wrong)
                                        )
                                    // fragment.context is null when the fragment is detached. In
                                    // that case no dialog appears and the error gets no other
                                    // feedback.
                                    val context = fragment.context
                                    if (context != null) {
                                        // Generic error dialog: errorRes in the title slot, a
                                        // Close button, the red cross icon and an
                                        // EmptyCallbackAdapter as the positive-click handler.
                                        ErrorDialog(
                                            context, errorRes, positiveButton = R.string.close,
                                            icon = iconRes, onPositiveClick = EmptyCallbackAdapter(),
                                            description = message.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // Non-dialog path: the activity receives the original error,
                                    // the fixed something_went_wrong text, and the status_code
                                    // string with the code inserted. For example, code 422 is
                                    // formatted into that string.
                                    baseActivity.onFailure(
                                        error,
                                        baseActivity.getString(R.string.something_went_wrong),
                                        baseActivity.getString(R.string.status_code, code)
                                    )
                                }
                            }

                            // In this layer the error is already a NotFoundError, so this matches
                            // only a type that is both.
                            error is NetworkError -> {
                                if (error.showDialog) {
                                    // The user sees the internet_error text, wrapped in a fresh
                                    // NetworkError, rather than the error's own message.
                                    val message: Throwable = NetworkError(
                                        baseActivity.getString(R.string.internet_error)
                                    )
                                    val context = fragment.context
                                    if (context != null) {
                                        ErrorDialog(
                                            context, errorRes, positiveButton = R.string.close,
                                            icon = iconRes, onPositiveClick = EmptyCallbackAdapter(),
                                            description = message.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // Same call shape as the unprocessable fallback, with
                                    // internet_error as the message.
                                    baseActivity.onFailure(
                                        error,
                                        baseActivity.getString(R.string.internet_error),
                                        baseActivity.getString(R.string.status_code, code)
                                    )
                                }
                            }

                            // isNotFound is true throughout this layer, so any error not caught by
                            // the two checks above lands here. This is the usual outcome for a
                            // NotFoundError.
                            isNotFound -> {
                                if (error.showDialog) {
                                    // The dialog text is try_again_error, wrapped in a fresh
                                    // NotFoundError.
                                    val message: Throwable = NotFoundError(
                                        baseActivity.getString(R.string.try_again_error)
                                    )
                                    val context = fragment.context
                                    if (context != null) {
                                        ErrorDialog(
                                            context, errorRes, positiveButton = R.string.close,
                                            icon = iconRes, onPositiveClick = EmptyCallbackAdapter(),
                                            description = message.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // Unlike the other fallbacks, this one forwards the incoming
                                    // error's own localizedMessage instead of a fixed string.
                                    baseActivity.onFailure(
                                        error,
                                        error.localizedMessage,
                                        baseActivity.getString(R.string.status_code, code)
                                    )
                                }
                            }

                            else -> {
                                val context = fragment.context
                                if (context != null) {
                                    ErrorDialog(
                                        context, errorRes, positiveButton = R.string.close,
                                        icon = iconRes, onPositiveClick = EmptyCallbackAdapter(),
                                        description = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                    }

                    else -> {
                        // Unauthorized: LoadUserCoroutine is launched with a null second argument
                        // on Dispatchers.IO in the activity's lifecycleScope, so the job is
                        // cancelled along with the activity. launch returns at once, and the
                        // dialog below is shown without waiting for the coroutine.
                        baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                        // The session-expired dialog is built on the activity rather than
                        // fragment.context. It has titleRes and messageRes, a login button that
                        // runs OnboardingRedirect, and cancelable passed as false.
                        ErrorDialog(
                            baseActivity, titleRes, messageRes, R.string.login,
                            icon = iconRes, onPositiveClick = OnboardingRedirect(baseActivity), cancelable = false
                        ).show()
                    }
                }
            } else {
                error.localizedMessage
                fragment.getString(R.string.status_code, code)
            }
        }
        else {
            // Second layer: a NetworkError that is not a NotFoundError. As in the first layer,
            // nothing is shown when showDialog is false.
            val isNetwork = error is NetworkError
            if (isNetwork) {
                if (error.showDialog) {
                    // Same BaseActivity requirement as in the first layer.
                    val baseActivity = fragment.activity as BaseActivity
                    when {
                        // The inner order matches the first layer: unauthorized, then
                        // unprocessable, network and not-found.
                        error !is UnauthorizedError -> {
                            val unprocessableEntityError =
                                error is UnprocessableEntityError
                            when {
                                // Checked before isNetwork, so a NetworkError that is also an
                                // UnprocessableEntityError shows something_went_wrong instead of
                                // internet_error.
                                unprocessableEntityError -> {
                                    if (error.showDialog) {
                                        val message: Throwable =
                                            UnprocessableEntityError(
                                                baseActivity.getString(R.string.something_went_wrong)
                                            )
                                        val context = fragment.context
                                        if (context != null) {
                                            ErrorDialog(
                                                context, errorRes, positiveButton = R.string.close,
                                                icon = iconRes, onPositiveClick = EmptyCallbackAdapter(),
                                                description = message.localizedMessage
                                            ).show()
                                        }
                                    } else {
                                        baseActivity.onFailure(
                                            error,
                                            baseActivity.getString(R.string.something_went_wrong),
                                            baseActivity.getString(R.string.status_code, code)
                                        )
                                    }
                                }

                                // isNetwork is true throughout this layer, so a plain NetworkError
                                // with showDialog true ends here with the internet_error dialog.
                                isNetwork -> {
                                    if (error.showDialog) {
                                        val message: Throwable = NetworkError(
                                            baseActivity.getString(R.string.internet_error)
                                        )
                                        val context = fragment.context
                                        if (context != null) {
                                            ErrorDialog(
                                                context, errorRes, positiveButton = R.string.close,
                                                icon = iconRes, onPositiveClick = EmptyCallbackAdapter(),
                                                description = message.localizedMessage
                                            ).show()
                                        }
                                    } else {
                                        // Fallback to onFailure with internet_error and the
                                        // formatted code, mirroring the network branch of the
                                        // first layer.
                                        baseActivity.onFailure(
                                            error,
                                            baseActivity.getString(R.string.internet_error),
                                            baseActivity.getString(R.string.status_code, code)
                                        )
                                    }
                                }

                                isNotFound -> {
                                    if (error.showDialog) {
                                        val message: Throwable = NotFoundError(
                                            baseActivity.getString(R.string.try_again_error)
                                        )
                                        val context = fragment.context
                                        if (context != null) {
                                            ErrorDialog(
                                                context, errorRes, positiveButton = R.string.close,
                                                icon = iconRes, onPositiveClick = EmptyCallbackAdapter(),
                                                description = message.localizedMessage
                                            ).show()
                                        }
                                    } else {
                                        baseActivity.onFailure(
                                            error,
                                            error.localizedMessage,
                                            baseActivity.getString(R.string.status_code, code)
                                        )
                                    }
                                }

                                else -> {
                                    val context = fragment.context
                                    if (context != null) {
                                        ErrorDialog(
                                            context, errorRes, positiveButton = R.string.close,
                                            icon = iconRes, onPositiveClick = EmptyCallbackAdapter(),
                                            description = error.localizedMessage
                                        ).show()
                                    }
                                }
                            }
                        }

                        else -> {
                            // Same session handling as the first layer, reached here when a
                            // NetworkError is also an UnauthorizedError.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                            ErrorDialog(
                                baseActivity, titleRes, messageRes, R.string.login,
                                icon = iconRes, onPositiveClick = OnboardingRedirect(baseActivity), cancelable = false
                            ).show()
                        }
                    }
                } else {
                    fragment.getString(R.string.internet_error)
                    fragment.getString(R.string.status_code, code)
                }
            }
            else {
                // Third layer: errors that are neither NotFoundError nor NetworkError. The flag is
                // kept because the inner when tests it again.
                val unprocessableEntityError = error is UnprocessableEntityError
                if (unprocessableEntityError) {
                    // Acts only when showDialog is true, like the two layers above.
                    if (error.showDialog) {
                        // As in the first two layers, this cast runs only once showDialog is true.
                        // The fourth layer below casts without that check.
                        val baseActivity = fragment.activity as BaseActivity
                        when {
                            // An UnprocessableEntityError that is also an UnauthorizedError goes
                            // to the session path. For any other, the first inner check is true,
                            // so the something_went_wrong dialog is the outcome.
                            error !is UnauthorizedError -> {
                                when {
                                    unprocessableEntityError -> {
                                        if (error.showDialog) {
                                            // Example: an UnprocessableEntityError with showDialog
                                            // true shows something_went_wrong, whatever message
                                            // the error itself carried.
                                            val message: Throwable =
                                                UnprocessableEntityError(
                                                    baseActivity.getString(R.string.something_went_wrong)
                                                )
                                            val context = fragment.context
                                            if (context != null) {
                                                ErrorDialog(
                                                    context, errorRes, positiveButton = R.string.close,
                                                    icon = iconRes, onPositiveClick = EmptyCallbackAdapter(),
                                                    description = message.localizedMessage
                                                ).show()
                                            }
                                        } else {
                                            baseActivity.onFailure(
                                                error,
                                                baseActivity.getString(R.string.something_went_wrong),
                                                baseActivity.getString(R.string.status_code, code)
                                            )
                                        }
                                    }

                                    isNetwork -> {
                                        if (error.showDialog) {
                                            val message: Throwable = NetworkError(
                                                baseActivity.getString(R.string.internet_error)
                                            )
                                            val context = fragment.context
                                            if (context != null) {
                                                ErrorDialog(
                                                    context, errorRes, positiveButton = R.string.close,
                                                    icon = iconRes, onPositiveClick = EmptyCallbackAdapter(),
                                                    description = message.localizedMessage
                                                ).show()
                                            }
                                        } else {
                                            baseActivity.onFailure(
                                                error,
                                                baseActivity.getString(R.string.internet_error),
                                                baseActivity.getString(R.string.status_code, code)
                                            )
                                        }
                                    }

                                    isNotFound -> {
                                        if (error.showDialog) {
                                            val message: Throwable = NotFoundError(
                                                baseActivity.getString(R.string.try_again_error)
                                            )
                                            val context = fragment.context
                                            if (context != null) {
                                                ErrorDialog(
                                                    context, errorRes, positiveButton = R.string.close,
                                                    icon = iconRes, onPositiveClick = EmptyCallbackAdapter(),
                                                    description = message.localizedMessage
                                                ).show()
                                            }
                                        } else {
                                            baseActivity.onFailure(
                                                error,
                                                error.localizedMessage,
                                                baseActivity.getString(R.string.status_code, code)
                                            )
                                        }
                                    }

                                    else -> {
                                        val context = fragment.context
                                        if (context != null) {
                                            ErrorDialog(
                                                context, errorRes, positiveButton = R.string.close,
                                                icon = iconRes, onPositiveClick = EmptyCallbackAdapter(),
                                                description = error.localizedMessage
                                            ).show()
                                        }
                                    }
                                }
                            }

                            else -> {
                                // Session path for an UnprocessableEntityError that is also
                                // unauthorized, identical to the other layers.
                                baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                                ErrorDialog(
                                    baseActivity, titleRes, messageRes, R.string.login,
                                    icon = iconRes, onPositiveClick = OnboardingRedirect(baseActivity), cancelable = false
                                ).show()
                            }
                        }

                    } else {
                        fragment.getString(R.string.something_went_wrong)
                        fragment.getString(R.string.status_code, code)
                    }
                }
                else {
                    // Fourth layer: every other AppError. showDialog is not tested before
                    // branching, so such an error either starts the session path or tries the
                    // generic dialog, whatever that flag holds.
                    val baseActivity = fragment.activity as BaseActivity
                    when {
                        // Example: an UnauthorizedError that is none of the three types above
                        // skips this branch and runs the session flow below, even when showDialog
                        // is false.
                        error !is UnauthorizedError -> {
                            // All three flags are false in this layer, so this when always falls
                            // through to its else branch.
                            when {
                                unprocessableEntityError -> {
                                    if (error.showDialog) {
                                        val message: Throwable =
                                            UnprocessableEntityError(
                                                baseActivity.getString(R.string.something_went_wrong)
                                            )
                                        val context = fragment.context
                                        if (context != null) {
                                            ErrorDialog(
                                                context, errorRes, positiveButton = R.string.close,
                                                icon = iconRes, onPositiveClick = EmptyCallbackAdapter(),
                                                description = message.localizedMessage
                                            ).show()
                                        }
                                    } else {
                                        baseActivity.onFailure(
                                            error,
                                            baseActivity.getString(R.string.something_went_wrong),
                                            baseActivity.getString(R.string.status_code, code)
                                        )
                                    }
                                }

                                isNetwork -> {
                                    if (error.showDialog) {
                                        val message: Throwable = NetworkError(
                                            baseActivity.getString(R.string.internet_error)
                                        )
                                        val context = fragment.context
                                        if (context != null) {
                                            ErrorDialog(
                                                context, errorRes, positiveButton = R.string.close,
                                                icon = iconRes, onPositiveClick = EmptyCallbackAdapter(),
                                                description = message.localizedMessage
                                            ).show()
                                        }
                                    } else {
                                        baseActivity.onFailure(
                                            error,
                                            baseActivity.getString(R.string.internet_error),
                                            baseActivity.getString(R.string.status_code, code)
                                        )
                                    }
                                }

                                isNotFound -> {
                                    if (error.showDialog) {
                                        val message: Throwable = NotFoundError(
                                            baseActivity.getString(R.string.try_again_error)
                                        )
                                        val context = fragment.context
                                        if (context != null) {
                                            ErrorDialog(
                                                context, errorRes, positiveButton = R.string.close,
                                                icon = iconRes, onPositiveClick = EmptyCallbackAdapter(),
                                                description = message.localizedMessage
                                            ).show()
                                        }
                                    } else {
                                        baseActivity.onFailure(
                                            error,
                                            error.localizedMessage,
                                            baseActivity.getString(R.string.status_code, code)
                                        )
                                    }
                                }

                                else -> {
                                    // The description is the incoming error's own
                                    // localizedMessage. As in the other layers, a null
                                    // fragment.context means nothing is shown.
                                    val context = fragment.context
                                    if (context != null) {
                                        ErrorDialog(
                                            context, errorRes, positiveButton = R.string.close,
                                            icon = iconRes, onPositiveClick = EmptyCallbackAdapter(),
                                            description = error.localizedMessage
                                        ).show()
                                    }
                                }
                            }
                        }

                        else -> {
                            // Launches LoadUserCoroutine and shows the login dialog with
                            // cancelable set to false, as in the other layers.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                            ErrorDialog(
                                baseActivity, titleRes, messageRes, R.string.login,
                                icon = iconRes, onPositiveClick = OnboardingRedirect(baseActivity), cancelable = false
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
