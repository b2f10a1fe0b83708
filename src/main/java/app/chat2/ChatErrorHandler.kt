/*
 * Turns an ApiError into visible feedback for a ChatDetailsFragment: an inline error through
 * fragment.showError, a report through the host BaseActivity's onFailure, or an ErrorDialog. The
 * class implements (ApiError) -> Unit, so an instance can be passed wherever an error callback of
 * that type is taken, and all work happens in invoke. invoke picks a branch first by the error's
 * type and then by its isDialog flag. Cases that are not shown inline cast the fragment's activity
 * and run a shared type switch that either builds a dialog or calls onFailure. Only
 * SessionExpiredError also starts a background coroutine and hands the dialog's button to
 * OnboardingRedirect.
 */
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
 * The fragment is kept for the handler's lifetime. It supplies the context for dialogs, the
 * strings for inline errors and, through its activity, the BaseActivity used for onFailure and
 * coroutine launches, so invoke needs the fragment to be attached.
 */
class ChatErrorHandler(val fragment: ChatDetailsFragment) : (ApiError) -> Unit {

    /**
     * Each path ends in exactly one report to the user, by showError, onFailure or a dialog, and
     * SessionExpiredError also launches a coroutine. Nothing is returned or rethrown.
     */
    override fun invoke(apiError: ApiError) {
        // The same red-cross drawable goes to every dialog built below, including the
        // session-expired one.
        val icon = R.drawable.ic_red_cross
        // The code is only used as the format argument of R.string.status_code, so code 422
        // becomes getString(R.string.status_code, 422). No dialog shows it.
        val statusCode = apiError.code
        // Conditions are tried from top to bottom and only the first match runs, so an object that
        // is an instance of more than one of these classes is handled by the earliest branch.
        when {

            apiError is NotFoundError -> {
                // isDialog chooses between the fragment's own display and the activity-level
                // handling. A NotFoundError with isDialog false returns after showError and never
                // reaches the cast to BaseActivity.
                if (!apiError.isDialog){
                    // On the inline path the fragment shows the error itself, keeping apiError's own
                    // message rather than a generic string.
                    fragment.showError(apiError,
                        apiError.localizedMessage,
                        fragment.getString(R.string.status_code, statusCode))
                }else{
                    // This cast needs the fragment to be attached to a BaseActivity. A null
                    // activity or any other Activity subclass makes it throw before a dialog
                    // appears.
                    val activity = fragment.activity as BaseActivity

                    // The same object is matched again against the full list used by the fallback
                    // branch, in the same order, so the dialog shown depends on the first of these
                    // types that apiError is an instance of.
                    when (apiError) {
                        is SessionExpiredError -> {

                            // clear the session in the background and offer a new login
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            // OnboardingRedirect is given the activity and attached as the
                            // dialog's listener. The dialog is shown at once and does not wait for
                            // the coroutine launched on the line above, which is tied to the
                            // activity's lifecycleScope.
                            val loginListener = OnboardingRedirect(activity)
                            // This dialog takes the activity as its context and resource ids for
                            // its texts, while every other dialog here takes
                            // fragment.requireContext() and a message string that is already
                            // resolved.
                            ErrorDialog(activity, R.string.session_expire, R.string.session_expire_msg, R.string.login, icon = icon, listener = loginListener, cancelable = false).show()

                        }

                        is UnprocessableEntityError -> {
                            if (!apiError.isDialog){

                                // This path reports through the activity with a generic message,
                                // replacing whatever text apiError carried.
                                activity.onFailure(apiError,
                                    activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, statusCode))


                            }else{

                                // The dialog text comes from this freshly built error, not from
                                // apiError, so the user sees the generic resource string.
                                val err = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                // requireContext() throws IllegalStateException once the fragment
                                // is detached, so this dialog can only be built while the fragment
                                // still has a context.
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

                            if (!apiError.isDialog){

                                activity.onFailure(apiError,
                                    activity.getString(R.string.internet_error), activity.getString(R.string.status_code, statusCode))


                            }else{

                                // This follows the same pattern with R.string.internet_error: apiError's
                                // own text is not shown.
                                val err = NetworkError(activity.getString(R.string.internet_error))
                                // The dialog reads its message from err, the NetworkError just
                                // built from the resource string, not from apiError.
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


                            if (!apiError.isDialog){

                                // Unlike the other types, the not-found case keeps apiError's own
                                // message on the activity path.
                                activity.onFailure(apiError,
                                    apiError.localizedMessage, activity.getString(R.string.status_code, statusCode))


                            }else{

                                // Here the text comes from R.string.try_again_error, unlike the
                                // inline path at the top of this case, which shows
                                // apiError.localizedMessage.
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

                            // Types without a case of their own still get a dialog, and this is
                            // the only place in the switch where apiError.localizedMessage reaches
                            // a dialog unchanged.
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                btn2 = R.string.close,
                                icon = icon,
                                message = apiError.localizedMessage
                            ).show()
                        }
                    }


                }

            }
            // This branch has the same structure as the not-found branch, but the inline text is
            // always R.string.internet_error, whatever apiError says.
            apiError is NetworkError -> {
                // The inline path never touches the activity, so a NetworkError with isDialog
                // false is shown even when the host is not a BaseActivity.
                if (!apiError.isDialog){
                    fragment.showError(apiError,
                        fragment.getString(R.string.internet_error),
                        fragment.getString(R.string.status_code, statusCode))
                }else{
                    // The switch below is the same as the one in the not-found branch and the
                    // fallback branch, so a change to how one type is shown has to be made in
                    // every copy to stay consistent.
                    val activity = fragment.activity as BaseActivity

                    when (apiError) {
                        is SessionExpiredError -> {

                            // clear the session in the background and offer a new login
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            val loginListener = OnboardingRedirect(activity)
                            // This is the same session-expired handling as in the not-found
                            // branch: the IO coroutine is started first, then the login dialog
                            // bound to OnboardingRedirect.
                            ErrorDialog(activity, R.string.session_expire, R.string.session_expire_msg, R.string.login, icon = icon, listener = loginListener, cancelable = false).show()

                        }

                        is UnprocessableEntityError -> {
                            if (!apiError.isDialog){

                                activity.onFailure(apiError,
                                    activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, statusCode))


                            }else{

                                val err = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                // The title and close button are passed as resource ids, while
                                // message is a resolved string, so the body text can come from any
                                // source, here a resource string carried by err.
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

                            if (!apiError.isDialog){

                                activity.onFailure(apiError,
                                    activity.getString(R.string.internet_error), activity.getString(R.string.status_code, statusCode))


                            }else{

                                // Because the text is fixed to R.string.internet_error, two
                                // different network failures produce the same dialog for the user.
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


                            if (!apiError.isDialog){

                                activity.onFailure(apiError,
                                    apiError.localizedMessage, activity.getString(R.string.status_code, statusCode))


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

                            // This fallback dialog for unlisted types is identical to the one in
                            // the not-found branch.
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                btn2 = R.string.close,
                                icon = icon,
                                message = apiError.localizedMessage
                            ).show()
                        }
                    }


                }
            }
            // This type is tested last among the explicit types, so an error that is also a
            // NotFoundError or a NetworkError is handled by those branches and never reaches this
            // one.
            apiError is UnprocessableEntityError -> {

                if (!apiError.isDialog){
                    // Inline, the fragment always shows R.string.something_went_wrong plus the
                    // status line, so a code of 422 gives the generic text and
                    // getString(R.string.status_code, 422).
                    fragment.showError(apiError,
                        fragment.getString(R.string.something_went_wrong),
                        fragment.getString(R.string.status_code, statusCode))
                }else{
                    // This has the same precondition as the other dialog paths: the host must be a
                    // BaseActivity or the cast throws.
                    val activity = fragment.activity as BaseActivity

                    when (apiError) {
                        is SessionExpiredError -> {

                            // clear the session in the background and offer a new login
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                            val loginListener = OnboardingRedirect(activity)
                            ErrorDialog(activity, R.string.session_expire, R.string.session_expire_msg, R.string.login, icon = icon, listener = loginListener, cancelable = false).show()

                        }

                        is UnprocessableEntityError -> {
                            if (!apiError.isDialog){

                                activity.onFailure(apiError,
                                    activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, statusCode))


                            }else{

                                // The new UnprocessableEntityError only carries
                                // R.string.something_went_wrong to the dialog. It is not reported,
                                // stored or returned.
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

                            if (!apiError.isDialog){

                                activity.onFailure(apiError,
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


                            if (!apiError.isDialog){

                                activity.onFailure(apiError,
                                    apiError.localizedMessage, activity.getString(R.string.status_code, statusCode))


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

                            // As in the other two copies, an unlisted type shows its own localized
                            // message.
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                btn2 = R.string.close,
                                icon = icon,
                                message = apiError.localizedMessage
                            ).show()
                        }
                    }


                }
            }

            else -> {
                // Errors that match none of the three types above come straight here. Unlike those
                // branches, this one casts to BaseActivity before isDialog is read, so an attached
                // BaseActivity is needed even for errors that end in onFailure.
                val activity = fragment.activity as BaseActivity

                // In this switch isDialog is tested inside each case rather than before it, so
                // both the onFailure path and the dialog path of each listed type can be taken.
                when (apiError) {
                    is SessionExpiredError -> {

                        // clear the session in the background and offer a new login
                        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                        // A SessionExpiredError never has its isDialog flag read: it always gets
                        // the coroutine above and this login dialog.
                        val loginListener = OnboardingRedirect(activity)
                        ErrorDialog(activity, R.string.session_expire, R.string.session_expire_msg, R.string.login, icon = icon, listener = loginListener, cancelable = false).show()

                    }

                    is UnprocessableEntityError -> {
                        // With isDialog false the error goes to activity.onFailure with the
                        // generic text and the status line, so code 422 is passed as
                        // getString(R.string.status_code, 422), and the fragment shows nothing
                        // itself.
                        if (!apiError.isDialog){

                            activity.onFailure(apiError,
                                activity.getString(R.string.something_went_wrong), activity.getString(R.string.status_code, statusCode))


                        }else{

                            // The generic something_went_wrong text replaces apiError's message in the
                            // dialog.
                            val err = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                            // The title and close button are the same for every unprocessable
                            // error. Only the message varies, and here it is always the generic
                            // resource string.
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

                        // onFailure gets R.string.internet_error as its message, so the network
                        // error's own text is dropped on this path as well as in the dialog.
                        if (!apiError.isDialog){

                            activity.onFailure(apiError,
                                activity.getString(R.string.internet_error), activity.getString(R.string.status_code, statusCode))


                        }else{

                            // The dialog shows R.string.internet_error instead of apiError's message.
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


                        // On the dialog path below, the same type shows R.string.try_again_error
                        // instead, so the text a user sees for a not-found error depends on
                        // isDialog.
                        if (!apiError.isDialog){

                            activity.onFailure(apiError,
                                apiError.localizedMessage, activity.getString(R.string.status_code, statusCode))


                        }else{

                            // The dialog shows R.string.try_again_error instead of apiError's message.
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
                        // it shows apiError's own message.
                        ErrorDialog(
                            fragment.requireContext(),
                            R.string.error,
                            btn2 = R.string.close,
                            icon = icon,
                            message = apiError.localizedMessage
                        ).show()
                    }
                }




            }
        }
    }
}
