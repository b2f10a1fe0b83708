/*
 * Turns an ApiError raised on the first-name screen into a visible reaction. That reaction is a
 * call to the hosting BaseActivity's onFailure, an ErrorDialog, or, for a SessionExpiredError, a
 * background LoadUserCoroutine launch plus a login dialog. The class is itself a function value of
 * type (ApiError) -> Unit, so it can be passed wherever such a callback is expected, and it keeps
 * no state besides the fragment it reports into. Dispatch runs in two levels: an outer type test
 * with a showDialog check, then an inner type test that picks the text and presentation. Every
 * path into the inner test needs the fragment to be attached to a BaseActivity.
 */
package app.profilesetup

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.support.lifecycleScope
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.FirstNameFragment

/**
 * Reports an [ApiError] raised on the first-name screen, either through an error dialog
 * or through the hosting [BaseActivity]'s failure handling.
 */
class FirstNameErrorHandler(
    private val fragment: FirstNameFragment
) : (ApiError) -> Unit {
    /**
     * with(fragment) makes each unqualified activity, context and getString below resolve against
     * the fragment. These calls therefore depend on the fragment's lifecycle state at the moment
     * the handler runs: getString needs an attached fragment, and context can be null once the
     * fragment has been detached.
     */
    override fun invoke(apiError: ApiError): Unit = with(fragment) {
        // Read once here and reused by every status line below. It is the format argument of
        // R.string.status_code, so a statusCode of 404 is substituted into that template wherever
        // a secondary message is built.
        val statusCode = apiError.statusCode

        // The outer test runs in the order NotFoundError, NetworkError, UnprocessableEntityError,
        // then anything else, and an error matching several types takes the first match. The first
        // three branches consult showDialog before going further, while the else branch goes
        // straight to the activity cast and inner dispatch.
        when (apiError) {
            is NotFoundError -> {
                // The activity cast and the inner dispatch below run only when showDialog is true
                // for this error.
                if (!apiError.showDialog) {
                    apiError.localizedMessage
                    getString(R.string.status_code, statusCode)
                } else {
                    // This local shadows the fragment's activity property for the rest of the
                    // branch. The cast throws if the host is not a BaseActivity, and it also
                    // throws when the fragment has no activity at that moment, because the target
                    // type is non-null.
                    val activity = activity as BaseActivity
                    // SessionExpiredError is tested first, so it takes precedence over the other types
                    // if the error is one of them as well.
                    when (apiError) {
                        is SessionExpiredError -> {
                            // launch returns at once, so LoadUserCoroutine runs on the IO
                            // dispatcher concurrently with the dialog shown next. Nothing here
                            // waits for it or reads its result, and it is given null as its second
                            // argument.
                            activity.lifecycleScope.launch(
                                Dispatchers.IO,
                                block = LoadUserCoroutine(activity, null)
                            )
                            // This dialog takes the activity itself as context rather than the
                            // fragment's nullable context, so it is built even after the fragment
                            // detaches, as long as the cast succeeded. Its right button runs
                            // OnboardingRedirect for the same activity, and buttonClickDismisses
                            // is passed as false.
                            ErrorDialog(
                                context = activity,
                                title = R.string.session_expire,
                                description = R.string.session_expire_msg,
                                btnRight = R.string.login,
                                imageResource = R.drawable.ic_red_cross,
                                onRightClick = OnboardingRedirect(activity),
                                buttonClickDismisses = false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            if (!apiError.showDialog) {
                                // When showDialog is false, the report goes through the activity's
                                // onFailure with three values. The original error is the
                                // throwable, something_went_wrong is the primary text, and the
                                // formatted status line is the secondary text.
                                activity.onFailure(
                                    throwable = apiError,
                                    failureMessagePrimary = activity.getString(R.string.something_went_wrong),
                                    failureMessageSecondary = activity.getString(
                                        R.string.status_code,
                                        statusCode
                                    )
                                )
                            } else {
                                // The dialog message comes from a fresh UnprocessableEntityError
                                // built around the something_went_wrong string, not from apiError,
                                // so any text the incoming error carries is not shown here.
                                val error = UnprocessableEntityError(
                                    activity.getString(R.string.something_went_wrong)
                                )
                                // context is the fragment's and may be null after detachment. In
                                // that case no dialog is created, and this path produces no
                                // visible output.
                                context?.let {
                                    // Unlike the session-expired dialog, this one gets a message
                                    // string instead of a description resource, and its right
                                    // button is wired to a new DismissListener.
                                    ErrorDialog(
                                        context = it,
                                        title = R.string.error,
                                        btnRight = R.string.close,
                                        imageResource = R.drawable.ic_red_cross,
                                        onRightClick = DismissListener(),
                                        message = error.localizedMessage
                                    ).show()
                                }
                            }
                        }

                        is NetworkError -> {
                            if (!apiError.showDialog) {
                                // The network counterpart of the onFailure call above: it keeps
                                // the original error and the status line, but its primary text is
                                // internet_error.
                                activity.onFailure(
                                    throwable = apiError,
                                    failureMessagePrimary = activity.getString(R.string.internet_error),
                                    failureMessageSecondary = activity.getString(
                                        R.string.status_code,
                                        statusCode
                                    )
                                )
                            } else {
                                // The shown text is internet_error wrapped in a new NetworkError.
                                // A network error with, for example, statusCode 503 therefore
                                // displays that fixed text, and the dialog carries no status line.
                                val error = NetworkError(activity.getString(R.string.internet_error))
                                context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = R.string.error,
                                        btnRight = R.string.close,
                                        imageResource = R.drawable.ic_red_cross,
                                        onRightClick = DismissListener(),
                                        message = error.localizedMessage
                                    ).show()
                                }
                            }
                        }

                        is NotFoundError -> {
                            if (!apiError.showDialog) {
                                // Arguments are positional here, and the primary text is
                                // apiError.localizedMessage itself. Of the inner types, only
                                // NotFoundError forwards the incoming error's own message to
                                // onFailure.
                                activity.onFailure(
                                    apiError, apiError.localizedMessage,
                                    activity.getString(R.string.status_code, statusCode)
                                )
                            } else {
                                // On the dialog path the text switches to try_again_error, a
                                // different source from the apiError.localizedMessage used for
                                // onFailure just above.
                                val error = NotFoundError(activity.getString(R.string.try_again_error))
                                context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = R.string.error,
                                        btnRight = R.string.close,
                                        imageResource = R.drawable.ic_red_cross,
                                        onRightClick = DismissListener(),
                                        message = error.localizedMessage
                                    ).show()
                                }
                            }
                        }

                        else -> {
                            // An error matching none of the inner types lands here and shows its
                            // own localizedMessage in a plain dialog, again only while the
                            // fragment's context is available.
                            context?.let {
                                ErrorDialog(
                                    context = it,
                                    title = R.string.error,
                                    btnRight = R.string.close,
                                    imageResource = R.drawable.ic_red_cross,
                                    onRightClick = DismissListener(),
                                    message = apiError.localizedMessage
                                ).show()
                            }
                        }
                    }
                }

            }

            is NetworkError -> {
                // This branch has the same shape as the NotFoundError branch: only showDialog ==
                // true leads on to the activity cast and the inner dispatch.
                if (!apiError.showDialog) {
                    getString(R.string.internet_error)
                    getString(R.string.status_code, statusCode)
                } else {
                    // As above, the cast requires an attached BaseActivity host and throws
                    // otherwise.
                    val activity = activity as BaseActivity

                    // The inner tests are the same, in the same order, so a NetworkError that is
                    // also a SessionExpiredError still gets the session-expired flow.
                    when (apiError) {
                        is SessionExpiredError -> {
                            // The reload runs in the activity's lifecycleScope, not in a scope
                            // belonging to the fragment, and the dialog below is shown without
                            // waiting for it.
                            activity.lifecycleScope.launch(
                                Dispatchers.IO,
                                block = LoadUserCoroutine(activity, null)
                            )
                            // The button label is the login resource. Tapping it runs
                            // OnboardingRedirect for the activity instead of a DismissListener.
                            ErrorDialog(
                                context = activity,
                                title = R.string.session_expire,
                                description = R.string.session_expire_msg,
                                btnRight = R.string.login,
                                imageResource = R.drawable.ic_red_cross,
                                onRightClick = OnboardingRedirect(activity),
                                buttonClickDismisses = false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            if (!apiError.showDialog) {
                                // When showDialog is false, the activity reports the failure with
                                // the something_went_wrong and status-code texts, for example
                                // statusCode 422 formatted into status_code.
                                activity.onFailure(
                                    throwable = apiError,
                                    failureMessagePrimary = activity.getString(R.string.something_went_wrong),
                                    failureMessageSecondary = activity.getString(
                                        R.string.status_code,
                                        statusCode
                                    )
                                )
                            } else {
                                val error = UnprocessableEntityError(
                                    activity.getString(R.string.something_went_wrong)
                                )
                                // Skipped entirely when the fragment has no context, so nothing
                                // reaches the user in that case.
                                context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = R.string.error,
                                        btnRight = R.string.close,
                                        imageResource = R.drawable.ic_red_cross,
                                        onRightClick = DismissListener(),
                                        message = error.localizedMessage
                                    ).show()
                                }
                            }
                        }

                        is NetworkError -> {
                            if (!apiError.showDialog) {
                                // The failure report keeps apiError as the throwable, so whatever
                                // the activity does with it sees the original error, while the
                                // texts are the fixed internet_error and status line.
                                activity.onFailure(
                                    throwable = apiError,
                                    failureMessagePrimary = activity.getString(R.string.internet_error),
                                    failureMessageSecondary = activity.getString(
                                        R.string.status_code,
                                        statusCode
                                    )
                                )
                            } else {
                                // The original NetworkError is replaced only for display. The new
                                // instance exists just to supply localizedMessage to the dialog.
                                val error = NetworkError(activity.getString(R.string.internet_error))
                                context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = R.string.error,
                                        btnRight = R.string.close,
                                        imageResource = R.drawable.ic_red_cross,
                                        onRightClick = DismissListener(),
                                        message = error.localizedMessage
                                    ).show()
                                }
                            }
                        }

                        is NotFoundError -> {
                            if (!apiError.showDialog) {
                                // When showDialog is false, the primary text is taken from the
                                // error rather than from a string resource.
                                activity.onFailure(
                                    apiError, apiError.localizedMessage,
                                    activity.getString(R.string.status_code, statusCode)
                                )
                            } else {
                                // The dialog text is try_again_error, not the incoming error's
                                // message.
                                val error = NotFoundError(activity.getString(R.string.try_again_error))
                                context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = R.string.error,
                                        btnRight = R.string.close,
                                        imageResource = R.drawable.ic_red_cross,
                                        onRightClick = DismissListener(),
                                        message = error.localizedMessage
                                    ).show()
                                }
                            }
                        }

                        else -> {
                            // This is the fallback dialog, showing apiError.localizedMessage with
                            // the generic error title and close button.
                            context?.let {
                                ErrorDialog(
                                    context = it,
                                    title = R.string.error,
                                    btnRight = R.string.close,
                                    imageResource = R.drawable.ic_red_cross,
                                    onRightClick = DismissListener(),
                                    message = apiError.localizedMessage
                                ).show()
                            }
                        }
                    }
                }
            }

            is UnprocessableEntityError -> {
                // Again, only showDialog == true leads on to the cast and the inner dispatch.
                if (!apiError.showDialog) {
                    getString(R.string.something_went_wrong)
                    getString(R.string.status_code, statusCode)
                } else {
                    // The cast sits inside the showDialog branch, so a non-BaseActivity host only
                    // causes a throw when showDialog is true.
                    val activity = activity as BaseActivity

                    // The order matters: SessionExpiredError is tested before
                    // UnprocessableEntityError, so an error of both types gets the login dialog
                    // and the reload instead of the something_went_wrong dialog.
                    when (apiError) {
                        is SessionExpiredError -> {
                            // The background reload and the dialog start together. The order of
                            // these two statements does not make the dialog wait for the
                            // coroutine.
                            activity.lifecycleScope.launch(
                                Dispatchers.IO,
                                block = LoadUserCoroutine(activity, null)
                            )
                            // The dialog is built from title and description resources and has no
                            // message string, unlike the other dialogs in this handler.
                            ErrorDialog(
                                context = activity,
                                title = R.string.session_expire,
                                description = R.string.session_expire_msg,
                                btnRight = R.string.login,
                                imageResource = R.drawable.ic_red_cross,
                                onRightClick = OnboardingRedirect(activity),
                                buttonClickDismisses = false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            if (!apiError.showDialog) {
                                // The status line is formatted from the statusCode read at the top
                                // of invoke, not re-read from the error.
                                activity.onFailure(
                                    throwable = apiError,
                                    failureMessagePrimary = activity.getString(R.string.something_went_wrong),
                                    failureMessageSecondary = activity.getString(
                                        R.string.status_code,
                                        statusCode
                                    )
                                )
                            } else {
                                val error = UnprocessableEntityError(
                                    activity.getString(R.string.something_went_wrong)
                                )
                                // Fragment context may be null here, and then the error is not
                                // displayed at all.
                                context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = R.string.error,
                                        btnRight = R.string.close,
                                        imageResource = R.drawable.ic_red_cross,
                                        onRightClick = DismissListener(),
                                        message = error.localizedMessage
                                    ).show()
                                }
                            }
                        }

                        is NetworkError -> {
                            if (!apiError.showDialog) {
                                // Same network reporting as in the other branches: original error,
                                // internet_error, and the formatted status line.
                                activity.onFailure(
                                    throwable = apiError,
                                    failureMessagePrimary = activity.getString(R.string.internet_error),
                                    failureMessageSecondary = activity.getString(
                                        R.string.status_code,
                                        statusCode
                                    )
                                )
                            } else {
                                // The dialog's text is fixed to internet_error, whatever message
                                // apiError holds.
                                val error = NetworkError(activity.getString(R.string.internet_error))
                                context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = R.string.error,
                                        btnRight = R.string.close,
                                        imageResource = R.drawable.ic_red_cross,
                                        onRightClick = DismissListener(),
                                        message = error.localizedMessage
                                    ).show()
                                }
                            }
                        }

                        is NotFoundError -> {
                            if (!apiError.showDialog) {
                                // The primary message is the error's own localizedMessage, and the
                                // secondary one is the status line.
                                activity.onFailure(
                                    apiError, apiError.localizedMessage,
                                    activity.getString(R.string.status_code, statusCode)
                                )
                            } else {
                                // The message shown is try_again_error.
                                val error = NotFoundError(activity.getString(R.string.try_again_error))
                                context?.let {
                                    ErrorDialog(
                                        context = it,
                                        title = R.string.error,
                                        btnRight = R.string.close,
                                        imageResource = R.drawable.ic_red_cross,
                                        onRightClick = DismissListener(),
                                        message = error.localizedMessage
                                    ).show()
                                }
                            }
                        }

                        else -> {
                            // The fallback shows the incoming error's own localizedMessage.
                            context?.let {
                                ErrorDialog(
                                    context = it,
                                    title = R.string.error,
                                    btnRight = R.string.close,
                                    imageResource = R.drawable.ic_red_cross,
                                    onRightClick = DismissListener(),
                                    message = apiError.localizedMessage
                                ).show()
                            }
                        }
                    }
                }
            }

            else -> {
                // Here showDialog is not checked before the cast, so every error reaching this
                // branch needs a BaseActivity host, or the handler throws.
                val activity = activity as BaseActivity

                // The first matching branch wins. An error that is a SessionExpiredError always gets
                // the session-expired path, even if it is also one of the later types and whatever
                // its showDialog value.
                when (apiError) {
                    is SessionExpiredError -> {
                        // LoadUserCoroutine is launched on Dispatchers.IO in the activity's
                        // lifecycleScope with a null second argument, and it is not awaited before
                        // the dialog appears.
                        activity.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = LoadUserCoroutine(activity, null)
                        )
                        // The dialog uses the activity as context, so it does not depend on the
                        // fragment still having one. Its login button runs OnboardingRedirect.
                        ErrorDialog(
                            context = activity,
                            title = R.string.session_expire,
                            description = R.string.session_expire_msg,
                            btnRight = R.string.login,
                            imageResource = R.drawable.ic_red_cross,
                            onRightClick = OnboardingRedirect(activity),
                            buttonClickDismisses = false
                        ).show()
                    }

                    is UnprocessableEntityError -> {
                        if (!apiError.showDialog) {
                            // This call passes the original error with the fixed
                            // something_went_wrong text and the formatted status line.
                            activity.onFailure(
                                throwable = apiError,
                                failureMessagePrimary = activity.getString(R.string.something_went_wrong),
                                failureMessageSecondary = activity.getString(
                                    R.string.status_code,
                                    statusCode
                                )
                            )
                        } else {
                            val error = UnprocessableEntityError(
                                activity.getString(R.string.something_went_wrong)
                            )
                            // Nothing is shown if the fragment's context is null.
                            context?.let {
                                ErrorDialog(
                                    context = it,
                                    title = R.string.error,
                                    btnRight = R.string.close,
                                    imageResource = R.drawable.ic_red_cross,
                                    onRightClick = DismissListener(),
                                    message = error.localizedMessage
                                ).show()
                            }
                        }
                    }

                    is NetworkError -> {
                        if (!apiError.showDialog) {
                            // The failure is reported with the internet_error text and the
                            // formatted status line.
                            activity.onFailure(
                                throwable = apiError,
                                failureMessagePrimary = activity.getString(R.string.internet_error),
                                failureMessageSecondary = activity.getString(
                                    R.string.status_code,
                                    statusCode
                                )
                            )
                        } else {
                            // The displayed text is internet_error, not apiError's message.
                            val error = NetworkError(activity.getString(R.string.internet_error))
                            context?.let {
                                ErrorDialog(
                                    context = it,
                                    title = R.string.error,
                                    btnRight = R.string.close,
                                    imageResource = R.drawable.ic_red_cross,
                                    onRightClick = DismissListener(),
                                    message = error.localizedMessage
                                ).show()
                            }
                        }
                    }

                    is NotFoundError -> {
                        if (!apiError.showDialog) {
                            // The error's own localizedMessage is the primary text, and the status
                            // line is the secondary one.
                            activity.onFailure(
                                apiError, apiError.localizedMessage,
                                activity.getString(R.string.status_code, statusCode)
                            )
                        } else {
                            // The displayed text is try_again_error.
                            val error = NotFoundError(activity.getString(R.string.try_again_error))
                            context?.let {
                                ErrorDialog(
                                    context = it,
                                    title = R.string.error,
                                    btnRight = R.string.close,
                                    imageResource = R.drawable.ic_red_cross,
                                    onRightClick = DismissListener(),
                                    message = error.localizedMessage
                                ).show()
                            }
                        }
                    }

                    else -> {
                        // For any other error, its own localizedMessage goes into a dialog with
                        // the error title and close button, provided the fragment still has a
                        // context; otherwise the handler returns without output.
                        context?.let {
                            ErrorDialog(
                                context = it,
                                title = R.string.error,
                                btnRight = R.string.close,
                                imageResource = R.drawable.ic_red_cross,
                                onRightClick = DismissListener(),
                                message = apiError.localizedMessage
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
