/*
 * Turns an ApiError from the opted-plan details request into UI feedback. The outer when picks a
 * branch by error type. For NotFoundError, NetworkError and UnprocessableEntityError it first
 * checks hasServerMessage: errors without one go to the fragment's in-screen error state, and
 * errors with one go into a shared dispatch on the hosting BaseActivity. Any other error type goes
 * to that dispatch directly. The dispatch handles session expiry with a blocking login dialog,
 * shows some errors as a full activity error page, and shows the rest as a fragment dialog built
 * from the error's localizedMessage.
 */
package app.banking.benefits

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.AuthenticationError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.UnprocessableEntityError
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedPlanDetailsFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Used as a plain function value, so it can be handed to whatever reports request failures; it
 * keeps a reference to the fragment for as long as the caller holds it.
 */
class OptedPlanResultHandler(private val fragment: OptedPlanDetailsFragment) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        // Branches are tested top to bottom and only the first match runs, so an error that is an
        // instance of more than one listed type is handled by the earliest branch here.
        when (error) {
            is NotFoundError -> {
                // With a server message, the error goes to the activity-level dispatch below. The
                // cast requires the fragment to be attached to a BaseActivity, and it throws if
                // activity is null or of another type.
                if (error.hasServerMessage) {
                    (fragment.activity as BaseActivity).let { baseActivity ->
                        when (error) {
                            is AuthenticationError -> {
                                // Launches LoadUserCoroutine on the IO dispatcher in the
                                // activity's lifecycleScope, so the work is cancelled if the
                                // activity is destroyed; the dialog below does not wait for it.
                                baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                                // Session-expiry dialog with a login action. isCancelable is
                                // false, and OnboardingRedirect receives the dialog's callbacks.
                                ErrorDialog(
                                    baseActivity,
                                    title = R.string.session_expire,
                                    message = R.string.session_expire_msg,
                                    actionBtnTitle = R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    listener = OnboardingRedirect(baseActivity),
                                    isCancelable = false
                                ).show()
                            }

                            is UnprocessableEntityError -> {
                                // Without a server message, the activity shows a full error page
                                // titled with the generic something-went-wrong text. Its subtitle
                                // is the status_code string formatted with error.code; for
                                // example, a code of 422 fills that format's placeholder with 422.
                                if (!error.hasServerMessage) {
                                    baseActivity.showErrorPage(error,
                                        baseActivity.getString(R.string.something_went_wrong),
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                                    // The dialog is shown only when localizedMessage is non-null;
                                    // a null message means no feedback at all on this path.
                                    error.localizedMessage?.let { message ->
                                        fragment.showErrorDialog(message)
                                    }
                                }
                            }

                            is NetworkError -> {
                                // Same page layout as above, but titled with the internet-error
                                // text.
                                if (!error.hasServerMessage) {
                                    // The activity page is used here instead of the in-screen
                                    // state that the fragment shows when the outer branch sees no
                                    // server message.
                                    baseActivity.showErrorPage(error,
                                        baseActivity.getString(R.string.internet_error),
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    NetworkError(baseActivity.getString(R.string.internet_error))
                                    error.localizedMessage?.let { message ->
                                        fragment.showErrorDialog(message)
                                    }
                                }
                            }

                            is NotFoundError -> {
                                // For not-found errors, the page title is the error's own
                                // localizedMessage rather than a resource string.
                                if (!error.hasServerMessage) {
                                    baseActivity.showErrorPage(error,
                                        error.localizedMessage,
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    NotFoundError(baseActivity.getString(R.string.try_again_error))
                                    error.localizedMessage?.let { message ->
                                        fragment.showErrorDialog(message)
                                    }
                                }
                            }

                            else -> {
                                // Error types not matched above are surfaced only as a fragment
                                // dialog, and only when they carry a message.
                                error.localizedMessage?.let {
                                    fragment.showErrorDialog(it)
                                }
                            }
                        }
                    }
                } else {
                    // With no server message, the fragment, not the activity, shows its error
                    // state. The title is the error's localizedMessage, which may be null, and the
                    // subtitle is the formatted status code.
                    fragment.showErrorState(error,
                        error.localizedMessage,
                        fragment.getString(R.string.status_code, error.code)
                    )
                }
            }

            is NetworkError -> {
                // Network errors with a server message use the same activity dispatch as the
                // not-found branch.
                if (error.hasServerMessage) {
                    (fragment.activity as BaseActivity).let { baseActivity ->
                        when (error) {
                            is AuthenticationError -> {
                                // Session-expiry handling is the same in each copy of the
                                // dispatch: a background user load plus a login dialog that cannot
                                // be cancelled.
                                baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                                ErrorDialog(
                                    baseActivity,
                                    title = R.string.session_expire,
                                    message = R.string.session_expire_msg,
                                    actionBtnTitle = R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    listener = OnboardingRedirect(baseActivity),
                                    isCancelable = false
                                ).show()
                            }

                            is UnprocessableEntityError -> {
                                if (!error.hasServerMessage) {
                                    baseActivity.showErrorPage(error,
                                        baseActivity.getString(R.string.something_went_wrong),
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                                    // Shows localizedMessage in a fragment dialog; the activity
                                    // page is not used in this arm.
                                    error.localizedMessage?.let { message ->
                                        fragment.showErrorDialog(message)
                                    }
                                }
                            }

                            is NetworkError -> {
                                // Page titles come from string resources looked up through the
                                // activity, so they follow the activity's current configuration
                                // and locale.
                                if (!error.hasServerMessage) {
                                    baseActivity.showErrorPage(error,
                                        baseActivity.getString(R.string.internet_error),
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    NetworkError(baseActivity.getString(R.string.internet_error))
                                    error.localizedMessage?.let { message ->
                                        fragment.showErrorDialog(message)
                                    }
                                }
                            }

                            is NotFoundError -> {
                                // The status subtitle is built the same way in every page case,
                                // from R.string.status_code and error.code.
                                if (!error.hasServerMessage) {
                                    baseActivity.showErrorPage(error,
                                        error.localizedMessage,
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    NotFoundError(baseActivity.getString(R.string.try_again_error))
                                    error.localizedMessage?.let { message ->
                                        fragment.showErrorDialog(message)
                                    }
                                }
                            }

                            else -> {
                                // The fallback shows the localized message as a dialog and skips
                                // it when the message is null.
                                val errorMessage = error.localizedMessage
                                errorMessage?.let { fragment.showErrorDialog(it) }
                            }
                        }
                    }
                } else {
                    // Without a server message, the in-screen error state uses the fixed
                    // internet-error text, so the title does not depend on the error's own
                    // message.
                    val errorMessage = fragment.getString(R.string.internet_error)
                    fragment.showErrorState(error,
                        errorMessage,
                        fragment.getString(R.string.status_code, error.code)
                    )
                }
            }

            is UnprocessableEntityError -> {
                // Unprocessable-entity errors follow the same split on hasServerMessage as the two
                // branches above.
                if (error.hasServerMessage) {
                    (fragment.activity as BaseActivity).let { baseActivity ->
                        when (error) {
                            is AuthenticationError -> {
                                // The user reload and the dialog start together; the dialog
                                // appears without waiting for the IO work to finish.
                                baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                                ErrorDialog(
                                    baseActivity,
                                    title = R.string.session_expire,
                                    message = R.string.session_expire_msg,
                                    actionBtnTitle = R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    listener = OnboardingRedirect(baseActivity),
                                    isCancelable = false
                                ).show()
                            }

                            is UnprocessableEntityError -> {
                                if (!error.hasServerMessage) {
                                    baseActivity.showErrorPage(error,
                                        baseActivity.getString(R.string.something_went_wrong),
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                                    error.localizedMessage?.let { message ->
                                        fragment.showErrorDialog(message)
                                    }
                                }
                            }

                            is NetworkError -> {
                                if (!error.hasServerMessage) {
                                    baseActivity.showErrorPage(error,
                                        baseActivity.getString(R.string.internet_error),
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    NetworkError(baseActivity.getString(R.string.internet_error))
                                    error.localizedMessage?.let { message ->
                                        fragment.showErrorDialog(message)
                                    }
                                }
                            }

                            is NotFoundError -> {
                                if (!error.hasServerMessage) {
                                    baseActivity.showErrorPage(error,
                                        error.localizedMessage,
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    NotFoundError(baseActivity.getString(R.string.try_again_error))
                                    error.localizedMessage?.let { message ->
                                        fragment.showErrorDialog(message)
                                    }
                                }
                            }

                            else -> {
                                val errorMessage = error.localizedMessage
                                // The null-safe call means a missing message leaves the screen
                                // unchanged.
                                errorMessage?.let { fragment.showErrorDialog(it) }
                            }
                        }
                    }
                } else {
                    // Uses the fixed something-went-wrong title for the in-screen state when there
                    // is no server message.
                    val errorMessage = fragment.getString(R.string.something_went_wrong)
                    // showErrorState receives the original error object along with the two display
                    // strings.
                    fragment.showErrorState(error,
                        errorMessage,
                        fragment.getString(R.string.status_code, error.code)
                    )
                }
            }

            else -> {
                (fragment.activity as BaseActivity).let { baseActivity ->
                    when (error) {
                        is AuthenticationError -> {
                            // Errors outside the three typed branches skip the hasServerMessage
                            // check and enter the activity dispatch at once, so an
                            // AuthenticationError that reaches this branch triggers the user
                            // reload and the session dialog.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                            ErrorDialog(
                                baseActivity,
                                title = R.string.session_expire,
                                message = R.string.session_expire_msg,
                                actionBtnTitle = R.string.login,
                                icon = R.drawable.ic_red_cross,
                                listener = OnboardingRedirect(baseActivity),
                                isCancelable = false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            if (!error.hasServerMessage) {
                                baseActivity.showErrorPage(error,
                                    baseActivity.getString(R.string.something_went_wrong),
                                    baseActivity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                                error.localizedMessage?.let { message ->
                                    fragment.showErrorDialog(message)
                                }
                            }
                        }

                        is NetworkError -> {
                            // Shows the internet-error page for network errors that carry no
                            // server message.
                            if (!error.hasServerMessage) {
                                baseActivity.showErrorPage(error,
                                    baseActivity.getString(R.string.internet_error),
                                    baseActivity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                NetworkError(baseActivity.getString(R.string.internet_error))
                                error.localizedMessage?.let { message ->
                                    fragment.showErrorDialog(message)
                                }
                            }
                        }

                        is NotFoundError -> {
                            if (!error.hasServerMessage) {
                                // The not-found page title comes from localizedMessage, unlike the
                                // resource-string titles of the other two page cases.
                                baseActivity.showErrorPage(error,
                                    error.localizedMessage,
                                    baseActivity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                NotFoundError(baseActivity.getString(R.string.try_again_error))
                                error.localizedMessage?.let { message ->
                                    fragment.showErrorDialog(message)
                                }
                            }
                        }

                        else -> {
                            // For any other error, a dialog shows the localized message when one
                            // is present; otherwise nothing visible happens.
                            val errorMessage = error.localizedMessage
                            errorMessage?.let { fragment.showErrorDialog(it) }
                        }
                    }
                }
            }
        }
    }
}
