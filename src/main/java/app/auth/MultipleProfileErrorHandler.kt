/*
 * Turns an ApiError into feedback on the multiple profile screen. Not-found, network and
 * unprocessable errors first check showDialog: when it is false, the fragment shows an inline
 * error state. When it is true, and for every other error type, the error goes to an
 * activity-level dispatch, written out four times. That dispatch handles an expired session by
 * starting a LoadUserCoroutine and showing a login dialog. It routes the three known types to
 * BaseActivity.onFailure or to a fragment message by their own showDialog flag. Any other error
 * shows its own localized message.
 */
package app.auth

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.multiple_profile.MultipleProfileFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Implements the function type (ApiError) -> Unit, so an instance can be passed wherever an error
 * callback of that type is expected. It holds the fragment it was built with and calls into that
 * fragment, or its host activity, on every error.
 */
class MultipleProfileErrorHandler(private val fragment: MultipleProfileFragment) : (ApiError) -> Unit {
    /**
     * Some paths show an ErrorDialog or a fragment message, and showing a dialog needs the main
     * thread, so callers must invoke this there.
     */
    override fun invoke(error: ApiError) {
        when (error) {
            is NotFoundError -> {
                // With showDialog false the error stays inside the fragment: no activity cast,
                // coroutine or dialog is involved.
                if (!error.showDialog) {
                    // Passes the error, its own localizedMessage (which may be null) and the
                    // status_code resource formatted with error.code. The other two inline
                    // branches pass a fixed resource text instead of the error's message.
                    fragment.showErrorState(error, error.localizedMessage, fragment.getString(R.string.status_code, error.code))
                } else {
                    // From here on the fragment must be attached to a BaseActivity host. A null
                    // activity or any other Activity type makes this cast throw, and the exception
                    // escapes invoke.
                    val activity = fragment.activity as BaseActivity
                    // The upcast drops the smart cast to NotFoundError so the inner is-checks are
                    // made against ApiError. The when takes the first match, so an error that also
                    // matches SessionExpiredError, UnprocessableEntityError or NetworkError takes
                    // that branch before the NotFoundError one.
                    when (error as ApiError) {
                        is SessionExpiredError -> {
                            // Session is no longer valid: run the activity's coroutine and ask the user to log in again
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity))
                            // launch returns at once, so this dialog appears while the coroutine
                            // is still running on the IO dispatcher. The dialog gets the
                            // session-expire title and text, a login button, null for the second
                            // button text, the red-cross icon and an OnboardingRedirect as its
                            // listener.
                            ErrorDialog(
                                activity,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                null,
                                R.drawable.ic_red_cross,
                                OnboardingRedirect(activity),
                                false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            if (!error.showDialog) {
                                // onFailure receives the generic something_went_wrong text rather
                                // than the error's own message, plus the formatted status code.
                                activity.onFailure(error,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, error.code))
                            } else {
                                // A new UnprocessableEntityError is built only to read back its
                                // localizedMessage, so the user sees the generic text and not the
                                // original error's message. If that message is null, ?.let skips
                                // showMessage and nothing is shown.
                                UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                                    ?.let { fragment.showMessage(it) }
                            }
                        }
                        is NetworkError -> {
                            if (!error.showDialog) {
                                activity.onFailure(error,
                                    activity.getString(R.string.internet_error), activity.getString(R.string.status_code, error.code))
                            } else {
                                // Same pattern with the internet_error text: the original network
                                // error's message is not shown.
                                NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                                    ?.let { fragment.showMessage(it) }
                            }
                        }

                        is NotFoundError -> {
                            if (!error.showDialog) {
                                // Unlike the two cases above, the not-found failure hands the
                                // original error's localizedMessage on to onFailure.
                                activity.onFailure(error,
                                    error.localizedMessage, activity.getString(R.string.status_code, error.code))
                            } else {
                                // In the message path the text becomes try_again_error, so the
                                // original not-found message reaches the user only through
                                // onFailure.
                                NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                                    ?.let { fragment.showMessage(it) }
                            }
                        }

                        else -> error.localizedMessage?.let { fragment.showMessage(it) }
                    }
                }
            }

            is NetworkError -> {
                // A network error kept inline shows the internet_error text and the status code,
                // never the error's own message.
                if (!error.showDialog) {
                    fragment.showErrorState(error, fragment.getString(R.string.internet_error), fragment.getString(R.string.status_code, error.code))
                } else {
                    val activity = fragment.activity as BaseActivity
                    // Same dispatch as in the not-found branch. Here the upcast drops the smart
                    // cast to NetworkError, and the first matching case, in source order, handles
                    // the error.
                    when (error as ApiError) {
                        is SessionExpiredError -> {
                            // Session is no longer valid: run the activity's coroutine and ask the user to log in again
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity))
                            ErrorDialog(
                                activity,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                null,
                                R.drawable.ic_red_cross,
                                OnboardingRedirect(activity),
                                false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                                // The unprocessable, network and not-found branches repeat this
                                // activity-level dispatch case for case. A change to one copy has
                                // to be made in all four for errors to be handled alike.
                                if (!error.showDialog) {
                                    activity.onFailure(error,
                                        activity.getString(R.string.something_went_wrong),
                                        activity.getString(R.string.status_code, error.code))
                                } else {
                                    UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                                        ?.let { fragment.showMessage(it) }
                                }
                        }
                        is NetworkError -> {
                            if (!error.showDialog) {
                                activity.onFailure(error,
                                    activity.getString(R.string.internet_error), activity.getString(R.string.status_code, error.code))
                            } else {
                                NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                                    ?.let { fragment.showMessage(it) }
                            }
                        }

                        is NotFoundError -> {
                            if (!error.showDialog) {
                                activity.onFailure(error,
                                    error.localizedMessage, activity.getString(R.string.status_code, error.code))
                            } else {
                                NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                                    ?.let { fragment.showMessage(it) }
                            }
                        }

                        else -> error.localizedMessage?.let { fragment.showMessage(it) }
                    }
                }
            }

            is UnprocessableEntityError -> {
                if (!error.showDialog) {
                    // An inline unprocessable error shows the something_went_wrong text with the
                    // formatted status code.
                    fragment.showErrorState(error, fragment.getString(R.string.something_went_wrong), fragment.getString(R.string.status_code, error.code))
                } else {
                    val activity = fragment.activity as BaseActivity
                    // For an unprocessable error, the inner UnprocessableEntityError case is
                    // reached unless the error also matches SessionExpiredError, which is checked
                    // first.
                    when (error as ApiError) {
                        is SessionExpiredError -> {
                            // Session is no longer valid: run the activity's coroutine and ask the user to log in again
                            activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity))
                            ErrorDialog(
                                activity,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                null,
                                R.drawable.ic_red_cross,
                                OnboardingRedirect(activity),
                                false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            if (!error.showDialog) {
                                activity.onFailure(error,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, error.code))
                            } else {
                                UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                                    ?.let { fragment.showMessage(it) }
                            }
                        }
                        is NetworkError -> {
                            if (!error.showDialog) {
                                activity.onFailure(error,
                                    activity.getString(R.string.internet_error), activity.getString(R.string.status_code, error.code))
                            } else {
                                NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                                    ?.let { fragment.showMessage(it) }
                            }
                        }

                        is NotFoundError -> {
                            if (!error.showDialog) {
                                activity.onFailure(error,
                                    error.localizedMessage, activity.getString(R.string.status_code, error.code))
                            } else {
                                NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                                    ?.let { fragment.showMessage(it) }
                            }
                        }

                        else -> error.localizedMessage?.let { fragment.showMessage(it) }
                    }
                }
            }

            else -> {
                // Every other ApiError subtype skips the showDialog check and goes straight to the
                // activity-level dispatch. error is already typed as ApiError here, so no upcast
                // is needed before the when.
                val activity = fragment.activity as BaseActivity
                // SessionExpiredError is tested first. A type with no case of its own ends in the
                // last branch, which shows the error's localizedMessage, or nothing when that is
                // null.
                when (error) {
                    is SessionExpiredError -> {
                        // Session is no longer valid: run the activity's coroutine and ask the user to log in again
                        activity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(activity))
                        // This dialog is built with the activity as its context, while the
                        // version-update dialog uses the fragment's context.
                        ErrorDialog(
                            activity,
                            R.string.session_expire,
                            R.string.session_expire_msg,
                            R.string.login,
                            null,
                            R.drawable.ic_red_cross,
                            OnboardingRedirect(activity),
                            false
                        ).show()
                    }

                    is UnprocessableEntityError -> {
                        if (!error.showDialog) {
                            activity.onFailure(error,
                                activity.getString(R.string.something_went_wrong),
                                activity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            UnprocessableEntityError(activity.getString(R.string.something_went_wrong)).localizedMessage
                                ?.let { fragment.showMessage(it) }
                        }
                    }
                    is NetworkError -> {
                        if (!error.showDialog) {
                            activity.onFailure(error, activity.getString(R.string.internet_error), activity.getString(R.string.status_code, error.code))
                        } else {
                            NetworkError(activity.getString(R.string.internet_error)).localizedMessage
                                ?.let { fragment.showMessage(it) }
                        }
                    }

                    is NotFoundError -> {
                        if (!error.showDialog) {
                            activity.onFailure(error, error.localizedMessage, activity.getString(R.string.status_code, error.code))
                        } else {
                            NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage
                                ?.let { fragment.showMessage(it) }
                        }
                    }

                    else -> error.localizedMessage?.let { fragment.showMessage(it) }
                }
            }
        }
    }
}
