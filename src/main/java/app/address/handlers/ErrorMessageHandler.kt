/*
 * Turns an ApiError from the address screen into feedback for the user: a session-expired dialog
 * that cannot be cancelled, a failure report through the host BaseActivity's onFailure, or a
 * snackbar on the LocateAddressFragment. The outer when checks the error type in the order
 * NetworkError, NotFoundError, UnprocessableEntityError, then any other type, and each of the
 * first three arms first tests the error's showSnackbar flag. When that flag is set, or for any
 * other type, an inner when dispatches again by type against the hosting activity. The handler
 * keeps no state between calls; it works only with the fragment it was built with and the error
 * passed in.
 */
package app.address.handlers

import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.add_address.LocateAddressFragment
import com.pelnora.melvovan.utils.showSnackBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the function type (ApiError) -> Unit, so an instance can be passed wherever an error
 * callback is expected and is called as handler(error).
 */
class ErrorMessageHandler(private val fragment: LocateAddressFragment) : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) {
        // Read once at the start; every flag test below uses this same value, so the flag on the
        // incoming error decides between the snackbar path and the onFailure path for the whole
        // call.
        val showSnackbar = apiError.showSnackbar
        // The code is used only as the format argument of R.string.status_code; for a code of 404,
        // that resource is formatted with 404.
        val statusCode = apiError.code
        // Kotlin takes the first is-branch that matches, top to bottom, so an error that fits more
        // than one listed type is handled by the earliest arm.
        when (apiError) {
            is NetworkError -> if (!showSnackbar) {
                val errorTitle = fragment.getString(R.string.internet_error)
                val errorMessage = fragment.getString(R.string.status_code, statusCode)
            } else {
                // fragment.activity is nullable, and this as cast throws if the fragment is
                // detached or its host is not a BaseActivity, so the fragment must be attached to
                // a BaseActivity whenever this path runs.
                val fragmentActivity = fragment.activity as BaseActivity
                // This inner when is reached only when showSnackbar is true, so each flag test
                // inside it takes its snackbar arm.
                when (apiError) {
                    is SessionExpiredError -> {
                        // launch returns at once, so LoadUserCoroutine runs on the main dispatcher
                        // alongside the dialog below rather than before it; because it lives in
                        // the activity's lifecycleScope, it is cancelled with the activity, not
                        // with the fragment.
                        fragmentActivity.lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(fragmentActivity))
                        // Title and message stay as string resource ids here; ErrorDialog receives
                        // the ids, not resolved text.
                        val message = R.string.session_expire_msg
                        val title = R.string.session_expire
                        // The dialog gets cancelable = false, and its only listener is
                        // OnboardingRedirect on the login button, so that button is the only
                        // action wired here.
                        val dialog = ErrorDialog(
                            activity = fragmentActivity,
                            title = title,
                            message = message,
                            positiveButtonId = R.string.login,
                            icon = R.drawable.ic_red_cross,
                            positiveButtonListener = OnboardingRedirect(fragmentActivity),
                            cancelable = false
                        )
                        dialog.show()
                    }
                    is UnprocessableEntityError -> if (!showSnackbar) {
                        // A fixed resource supplies the title and the message carries the status
                        // code.
                        val errorTitle = fragmentActivity.getString(R.string.something_went_wrong)
                        val errorMessage = fragmentActivity.getString(R.string.status_code, statusCode)
                        // The original error goes to BaseActivity.onFailure together with both
                        // strings, so the activity receives the typed error as well as the text.
                        fragmentActivity.onFailure(apiError, errorTitle, errorMessage)
                    } else {
                        // A new UnprocessableEntityError is built from the generic resource text,
                        // and its localizedMessage is shown, so the snackbar text comes from the
                        // resource and not from the incoming error.
                        val errorMessage = UnprocessableEntityError(fragmentActivity.getString(R.string.something_went_wrong))
                        fragment.showSnackBar(errorMessage.localizedMessage)
                    }
                    is NetworkError -> if (!showSnackbar) {
                        // This follows the same pattern as the unprocessable arm, with the
                        // internet error resource as the title.
                        val errorTitle = fragmentActivity.getString(R.string.internet_error)
                        val errorMessage = fragmentActivity.getString(R.string.status_code, statusCode)
                        fragmentActivity.onFailure(apiError, errorTitle, errorMessage)
                    } else {
                        // The snackbar again shows a new NetworkError that wraps the internet
                        // error resource, not the text of apiError.
                        val errorMessage = NetworkError(fragmentActivity.getString(R.string.internet_error))
                        fragment.showSnackBar(errorMessage.localizedMessage)
                    }
                    is NotFoundError -> if (!showSnackbar) {
                        // Unlike the other types, the title is the incoming error's own
                        // localizedMessage, so whatever message the NotFoundError carries becomes
                        // the title.
                        val errorTitle = apiError.localizedMessage
                        val errorMessage = fragmentActivity.getString(R.string.status_code, statusCode)
                        fragmentActivity.onFailure(apiError, errorTitle, errorMessage)
                    } else {
                        // Only the NotFoundError snackbar arms use the try_again_error resource.
                        val errorMessage = NotFoundError(fragmentActivity.getString(R.string.try_again_error))
                        fragment.showSnackBar(errorMessage.localizedMessage)
                    }
                    else -> fragment.showSnackBar(apiError.localizedMessage)
                }
            }
            is NotFoundError -> if (!showSnackbar) {
                val errorTitle = apiError.localizedMessage
                val errorMessage = fragment.getString(R.string.status_code, statusCode)
            } else {
                // This inner dispatch is the same as in the NetworkError arm and is entered here
                // for a NotFoundError whose showSnackbar is true, with the same cast precondition
                // on the host activity.
                val fragmentActivity = fragment.activity as BaseActivity
                when (apiError) {
                    is SessionExpiredError -> {
                        // As in the first arm, LoadUserCoroutine is launched, the dialog is built
                        // and shown at once, and neither waits for the other.
                        fragmentActivity.lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(fragmentActivity))
                        val message = R.string.session_expire_msg
                        val title = R.string.session_expire
                        val dialog = ErrorDialog(
                            activity = fragmentActivity,
                            title = title,
                            message = message,
                            positiveButtonId = R.string.login,
                            icon = R.drawable.ic_red_cross,
                            positiveButtonListener = OnboardingRedirect(fragmentActivity),
                            cancelable = false
                        )
                        dialog.show()
                    }
                    is UnprocessableEntityError -> if (!showSnackbar) {
                        // The title and status-code message are resolved through the activity
                        // here, not through the fragment.
                        val errorTitle = fragmentActivity.getString(R.string.something_went_wrong)
                        val errorMessage = fragmentActivity.getString(R.string.status_code, statusCode)
                        fragmentActivity.onFailure(apiError, errorTitle, errorMessage)
                    } else {
                        // The snackbar shows text from the resource, carried through the
                        // localizedMessage of a new error object.
                        val errorMessage = UnprocessableEntityError(fragmentActivity.getString(R.string.something_went_wrong))
                        fragment.showSnackBar(errorMessage.localizedMessage)
                    }
                    is NetworkError -> if (!showSnackbar) {
                        val errorTitle = fragmentActivity.getString(R.string.internet_error)
                        val errorMessage = fragmentActivity.getString(R.string.status_code, statusCode)
                        fragmentActivity.onFailure(apiError, errorTitle, errorMessage)
                    } else {
                        val errorMessage = NetworkError(fragmentActivity.getString(R.string.internet_error))
                        fragment.showSnackBar(errorMessage.localizedMessage)
                    }
                    is NotFoundError -> if (!showSnackbar) {
                        // The title comes from the error itself, as in the earlier NotFoundError
                        // arms.
                        val errorTitle = apiError.localizedMessage
                        val errorMessage = fragmentActivity.getString(R.string.status_code, statusCode)
                        fragmentActivity.onFailure(apiError, errorTitle, errorMessage)
                    } else {
                        // The fallback text is try_again_error, wrapped in a new NotFoundError
                        // before it is shown.
                        val errorMessage = NotFoundError(fragmentActivity.getString(R.string.try_again_error))
                        fragment.showSnackBar(errorMessage.localizedMessage)
                    }
                    else -> fragment.showSnackBar(apiError.localizedMessage)
                }
            }
            is UnprocessableEntityError -> {
                if (!showSnackbar) {
                    val errorTitle = fragment.getString(R.string.something_went_wrong)
                    val errorMessage = fragment.getString(R.string.status_code, statusCode)
                } else {
                    // The flag test here is wrapped in a block, but the rest matches the two arms
                    // above: cast the host to BaseActivity, then dispatch by type.
                    val fragmentActivity = fragment.activity as BaseActivity
                    when (apiError) {
                        is SessionExpiredError -> {
                            // A SessionExpiredError reaching this point starts the same coroutine
                            // and then shows the same dialog.
                            fragmentActivity.lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(fragmentActivity))
                            val message = R.string.session_expire_msg
                            val title = R.string.session_expire
                            val dialog = ErrorDialog(
                                activity = fragmentActivity,
                                title = title,
                                message = message,
                                positiveButtonId = R.string.login,
                                icon = R.drawable.ic_red_cross,
                                positiveButtonListener = OnboardingRedirect(fragmentActivity),
                                cancelable = false
                            )
                            dialog.show()
                        }
                        is UnprocessableEntityError -> if (!showSnackbar) {
                            val errorTitle = fragmentActivity.getString(R.string.something_went_wrong)
                            val errorMessage = fragmentActivity.getString(R.string.status_code, statusCode)
                            fragmentActivity.onFailure(apiError, errorTitle, errorMessage)
                        } else {
                            // The snackbar text is the something_went_wrong resource, taken from
                            // the new error's localizedMessage.
                            val errorMessage = UnprocessableEntityError(fragmentActivity.getString(R.string.something_went_wrong))
                            fragment.showSnackBar(errorMessage.localizedMessage)
                        }
                        is NetworkError -> if (!showSnackbar) {
                            val errorTitle = fragmentActivity.getString(R.string.internet_error)
                            val errorMessage = fragmentActivity.getString(R.string.status_code, statusCode)
                            fragmentActivity.onFailure(apiError, errorTitle, errorMessage)
                        } else {
                            val errorMessage = NetworkError(fragmentActivity.getString(R.string.internet_error))
                            fragment.showSnackBar(errorMessage.localizedMessage)
                        }
                        is NotFoundError -> if (!showSnackbar) {
                            // The NotFoundError title here is again the incoming error's
                            // localizedMessage.
                            val errorTitle = apiError.localizedMessage
                            val errorMessage = fragmentActivity.getString(R.string.status_code, statusCode)
                            fragmentActivity.onFailure(apiError, errorTitle, errorMessage)
                        } else {
                            val errorMessage = NotFoundError(fragmentActivity.getString(R.string.try_again_error))
                            fragment.showSnackBar(errorMessage.localizedMessage)
                        }
                        else -> fragment.showSnackBar(apiError.localizedMessage)
                    }
                }
            }
            else -> {
                // Every ApiError type not matched by the three arms above arrives here, whatever
                // its showSnackbar value, because no flag test guards this cast.
                val fragmentActivity = fragment.activity as BaseActivity
                // NetworkError, NotFoundError and UnprocessableEntityError were already taken by
                // the outer arms, so an error reaching here is matched against SessionExpiredError
                // or falls to the final else, which shows its own localizedMessage.
                when (apiError) {
                    is SessionExpiredError -> {
                        // No flag test guards this arm, so a SessionExpiredError that reaches it
                        // always gets the coroutine launch and the dialog.
                        fragmentActivity.lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(fragmentActivity))
                        val message = R.string.session_expire_msg
                        val title = R.string.session_expire
                        val dialog = ErrorDialog(
                            activity = fragmentActivity,
                            title = title,
                            message = message,
                            positiveButtonId = R.string.login,
                            icon = R.drawable.ic_red_cross,
                            positiveButtonListener = OnboardingRedirect(fragmentActivity),
                            cancelable = false
                        )
                        // show() is called right after the dialog is constructed; nothing here
                        // waits for the launched coroutine.
                        dialog.show()
                    }
                    is UnprocessableEntityError -> if (!showSnackbar) {
                        val errorTitle = fragmentActivity.getString(R.string.something_went_wrong)
                        val errorMessage = fragmentActivity.getString(R.string.status_code, statusCode)
                        fragmentActivity.onFailure(apiError, errorTitle, errorMessage)
                    } else {
                        val errorMessage = UnprocessableEntityError(fragmentActivity.getString(R.string.something_went_wrong))
                        fragment.showSnackBar(errorMessage.localizedMessage)
                    }
                    is NetworkError -> if (!showSnackbar) {
                        val errorTitle = fragmentActivity.getString(R.string.internet_error)
                        val errorMessage = fragmentActivity.getString(R.string.status_code, statusCode)
                        fragmentActivity.onFailure(apiError, errorTitle, errorMessage)
                    } else {
                        val errorMessage = NetworkError(fragmentActivity.getString(R.string.internet_error))
                        fragment.showSnackBar(errorMessage.localizedMessage)
                    }
                    is NotFoundError -> if (!showSnackbar) {
                        val errorTitle = apiError.localizedMessage
                        val errorMessage = fragmentActivity.getString(R.string.status_code, statusCode)
                        fragmentActivity.onFailure(apiError, errorTitle, errorMessage)
                    } else {
                        val errorMessage = NotFoundError(fragmentActivity.getString(R.string.try_again_error))
                        fragment.showSnackBar(errorMessage.localizedMessage)
                    }
                    else -> fragment.showSnackBar(apiError.localizedMessage)
                }
            }
        }
    }
}
