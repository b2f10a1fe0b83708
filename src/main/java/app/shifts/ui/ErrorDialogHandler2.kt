/*
 * Turns an ApiError raised for CompletedShiftsFragment into user feedback: either a modal
 * ErrorDialog or an inline message through the fragment's or the hosting activity's error display.
 * invoke first picks an outer branch by the error's type, checked in the order NotFoundError,
 * NetworkError, UnprocessableEntityError, then anything else. In the first three branches,
 * showDialog chooses between a dialog path and a fragment.showError fallback, while the catch-all
 * branch always takes the dialog path. Every dialog path runs the same inner type dispatch, which
 * puts SessionExpiredError ahead of the other types and needs the fragment to be attached to a
 * BaseActivity.
 */
package app.shifts.ui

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * As a (ApiError) -> Unit function type, an instance can be passed as an error callback and is
 * called with one error at a time; its only state is the fragment it reports to.
 */
class ErrorDialogHandler2(private val fragment: CompletedShiftsFragment) :
    (ApiError) -> Unit {
    /**
     * Dialogs are created and shown directly in this call, so it has to run on the main thread
     * like any other Android UI work.
     */
    override fun invoke(e: ApiError) {
        // Kotlin's when takes the first matching is-branch, so an error that is an instance of
        // several of these types is handled by whichever of them is listed first.
        when (e) {
            is NotFoundError -> {
                // showDialog is read from the error itself, so the code that built the error
                // decides between a modal dialog and an inline message.
                if (e.showDialog) {
                    // The cast requires the fragment to be attached to a BaseActivity; a null
                    // activity or another activity type makes it fail before any feedback is
                    // shown.
                    val activity = fragment.activity as BaseActivity
                    // SessionExpiredError is tested first, so if an error is also one of the later
                    // types, the session flow takes priority over the generic error dialogs.
                    when (e) {
                        is SessionExpiredError -> {
                            // Session expired: run the activity's cleanup and ask the user to log in again
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            // isCancelable = false keeps this dialog open until its login button
                            // is pressed, so OnboardingRedirect is the only way out. Meanwhile the
                            // coroutine above runs on the IO dispatcher, bound to the activity's
                            // lifecycleScope.
                            ErrorDialog(activity,R.string.session_expire,R.string.session_expire_msg,
                                R.string.login,ic_error =R.drawable.ic_red_cross,clickListener =  OnboardingRedirect(activity),isCancelable = false).show()
                        }
                        is UnprocessableEntityError ->
                        {
                            if (e.showDialog) {
                                // context?.let skips the dialog without any other feedback when
                                // the fragment no longer has a context.
                                fragment.context?.let {
                                    // The dialog text is the localizedMessage of a new
                                    // UnprocessableEntityError wrapping the something_went_wrong
                                    // string rather than e's own message, and DismissListener2 is
                                    // attached to the close button.
                                    ErrorDialog(it,R.string.error,buttonText = R.string.close,ic_error = R.drawable.ic_red_cross,message =  UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage,clickListener =  DismissListener2()).show()
                                }
                            } else {
                                // This variant reports through the activity, not the fragment, and
                                // pairs a fixed message with the status_code string; for a code of
                                // 422, 422 is passed as the format argument.
                                activity.showErrorMessage(
                                    e,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, e.code)
                                )
                            }
                        }
                        is NetworkError ->
                        {
                            if (e.showDialog) {
                                fragment.context?.let {
                                    // As in the branch above, the network dialog text comes from a
                                    // new NetworkError built around the internet_error string, so
                                    // any message carried by e is replaced.
                                    ErrorDialog(it,R.string.error,buttonText = R.string.close,ic_error = R.drawable.ic_red_cross,message =  NetworkError(activity.getString(R.string.internet_error)).localizedMessage,clickListener =  DismissListener2()).show()
                                }
                            } else {
                                activity.showErrorMessage(
                                    e,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, e.code)
                                )
                            }
                        }
                        is NotFoundError ->
                        {
                            if (e.showDialog) {
                                fragment.context?.let {
                                    // For not-found errors the dialog shows the try_again_error
                                    // string, while the inline variant below keeps
                                    // e.localizedMessage.
                                    ErrorDialog(it,R.string.error,buttonText = R.string.close,ic_error = R.drawable.ic_red_cross,message =  NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage,clickListener =  DismissListener2()).show()
                                }
                            } else {
                                activity.showErrorMessage(
                                    e,
                                    e.localizedMessage,
                                    activity.getString(R.string.status_code, e.code)
                                )
                            }
                        }
                        else ->
                        {
                            // Any other error type in the dialog path shows its own
                            // localizedMessage unchanged, with the same close button and
                            // DismissListener2.
                            fragment.context?.let {
                                ErrorDialog(it,R.string.error,buttonText = R.string.close,ic_error = R.drawable.ic_red_cross,message =  e.localizedMessage,clickListener =  DismissListener2()).show()
                            }
                        }
                    }
                } else {
                    // Inline fallback for NotFoundError: the fragment shows e's own
                    // localizedMessage plus the status code line, and fragment.getString needs the
                    // fragment to be attached to a context.
                    fragment.showError(
                        e,
                        e.localizedMessage,
                        fragment.getString(R.string.status_code, e.code)
                    )
                }
            }

            is NetworkError -> {
                // This branch has the same shape as the NotFoundError branch: showDialog selects
                // the shared dialog dispatch, and otherwise an inline message is shown.
                if (e.showDialog) {
                    val activity = fragment.activity as BaseActivity
                    when (e) {
                        is SessionExpiredError -> {
                            // Reached only if e is both a NetworkError and a SessionExpiredError;
                            // it runs the same session coroutine and non-cancelable login dialog
                            // as the first outer branch.
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            ErrorDialog(activity,R.string.session_expire,R.string.session_expire_msg,
                                R.string.login,ic_error =R.drawable.ic_red_cross,clickListener =  OnboardingRedirect(activity),isCancelable = false).show()
                        }
                        is UnprocessableEntityError ->
                        {
                            if (e.showDialog) {
                                fragment.context?.let {
                                    ErrorDialog(it,R.string.error,buttonText = R.string.close,ic_error = R.drawable.ic_red_cross,message =  UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage,clickListener =  DismissListener2()).show()
                                }
                            } else {
                                activity.showErrorMessage(
                                    e,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, e.code)
                                )
                            }
                        }
                        is NetworkError ->
                        {
                            if (e.showDialog) {
                                fragment.context?.let {
                                    ErrorDialog(it,R.string.error,buttonText = R.string.close,ic_error = R.drawable.ic_red_cross,message =  NetworkError(activity.getString(R.string.internet_error)).localizedMessage,clickListener =  DismissListener2()).show()
                                }
                            } else {
                                activity.showErrorMessage(
                                    e,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, e.code)
                                )
                            }
                        }
                        is NotFoundError ->
                        {
                            if (e.showDialog) {
                                fragment.context?.let {
                                    ErrorDialog(it,R.string.error,buttonText = R.string.close,ic_error = R.drawable.ic_red_cross,message =  NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage,clickListener =  DismissListener2()).show()
                                }
                            } else {
                                activity.showErrorMessage(
                                    e,
                                    e.localizedMessage,
                                    activity.getString(R.string.status_code, e.code)
                                )
                            }
                        }
                        else ->
                        {
                            // Any remaining type in the network branch gets its own
                            // localizedMessage in the dialog.
                            fragment.context?.let {
                                ErrorDialog(it,R.string.error,buttonText = R.string.close,ic_error = R.drawable.ic_red_cross,message =  e.localizedMessage,clickListener =  DismissListener2()).show()
                            }
                        }
                    }
                } else {
                    // Unlike the NotFoundError fallback, the inline network message leaves out
                    // e.localizedMessage and shows the internet_error string with the status code.
                    fragment.showError(
                        e,
                        fragment.getString(R.string.internet_error),
                        fragment.getString(R.string.status_code, e.code)
                    )
                }
            }

            is UnprocessableEntityError -> {
                // Reached only for UnprocessableEntityError values that are neither a
                // NotFoundError nor a NetworkError, because the earlier outer branches match those
                // types first.
                if (e.showDialog) {
                    val activity = fragment.activity as BaseActivity
                    when (e) {
                        is SessionExpiredError -> {
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            ErrorDialog(activity,R.string.session_expire,R.string.session_expire_msg,
                                R.string.login,ic_error =R.drawable.ic_red_cross,clickListener =  OnboardingRedirect(activity),isCancelable = false).show()
                        }
                        is UnprocessableEntityError ->
                        {
                            if (e.showDialog) {
                                fragment.context?.let {
                                    ErrorDialog(it,R.string.error,buttonText = R.string.close,ic_error = R.drawable.ic_red_cross,message =  UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage,clickListener =  DismissListener2()).show()
                                }
                            } else {
                                activity.showErrorMessage(
                                    e,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, e.code)
                                )
                            }
                        }
                        is NetworkError ->
                        {
                            if (e.showDialog) {
                                fragment.context?.let {
                                    ErrorDialog(it,R.string.error,buttonText = R.string.close,ic_error = R.drawable.ic_red_cross,message =  NetworkError(activity.getString(R.string.internet_error)).localizedMessage,clickListener =  DismissListener2()).show()
                                }
                            } else {
                                activity.showErrorMessage(
                                    e,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, e.code)
                                )
                            }
                        }
                        is NotFoundError ->
                        {
                            if (e.showDialog) {
                                fragment.context?.let {
                                    ErrorDialog(it,R.string.error,buttonText = R.string.close,ic_error = R.drawable.ic_red_cross,message =  NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage,clickListener =  DismissListener2()).show()
                                }
                            } else {
                                activity.showErrorMessage(
                                    e,
                                    e.localizedMessage,
                                    activity.getString(R.string.status_code, e.code)
                                )
                            }
                        }
                        else ->
                        {
                            fragment.context?.let {
                                ErrorDialog(it,R.string.error,buttonText = R.string.close,ic_error = R.drawable.ic_red_cross,message =  e.localizedMessage,clickListener =  DismissListener2()).show()
                            }
                        }
                    }
                } else {
                    // The inline fallback shows the generic something_went_wrong string instead of
                    // e's message, with the status code formatted from e.code.
                    fragment.showError(
                        e,
                        fragment.getString(R.string.something_went_wrong),
                        fragment.getString(R.string.status_code, e.code)
                    )
                }
            }

            else -> {
                // Catch-all for every other ApiError: there is no showDialog check here, so the
                // dialog dispatch always runs, for example for a SessionExpiredError that is none
                // of the three outer types.
                val activity = fragment.activity as BaseActivity
                when (e) {
                    is SessionExpiredError -> {
                        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                        ErrorDialog(activity,R.string.session_expire,R.string.session_expire_msg,
                            R.string.login,ic_error =R.drawable.ic_red_cross,clickListener =  OnboardingRedirect(activity),isCancelable = false).show()
                    }
                    is UnprocessableEntityError ->
                    {
                        if (e.showDialog) {
                            fragment.context?.let {
                                ErrorDialog(it,R.string.error,buttonText = R.string.close,ic_error = R.drawable.ic_red_cross,message =  UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage,clickListener =  DismissListener2()).show()
                            }
                        } else {
                            activity.showErrorMessage(
                                e,
                                activity.getString(R.string.something_went_wrong),
                                activity.getString(R.string.status_code, e.code)
                            )
                        }
                    }
                    is NetworkError ->
                    {
                        if (e.showDialog) {
                            fragment.context?.let {
                                ErrorDialog(it,R.string.error,buttonText = R.string.close,ic_error = R.drawable.ic_red_cross,message =  NetworkError(activity.getString(R.string.internet_error)).localizedMessage,clickListener =  DismissListener2()).show()
                            }
                        } else {
                            activity.showErrorMessage(
                                e,
                                activity.getString(R.string.internet_error),
                                activity.getString(R.string.status_code, e.code)
                            )
                        }
                    }
                    is NotFoundError ->
                    {
                        if (e.showDialog) {
                            fragment.context?.let {
                                ErrorDialog(it,R.string.error,buttonText = R.string.close,ic_error = R.drawable.ic_red_cross,message =  NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage,clickListener =  DismissListener2()).show()
                            }
                        } else {
                            activity.showErrorMessage(
                                e,
                                e.localizedMessage,
                                activity.getString(R.string.status_code, e.code)
                            )
                        }
                    }
                    else ->
                    {
                        // Errors whose type matches none of the listed cases end here and get a
                        // dialog with their own localizedMessage, whatever their showDialog value.
                        fragment.context?.let {
                            ErrorDialog(it,R.string.error,buttonText = R.string.close,ic_error = R.drawable.ic_red_cross,message =  e.localizedMessage,clickListener =  DismissListener2()).show()
                        }
                    }
                }
            }
        }
    }
}
