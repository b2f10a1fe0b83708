/*
 * Turns an ApiError reported to CymeVioShiftsFragment into one of three outputs: the fragment's
 * inline error state, the activity's onFailure, or a dialog. invoke picks a branch by error class
 * in a fixed order: NotFoundError, then NetworkError, then UnprocessableEntityError, then
 * everything else. For the first three, hasMessage decides between the inline state and the
 * activity path. The activity path is the same nested when in all four branches: a
 * SessionException starts a user reload and a session-expired dialog, the three known classes go
 * to onFailure or showErrorDialog, and any other class shows its localized message. The handler
 * keeps no state apart from the fragment it reports to.
 */
package app.listeners4

import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionException
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.support.lifecycleScope
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import kotlinx.coroutines.launch

/**
 * Error callback for CymeVioShiftsFragment. It implements Function1 so an instance can be
 * passed wherever an (ApiError) -> Unit handler is expected. It keeps a strong reference to the
 * fragment for as long as the handler itself is held.
 */
class SessionErrorHandler(
    private val fragment: CymeVioShiftsFragment
) : Function1<ApiError, Unit> {
    /**
     * Nothing is returned to the caller. The only effects are the UI calls below and, for a
     * SessionException, one coroutine launch.
     */
    override fun invoke(error: ApiError) {
        // code is read once and used only as the format argument of R.string.status_code. For an
        // error whose code is 404, every status line below is getString(R.string.status_code,
        // 404).
        val code = error.code
        // Errors without a message show the fragment's error state; the rest are handled through the activity.
        when (error) {


            is NotFoundError -> {
                if (!error.hasMessage) {
                    // Unlike the two other inline states, this one uses the error's own
                    // localizedMessage as the message instead of a string resource, so that text
                    // may be null.
                    fragment.showErrorState(
                        error,
                        error.localizedMessage, fragment.getString(R.string.status_code, code)
                    )
                } else {
                    // This cast needs the fragment to be attached to a BaseActivity. A null
                    // activity or any other activity type throws here, before anything is shown.
                    val baseActivity: BaseActivity = fragment.activity as BaseActivity
                    // when takes the first case that matches, so SessionException is tested before
                    // the class cases. An error that also matches a later case is handled as an
                    // expired session.
                    when (error) {
                        is SessionException -> {
                            // launch only schedules the work on Dispatchers.IO and returns at
                            // once, so the dialog below is shown without waiting for the reload.
                            baseActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                                LoadUserCoroutine(baseActivity)
                            }
                            // The dialog is built with cancelable = false and an
                            // OnboardingRedirect bound to the same activity, then shown
                            // immediately.
                            ErrorDialog(
                                baseActivity,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                null,
                                R.drawable.ic_red_cross,
                                OnboardingRedirect(
                                    baseActivity,
                                ),
                                cancelable = false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            if (!error.hasMessage) {
                                baseActivity.onFailure(
                                    error,
                                    baseActivity.getString(R.string.something_went_wrong),
                                    baseActivity.getString(R.string.status_code, code)
                                )
                            } else {
                                UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                                // A null localizedMessage skips the let block, so the error
                                // produces no dialog and no other feedback.
                                error.localizedMessage?.let {
                                    fragment.showErrorDialog(it)
                                }
                            }
                        }

                        is NetworkError -> {
                            // Network failures use the same two-way split, with internet_error as
                            // the fallback text passed to onFailure.
                            if (!error.hasMessage) {
                                baseActivity.onFailure(
                                    error,
                                    baseActivity.getString(R.string.internet_error),
                                    baseActivity.getString(R.string.status_code, code)
                                )
                            } else {
                                NetworkError(baseActivity.getString(R.string.internet_error))
                                error.localizedMessage?.let {
                                    fragment.showErrorDialog(
                                        it
                                    )
                                }
                            }
                        }

                        is NotFoundError -> {
                            // For NotFoundError, onFailure gets error.localizedMessage rather than
                            // a resource string, so the message passed may be null.
                            if (!error.hasMessage) {
                                baseActivity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    baseActivity.getString(R.string.status_code, code)
                                )
                            } else {
                                NotFoundError(baseActivity.getString(R.string.try_again_error))
                                error.localizedMessage?.let {
                                    // The dialog is raised through the fragment, not the activity,
                                    // even though the activity was resolved above.
                                    fragment.showErrorDialog(
                                        it
                                    )
                                }
                            }
                        }

                        else -> {
                            // Any ApiError that matches none of the cases above shows its
                            // localized message in a dialog, or nothing when that message is null.
                            error.localizedMessage?.let { fragment.showErrorDialog(it) }
                        }
                    }
                }
            }

            is NetworkError -> {
                // Example: a NetworkError with hasMessage false and code 503 shows the
                // internet_error text and getString(R.string.status_code, 503) in the fragment,
                // and the activity is never looked up.
                if (!error.hasMessage) {
                    fragment.showErrorState(
                        error,
                        fragment.getString(R.string.internet_error),
                        fragment.getString(R.string.status_code, code)
                    )
                } else {
                    // Same activity lookup and cast as in the NotFoundError branch, with the same
                    // need for an attached BaseActivity.
                    val baseActivity: BaseActivity = fragment.activity as BaseActivity
                    // This when matches the NotFoundError branch case for case, so the same error
                    // reaches the same output from either outer branch.
                    when (error) {
                        is SessionException -> {
                            // The reload is launched on baseActivity's lifecycleScope, not on a
                            // scope owned by the fragment or by this handler.
                            baseActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                                LoadUserCoroutine(baseActivity)
                            }
                            ErrorDialog(
                                baseActivity,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                null,
                                R.drawable.ic_red_cross,
                                OnboardingRedirect(
                                    baseActivity,
                                ),
                                cancelable = false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            if (!error.hasMessage) {
                                baseActivity.onFailure(
                                    error,
                                    baseActivity.getString(R.string.something_went_wrong),
                                    baseActivity.getString(R.string.status_code, code)
                                )
                            } else {
                                UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                                error.localizedMessage?.let {
                                    fragment.showErrorDialog(it)
                                }
                            }
                        }

                        is NetworkError -> {
                            if (!error.hasMessage) {
                                // onFailure receives the error itself plus two display strings:
                                // the fallback text and the formatted status code.
                                baseActivity.onFailure(
                                    error,
                                    baseActivity.getString(R.string.internet_error),
                                    baseActivity.getString(R.string.status_code, code)
                                )
                            } else {
                                NetworkError(baseActivity.getString(R.string.internet_error))
                                error.localizedMessage?.let {
                                    // The localized message is shown exactly as the error carries
                                    // it, with no resource text added.
                                    fragment.showErrorDialog(
                                        it
                                    )
                                }
                            }
                        }

                        is NotFoundError -> {
                            if (!error.hasMessage) {
                                // Passing error.localizedMessage here keeps the NotFoundError's
                                // own text, while the other classes substitute a fixed resource
                                // string.
                                baseActivity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    baseActivity.getString(R.string.status_code, code)
                                )
                            } else {
                                NotFoundError(baseActivity.getString(R.string.try_again_error))
                                error.localizedMessage?.let {
                                    fragment.showErrorDialog(
                                        it
                                    )
                                }
                            }
                        }

                        else -> {
                            // Reached only by ApiError classes not listed in this when.
                            // SessionException is caught by the first case and never falls through
                            // to here.
                            error.localizedMessage?.let { fragment.showErrorDialog(it) }
                        }
                    }
                }
            }

            is UnprocessableEntityError -> {
                // Example: an UnprocessableEntityError with hasMessage false and code 422 shows
                // something_went_wrong and getString(R.string.status_code, 422) in the fragment's
                // error state.
                if (!error.hasMessage) {
                    fragment.showErrorState(
                        error,
                        fragment.getString(R.string.something_went_wrong),
                        fragment.getString(R.string.status_code, code)
                    )
                } else {
                    // From here the handling is the same as in the two outer branches above,
                    // starting with the same BaseActivity cast.
                    val baseActivity: BaseActivity = fragment.activity as BaseActivity
                    when (error) {
                        is SessionException -> {
                            // Session expiry is handled the same way in every branch: a reload on
                            // Dispatchers.IO followed at once by the non-cancelable login dialog.
                            baseActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                                LoadUserCoroutine(baseActivity)
                            }
                            ErrorDialog(
                                baseActivity,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                null,
                                R.drawable.ic_red_cross,
                                OnboardingRedirect(
                                    baseActivity,
                                ),
                                cancelable = false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            if (!error.hasMessage) {
                                baseActivity.onFailure(
                                    error,
                                    baseActivity.getString(R.string.something_went_wrong),
                                    baseActivity.getString(R.string.status_code, code)
                                )
                            } else {
                                UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                                error.localizedMessage?.let {
                                    // showErrorDialog belongs to the fragment, so the dialog is
                                    // tied to that screen, while onFailure above goes to the
                                    // activity.
                                    fragment.showErrorDialog(it)
                                }
                            }
                        }

                        is NetworkError -> {
                            if (!error.hasMessage) {
                                // The fallback strings are read from baseActivity, not from the
                                // fragment as in the inline error states.
                                baseActivity.onFailure(
                                    error,
                                    baseActivity.getString(R.string.internet_error),
                                    baseActivity.getString(R.string.status_code, code)
                                )
                            } else {
                                NetworkError(baseActivity.getString(R.string.internet_error))
                                error.localizedMessage?.let {
                                    fragment.showErrorDialog(
                                        it
                                    )
                                }
                            }
                        }

                        is NotFoundError -> {
                            if (!error.hasMessage) {
                                baseActivity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    baseActivity.getString(R.string.status_code, code)
                                )
                            } else {
                                NotFoundError(baseActivity.getString(R.string.try_again_error))
                                error.localizedMessage?.let {
                                    // As in the other dialog paths, nothing is shown when
                                    // localizedMessage is null.
                                    fragment.showErrorDialog(
                                        it
                                    )
                                }
                            }
                        }

                        else -> {
                            // Other ApiError classes end here with a plain dialog of their
                            // localized message.
                            error.localizedMessage?.let { fragment.showErrorDialog(it) }
                        }
                    }
                }
            }

            else -> {
                // Only errors of none of the three classes above reach this branch, because the
                // outer when already took those. hasMessage is not checked at this level, so the
                // inline error state is never used and the activity is always resolved.
                val baseActivity: BaseActivity = fragment.activity as BaseActivity
                // Example: a SessionException that is none of the three classes above lands here
                // and always gets the reload and the session-expired dialog, whatever its
                // hasMessage says.
                when (error) {
                    is SessionException -> {
                        // As in the other branches, the reload only starts here; the dialog below
                        // does not depend on its result.
                        baseActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                            LoadUserCoroutine(baseActivity)
                        }
                        // The non-cancelable dialog is built with the login label and the
                        // ic_red_cross icon, and OnboardingRedirect is handed to it for this
                        // activity.
                        ErrorDialog(
                            baseActivity,
                            R.string.session_expire,
                            R.string.session_expire_msg,
                            R.string.login,
                            null,
                            R.drawable.ic_red_cross,
                            OnboardingRedirect(
                                baseActivity,
                            ),
                            cancelable = false
                        ).show()
                    }

                    is UnprocessableEntityError -> {
                        if (!error.hasMessage) {
                            baseActivity.onFailure(
                                error,
                                baseActivity.getString(R.string.something_went_wrong),
                                baseActivity.getString(R.string.status_code, code)
                            )
                        } else {
                            UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                            error.localizedMessage?.let {
                                fragment.showErrorDialog(it)
                            }
                        }
                    }

                    is NetworkError -> {
                        if (!error.hasMessage) {
                            baseActivity.onFailure(
                                error,
                                baseActivity.getString(R.string.internet_error),
                                baseActivity.getString(R.string.status_code, code)
                            )
                        } else {
                            NetworkError(baseActivity.getString(R.string.internet_error))
                            error.localizedMessage?.let {
                                fragment.showErrorDialog(
                                    it
                                )
                            }
                        }
                    }

                    is NotFoundError -> {
                        if (!error.hasMessage) {
                            baseActivity.onFailure(
                                error,
                                error.localizedMessage,
                                baseActivity.getString(R.string.status_code, code)
                            )
                        } else {
                            NotFoundError(baseActivity.getString(R.string.try_again_error))
                            error.localizedMessage?.let {
                                fragment.showErrorDialog(
                                    it
                                )
                            }
                        }
                    }

                    else -> {
                        // This is the usual end for every class outside the listed ones: one
                        // dialog with the localized message, or no output when that message is
                        // null.
                        error.localizedMessage?.let { fragment.showErrorDialog(it) }
                    }
                }
            }
        }
    }
}
