/*
 * Turns an AppError raised for the location screen into one response. It either starts a user
 * reload and shows a session-expired dialog, shows an inline message through the fragment's
 * showError, or reports through the host BaseActivity's onFailure with a formatted status code. It
 * does nothing when an inline message finds the fragment detached. An outer if chain picks a
 * branch by NotFoundError, NetworkError, UnprocessableEntityError or any other type, and by
 * showInline; inside each branch, a when on the concrete type decides. The class keeps no state
 * beyond the fragment it was built with.
 */
package showlocation

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.show_location.ShowLocationFragment
import app.dialogs.ErrorDialog
import app.network.error.AppError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.UnauthorizedError
import app.network.error.UnprocessableEntityError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * As an (AppError) -> Unit it can be passed wherever a lambda taking an error is expected; the
 * fragment and its activity are looked up on each call, not captured at construction.
 */
class ShowLocationErrorObserver(
    private val fragment: ShowLocationFragment
) : (AppError) -> Unit {

    override fun invoke(error: AppError) {

        // These flags are tested in this order, so an error matching more than one type is handled
        // by the first matching branch only.
        val isNotFound = error is NotFoundError
        val isNetwork = error is NetworkError
        val isUnprocessable = error is UnprocessableEntityError

        // Resource ids for the session-expired dialog, used by the four UnauthorizedError cases
        // below.
        val loginStr = R.string.login
        val sessionExpireMsg = R.string.session_expire_msg
        val sessionExpire = R.string.session_expire
        val crossImage = R.drawable.ic_red_cross
        // The code is only formatted into R.string.status_code as the last argument handed to
        // onFailure; inline messages never show it.
        val code = error.code

        // Example: a NotFoundError with showInline false skips the inline when and reaches
        // onFailure with its own localizedMessage and the status line built from its code.
        if (isNotFound) {
            if (error.showInline) {

                // The cast needs the fragment attached to a BaseActivity; with no activity or one
                // of another type it throws before any message is shown.
                val activity = fragment.activity as BaseActivity
                // Cases are tried in written order, so an error that is also an UnauthorizedError
                // gets the dialog instead of the typed handling below.
                when (error) {
                    is UnauthorizedError -> {
                        // loadUser runs on the IO dispatcher in the activity's lifecycleScope, so
                        // it can outlive the fragment but is cancelled with the activity; the
                        // dialog is shown without waiting for it.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            activity.loadUser()
                        }
                        // The dialog is built from the session-expire strings, the login label and
                        // the red-cross image, is created with cancelable false, and passes its
                        // actions to an OnboardingRedirect for the activity.
                        ErrorDialog(
                            activity,
                            sessionExpire,
                            sessionExpireMsg,
                            loginStr,
                            image = crossImage,
                            listener = OnboardingRedirect(activity),
                            cancelable = false
                        ).show()
                        // Returning ends invoke, so an unauthorized error is never also passed to
                        // showError or onFailure.
                        return
                    }

                    is UnprocessableEntityError -> {
                        // The inline text comes from a new UnprocessableEntityError built on
                        // R.string.something_went_wrong, not from the incoming error.
                        if (error.showInline) {
                            val uError = UnprocessableEntityError(
                                activity.getString(R.string.something_went_wrong)
                            )

                            // The context check skips showError while the fragment is detached;
                            // the error is then dropped, as this path makes no other report.
                            if (fragment.context != null) {
                                Log.d("GEO LOCATION", "initObservers: error observed in show location ")
                                fragment.showError(uError.localizedMessage)
                            }

                        } else {
                            // With showInline false the activity gets the original error plus the
                            // generic text in place of the error's message.
                            activity.onFailure(
                                error,
                                activity.getString(R.string.something_went_wrong),
                                activity.getString(R.string.status_code, code)
                            )
                        }
                    }

                    is NetworkError -> {
                        if (error.showInline) {
                            // Inline network failures show a fresh NetworkError built on
                            // R.string.internet_error, whatever the incoming message said.
                            val netError = NetworkError(activity.getString(R.string.internet_error))

                            if (fragment.context != null) {
                                Log.d("GEO LOCATION", "initObservers: error observed in show location ")
                                fragment.showError(netError.localizedMessage)
                            }

                        } else {
                            activity.onFailure(
                                error,
                                activity.getString(R.string.internet_error),
                                activity.getString(R.string.status_code, code)
                            )
                        }
                    }

                    is NotFoundError -> {
                        if (error.showInline) {
                            // Inline NotFoundError text is R.string.try_again_error. Its
                            // non-inline report below is the only typed case that passes the
                            // error's own localizedMessage to onFailure.
                            val nError = NotFoundError(
                                activity.getString(R.string.try_again_error)
                            )

                            if (fragment.context != null) {
                                Log.d("GEO LOCATION", "initObservers: error observed in show location ")
                                fragment.showError(nError.localizedMessage)
                            }
                        } else {
                            activity.onFailure(
                                error,
                                error.localizedMessage,
                                activity.getString(R.string.status_code, code)
                            )
                        }
                    }

                    else -> {
                        // Any type not listed above is shown inline with its own localizedMessage
                        // and is never sent to onFailure, whatever its showInline says.
                        if (fragment.context != null) {
                            Log.d("GEO LOCATION", "initObservers: error observed in show location ")
                            fragment.showError(error.localizedMessage)
                        }
                    }
                }

            } else {
                // The activity reports the error together with the status code.
                (fragment.activity as BaseActivity).onFailure(
                    error,
                    error.localizedMessage,
                    fragment.getString(R.string.status_code, code)
                )
            }
        } else if (isNetwork) {
            // The NetworkError branch repeats the dispatch above; only its non-inline fallback
            // differs, passing R.string.internet_error in place of the error's message.
            if (error.showInline) {

                val activity = fragment.activity as BaseActivity
                when (error) {
                    is UnauthorizedError -> {
                        // As in the first branch, the reload is fire-and-forget: nothing here
                        // waits for it or checks its outcome.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            activity.loadUser()
                        }
                        // This dialog is one of four identical copies, one per outer branch; a
                        // change to its strings, image or listener has to be made in each.
                        ErrorDialog(
                            activity,
                            sessionExpire,
                            sessionExpireMsg,
                            loginStr,
                            image = crossImage,
                            listener = OnboardingRedirect(activity),
                            cancelable = false
                        ).show()
                        return
                    }

                    is UnprocessableEntityError -> {
                        if (error.showInline) {
                            val uError = UnprocessableEntityError(
                                activity.getString(R.string.something_went_wrong)
                            )

                            // Log tag and text are the same in every inline case, so the log does
                            // not tell which error type was shown.
                            if (fragment.context != null) {
                                Log.d("GEO LOCATION", "initObservers: error observed in show location ")
                                fragment.showError(uError.localizedMessage)
                            }
                        } else {
                            activity.onFailure(
                                error,
                                activity.getString(R.string.something_went_wrong),
                                activity.getString(R.string.status_code, code)
                            )
                        }
                    }

                    is NetworkError -> {
                        if (error.showInline) {
                            val netError = NetworkError(
                                activity.getString(R.string.internet_error)
                            )

                            if (fragment.context != null) {
                                Log.d("GEO LOCATION", "initObservers: error observed in show location ")
                                fragment.showError(netError.localizedMessage)
                            }

                        } else {
                            activity.onFailure(
                                error,
                                activity.getString(R.string.internet_error),
                                activity.getString(R.string.status_code, code)
                            )
                        }
                    }

                    is NotFoundError -> {
                        if (error.showInline) {
                            val nError = NotFoundError(
                                activity.getString(R.string.try_again_error)
                            )

                            if (fragment.context != null) {
                                Log.d("GEO LOCATION", "initObservers: error observed in show location ")
                                fragment.showError(nError.localizedMessage)
                            }
                        } else {
                            activity.onFailure(
                                error,
                                error.localizedMessage,
                                activity.getString(R.string.status_code, code)
                            )
                        }
                    }

                    else -> {
                        if (fragment.context != null) {
                            Log.d("GEO LOCATION", "initObservers: error observed in show location ")
                            fragment.showError(error.localizedMessage)
                        }
                    }
                }
            } else {
                // The activity reports the error together with the status code.
                (fragment.activity as BaseActivity).onFailure(
                    error,
                    fragment.getString(R.string.internet_error),
                    fragment.getString(R.string.status_code, code)
                )
            }
        } else if (isUnprocessable) {
            // The UnprocessableEntityError branch has the same inner dispatch; its non-inline
            // fallback passes R.string.something_went_wrong from the fragment.
            if (error.showInline) {

                // The non-inline fallback below reads strings through fragment.getString, which
                // needs the fragment attached to a context and throws otherwise, just as this cast
                // needs an activity.
                val activity = fragment.activity as BaseActivity
                when (error) {
                    is UnauthorizedError -> {
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            activity.loadUser()
                        }
                        ErrorDialog(
                            activity,
                            sessionExpire,
                            sessionExpireMsg,
                            loginStr,
                            image = crossImage,
                            listener = OnboardingRedirect(activity),
                            cancelable = false
                        ).show()
                        return
                    }

                    is UnprocessableEntityError -> {
                        if (error.showInline) {
                            val uError = UnprocessableEntityError(
                                activity.getString(R.string.something_went_wrong)
                            )

                            if (fragment.context != null) {
                                Log.d("GEO LOCATION", "initObservers: error observed in show location ")
                                fragment.showError(uError.localizedMessage)
                            }
                        } else {
                            activity.onFailure(
                                error,
                                activity.getString(R.string.something_went_wrong),
                                activity.getString(R.string.status_code, code)
                            )
                        }
                    }

                    is NetworkError -> {
                        if (error.showInline) {
                            val netError = NetworkError(
                                activity.getString(R.string.internet_error)
                            )

                            if (fragment.context != null) {
                                Log.d("GEO LOCATION", "initObservers: error observed in show location ")
                                fragment.showError(netError.localizedMessage)
                            }
                        } else {
                            activity.onFailure(
                                error,
                                activity.getString(R.string.internet_error),
                                activity.getString(R.string.status_code, code)
                            )
                        }
                    }

                    is NotFoundError -> {
                        if (error.showInline) {
                            // Inline NotFoundError text is R.string.try_again_error in each outer
                            // branch, so changing it means editing every copy.
                            val nError = NotFoundError(
                                activity.getString(R.string.try_again_error)
                            )

                            if (fragment.context != null) {
                                Log.d("GEO LOCATION", "initObservers: error observed in show location ")
                                fragment.showError(nError.localizedMessage)
                            }
                        } else {
                            activity.onFailure(
                                error,
                                error.localizedMessage,
                                activity.getString(R.string.status_code, code)
                            )
                        }
                    }

                    else -> {
                        if (fragment.context != null) {
                            Log.d("GEO LOCATION", "initObservers: error observed in show location ")
                            fragment.showError(error.localizedMessage)
                        }
                    }
                }

            } else {
                // The activity reports the error together with the status code.
                (fragment.activity as BaseActivity).onFailure(
                    error,
                    fragment.getString(R.string.something_went_wrong),
                    fragment.getString(R.string.status_code, code)
                )
            }
        } else {
            // Every other error type lands here with no showInline test at this level. The inner
            // when decides alone, so an UnauthorizedError reaching here always gets the dialog and
            // an unlisted type goes to showError when attached.
            val activity = fragment.activity as BaseActivity
            when (error) {
                is UnauthorizedError -> {
                    // The reload is launched before the dialog is shown, so both start in the same
                    // call, with the reload continuing off the main thread.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        activity.loadUser()
                    }
                    ErrorDialog(
                        activity,
                        sessionExpire,
                        sessionExpireMsg,
                        loginStr,
                        image = crossImage,
                        listener = OnboardingRedirect(activity),
                        cancelable = false
                    ).show()
                    return
                }

                is UnprocessableEntityError -> {
                    // In this branch showInline is read only inside the typed cases, choosing
                    // between an inline message and an onFailure report.
                    if (error.showInline) {
                        val uError = UnprocessableEntityError(
                            activity.getString(R.string.something_went_wrong)
                        )

                        if (fragment.context != null) {
                            Log.d("GEO LOCATION", "initObservers: error observed in show location ")
                            fragment.showError(uError.localizedMessage)
                        }
                    } else {
                        activity.onFailure(
                            error,
                            activity.getString(R.string.something_went_wrong),
                            activity.getString(R.string.status_code, code)
                        )
                    }
                }

                is NetworkError -> {
                    // For NetworkError the inline message and the non-inline report both carry
                    // R.string.internet_error, so either path passes the same text.
                    if (error.showInline) {
                        val netError = NetworkError(
                            activity.getString(R.string.internet_error)
                        )

                        if (fragment.context != null) {
                            Log.d("GEO LOCATION", "initObservers: error observed in show location ")
                            fragment.showError(netError.localizedMessage)
                        }
                    } else {
                        activity.onFailure(
                            error,
                            activity.getString(R.string.internet_error),
                            activity.getString(R.string.status_code, code)
                        )
                    }
                }

                is NotFoundError -> {
                    if (error.showInline) {
                        val nError = NotFoundError(
                            activity.getString(R.string.try_again_error)
                        )

                        if (fragment.context != null) {
                            Log.d("GEO LOCATION", "initObservers: error observed in show location ")
                            fragment.showError(nError.localizedMessage)
                        }
                    } else {
                        activity.onFailure(
                            error,
                            error.localizedMessage,
                            activity.getString(R.string.status_code, code)
                        )
                    }
                }

                else -> {
                    // Example: an AppError of an unlisted type with the fragment still attached
                    // logs the fixed message and shows its own localizedMessage; detached, nothing
                    // happens at all.
                    if (fragment.context != null) {
                        Log.d("GEO LOCATION", "initObservers: error observed in show location ")
                        fragment.showError(error.localizedMessage)
                    }
                }
            }
        }
    }
}
