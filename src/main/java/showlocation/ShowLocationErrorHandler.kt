/*
 * Routes an error raised on the location screen to the fragment, a dialog or the activity. The
 * outer when first catches the three known error types that are not flagged showDirectly. Every
 * other error reaches the inner when, which needs the fragment's activity to be a BaseActivity. A
 * session expiry starts a user reload and shows a login dialog. An error flagged showDirectly is
 * swapped for one carrying a fixed localized text before its message is shown.
 */
package showlocation

import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.show_location.ShowLocationFragment
import kotlinx.coroutines.launch
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import app.network.error.AppError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import androidx.lifecycle.lifecycleScope

class ShowLocationErrorHandler(
    private val fragment: ShowLocationFragment,
) : (AppError) -> Unit {

    override fun invoke(appError: AppError) {
        // Declared var because the showDirectly branches replace it with a new error of the same
        // type, so the later localizedMessage call reads the fixed text.
        var resolved = appError
        // The icon, message and title are used only by the session-expired dialog.
        val icon = R.drawable.ic_red_cross
        val message = R.string.session_expire_msg
        val title = R.string.session_expire

        // The code is read before any replacement, so the formatted status text keeps the original
        // error's code.
        val statusCode = resolved.code

        when {
            // Known error types that are not shown directly only build their texts
            resolved is NotFoundError && !resolved.showDirectly -> {
                resolved.localizedMessage
                fragment.getString(R.string.status_code, statusCode)
            }
            resolved is NetworkError && !resolved.showDirectly -> {
                fragment.getString(R.string.internet_error)
                fragment.getString(R.string.status_code, statusCode)
            }
            resolved is UnprocessableEntityError && !resolved.showDirectly -> {
                fragment.getString(R.string.something_went_wrong)
                fragment.getString(R.string.status_code, statusCode)
            }
            else -> {
                // Requires the fragment to be attached to a BaseActivity; the cast throws if
                // activity is null or of another type.
                val base = (fragment.activity as BaseActivity)

                when (resolved) {
                    is SessionExpiredError -> {
                        // The reload runs in the activity's lifecycle scope, so it is cancelled
                        // with the activity. launch returns at once, so the dialog is shown
                        // without waiting for the reload.
                        base.lifecycleScope.launch(
                            Dispatchers.Main,
                            block = LoadUserCoroutine(base, null)
                        )

                        // Shown with isCancelable false, and a touch outside the dialog is handed
                        // to OnboardingRedirect for the same activity.
                        ErrorDialog(
                            activity = base,
                            titleId = title,
                            messageId = message,
                            btnTextId = R.string.login,
                            isCancelable = false,
                            iconId = icon,
                            touchOutsideListener = OnboardingRedirect(base)
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        if (resolved.showDirectly) {
                            // For example, an UnprocessableEntityError carrying any text is shown
                            // to the user as the something_went_wrong string instead of its own
                            // message.
                            resolved = UnprocessableEntityError(base.getString(R.string.something_went_wrong))
                            // A fragment with no context is not attached, so the message is
                            // skipped rather than shown on a detached fragment.
                            if (fragment.context != null) {
                                fragment.showMessage(resolved.localizedMessage)
                            }
                        } else {
                            base.onFailure(
                                error = resolved,
                                message = base.getString(R.string.something_went_wrong),
                                statusCode = base.getString(R.string.status_code, statusCode)
                            )
                        }
                    }
                    is NetworkError -> {
                        if (resolved.showDirectly) {
                            // Same pattern as above, with the internet_error text replacing
                            // whatever message the network error carried.
                            resolved = NetworkError(base.getString(R.string.internet_error))
                            if (fragment.context != null) {
                                fragment.showMessage(resolved.localizedMessage)
                            }
                        } else {
                            base.onFailure(
                                error = resolved,
                                message = base.getString(R.string.internet_error),
                                statusCode = base.getString(R.string.status_code, statusCode)
                            )
                        }
                    }
                    is NotFoundError -> {
                        if (resolved.showDirectly) {
                            // A not-found error shown directly always uses the try_again_error
                            // text.
                            resolved = NotFoundError(base.getString(R.string.try_again_error))
                            if (fragment.context != null) {
                                fragment.showMessage(resolved.localizedMessage)
                            }
                        } else {
                            base.onFailure(
                                error = resolved,
                                message = resolved.localizedMessage,
                                statusCode = base.getString(R.string.status_code, statusCode)
                            )
                        }
                    }
                    else -> {
                        // Any other AppError type is shown with its own localized message
                        // unchanged, again only while the fragment has a context.
                        if (fragment.context != null) {
                            fragment.showMessage(resolved.localizedMessage)
                        }
                    }
                }
            }
        }
    }
}
