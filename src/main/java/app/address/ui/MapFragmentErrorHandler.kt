/*
 * Turns an ApiError into a visible reaction for a MapFragment: a session-expiry dialog, a failure
 * report to the host activity, a snackbar, or nothing at all. The handler is a function value, so
 * it can be passed wherever an (ApiError) -> Unit callback is expected, and each call runs invoke
 * once. invoke first branches on three error types. For each of these, a false showMessage ends
 * the call after building strings that are then dropped, while a true one goes on to a type
 * dispatch that is copied in every branch. That dispatch runs against the fragment's host activity
 * as a BaseActivity, so the fragment must be attached to one when invoke is called.
 */
package app.address.ui

import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import com.melvovan.nurseapp.R
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import com.pelnora.melvovan.ui.profile_setup.address.MapFragment
import com.pelnora.melvovan.utils.showSnackBar
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Holds only the fragment it was built for, so one instance serves that fragment's error
 * callbacks.
 */
class MapFragmentErrorHandler(owner: MapFragment) : (ApiError) -> Unit {
    /**
     * The fragment supplies the string resources and is the target passed to showSnackBar; its
     * activity is read again on every call, not stored.
     */
    private val fragment = owner
    override fun invoke(error: ApiError) {
        // The outer checks run in this order, NotFoundError first, then NetworkError, then
        // UnprocessableEntityError, so an error matching several of these types takes the first
        // matching branch.
        if (error is NotFoundError) {
            if (!error.showMessage) {
                // The message is only built here; nothing is shown
                error.localizedMessage
                fragment.getString(R.string.status_code, error.code)
            } else {
                (fragment.activity as BaseActivity).apply {
                    // Session expiry is tested before the other types in each copy of the
                    // dispatch, so an error that is a SessionExpiredError always gets the dialog
                    // rather than onFailure or a snackbar.
                    if (error is SessionExpiredError) {
                        // The local user lookup runs on the IO dispatcher inside the activity's
                        // lifecycleScope, so it is cancelled if the activity is destroyed; the
                        // dialog below is shown without waiting for it.
                        lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                            coroutineLauncher { profileViewModel.getLocalUser() }
                        }
                        // Built from session-expiry title and message resources, the login label,
                        // a red-cross icon and an OnboardingRedirect made from this activity, with
                        // false as the last argument.
                        val errorDialog =
                            ErrorDialog(
                                this,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login, null,
                                R.drawable.ic_red_cross,
                                OnboardingRedirect(this),
                                false
                            )
                        errorDialog.show()
                    } else if (error is UnprocessableEntityError) {
                        if (!error.showMessage) {
                            // Reports through the activity's onFailure with a fixed generic
                            // message and the formatted status code; for example, a code of 422 is
                            // passed as the only format argument of status_code.
                            this.onFailure(
                                error,
                                getString(R.string.something_went_wrong),
                                getString(R.string.status_code, error.code)
                            )
                        } else {
                            // A new UnprocessableEntityError is created only to read its
                            // localizedMessage built from the generic text.
                            showSnackBar(
                                fragment,
                                UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage
                            )
                        }
                    } else if (error is NetworkError) {
                        if (!error.showMessage) {
                            this.onFailure(
                                error,
                                getString(R.string.internet_error),
                                getString(R.string.status_code, error.code)
                            )
                        } else {
                            // Shows the fixed internet-error text, not the original error's
                            // message.
                            showSnackBar(
                                fragment,
                                NetworkError(getString(R.string.internet_error)).localizedMessage
                            )
                        }
                    } else if (error is NotFoundError) {
                        if (!error.showMessage) {
                            // Unlike the sibling branches, this passes the error's own
                            // localizedMessage as the message instead of a resource string.
                            this.onFailure(
                                error,
                                error.localizedMessage,
                                getString(R.string.status_code, error.code)
                            )
                        } else {
                            // Shows the try-again text instead of the error's own message.
                            showSnackBar(
                                fragment,
                                NotFoundError(getString(R.string.try_again_error)).localizedMessage
                            )
                        }
                    } else {
                        // Any other error type falls back to its own localizedMessage.
                        showSnackBar(fragment, error.localizedMessage)
                    }
                }
            }
        } else if (error is NetworkError) {
            if (!error.showMessage) {
                // The messages are only built here; nothing is shown
                fragment.getString(R.string.internet_error)
                fragment.getString(R.string.status_code, error.code)
            } else {
                (fragment.activity as BaseActivity).apply {
                    // This is the same dispatch as in the NotFoundError branch above; a change to
                    // one copy has to be repeated in all four copies to keep the behaviour the
                    // same.
                    if (error is SessionExpiredError) {
                        lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                            coroutineLauncher { profileViewModel.getLocalUser() }
                        }
                        val errorDialog =
                            ErrorDialog(
                                this,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login, null,
                                R.drawable.ic_red_cross,
                                OnboardingRedirect(this),
                                false
                            )
                        errorDialog.show()
                    } else if (error is UnprocessableEntityError) {
                        if (!error.showMessage) {
                            this.onFailure(
                                error,
                                getString(R.string.something_went_wrong),
                                getString(R.string.status_code, error.code)
                            )
                        } else {
                            showSnackBar(
                                fragment,
                                UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage
                            )
                        }
                    } else if (error is NetworkError) {
                        if (!error.showMessage) {
                            // As in the first copy, onFailure receives the internet-error text and
                            // the status code formatted from error.code.
                            this.onFailure(
                                error,
                                getString(R.string.internet_error),
                                getString(R.string.status_code, error.code)
                            )
                        } else {
                            showSnackBar(
                                fragment,
                                NetworkError(getString(R.string.internet_error)).localizedMessage
                            )
                        }
                    } else if (error is NotFoundError) {
                        if (!error.showMessage) {
                            this.onFailure(
                                error,
                                error.localizedMessage,
                                getString(R.string.status_code, error.code)
                            )
                        } else {
                            showSnackBar(
                                fragment,
                                NotFoundError(getString(R.string.try_again_error)).localizedMessage
                            )
                        }
                    } else {
                        showSnackBar(fragment, error.localizedMessage)
                    }
                }
            }
        } else if (error is UnprocessableEntityError) {
            // With showMessage false, an UnprocessableEntityError gets no reaction from this
            // handler.
            if (!error.showMessage) {
                // The messages are only built here; nothing is shown
                fragment.getString(R.string.something_went_wrong)
                fragment.getString(R.string.status_code, error.code)
            } else {
                (fragment.activity as BaseActivity).apply {
                    // This is the third copy of the shared dispatch, with the same order of type
                    // checks.
                    if (error is SessionExpiredError) {
                        lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                            coroutineLauncher { profileViewModel.getLocalUser() }
                        }
                        val errorDialog =
                            ErrorDialog(
                                this,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login, null,
                                R.drawable.ic_red_cross,
                                OnboardingRedirect(this),
                                false
                            )
                        errorDialog.show()
                    } else if (error is UnprocessableEntityError) {
                        if (!error.showMessage) {
                            this.onFailure(
                                error,
                                getString(R.string.something_went_wrong),
                                getString(R.string.status_code, error.code)
                            )
                        } else {
                            showSnackBar(
                                fragment,
                                UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage
                            )
                        }
                    } else if (error is NetworkError) {
                        if (!error.showMessage) {
                            this.onFailure(
                                error,
                                getString(R.string.internet_error),
                                getString(R.string.status_code, error.code)
                            )
                        } else {
                            showSnackBar(
                                fragment,
                                NetworkError(getString(R.string.internet_error)).localizedMessage
                            )
                        }
                    } else if (error is NotFoundError) {
                        if (!error.showMessage) {
                            this.onFailure(
                                error,
                                error.localizedMessage,
                                getString(R.string.status_code, error.code)
                            )
                        } else {
                            showSnackBar(
                                fragment,
                                NotFoundError(getString(R.string.try_again_error)).localizedMessage
                            )
                        }
                    } else {
                        showSnackBar(fragment, error.localizedMessage)
                    }
                }
            }
        } else {
            (fragment.activity as BaseActivity).apply {
                // Errors of any type other than the three tested above always reach this dispatch,
                // whatever their showMessage value; the cast above fails if the fragment has no
                // activity or its host is not a BaseActivity.
                if (error is SessionExpiredError) {
                    // Launched before the dialog is created, so the lookup and the dialog proceed
                    // independently.
                    lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                        coroutineLauncher { profileViewModel.getLocalUser() }
                    }
                    // Same dialog setup as in the other copies, tied to this activity.
                    val errorDialog = ErrorDialog(
                        this,
                        R.string.session_expire,
                        R.string.session_expire_msg,
                        R.string.login, null,
                        R.drawable.ic_red_cross,
                        OnboardingRedirect(this),
                        false
                    )
                    // Nothing after this runs for a session-expired error, because the remaining
                    // checks are else branches.
                    errorDialog.show()
                } else if (error is UnprocessableEntityError) {
                    // When showMessage is false the activity's onFailure handles display; when it
                    // is true a snackbar is shown here instead.
                    if (!error.showMessage) {
                        // The status text comes from status_code formatted with error.code.
                        this.onFailure(
                            error,
                            getString(R.string.something_went_wrong),
                            getString(R.string.status_code, error.code)
                        )
                    } else {
                        // Only the generic message is shown, not anything carried by the original
                        // error.
                        showSnackBar(
                            fragment,
                            UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage
                        )
                    }
                } else if (error is NetworkError) {
                    // Same split on showMessage as above, with the internet-error text.
                    if (!error.showMessage) {
                        this.onFailure(
                            error,
                            getString(R.string.internet_error),
                            getString(R.string.status_code, error.code)
                        )
                    } else {
                        // The snackbar text comes from a freshly built NetworkError rather than
                        // from the incoming one.
                        showSnackBar(
                            fragment,
                            NetworkError(getString(R.string.internet_error)).localizedMessage
                        )
                    }
                } else if (error is NotFoundError) {
                    // A NotFoundError keeps its own message for onFailure but shows the try-again
                    // text in a snackbar.
                    if (!error.showMessage) {
                        // The status code is still formatted from error.code alongside the error's
                        // own message.
                        this.onFailure(
                            error,
                            error.localizedMessage,
                            getString(R.string.status_code, error.code)
                        )
                    } else {
                        // The wrapper error exists only to produce the localized snackbar text.
                        showSnackBar(
                            fragment,
                            NotFoundError(getString(R.string.try_again_error)).localizedMessage
                        )
                    }
                } else {
                    // This is the catch-all: an error of a type the handler does not recognise is
                    // shown with its own localizedMessage.
                    showSnackBar(fragment, error.localizedMessage)
                }
            }
        }
    }
}
