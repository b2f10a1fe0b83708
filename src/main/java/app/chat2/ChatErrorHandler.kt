package app.chat2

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
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialogs.ErrorDialog

/**
 * Implements (ApiError) -> Unit so an instance can be passed wherever an error callback of that
 * type is expected. Every path ends in an ErrorDialog, fragment.showError or activity.onFailure;
 * nothing is rethrown.
 */
class ChatErrorHandler(val fragment: ChatDetailsFragment) : (ApiError) -> Unit {

    /**
     * The outer checks run in order and the first match wins, so an error matching more than one
     * type takes the earliest branch. Errors of none of the three types skip the isDialog check
     * and go straight to the per-type handling at the bottom.
     */
    override fun invoke(p1: ApiError) {
        // The same red-cross icon is used by every dialog this handler shows.
        val icon = R.drawable.ic_red_cross
        // Read once and formatted into R.string.status_code for the inline error text.
        val statusCode = p1.code
        when {

            p1 is NotFoundError -> {
                if (!p1.isDialog){
                    // On the inline path the fragment shows the error itself, keeping p1's own
                    // message rather than a generic string.
                    fragment.showError(p1,
                        p1.localizedMessage,
                        fragment.getString(R.string.status_code, statusCode))
                }else{
                    // Throws if the fragment is detached or its host is not a BaseActivity. The
                    // dialog paths need that activity for onFailure and the login redirect.
                    val activity = fragment.activity as BaseActivity

                    // SessionExpiredError is tested first, so a subtype that also matches a later
                    // type still gets the session handling.
                    when (p1) {
                        is SessionExpiredError -> {

                            // clear the session in the background and offer a new login
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            // OnboardingRedirect is handed to the dialog as its listener, so the
                            // login button leads back into onboarding. Only this dialog passes
                            // cancelable = false.
                            val loginListener = OnboardingRedirect(activity)
                            ErrorDialog(activity, R.string.session_expire, R.string.session_expire_msg, R.string.login, icon = icon, listener = loginListener, cancelable = false).show()

                        }

                        is UnprocessableEntityError -> {
                            if (!p1.isDialog){

                                // This path reports through the activity with a generic message,
                                // replacing whatever text p1 carried.
                                activity.onFailure(p1,
                                    activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, statusCode))


                            }else{

                                // The dialog text comes from this freshly built error, not from
                                // p1, so the user sees the generic resource string.
                                val err = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    btn2 = R.string.close,
                                    icon = icon,
                                    message = err.localizedMessage
                                ).show()

                            }
                        }

                        is NetworkError -> {

                            if (!p1.isDialog){

                                activity.onFailure(p1,
                                    activity.getString(R.string.internet_error), activity.getString(R.string.status_code, statusCode))


                            }else{

                                // This follows the same pattern with R.string.internet_error: p1's
                                // own text is not shown.
                                val err = NetworkError(activity.getString(R.string.internet_error))
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    btn2 = R.string.close,
                                    icon = icon,
                                    message = err.localizedMessage
                                ).show()

                            }
                        }
                        is NotFoundError -> {


                            if (!p1.isDialog){

                                // Unlike the other types, the not-found case keeps p1's own
                                // message on the activity path.
                                activity.onFailure(p1,
                                    p1.localizedMessage, activity.getString(R.string.status_code, statusCode))


                            }else{

                                // In the dialog the not-found message is replaced with
                                // R.string.try_again_error.
                                val err = NotFoundError(activity.getString(R.string.try_again_error))
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    btn2 = R.string.close,
                                    icon = icon,
                                    message = err.localizedMessage
                                ).show()

                            }
                        }
                        else -> {

                            // Any other ApiError type is shown with its own localized message and
                            // R.string.close as the second button.
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                btn2 = R.string.close,
                                icon = icon,
                                message = p1.localizedMessage
                            ).show()
                        }
                    }


                }

            }
            // This branch has the same structure as the not-found branch, but the inline text is
            // always R.string.internet_error, whatever p1 says.
            p1 is NetworkError -> {
                if (!p1.isDialog){
                    fragment.showError(p1,
                        fragment.getString(R.string.internet_error),
                        fragment.getString(R.string.status_code, statusCode))
                }else{
                    // Throws if the fragment is detached or not hosted by a BaseActivity.
                    val activity = fragment.activity as BaseActivity

                    when (p1) {
                        is SessionExpiredError -> {

                            // clear the session in the background and offer a new login
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            val loginListener = OnboardingRedirect(activity)
                            // This is the same session handling as above: the login button goes
                            // through OnboardingRedirect, and cancelable is off.
                            ErrorDialog(activity, R.string.session_expire, R.string.session_expire_msg, R.string.login, icon = icon, listener = loginListener, cancelable = false).show()

                        }

                        is UnprocessableEntityError -> {
                            if (!p1.isDialog){

                                activity.onFailure(p1,
                                    activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, statusCode))


                            }else{

                                val err = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    btn2 = R.string.close,
                                    icon = icon,
                                    message = err.localizedMessage
                                ).show()

                            }
                        }

                        is NetworkError -> {

                            if (!p1.isDialog){

                                activity.onFailure(p1,
                                    activity.getString(R.string.internet_error), activity.getString(R.string.status_code, statusCode))


                            }else{

                                val err = NetworkError(activity.getString(R.string.internet_error))
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    btn2 = R.string.close,
                                    icon = icon,
                                    message = err.localizedMessage
                                ).show()

                            }
                        }
                        is NotFoundError -> {


                            if (!p1.isDialog){

                                activity.onFailure(p1,
                                    p1.localizedMessage, activity.getString(R.string.status_code, statusCode))


                            }else{

                                val err = NotFoundError(activity.getString(R.string.try_again_error))
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    btn2 = R.string.close,
                                    icon = icon,
                                    message = err.localizedMessage
                                ).show()

                            }
                        }
                        else -> {

                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                btn2 = R.string.close,
                                icon = icon,
                                message = p1.localizedMessage
                            ).show()
                        }
                    }


                }
            }
            // This branch has the same structure again, with R.string.something_went_wrong as the
            // inline text.
            p1 is UnprocessableEntityError -> {

                if (!p1.isDialog){
                    fragment.showError(p1,
                        fragment.getString(R.string.something_went_wrong),
                        fragment.getString(R.string.status_code, statusCode))
                }else{
                    // Throws if the fragment is detached or not hosted by a BaseActivity.
                    val activity = fragment.activity as BaseActivity

                    when (p1) {
                        is SessionExpiredError -> {

                            // clear the session in the background and offer a new login
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            val loginListener = OnboardingRedirect(activity)
                            ErrorDialog(activity, R.string.session_expire, R.string.session_expire_msg, R.string.login, icon = icon, listener = loginListener, cancelable = false).show()

                        }

                        is UnprocessableEntityError -> {
                            if (!p1.isDialog){

                                activity.onFailure(p1,
                                    activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, statusCode))


                            }else{

                                val err = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    btn2 = R.string.close,
                                    icon = icon,
                                    message = err.localizedMessage
                                ).show()

                            }
                        }

                        is NetworkError -> {

                            if (!p1.isDialog){

                                activity.onFailure(p1,
                                    activity.getString(R.string.internet_error), activity.getString(R.string.status_code, statusCode))


                            }else{

                                val err = NetworkError(activity.getString(R.string.internet_error))
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    btn2 = R.string.close,
                                    icon = icon,
                                    message = err.localizedMessage
                                ).show()

                            }
                        }
                        is NotFoundError -> {


                            if (!p1.isDialog){

                                activity.onFailure(p1,
                                    p1.localizedMessage, activity.getString(R.string.status_code, statusCode))


                            }else{

                                val err = NotFoundError(activity.getString(R.string.try_again_error))
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error,
                                    btn2 = R.string.close,
                                    icon = icon,
                                    message = err.localizedMessage
                                ).show()

                            }
                        }
                        else -> {

                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                btn2 = R.string.close,
                                icon = icon,
                                message = p1.localizedMessage
                            ).show()
                        }
                    }


                }
            }

            else -> {
                // There is no isDialog check at this level. Every ApiError outside the three types
                // above goes straight to this per-type choice of dialog or onFailure.
                val activity = fragment.activity as BaseActivity

                when (p1) {
                    is SessionExpiredError -> {

                        // clear the session in the background and offer a new login
                        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                        val loginListener = OnboardingRedirect(activity)
                        // The session dialog is shown with OnboardingRedirect as its listener and
                        // cannot be cancelled.
                        ErrorDialog(activity, R.string.session_expire, R.string.session_expire_msg, R.string.login, icon = icon, listener = loginListener, cancelable = false).show()

                    }

                    is UnprocessableEntityError -> {
                        if (!p1.isDialog){

                            activity.onFailure(p1,
                                activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, statusCode))


                        }else{

                            // The generic something_went_wrong text replaces p1's message in the
                            // dialog.
                            val err = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                btn2 = R.string.close,
                                icon = icon,
                                message = err.localizedMessage
                            ).show()

                        }
                    }

                    is NetworkError -> {

                        if (!p1.isDialog){

                            activity.onFailure(p1,
                                activity.getString(R.string.internet_error), activity.getString(R.string.status_code, statusCode))


                        }else{

                            // The dialog shows R.string.internet_error instead of p1's message.
                            val err = NetworkError(activity.getString(R.string.internet_error))
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                btn2 = R.string.close,
                                icon = icon,
                                message = err.localizedMessage
                            ).show()

                        }
                    }
                    is NotFoundError -> {


                        if (!p1.isDialog){

                            activity.onFailure(p1,
                                p1.localizedMessage, activity.getString(R.string.status_code, statusCode))


                        }else{

                            // The dialog shows R.string.try_again_error instead of p1's message.
                            val err = NotFoundError(activity.getString(R.string.try_again_error))
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                btn2 = R.string.close,
                                icon = icon,
                                message = err.localizedMessage
                            ).show()

                        }
                    }
                    else -> {

                        // This is the fallback for ApiError types with no branch of their own, and
                        // it shows p1's own message.
                        ErrorDialog(
                            fragment.requireContext(),
                            R.string.error,
                            btn2 = R.string.close,
                            icon = icon,
                            message = p1.localizedMessage
                        ).show()
                    }
                }




            }
        }
    }
}
