/*
 * Turns an API error raised on the attestation form into user feedback, acting as a function-typed
 * callback bound to one fragment. The error's type, tested in a fixed order, and its showDialog
 * flag pick the route. For three known types, an error that asks for no dialog goes to the
 * fragment's showError with a type-specific message and a formatted status code. Every other case
 * goes to the host BaseActivity, where a second type chain either hands the error to the
 * activity's onFailure, reloads the user and shows the session-expired dialog, or builds an
 * ErrorDialog on the fragment's context with a no-op listener.
 */
package app.dalvarex.forms

import androidx.lifecycle.lifecycleScope
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the (ApiError) -> Unit function type, so an instance can be passed wherever such an
 * error callback is expected; the fragment it holds supplies strings, the context for dialogs and
 * the host activity.
 */
class AttestationErrorHandler(
    private val fragment: AttestationFormFragment
) : (ApiError) -> Unit {
    /**
     * The outer checks run in the order NotFoundError, NetworkError, UnprocessableEntityError,
     * then everything else, and the first match wins. An error that is an instance of more than
     * one of these types is therefore handled by whichever type is tested first.
     */
    override fun invoke(error: ApiError) {
        // Errors without a dialog are shown by the fragment; the rest go through the activity's handling
        val errorCode = error.code
        // Unlike the other two typed branches, the inline message here is the error's own
        // localizedMessage rather than a fixed string resource.
        if (error is NotFoundError) {
            if (!error.showDialog) {
                val msg = error.localizedMessage
                // Example: a NotFoundError with showDialog false is reported in place on the form,
                // with its own message and the status text built from its code, and no activity
                // handling runs.
                fragment.showError(error, msg, fragment.getString(R.string.status_code, errorCode))
            } else {
                // The dialog path needs the host activity, and the cast assumes the fragment is
                // attached to a BaseActivity at this point.
                val activity = fragment.activity as BaseActivity
                // Session expiry does two things together: it starts LoadUserCoroutine and shows a
                // session-expired dialog marked not cancelable, whose login action is wired to
                // OnboardingRedirect.
                if (error is SessionExpiredError) {
                    // The coroutine runs on the main dispatcher inside the activity's
                    // lifecycleScope, so it is cancelled if the activity is destroyed first.
                    // Because launch returns at once, the dialog below is shown without waiting
                    // for it.
                    activity.lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(activity))
                    // This dialog is built on the activity itself, while the other dialogs in this
                    // method use the fragment's context.
                    ErrorDialog(activity, R.string.session_expire, R.string.session_expire_msg,
                        R.string.login, icon = R.drawable.ic_red_cross,
                        listener = OnboardingRedirect(activity), cancelable = false).show()
                } else if (error is UnprocessableEntityError) {
                    // Without a dialog, the activity's onFailure gets a fixed generic message
                    // instead of the error's own text, plus the status text.
                    if (!error.showDialog) {
                        val msg1 = activity.getString(R.string.something_went_wrong)
                        activity.onFailure(error, msg1, activity.getString(R.string.status_code, errorCode))
                    } else {
                        // A fresh error is built only to carry the generic message, and its
                        // localizedMessage becomes the dialog text, so the incoming error's
                        // message is not shown.
                        val ex = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                        // getContext returns null once the fragment is detached; in that case no
                        // dialog is shown and the error is dropped without any other report.
                        val errCtx = fragment.getContext()
                        if (errCtx != null) {
                            ErrorDialog(errCtx, R.string.error, positiveText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = EmptyDialogListener(), messageText = ex.localizedMessage).show()
                        }
                    }
                } else if (error is NetworkError) {
                    if (!error.showDialog) {
                        val msg2 = activity.getString(R.string.internet_error)
                        activity.onFailure(error, msg2, activity.getString(R.string.status_code, errorCode))
                    } else {
                        // Same pattern with the internet-error text, so network failures shown
                        // here read as connectivity problems regardless of the error's own
                        // message.
                        val ex2 = NetworkError(activity.getString(R.string.internet_error))
                        val errCtx2 = fragment.getContext()
                        if (errCtx2 != null) {
                            ErrorDialog(errCtx2, R.string.error, positiveText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = EmptyDialogListener(), messageText = ex2.localizedMessage).show()
                        }
                    }
                } else if (error is NotFoundError) {
                    // For NotFoundError the two routes differ: onFailure receives the error's own
                    // message, while the dialog below replaces it with the try-again text.
                    if (!error.showDialog) {
                        val msg3 = error.localizedMessage
                        activity.onFailure(error, msg3, activity.getString(R.string.status_code, errorCode))
                    } else {
                        val ex3 = NotFoundError(activity.getString(R.string.try_again_error))
                        val errCtx3 = fragment.getContext()
                        if (errCtx3 != null) {
                            ErrorDialog(errCtx3, R.string.error, positiveText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = EmptyDialogListener(), messageText = ex3.localizedMessage).show()
                        }
                    }
                } else {
                    // Fallback for any type not matched above: a plain error dialog that shows the
                    // error's own localizedMessage.
                    val errCtx4 = fragment.getContext()
                    if (errCtx4 != null) {
                        ErrorDialog(errCtx4, R.string.error, positiveText = R.string.close,
                            icon = R.drawable.ic_red_cross,
                            listener = EmptyDialogListener(), messageText = error.localizedMessage).show()
                    }
                }
            }
        } else if (error is NetworkError) {
            // Inline network errors use the fixed internet-error text, never the error's own
            // message, followed by the status text.
            if (!error.showDialog) {
                val msg9 = fragment.getString(R.string.internet_error)
                fragment.showError(error, msg9, fragment.getString(R.string.status_code, errorCode))
            } else {
                // Dialog path for network errors, running the same inner type chain as the
                // NotFoundError branch against the host activity.
                val activity5 = fragment.getActivity() as BaseActivity
                if (error is SessionExpiredError) {
                    activity5.lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(activity5))
                    ErrorDialog(activity5, R.string.session_expire, R.string.session_expire_msg,
                        R.string.login, icon = R.drawable.ic_red_cross,
                        listener = OnboardingRedirect(activity5), cancelable = false).show()
                } else if (error is UnprocessableEntityError) {
                    if (!error.showDialog) {
                        val msg10 = activity5.getString(R.string.something_went_wrong)
                        activity5.onFailure(error, msg10, activity5.getString(R.string.status_code, errorCode))
                    } else {
                        val ex7 = UnprocessableEntityError(activity5.getString(R.string.something_went_wrong))
                        val errCtx9 = fragment.getContext()
                        if (errCtx9 != null) {
                            ErrorDialog(errCtx9, R.string.error, positiveText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = EmptyDialogListener(), messageText = ex7.localizedMessage).show()
                        }
                    }
                } else if (error is NetworkError) {
                    if (!error.showDialog) {
                        val msg11 = activity5.getString(R.string.internet_error)
                        activity5.onFailure(error, msg11, activity5.getString(R.string.status_code, errorCode))
                    } else {
                        // The dialog text comes from the internet-error string, not from the
                        // incoming error.
                        val ex8 = NetworkError(activity5.getString(R.string.internet_error))
                        val errCtx10 = fragment.getContext()
                        if (errCtx10 != null) {
                            ErrorDialog(errCtx10, R.string.error, positiveText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = EmptyDialogListener(), messageText = ex8.localizedMessage).show()
                        }
                    }
                } else if (error is NotFoundError) {
                    if (!error.showDialog) {
                        val msg12 = error.localizedMessage
                        activity5.onFailure(error, msg12, activity5.getString(R.string.status_code, errorCode))
                    } else {
                        val ex9 = NotFoundError(activity5.getString(R.string.try_again_error))
                        val errCtx11 = fragment.getContext()
                        if (errCtx11 != null) {
                            ErrorDialog(errCtx11, R.string.error, positiveText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = EmptyDialogListener(), messageText = ex9.localizedMessage).show()
                        }
                    }
                } else {
                    val errCtx12 = fragment.getContext()
                    if (errCtx12 != null) {
                        ErrorDialog(errCtx12, R.string.error, positiveText = R.string.close,
                            icon = R.drawable.ic_red_cross,
                            listener = EmptyDialogListener(), messageText = error.localizedMessage).show()
                    }
                }
            }
        } else if (error is UnprocessableEntityError) {
            // Inline unprocessable-entity errors use the generic something-went-wrong text, so the
            // error's own message is not shown on the form.
            if (!error.showDialog) {
                val msg5 = fragment.getString(R.string.something_went_wrong)
                fragment.showError(error, msg5, fragment.getString(R.string.status_code, errorCode))
            } else {
                // Dialog path for unprocessable-entity errors, again through the shared inner type
                // chain on the host activity.
                val activity4 = fragment.getActivity() as BaseActivity
                if (error is SessionExpiredError) {
                    activity4.lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(activity4))
                    ErrorDialog(activity4, R.string.session_expire, R.string.session_expire_msg,
                        R.string.login, icon = R.drawable.ic_red_cross,
                        listener = OnboardingRedirect(activity4), cancelable = false).show()
                } else if (error is UnprocessableEntityError) {
                    if (!error.showDialog) {
                        val msg6 = activity4.getString(R.string.something_went_wrong)
                        activity4.onFailure(error, msg6, activity4.getString(R.string.status_code, errorCode))
                    } else {
                        val ex4 = UnprocessableEntityError(activity4.getString(R.string.something_went_wrong))
                        val errCtx5 = fragment.getContext()
                        if (errCtx5 != null) {
                            ErrorDialog(errCtx5, R.string.error, positiveText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = EmptyDialogListener(), messageText = ex4.localizedMessage).show()
                        }
                    }
                } else if (error is NetworkError) {
                    if (!error.showDialog) {
                        val msg7 = activity4.getString(R.string.internet_error)
                        activity4.onFailure(error, msg7, activity4.getString(R.string.status_code, errorCode))
                    } else {
                        val ex5 = NetworkError(activity4.getString(R.string.internet_error))
                        val errCtx6 = fragment.getContext()
                        if (errCtx6 != null) {
                            ErrorDialog(errCtx6, R.string.error, positiveText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = EmptyDialogListener(), messageText = ex5.localizedMessage).show()
                        }
                    }
                } else if (error is NotFoundError) {
                    if (!error.showDialog) {
                        val msg8 = error.localizedMessage
                        activity4.onFailure(error, msg8, activity4.getString(R.string.status_code, errorCode))
                    } else {
                        // Here the not-found message is replaced by the try-again text before the
                        // dialog is built.
                        val ex6 = NotFoundError(activity4.getString(R.string.try_again_error))
                        val errCtx7 = fragment.getContext()
                        if (errCtx7 != null) {
                            ErrorDialog(errCtx7, R.string.error, positiveText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = EmptyDialogListener(), messageText = ex6.localizedMessage).show()
                        }
                    }
                } else {
                    val errCtx8 = fragment.getContext()
                    if (errCtx8 != null) {
                        ErrorDialog(errCtx8, R.string.error, positiveText = R.string.close,
                            icon = R.drawable.ic_red_cross,
                            listener = EmptyDialogListener(), messageText = error.localizedMessage).show()
                    }
                }
            }
        } else {
            // Errors of none of the three outer types skip the showDialog test at this level and
            // go straight to the activity chain. For example, a SessionExpiredError outside those
            // types always gets the session dialog.
            val activity6 = fragment.getActivity() as BaseActivity
            if (error is SessionExpiredError) {
                activity6.lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(activity6))
                ErrorDialog(activity6, R.string.session_expire, R.string.session_expire_msg,
                    R.string.login, icon = R.drawable.ic_red_cross,
                    listener = OnboardingRedirect(activity6), cancelable = false).show()
            } else if (error is UnprocessableEntityError) {
                if (!error.showDialog) {
                    val msg13 = activity6.getString(R.string.something_went_wrong)
                    activity6.onFailure(error, msg13, activity6.getString(R.string.status_code, errorCode))
                } else {
                    val ex10 = UnprocessableEntityError(activity6.getString(R.string.something_went_wrong))
                    val errCtx13 = fragment.getContext()
                    if (errCtx13 != null) {
                        ErrorDialog(errCtx13, R.string.error, positiveText = R.string.close,
                            icon = R.drawable.ic_red_cross,
                            listener = EmptyDialogListener(), messageText = ex10.localizedMessage).show()
                    }
                }
            } else if (error is NetworkError) {
                if (!error.showDialog) {
                    val msg14 = activity6.getString(R.string.internet_error)
                    activity6.onFailure(error, msg14, activity6.getString(R.string.status_code, errorCode))
                } else {
                    val ex11 = NetworkError(activity6.getString(R.string.internet_error))
                    val errCtx14 = fragment.getContext()
                    if (errCtx14 != null) {
                        ErrorDialog(errCtx14, R.string.error, positiveText = R.string.close,
                            icon = R.drawable.ic_red_cross,
                            listener = EmptyDialogListener(), messageText = ex11.localizedMessage).show()
                    }
                }
            } else if (error is NotFoundError) {
                if (!error.showDialog) {
                    val msg15 = error.localizedMessage
                    activity6.onFailure(error, msg15, activity6.getString(R.string.status_code, errorCode))
                } else {
                    val ex12 = NotFoundError(activity6.getString(R.string.try_again_error))
                    val errCtx15 = fragment.getContext()
                    if (errCtx15 != null) {
                        ErrorDialog(errCtx15, R.string.error, positiveText = R.string.close,
                            icon = R.drawable.ic_red_cross,
                            listener = EmptyDialogListener(), messageText = ex12.localizedMessage).show()
                    }
                }
            } else {
                // Any other error shows a dialog with its own localizedMessage; if the fragment
                // has no context, nothing is shown.
                val errCtx16 = fragment.getContext()
                if (errCtx16 != null) {
                    ErrorDialog(errCtx16, R.string.error, positiveText = R.string.close,
                        icon = R.drawable.ic_red_cross,
                        listener = EmptyDialogListener(), messageText = error.localizedMessage).show()
                }
            }
        }
    }
}
