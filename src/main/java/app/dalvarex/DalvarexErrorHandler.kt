/*
 * Turns an ApiError reported for the dalvarex fragment into feedback for the user. NetworkError,
 * UnprocessableEntityError and NotFoundError first check showDialog. When it is false, the
 * fragment's showError gets a fixed or error-supplied message plus a status_code text built from
 * error.code. When it is true, control casts to the host BaseActivity and dispatches on the type
 * again inside a second when. SessionExpiredError starts loadUser on the activity's lifecycleScope
 * and shows a login dialog whose button calls onboardUser; every other case gets a generic error
 * dialog with a close button. Every path reads resources through the fragment, so invoke has to
 * run while the fragment is attached.
 */
package app.dalvarex

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.DalvarexFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles API failures for the dalvarex screen. Because it implements Function1<ApiError,
 * Unit>, an instance can be passed wherever an (ApiError) -> Unit callback is expected. The dialog
 * paths cast activity to BaseActivity, so the fragment must be attached to a BaseActivity host
 * when they run; otherwise the cast throws.
 */
class DalvarexErrorHandler(val fragment: DalvarexFragment) :
    Function1<ApiError, Unit> {


    /**
     * Nothing is returned; the effect is chosen from the runtime type of error and, for three
     * types, from its showDialog flag.
     */
    override fun invoke(error: ApiError) {
        // apply makes the fragment the receiver, so the unqualified getString, requireContext,
        // activity and showError all resolve against the fragment; Fragment.getString and
        // requireContext throw IllegalStateException when the fragment is not attached.
        fragment.apply {

            // Kotlin's when takes the first matching branch, so a value that matched more than one
            // of these types would get only the earlier branch's handling.
            when (error) {
                is NetworkError -> {
                    // With showDialog false the error is shown inline through the fragment instead
                    // of a dialog; for example, a NetworkError with code 503 calls showError with
                    // the internet_error text and status_code formatted with 503.
                    if (!error.showDialog) {
                        showError(error, getString(R.string.internet_error), getString(R.string.status_code, error.code))
                    } else {
                        (this.activity as BaseActivity).let { baseActivity ->
                            // matched as ApiError so that every error type can be checked here
                            when (error as ApiError) {
                                is SessionExpiredError -> {
                                    // launch returns at once and Dispatchers.Main queues the body,
                                    // so the dialog below is created and shown before loadUser
                                    // starts; the job belongs to the activity's lifecycleScope and
                                    // is cancelled if that activity is destroyed.
                                    baseActivity.lifecycleScope.launch(Dispatchers.Main) { baseActivity.loadUser() }
                                    // Built on the activity rather than the fragment context and
                                    // passed cancelable = false, which the generic dialogs leave
                                    // at its default; the listener ignores its argument and calls
                                    // onboardUser.
                                    ErrorDialog(
                                        baseActivity,
                                        R.string.session_expire,
                                        R.string.session_expire_msg,
                                        R.string.login,
                                        errorIcon = R.drawable.ic_red_cross,
                                        listener = { _ -> baseActivity.onboardUser() },
                                        cancelable = false
                                    ).show()
                                }
                                is NetworkError -> {
                                    // This is the inline path at activity level: onFailure gets
                                    // the error, the fixed internet_error text and the status_code
                                    // text, the same three pieces the fragment's showError
                                    // receives above.
                                    if (!error.showDialog) {
                                        baseActivity.onFailure(
                                            error,
                                            baseActivity.getString(R.string.internet_error),
                                            baseActivity.getString(R.string.status_code, error.code)
                                        )
                                    } else {
                                        // The body is not the incoming error's message but the
                                        // localizedMessage of a new NetworkError built around the
                                        // internet_error string, so every network failure reads
                                        // the same; the title is R.string.error and the button is
                                        // R.string.close.
                                        ErrorDialog(
                                            requireContext(),
                                            R.string.error,
                                            buttonText = R.string.close,
                                            errorIcon = R.drawable.ic_red_cross,
                                            listener = { },
                                            errorMessage =  NetworkError(baseActivity.getString(R.string.internet_error)).localizedMessage,
                                        ).show()
                                    }
                                }
                                is UnprocessableEntityError -> {
                                    // Same inline shape as the network case, with
                                    // something_went_wrong as the message.
                                    if (!error.showDialog) {
                                        baseActivity.onFailure(
                                            error,
                                            baseActivity.getString(R.string.something_went_wrong),
                                            baseActivity.getString(R.string.status_code, error.code)
                                        )
                                    } else {
                                        // As with the network dialog, a fresh
                                        // UnprocessableEntityError wraps the something_went_wrong
                                        // text, so the original error's own message is not what
                                        // the user sees.
                                        ErrorDialog(
                                            requireContext(),
                                            R.string.error,
                                            buttonText = R.string.close,
                                            errorIcon = R.drawable.ic_red_cross,
                                            listener = { },
                                            errorMessage =  UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong)).localizedMessage,
                                        ).show()
                                    }
                                }
                                is NotFoundError -> {
                                    // Unlike the other inline paths, NotFoundError passes its own
                                    // localizedMessage to onFailure, so whatever text the error
                                    // carries reaches the user.
                                    if (!error.showDialog) {
                                        baseActivity.onFailure(
                                            error,
                                            error.localizedMessage,
                                            baseActivity.getString(R.string.status_code, error.code)
                                        )
                                    } else {
                                        // The dialog form drops the error's text and shows
                                        // try_again_error, wrapped in a new NotFoundError.
                                        ErrorDialog(
                                            requireContext(),
                                            R.string.error,
                                            buttonText = R.string.close,
                                            errorIcon = R.drawable.ic_red_cross,
                                            listener = { },
                                            errorMessage =  NotFoundError(baseActivity.getString(R.string.try_again_error)).localizedMessage,
                                        ).show()
                                    }
                                }
                                else -> {
                                    // Covers any other ApiError subtype with the generic title and
                                    // close button, using the incoming error's own
                                    // localizedMessage as the body.
                                    ErrorDialog(
                                        requireContext(),
                                        R.string.error,
                                        buttonText = R.string.close,
                                        errorIcon = R.drawable.ic_red_cross,
                                        listener = { },
                                        errorMessage =  error.localizedMessage,
                                    ).show()
                                }
                            }
                        }
                    }
                }
                is UnprocessableEntityError ->{
                    // Same two-step handling as the NetworkError branch, but the inline message is
                    // something_went_wrong; for example, code 422 with showDialog false gives
                    // showError with that text and status_code formatted with 422.
                    if (!error.showDialog) {
                        showError(error, getString(R.string.something_went_wrong), getString(R.string.status_code, error.code))
                    } else {
                        (this.activity as BaseActivity).let { baseActivity ->
                            // matched as ApiError so that every error type can be checked here
                            when (error as ApiError) {
                                is SessionExpiredError -> {
                                    // Identical session-expiry handling to the copy in the
                                    // NetworkError branch: the reload is queued, then the login
                                    // dialog is shown.
                                    baseActivity.lifecycleScope.launch(Dispatchers.Main) { baseActivity.loadUser() }
                                    ErrorDialog(
                                        baseActivity,
                                        R.string.session_expire,
                                        R.string.session_expire_msg,
                                        R.string.login,
                                        errorIcon = R.drawable.ic_red_cross,
                                        listener = { _ -> baseActivity.onboardUser() },
                                        cancelable = false
                                    ).show()
                                }
                                is NetworkError -> {
                                    // The inner when repeats the full set of cases in each of the
                                    // three outer branches, so a change to one message or dialog
                                    // must be made in every copy to keep them consistent.
                                    if (!error.showDialog) {
                                        baseActivity.onFailure(
                                            error,
                                            baseActivity.getString(R.string.internet_error),
                                            baseActivity.getString(R.string.status_code, error.code)
                                        )
                                    } else {
                                        // Network dialog copy: the text comes from a new
                                        // NetworkError around internet_error, as in the other two
                                        // copies.
                                        ErrorDialog(
                                            requireContext(),
                                            R.string.error,
                                            buttonText = R.string.close,
                                            errorIcon = R.drawable.ic_red_cross,
                                            listener = { },
                                            errorMessage =  NetworkError(baseActivity.getString(R.string.internet_error)).localizedMessage,
                                        ).show()
                                    }
                                }
                                is UnprocessableEntityError -> {
                                    if (!error.showDialog) {
                                        baseActivity.onFailure(
                                            error,
                                            baseActivity.getString(R.string.something_went_wrong),
                                            baseActivity.getString(R.string.status_code, error.code)
                                        )
                                    } else {
                                        // The something_went_wrong dialog copy, matching the
                                        // UnprocessableEntityError case in the other outer
                                        // branches.
                                        ErrorDialog(
                                            requireContext(),
                                            R.string.error,
                                            buttonText = R.string.close,
                                            errorIcon = R.drawable.ic_red_cross,
                                            listener = { },
                                            errorMessage =  UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong)).localizedMessage,
                                        ).show()
                                    }
                                }
                                is NotFoundError -> {
                                    if (!error.showDialog) {
                                        baseActivity.onFailure(
                                            error,
                                            error.localizedMessage,
                                            baseActivity.getString(R.string.status_code, error.code)
                                        )
                                    } else {
                                        // The try_again_error dialog copy; the error's own message
                                        // is not shown.
                                        ErrorDialog(
                                            requireContext(),
                                            R.string.error,
                                            buttonText = R.string.close,
                                            errorIcon = R.drawable.ic_red_cross,
                                            listener = { },
                                            errorMessage =  NotFoundError(baseActivity.getString(R.string.try_again_error)).localizedMessage,
                                        ).show()
                                    }
                                }
                                else -> {
                                    // Catch-all copy, showing the incoming error's
                                    // localizedMessage.
                                    ErrorDialog(
                                        requireContext(),
                                        R.string.error,
                                        buttonText = R.string.close,
                                        errorIcon = R.drawable.ic_red_cross,
                                        listener = { },
                                        errorMessage =  error.localizedMessage,
                                    ).show()
                                }
                            }
                        }
                    }
                }
                is NotFoundError -> {
                    // NotFoundError's inline path uses the error's own localizedMessage, matching
                    // the inner NotFoundError case; for example, code 404 with showDialog false
                    // shows that message beside status_code formatted with 404.
                    if (!error.showDialog) {
                        showError(error, error.localizedMessage, getString(R.string.status_code, error.code))
                    } else {
                        (this.activity as BaseActivity).let { baseActivity ->
                            // matched as ApiError so that every error type can be checked here
                            when (error as ApiError) {
                                is SessionExpiredError -> {
                                    baseActivity.lifecycleScope.launch(Dispatchers.Main) { baseActivity.loadUser() }
                                    ErrorDialog(
                                        baseActivity,
                                        R.string.session_expire,
                                        R.string.session_expire_msg,
                                        R.string.login,
                                        errorIcon = R.drawable.ic_red_cross,
                                        listener = { _ -> baseActivity.onboardUser() },
                                        cancelable = false
                                    ).show()
                                }
                                is NetworkError -> {
                                    // Inline network copy: the internet_error text and status code
                                    // go to the activity's onFailure.
                                    if (!error.showDialog) {
                                        baseActivity.onFailure(
                                            error,
                                            baseActivity.getString(R.string.internet_error),
                                            baseActivity.getString(R.string.status_code, error.code)
                                        )
                                    } else {
                                        ErrorDialog(
                                            requireContext(),
                                            R.string.error,
                                            buttonText = R.string.close,
                                            errorIcon = R.drawable.ic_red_cross,
                                            listener = { },
                                            errorMessage =  NetworkError(baseActivity.getString(R.string.internet_error)).localizedMessage,
                                        ).show()
                                    }
                                }
                                is UnprocessableEntityError -> {
                                    if (!error.showDialog) {
                                        baseActivity.onFailure(
                                            error,
                                            baseActivity.getString(R.string.something_went_wrong),
                                            baseActivity.getString(R.string.status_code, error.code)
                                        )
                                    } else {
                                        ErrorDialog(
                                            requireContext(),
                                            R.string.error,
                                            buttonText = R.string.close,
                                            errorIcon = R.drawable.ic_red_cross,
                                            listener = { },
                                            errorMessage =  UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong)).localizedMessage,
                                        ).show()
                                    }
                                }
                                is NotFoundError -> {
                                    if (!error.showDialog) {
                                        baseActivity.onFailure(
                                            error,
                                            error.localizedMessage,
                                            baseActivity.getString(R.string.status_code, error.code)
                                        )
                                    } else {
                                        // Dialog copy with try_again_error, matching the
                                        // NotFoundError case in the other two outer branches.
                                        ErrorDialog(
                                            requireContext(),
                                            R.string.error,
                                            buttonText = R.string.close,
                                            errorIcon = R.drawable.ic_red_cross,
                                            listener = { },
                                            errorMessage =  NotFoundError(baseActivity.getString(R.string.try_again_error)).localizedMessage,
                                        ).show()
                                    }
                                }
                                else -> {
                                    // Catch-all copy for types with no case of their own.
                                    ErrorDialog(
                                        requireContext(),
                                        R.string.error,
                                        buttonText = R.string.close,
                                        errorIcon = R.drawable.ic_red_cross,
                                        listener = { },
                                        errorMessage =  error.localizedMessage,
                                    ).show()
                                }
                            }
                        }
                    }
                }
                is SessionExpiredError -> {
                    (this.activity as BaseActivity).let {
                        // Top-level session expiry has no showDialog check: it always queues
                        // loadUser on the activity's lifecycleScope and then shows the login
                        // dialog.
                        it.lifecycleScope.launch(Dispatchers.Main) { it.loadUser() }
                        // The listener ignores the value it receives and calls onboardUser on the
                        // same activity, as in the nested copies.
                        ErrorDialog(
                            it,
                            R.string.session_expire,
                            R.string.session_expire_msg,
                            R.string.login,
                            errorIcon = R.drawable.ic_red_cross,
                            listener = { _ -> it.onboardUser() },
                            cancelable = false
                        ).show()
                    }
                }
                else -> {
                    (this.activity as BaseActivity).let {
                        // Catch-all for any ApiError not matched above: it always shows a dialog
                        // and never takes the inline path, with the error's own localizedMessage
                        // as the text.
                        ErrorDialog(
                            requireContext(),
                            R.string.error,
                            buttonText = R.string.close,
                            errorIcon = R.drawable.ic_red_cross,
                            listener = { },
                            errorMessage =  error.localizedMessage,
                        ).show()
                    }
                }

            }
        }
    }
}
