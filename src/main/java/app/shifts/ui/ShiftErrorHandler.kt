/*
 * Routes each ApiError raised while browsing shifts to either an inline error on BrowseFragment or
 * an ErrorDialog shown through the hosting BaseActivity. NotFound, Network and UnprocessableEntity
 * errors with showDialog false go to fragment.showError with a message and a status-code line.
 * Every other error falls through to the activity branch. There a SessionExpiredError starts
 * LoadUserCoroutine and shows a login dialog, while the other types show a close-only error
 * dialog. The handler is an (ApiError) -> Unit function object, and the fragment reference is its
 * only state.
 */
package app.shifts.ui

import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialogs.ErrorDialog

class ShiftErrorHandler(private val fragment: BrowseFragment):(ApiError)->Unit {
    /**
     * Branch order decides the display: the outer when tests type and showDialog together, so
     * these three types reach the inline branches only with the flag false; with the flag true
     * they fall into the dialog code below.
     */
    override fun invoke(error: ApiError) {
        when {
            // Unlike the two branches after it, this one shows the error's own localizedMessage
            // rather than a fixed string; the second text is the status_code resource formatted
            // with error.code.
            error is NotFoundError && !error.showDialog -> {
                fragment.showError(
                    error,
                    error.localizedMessage,
                    fragment.getString(R.string.status_code, error.code)
                )
            }

            error is NetworkError && !error.showDialog -> {
                fragment.showError(
                    error,
                    fragment.getString(R.string.internet_error),
                    fragment.getString(R.string.status_code, error.code)
                )
            }

            error is UnprocessableEntityError && !error.showDialog -> {
                fragment.showError(
                    error,
                    fragment.getString(R.string.something_went_wrong),
                    fragment.getString(R.string.status_code, error.code)
                )
            }

            else -> {
                // Errors that need a dialog are handled through the hosting activity
                val activity = fragment.activity as BaseActivity
                // The activity was cast to BaseActivity just above; that cast throws if the
                // fragment is detached or hosted by another activity type, so this branch needs an
                // attached BaseActivity.
                when (error) {
                    is SessionExpiredError -> {
                        // launch returns at once, so LoadUserCoroutine runs on the IO dispatcher
                        // in the activity's lifecycleScope while the dialog below is shown without
                        // waiting for it.
                        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity, null))
                        // Built with isCancelable = false and a single login button whose listener
                        // is OnboardingRedirect for the activity.
                        ErrorDialog(
                            context = activity,
                            titleResId = R.string.session_expire,
                            contentResId = R.string.session_expire_msg,
                            firstButtonTextResId = R.string.login,
                            iconResId = R.drawable.ic_red_cross,
                            listener = OnboardingRedirect(activity),
                            isCancelable = false
                        ).show()
                    }

                    is UnprocessableEntityError -> {
                        if (error.showDialog) {
                            // If the fragment has no context, nothing is shown and the error is
                            // dropped with no fallback.
                            fragment.context?.let {
                                // The dialog text comes from a new UnprocessableEntityError built
                                // around the something_went_wrong string, so the incoming error's
                                // own message and code do not appear here.
                                val errorDialog = UnprocessableEntityError(
                                    activity.getString(R.string.something_went_wrong)
                                )
                                ErrorDialog(
                                    context = it,
                                    titleResId = R.string.error,
                                    firstButtonTextResId = R.string.close,
                                    iconResId = R.drawable.ic_red_cross,
                                    listener = NoOpSheetCallback(),
                                    message = errorDialog.localizedMessage
                                ).show()
                            }
                        } else {
                            activity.onFailure(
                                error,
                                activity.getString(R.string.something_went_wrong),
                                activity.getString(R.string.status_code, error.code)
                            )
                        }
                    }

                    is NetworkError -> {
                        // Same pattern as above: a new NetworkError wraps the internet_error
                        // string and only its localizedMessage reaches the dialog.
                        if (error.showDialog) {
                            fragment.context?.let {
                                val errorDialog =
                                    NetworkError(activity.getString(R.string.internet_error))
                                ErrorDialog(
                                    context = it,
                                    titleResId = R.string.error,
                                    firstButtonTextResId = R.string.close,
                                    iconResId = R.drawable.ic_red_cross,
                                    listener = NoOpSheetCallback(),
                                    message = errorDialog.localizedMessage
                                ).show()
                            }
                        } else {
                            activity.onFailure(
                                error,
                                activity.getString(R.string.internet_error),
                                activity.getString(R.string.status_code, error.code)
                            )
                        }
                    }

                    is NotFoundError -> {
                        // Here the dialog text is try_again_error, while the inline NotFound
                        // branch above shows the error's own message.
                        if (error.showDialog) {
                            fragment.context?.let {
                                val errorDialog =
                                    NotFoundError(activity.getString(R.string.try_again_error))
                                ErrorDialog(
                                    context = it,
                                    titleResId = R.string.error,
                                    firstButtonTextResId = R.string.close,
                                    iconResId = R.drawable.ic_red_cross,
                                    listener = NoOpSheetCallback(),
                                    message = errorDialog.localizedMessage
                                ).show()
                            }
                        } else {
                            activity.onFailure(
                                error,
                                error.localizedMessage,
                                activity.getString(R.string.status_code, error.code)
                            )
                        }
                    }

                    else -> {
                        // Any error type outside the four handled classes shows its own
                        // localizedMessage in a close-only dialog, again only when the fragment
                        // still has a context.
                        fragment.context?.let {
                            ErrorDialog(
                                context = it,
                                titleResId = R.string.error,
                                firstButtonTextResId = R.string.close,
                                iconResId = R.drawable.ic_red_cross,
                                listener = NoOpSheetCallback(),
                                message = error.localizedMessage
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
