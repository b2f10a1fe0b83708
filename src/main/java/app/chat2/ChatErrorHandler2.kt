/*
 * Turns an ApiError raised on the chat details screen into visible feedback: an inline error on
 * the fragment, a failure callback on the hosting activity, or an ErrorDialog. The handler is a
 * function object, so it can be passed wherever an (ApiError) -> Unit callback is expected.
 * Dispatch runs in two levels. The outer when picks by error type and the isModal flag, and every
 * modal or unrecognized case falls into an inner when that picks again by type, in the order
 * session expiry, unprocessable entity, network, not found, then anything else. Its only state is
 * the fragment it reports to.
 */
package app.chat2

import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * The fragment supplies the string resources, the inline error display and, through its activity,
 * the context for dialogs; the activity is looked up again on every call rather than stored.
 */
class ChatErrorHandler2(private val fragment: ChatDetailsFragment) : (ApiError) -> Unit {
    /**
     * Every branch reports through a UI call as a side effect; nothing is returned to the caller.
     */
    override fun invoke(e: ApiError) {
        // The code is read once and used only to fill the status_code string resource; a code of
        // 404, for example, becomes that resource formatted with 404.
        val code = e.code

        // Branches are tried top to bottom and the first type match wins, so an error that is an
        // instance of more than one of these classes is handled by the earliest matching branch.
        when (e) {
            is NotFoundError -> {
                // Non-modal not-found errors stay inside the chat screen: the fragment shows the
                // error's own localized message plus the status line, with no dialog or activity
                // callback.
                if (!e.isModal) fragment.showError(
                    e,
                    e.localizedMessage,
                    fragment.getString(R.string.status_code, code)
                ) else {
                    // The cast requires the fragment to be attached to a BaseActivity; if activity
                    // is null or of another type, it throws before any feedback is shown.
                    val activity = fragment.activity as BaseActivity
                    // The inner when tests the same error again, so the NotFoundError case below
                    // is reached only if e matches none of SessionExpiredError,
                    // UnprocessableEntityError or NetworkError, which are tested first.
                    when (e) {
                        is SessionExpiredError -> {
                            // The user reload is launched on the activity's lifecycleScope with
                            // the IO dispatcher, so it runs off the main thread and is cancelled
                            // when the activity is destroyed; it starts before the dialog is shown
                            // and does not wait for it.
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            // Unlike the other dialogs here, which only get a close button and no
                            // listener, the session dialog is built with cancelable = false and an
                            // OnboardingRedirect listener behind its login button.
                            ErrorDialog(
                                cancelable = false, messageRes = R.string.session_expire_msg, context = activity,
                                buttonRes = R.string.login,
                                titleRes = R.string.session_expire,
                                iconRes = R.drawable.ic_red_cross,
                                listener = OnboardingRedirect(activity)
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // When isModal is false, the failure goes to the activity's onFailure
                            // with a generic message. Otherwise a dialog shows the
                            // localizedMessage of a fresh UnprocessableEntityError built from that
                            // same generic text, rather than e's own message.
                            if (!e.isModal) activity.onFailure(
                                e,
                                activity.getString(R.string.something_went_wrong),
                                activity.getString(R.string.status_code, code)
                            ) else ErrorDialog(
                                context = fragment.requireContext(),
                                message = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage,
                                titleRes = R.string.error,
                                buttonRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross
                            ).show()
                        }
                        is NetworkError -> {
                            // Network errors follow the same pattern: the generic internet_error
                            // text replaces whatever message e carries, in both the onFailure path
                            // and the dialog.
                            if (!e.isModal) activity.onFailure(
                                e, activity.getString(R.string.internet_error),
                                activity.getString(R.string.status_code, code)
                            ) else ErrorDialog(
                                context = fragment.requireContext(),
                                message = NetworkError(activity.getString(R.string.internet_error)).localizedMessage,
                                titleRes = R.string.error,
                                buttonRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross
                            ).show()
                        }
                        is NotFoundError -> {
                            // Not-found errors differ between the two paths: onFailure gets e's
                            // own localized message, while the dialog swaps in the try_again_error
                            // text wrapped in a new NotFoundError.
                            if (!e.isModal) activity.onFailure(
                                e, e.localizedMessage,
                                activity.getString(R.string.status_code, code)
                            ) else ErrorDialog(
                                context = fragment.requireContext(),
                                message = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage,
                                titleRes = R.string.error,
                                buttonRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross
                            ).show()
                        }
                        else -> ErrorDialog(
                            context = fragment.requireContext(),
                            message = e.localizedMessage,
                            titleRes = R.string.error,
                            buttonRes = R.string.close,
                            iconRes = R.drawable.ic_red_cross
                        ).show()
                    }
                }
            }
            is NetworkError -> {
                // Non-modal network errors are shown inline on the fragment with the generic
                // internet_error text, so the message carried by e is not displayed here.
                if (!e.isModal) fragment.showError(
                    e,
                    fragment.getString(R.string.internet_error),
                    fragment.getString(R.string.status_code, code)
                ) else {
                    // The modal path repeats the same inner dispatch used for not-found errors, so
                    // the outcome for a given error type does not depend on which outer branch led
                    // here.
                    val activity = fragment.activity as BaseActivity
                    when (e) {
                        is SessionExpiredError -> {
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            ErrorDialog(
                                cancelable = false, messageRes = R.string.session_expire_msg, context = activity,
                                buttonRes = R.string.login,
                                titleRes = R.string.session_expire,
                                iconRes = R.drawable.ic_red_cross,
                                listener = OnboardingRedirect(activity)
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            if (!e.isModal) activity.onFailure(
                                e,
                                activity.getString(R.string.something_went_wrong),
                                activity.getString(R.string.status_code, code)
                            ) else ErrorDialog(
                                context = fragment.requireContext(),
                                message = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage,
                                titleRes = R.string.error,
                                buttonRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross
                            ).show()
                        }
                        is NetworkError -> {
                            if (!e.isModal) activity.onFailure(
                                e, activity.getString(R.string.internet_error),
                                activity.getString(R.string.status_code, code)
                            ) else ErrorDialog(
                                context = fragment.requireContext(),
                                message = NetworkError(activity.getString(R.string.internet_error)).localizedMessage,
                                titleRes = R.string.error,
                                buttonRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross
                            ).show()
                        }
                        is NotFoundError -> {
                            if (!e.isModal) activity.onFailure(
                                e, e.localizedMessage,
                                activity.getString(R.string.status_code, code)
                            ) else ErrorDialog(
                                context = fragment.requireContext(),
                                message = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage,
                                titleRes = R.string.error,
                                buttonRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross
                            ).show()
                        }
                        else -> ErrorDialog(
                            context = fragment.requireContext(),
                            message = e.localizedMessage,
                            titleRes = R.string.error,
                            buttonRes = R.string.close,
                            iconRes = R.drawable.ic_red_cross
                        ).show()
                    }
                }
            }
            is UnprocessableEntityError -> {
                // Non-modal unprocessable-entity errors show the generic something_went_wrong text
                // inline, again with the status line built from the code read at the top.
                if (!e.isModal) fragment.showError(
                    e,
                    fragment.getString(R.string.something_went_wrong),
                    fragment.getString(R.string.status_code, code)
                ) else {
                    val activity = fragment.activity as BaseActivity
                    when (e) {
                        is SessionExpiredError -> {
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            ErrorDialog(
                                cancelable = false, messageRes = R.string.session_expire_msg, context = activity,
                                buttonRes = R.string.login,
                                titleRes = R.string.session_expire,
                                iconRes = R.drawable.ic_red_cross,
                                listener = OnboardingRedirect(activity)
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            if (!e.isModal) activity.onFailure(
                                e,
                                activity.getString(R.string.something_went_wrong),
                                activity.getString(R.string.status_code, code)
                            ) else ErrorDialog(
                                context = fragment.requireContext(),
                                message = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage,
                                titleRes = R.string.error,
                                buttonRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross
                            ).show()
                        }
                        is NetworkError -> {
                            if (!e.isModal) activity.onFailure(
                                e, activity.getString(R.string.internet_error),
                                activity.getString(R.string.status_code, code)
                            ) else ErrorDialog(
                                context = fragment.requireContext(),
                                message = NetworkError(activity.getString(R.string.internet_error)).localizedMessage,
                                titleRes = R.string.error,
                                buttonRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross
                            ).show()
                        }
                        is NotFoundError -> {
                            if (!e.isModal) activity.onFailure(
                                e, e.localizedMessage,
                                activity.getString(R.string.status_code, code)
                            ) else ErrorDialog(
                                context = fragment.requireContext(),
                                message = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage,
                                titleRes = R.string.error,
                                buttonRes = R.string.close,
                                iconRes = R.drawable.ic_red_cross
                            ).show()
                        }
                        else -> ErrorDialog(
                            context = fragment.requireContext(),
                            message = e.localizedMessage,
                            titleRes = R.string.error,
                            buttonRes = R.string.close,
                            iconRes = R.drawable.ic_red_cross
                        ).show()
                    }
                }
            }
            else -> {
                // Any other ApiError skips the isModal check at this level and goes straight to
                // the type dispatch. A SessionExpiredError that is none of the three types above
                // therefore always triggers the reload and the login dialog, whatever its isModal
                // value.
                val activity = fragment.activity as BaseActivity
                // Errors matching none of the listed types reach the final else, which shows their
                // own localized message in a close-only dialog.
                when (e) {
                    is SessionExpiredError -> {
                        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                        ErrorDialog(
                            cancelable = false, messageRes = R.string.session_expire_msg, context = activity,
                            buttonRes = R.string.login,
                            titleRes = R.string.session_expire,
                            iconRes = R.drawable.ic_red_cross,
                            listener = OnboardingRedirect(activity)
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        if (!e.isModal) activity.onFailure(
                            e,
                            activity.getString(R.string.something_went_wrong),
                            activity.getString(R.string.status_code, code)
                        ) else ErrorDialog(
                            context = fragment.requireContext(),
                            message = UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage,
                            titleRes = R.string.error,
                            buttonRes = R.string.close,
                            iconRes = R.drawable.ic_red_cross
                        ).show()
                    }
                    is NetworkError -> {
                        if (!e.isModal) activity.onFailure(
                            e, activity.getString(R.string.internet_error),
                            activity.getString(R.string.status_code, code)
                        ) else ErrorDialog(
                            context = fragment.requireContext(),
                            message = NetworkError(activity.getString(R.string.internet_error)).localizedMessage,
                            titleRes = R.string.error,
                            buttonRes = R.string.close,
                            iconRes = R.drawable.ic_red_cross
                        ).show()
                    }
                    is NotFoundError -> {
                        if (!e.isModal) activity.onFailure(
                            e, e.localizedMessage,
                            activity.getString(R.string.status_code, code)
                        ) else ErrorDialog(
                            context = fragment.requireContext(),
                            message = NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage,
                            titleRes = R.string.error,
                            buttonRes = R.string.close,
                            iconRes = R.drawable.ic_red_cross
                        ).show()
                    }
                    else -> ErrorDialog(
                        context = fragment.requireContext(),
                        message = e.localizedMessage,
                        titleRes = R.string.error,
                        buttonRes = R.string.close,
                        iconRes = R.drawable.ic_red_cross
                    ).show()
                }
            }
        }
    }
}
