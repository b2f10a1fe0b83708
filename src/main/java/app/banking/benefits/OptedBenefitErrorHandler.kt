/*
 * Turns an ApiError from the opted benefit details screen into feedback on the fragment or its
 * host activity. The outer when picks a branch by error type. For NotFoundError, NetworkError and
 * UnprocessableEntityError it then checks hasMessage. Errors with a message go through a second
 * when on the same error. Errors without one switch the screen through fragment.showErrorState,
 * with a text and a status line. Any other type skips the hasMessage check and goes straight to
 * that second when. There, UnauthorizedError starts a user reload and a session dialog, and the
 * other types show an inline message or call the activity's onFailure.
 */
package app.banking.benefits

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.UnauthorizedError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedBenefitDetailsFragment
import kotlinx.coroutines.launch

class OptedBenefitErrorHandler(
    val fragment: OptedBenefitDetailsFragment
) : (ApiError) -> Unit {
        /**
         * Returns nothing. Every outcome is a side effect on the fragment, its activity, a dialog
         * or a launched coroutine.
         */
        override fun invoke(error: ApiError) {
            // when takes the first matching branch, so if an error matches more than one listed
            // type, this order decides how it is handled. Moving a branch changes which feedback
            // the user gets.
            when (error) {
                is NotFoundError -> {
                    // hasMessage decides between inline reporting and the full error state. With a
                    // message the user keeps the screen and sees text; without one the screen
                    // changes through showErrorState.
                    if (error.hasMessage) {
                        // The cast throws if the fragment is detached (activity is null) or if its
                        // host is not a BaseActivity. Callers must invoke this only while attached
                        // to a BaseActivity.
                        val activity = fragment.activity as BaseActivity
                        // The same dispatch appears in all four outer branches, so a change to how
                        // one type is handled must be copied to every copy.
                        when (error) {

                            is UnauthorizedError -> {
                                // The user reload runs on Dispatchers.IO inside the activity's
                                // lifecycleScope, so it is cancelled if the activity is destroyed.
                                // launch returns at once, so the dialog below appears without
                                // waiting for the reload.
                                activity.lifecycleScope.run {
                                    launch(
                                        kotlinx.coroutines.Dispatchers.IO,
                                        block = LoadUserCoroutine(
                                            activity
                                        )
                                    )
                                }

                                // The session dialog is built on the activity rather than the
                                // fragment. It has a login button, a red cross icon, isCancelable
                                // set to false and an OnboardingRedirect bound to the activity.
                                ErrorDialog(
                                    activity,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    onboardingRedirect = OnboardingRedirect(activity),
                                    isCancelable = false
                                ).apply {
                                    // show() is called inside apply and the instance is not kept,
                                    // so nothing here dismisses it later.
                                    show()

                                }
                            }

                            is UnprocessableEntityError -> {
                                // With a message, the inline text comes from
                                // error.localizedMessage, and a null message shows nothing.
                                // Without one, activity.onFailure gets the error, the
                                // something_went_wrong text and status_code filled with
                                // error.code, for example 422.
                                if (error.hasMessage) {
                                    UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                    // showError gets the error's own localizedMessage unchanged.
                                    error.localizedMessage?.let { fragment.showError(it) }
                                } else {
                                    // onFailure belongs to BaseActivity, so this report goes to
                                    // the activity rather than the fragment, unlike showError
                                    // above.
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.something_went_wrong),
                                        activity.getString(
                                            R.string.status_code,
                                            error.code
                                        )
                                    )
                                }
                            }
                            is NetworkError -> {
                                // Same pattern, using the internet_error text. For error.code 503,
                                // the status line is status_code formatted with 503.
                                if (error.hasMessage) {
                                    NetworkError(activity.getString(R.string.internet_error))
                                    error.localizedMessage?.let { fragment.showError(it) }
                                } else {
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.internet_error),
                                        activity.getString(
                                            R.string.status_code,
                                            error.code
                                        )
                                    )
                                }
                            }
                            is NotFoundError -> {
                                // For NotFoundError, onFailure receives the error's own
                                // localizedMessage, which may be null. The other types use fixed
                                // texts instead.
                                if (error.hasMessage) {
                                    NotFoundError(activity.getString(R.string.try_again_error))
                                    error.localizedMessage?.let { fragment.showError(it) }
                                } else {
                                    activity.onFailure(
                                        error,
                                        error.localizedMessage,
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            else -> {
                                // Any other error type, including unlisted ApiError subclasses,
                                // falls back to an inline localizedMessage, shown only when it is
                                // non-null.
                                error.localizedMessage?.let { fragment.showError(it) }
                            }
                        }
                    } else {
                        // Without a message, the error state gets error.localizedMessage as its
                        // text plus the status line. For code 404, that line is status_code
                        // formatted with 404.
                        fragment.showErrorState(
                            error,
                            error.localizedMessage,
                            fragment.getString(
                                R.string.status_code,
                                error.code
                            )
                        )
                    }
                }
                is NetworkError -> {
                    // Same layout as the NotFoundError branch. Only the no-message fallback below
                    // differs.
                    if (error.hasMessage) {
                        val activity = fragment.activity as BaseActivity
                        when (error) {
                            is UnauthorizedError -> {
                                activity.lifecycleScope.run {
                                    launch(
                                        kotlinx.coroutines.Dispatchers.IO,
                                        block = LoadUserCoroutine(
                                            activity
                                        )
                                    )
                                }

                                ErrorDialog(
                                    activity,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    onboardingRedirect = OnboardingRedirect(activity),
                                    isCancelable = false
                                ).apply {
                                    show()

                                }
                            }
                            is UnprocessableEntityError -> {
                                if (error.hasMessage) {
                                    UnprocessableEntityError(
                                        activity.getString(
                                            R.string.something_went_wrong
                                        )
                                    )
                                    error.localizedMessage?.let { fragment.showError(it) }
                                } else {
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.something_went_wrong),
                                        activity.getString(
                                            R.string.status_code,

                                            error.code
                                        )
                                    )
                                }
                            }
                            is NetworkError -> {
                                if (error.hasMessage) {
                                    NetworkError(activity.getString(R.string.internet_error))
                                    error.localizedMessage?.let { fragment.showError(it) }
                                } else {
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.internet_error),
                                        activity.getString(
                                            R.string.status_code,
                                            error.code
                                        )
                                    )
                                }
                            }
                            is NotFoundError -> {
                                if (error.hasMessage) {
                                    NotFoundError(activity.getString(R.string.try_again_error))
                                    error.localizedMessage?.let { fragment.showError(it) }
                                } else {
                                    activity.onFailure(
                                        error,
                                        error.localizedMessage,
                                        activity.getString(
                                            R.string.status_code,

                                            error.code
                                        )
                                    )
                                }
                            }
                            else -> {
                                error.localizedMessage?.let { fragment.showError(it) }
                            }
                        }
                    } else {
                        // With no message, the text is the fixed internet_error string rather than
                        // the error's own message, so the error state never gets a null text here.
                        fragment.showErrorState(
                            error,
                            fragment.getString(R.string.internet_error),
                            fragment.getString(
                                R.string.status_code,
                                error.code
                            )
                        )
                    }
                }
                is UnprocessableEntityError -> {
                    // Same message-path dispatch as in the two branches above.
                    if (error.hasMessage) {
                        val activity = fragment.activity as BaseActivity
                        when (error) {
                            is UnauthorizedError -> {
                                activity.lifecycleScope.run {
                                    launch(
                                        kotlinx.coroutines.Dispatchers.IO,
                                        block = LoadUserCoroutine(
                                            activity
                                        )
                                    )
                                }

                                ErrorDialog(
                                    activity,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    onboardingRedirect = OnboardingRedirect(activity),
                                    isCancelable = false
                                ).apply {
                                    show()

                                }
                            }
                            is UnprocessableEntityError -> {
                                if (error.hasMessage) {
                                    UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                    error.localizedMessage?.let { fragment.showError(it) }
                                } else {
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.something_went_wrong),
                                        activity.getString(
                                            R.string.status_code,
                                            error.code
                                        )
                                    )
                                }
                            }
                            is NetworkError -> {
                                if (error.hasMessage) {
                                    NetworkError(activity.getString(R.string.internet_error))
                                    error.localizedMessage?.let { fragment.showError(it) }
                                } else {
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.internet_error),
                                        activity.getString(
                                            R.string.status_code,
                                            error.code
                                        )
                                    )
                                }
                            }
                            is NotFoundError -> {
                                if (error.hasMessage) {
                                    NotFoundError(activity.getString(R.string.try_again_error))
                                    error.localizedMessage?.let { fragment.showError(it) }
                                } else {
                                    activity.onFailure(
                                        error,
                                        error.localizedMessage,
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            else -> {
                                error.localizedMessage?.let { fragment.showError(it) }
                            }
                        }
                    } else {
                        // Falls back to the fixed something_went_wrong text, plus the status line
                        // built from error.code.
                        fragment.showErrorState(
                            error,
                            fragment.getString(R.string.something_went_wrong),
                            fragment.getString(
                                R.string.status_code,
                                error.code
                            )
                        )
                    }
                }
                else -> {
                    // Every other error type lands here without a hasMessage check, including an
                    // UnauthorizedError that is none of the three types above. So the session
                    // dialog shows whether or not a message exists.
                    val activity = fragment.activity as BaseActivity
                    when (error) {
                        is UnauthorizedError -> {
                            // Same background user reload as above, started before the dialog is
                            // shown.
                            activity.lifecycleScope.run {
                                launch(
                                    kotlinx.coroutines.Dispatchers.IO,
                                    block = LoadUserCoroutine(
                                        activity
                                    )
                                )
                            }

                            // Identical dialog to the outer branches, built on the activity,
                            // requested as non-cancelable and tied to OnboardingRedirect.
                            ErrorDialog(
                                activity,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                icon = R.drawable.ic_red_cross,
                                onboardingRedirect = OnboardingRedirect(activity),
                                isCancelable = false
                            ).apply {
                                show()
                            }
                        }
                        is UnprocessableEntityError -> {
                            // hasMessage chooses between the inline localizedMessage and
                            // activity.onFailure with the something_went_wrong text and the status
                            // line.
                            if (error.hasMessage) {
                                UnprocessableEntityError(
                                    activity.getString(
                                        R.string.something_went_wrong
                                    )
                                )
                                error.localizedMessage?.let { fragment.showError(it) }
                            } else {
                                activity.onFailure(
                                    error,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(
                                        R.string.status_code,

                                        error.code
                                    )
                                )
                            }
                        }
                        is NetworkError -> {
                            // A network error reaching this branch without a message is reported
                            // through the internet_error text and its code.
                            if (error.hasMessage) {
                                NetworkError(activity.getString(R.string.internet_error))
                                error.localizedMessage?.let { fragment.showError(it) }
                            } else {
                                activity.onFailure(
                                    error,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(
                                        R.string.status_code,

                                        error.code
                                    )
                                )
                            }
                        }
                        is NotFoundError -> {
                            // A NotFoundError here without a message passes its own
                            // localizedMessage to onFailure, not a fixed string.
                            if (error.hasMessage) {
                                NotFoundError(activity.getString(R.string.try_again_error))
                                error.localizedMessage?.let { fragment.showError(it) }
                            } else {
                                activity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    activity.getString(
                                        R.string.status_code,

                                        error.code
                                    )
                                )
                            }
                        }
                        else -> {
                            // Remaining types show localizedMessage inline when present. A null
                            // message leaves the screen unchanged.
                            error.localizedMessage?.let { fragment.showError(it) }
                        }
                    }
                }
            }
        }
    }
