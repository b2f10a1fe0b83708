/*
 * Turns an ApiError into one on-screen reaction for the dependents screen: an inline error view on
 * the fragment, an activity failure callback, an error dialog, or a session-expired dialog that
 * also clears the session. The outer branch picks by error type. For not-found, unprocessable and
 * network errors, a false showMessage goes to the fragment's error view, and a true one falls into
 * an inner chain run against the host BaseActivity. Any other error type enters that chain
 * directly, whatever its showMessage. The handler is a plain function of ApiError, so it can be
 * passed wherever an (ApiError) -> Unit callback is expected.
 */
package app.dependents2

import androidx.lifecycle.lifecycleScope
import com.melvovan.nurseapp.R
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import com.pelnora.melvovan.ui.main.account.dependents.DependentsFragment
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError as SessionExpireError
import app.network.error.UnprocessableEntityError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Errors without showMessage go to the fragment's error view, the rest are handled on the activity
class DependentsErrorHandler(private val fragment: DependentsFragment) : (ApiError) -> Unit {

    /**
     * Only NotFoundError, UnprocessableEntityError and NetworkError can reach the inline error
     * view, and only when their showMessage is false. The outer tests run in that order.
     */
    override fun invoke(error: ApiError) {

        if (error is NotFoundError){

            // Not-found errors show their own localized message in the error view, while the other
            // two types use a fixed string resource. The second text is the status_code resource
            // formatted with the error's code.
            if (!error.showMessage) {

                fragment.showErrorView(error,error.localizedMessage,fragment.getString(
                    R.string.status_code,error.code))
            }
            else{
                (fragment.activity as BaseActivity).let {

                    // The cast above needs the fragment attached to a BaseActivity; a null or
                    // other activity makes it throw. Here error is already smart-cast to
                    // NotFoundError, so each inner test asks whether the same object is also of
                    // another type, and the first match wins.
                    if (error is SessionExpireError) {

                        // clearSession is launched on IO and not awaited, so the dialog below
                        // opens while the session may still be clearing. The coroutine is tied to
                        // the activity's lifecycle.
                        it.lifecycleScope.launch(Dispatchers.IO) {

                            it.clearSession()
                        }
                        // The session-expired dialog gets an OnboardingRedirect bound to the
                        // activity as its listener, so what its button does is decided there.
                        ErrorDialog(it, R.string.session_expire, R.string.session_expire_msg,
                            R.string.login, null, R.drawable.ic_red_cross,
                            OnboardingRedirect(it), false).show()
                    }
                    else if (error is UnprocessableEntityError) {

                        // When showMessage is false, the activity's onFailure receives a fixed
                        // generic message plus the status text instead of a dialog.
                        if (!error.showMessage) {

                            it.onFailure(error,it.getString(
                                R.string.something_went_wrong),it.getString(
                                R.string.status_code,error.code))
                        }
                        else {

                            UnprocessableEntityError(it.getString(R.string.something_went_wrong))
                            // Only a non-null localized message produces a dialog; with a null
                            // message this branch shows nothing.
                            error.localizedMessage?.let {

                                fragment.showErrorDialog(it)
                            }
                        }
                    }
                    else if (error is NetworkError)
                    {
                        // Network errors pass the fixed internet_error string to onFailure rather
                        // than the error's own message.
                        if (!error.showMessage) {

                            it.onFailure(error,it.getString(
                                R.string.internet_error),it.getString(
                                R.string.status_code,error.code))
                        }
                        else {

                            NetworkError(it.getString(R.string.internet_error))
                            error.localizedMessage?.let {

                                fragment.showErrorDialog(it)
                            }
                        }
                    }
                    else if (error is NotFoundError) {

                        // Unlike the two branches above, not-found errors pass their own
                        // localizedMessage to onFailure.
                        if (!error.showMessage) {

                            it.onFailure(error,error.localizedMessage,it.getString(
                                R.string.status_code,error.code))
                        }
                        else {

                            NotFoundError(it.getString(R.string.try_again_error))
                            error.localizedMessage?.let {

                                fragment.showErrorDialog(it)
                            }
                        }
                    }
                    else {

                        // Any other error type in the chain gets a dialog with its localized
                        // message, again only when that message is non-null.
                        error.localizedMessage?.let {

                            fragment.showErrorDialog(it)
                        }
                    }
                }
            }
        }
        else if (error is UnprocessableEntityError) {

            // Same split as the not-found branch, but the inline error view always shows the
            // generic something_went_wrong text instead of the error's message.
            if (!error.showMessage) {

                fragment.showErrorView(error,fragment.getString(R.string.something_went_wrong
                ),fragment.getString(R.string.status_code,error.code))
            }
            else{
                (fragment.activity as BaseActivity).let {

                    // This inner chain repeats the one used for not-found errors, with error
                    // smart-cast to UnprocessableEntityError. The same chain appears in four
                    // places, so a change to its behaviour has to be made in each copy.
                    if (error is SessionExpireError) {

                        it.lifecycleScope.launch(Dispatchers.IO) {

                            it.clearSession()
                        }
                        ErrorDialog(it, R.string.session_expire, R.string.session_expire_msg,
                            R.string.login, null, R.drawable.ic_red_cross,
                            OnboardingRedirect(it), false).show()
                    }
                    else if (error is UnprocessableEntityError) {

                        // Since error is known to be an UnprocessableEntityError, this test
                        // matches unless the session-expired check above caught it first.
                        if (!error.showMessage) {

                            it.onFailure(error,it.getString(
                                R.string.something_went_wrong),it.getString(
                                R.string.status_code,error.code))
                        }
                        else {

                            UnprocessableEntityError(it.getString(R.string.something_went_wrong))
                            error.localizedMessage?.let {

                                fragment.showErrorDialog(it)
                            }
                        }
                    }
                    else if (error is NetworkError) {

                        if (!error.showMessage) {

                            it.onFailure(error,it.getString(
                                R.string.internet_error),it.getString(
                                R.string.status_code,error.code))
                        }
                        else {

                            NetworkError(it.getString(R.string.internet_error))
                            error.localizedMessage?.let {

                                fragment.showErrorDialog(it)
                            }
                        }
                    }
                    else if (error is NotFoundError) {

                        if (!error.showMessage) {

                            it.onFailure(error,error.localizedMessage,
                                it.getString(R.string.status_code,error.code))
                        }
                        else {

                            NotFoundError(it.getString(R.string.try_again_error))
                            error.localizedMessage?.let {

                                fragment.showErrorDialog(it)
                            }
                        }
                    }
                    else {

                        error.localizedMessage?.let {

                            fragment.showErrorDialog(it)
                        }
                    }
                }
            }
        }
        else if (error is NetworkError) {

            // Network errors without showMessage show the fixed internet_error text in the
            // fragment's error view.
            if (!error.showMessage) {

                fragment.showErrorView(error,fragment.getString(
                    R.string.internet_error),fragment.getString(
                    R.string.status_code,error.code))
            }
            else{
                (fragment.activity as BaseActivity).let {

                    // Same inner chain again, reached only for network errors whose showMessage is
                    // true.
                    if (error is SessionExpireError) {

                        it.lifecycleScope.launch(Dispatchers.IO) {

                            it.clearSession()
                        }
                        ErrorDialog(it, R.string.session_expire, R.string.session_expire_msg,
                            R.string.login, null, R.drawable.ic_red_cross,
                            OnboardingRedirect(it), false).show()
                    }
                    else if (error is UnprocessableEntityError) {

                        if (!error.showMessage) {

                            it.onFailure(error,it.getString(
                                R.string.something_went_wrong),it.getString(
                                R.string.status_code,error.code))
                        }
                        else {

                            UnprocessableEntityError(it.getString(R.string.something_went_wrong))
                            error.localizedMessage?.let {

                                fragment.showErrorDialog(it)
                            }
                        }
                    }
                    else if (error is NetworkError) {

                        // For a network error, this check is reached unless the object was caught
                        // as session-expired or unprocessable above.
                        if (!error.showMessage) {

                            it.onFailure(error,it.getString(
                                R.string.internet_error,),it.getString(
                                R.string.status_code,error.code))
                        }
                        else {

                            NetworkError(it.getString(R.string.internet_error))
                            error.localizedMessage?.let {

                                fragment.showErrorDialog(it)
                            }
                        }
                    }
                    else if (error is NotFoundError) {

                        if (!error.showMessage) {

                            it.onFailure(error,error.localizedMessage,
                                it.getString(R.string.status_code,error.code)
                            )
                        }
                        else {

                            NotFoundError(it.getString(R.string.try_again_error))
                            error.localizedMessage?.let {

                                fragment.showErrorDialog(it)
                            }
                        }
                    }
                    else {

                        error.localizedMessage?.let {

                            fragment.showErrorDialog(it)
                        }
                    }
                }
            }
        }
        else{
            (fragment.activity as BaseActivity).let {

                // Errors of any other type reach this chain without an outer showMessage check. A
                // session-expired error is handled here unless it is also one of the three types
                // the outer branches test.
                if (error is SessionExpireError) {

                    // As in the other copies, the session is cleared in the background while the
                    // dialog opens at once.
                    it.lifecycleScope.launch(Dispatchers.IO) {

                        it.clearSession()
                    }
                    ErrorDialog(it, R.string.session_expire, R.string.session_expire_msg,
                        R.string.login, null, R.drawable.ic_red_cross,
                        OnboardingRedirect(it), false).show()
                }
                else if (error is UnprocessableEntityError) {

                    if (!error.showMessage) {

                        it.onFailure(error,it.getString(
                            R.string.something_went_wrong),it.getString(
                            R.string.status_code,error.code))
                    }
                    else {

                        UnprocessableEntityError(it.getString(R.string.something_went_wrong))
                        error.localizedMessage?.let {

                            fragment.showErrorDialog(it)
                        }
                    }
                }
                else if (error is NetworkError) {

                    if (!error.showMessage) {

                        it.onFailure(error,it.getString(
                            R.string.internet_error),it.getString(
                            R.string.status_code,error.code))
                    }
                    else {

                        NetworkError(it.getString(R.string.internet_error))
                        error.localizedMessage?.let {

                            fragment.showErrorDialog(it)
                        }
                    }
                }
                else if (error is NotFoundError) {

                    if (!error.showMessage) {

                        it.onFailure(error,error.localizedMessage,
                            it.getString(R.string.status_code,error.code))
                    }
                    else {

                        NotFoundError(it.getString(R.string.try_again_error))
                        error.localizedMessage?.let {

                            fragment.showErrorDialog(it)
                        }
                    }
                }
                else {

                    // Error types the outer checks did not name end up here and get a dialog,
                    // again only when localizedMessage is non-null.
                    error.localizedMessage?.let {

                        fragment.showErrorDialog(it)
                    }
                }
            }
        }
    }
}
