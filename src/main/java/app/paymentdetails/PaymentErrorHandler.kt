/*
 * Turns an ApiError from the payment details screen into user feedback, and is itself a function
 * object, so it can be passed wherever an (ApiError) -> Unit callback is expected. The outer when
 * picks out NotFoundError, NetworkError or UnprocessableEntityError. When that error's showDialog
 * is false it reports inline through the fragment's showError; otherwise it runs the same nested
 * dispatch that the final else branch uses. That dispatch casts the host activity to BaseActivity
 * and handles SessionExpiredError with a session-expiry coroutine and a non-cancelable login
 * dialog. For the other types it either calls the activity's onFailure, or hides the fragment's
 * details and shows an ErrorDialog with an EmptyDialogListener.
 */
package app.paymentdetails

import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.income.payment_details.PaymentDetailsFragment
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds only the fragment: every message, dialog and visibility change goes through it or its host
 * activity, so invocation needs an attached fragment.
 */
class PaymentErrorHandler( private val fragment: PaymentDetailsFragment) : (ApiError) -> Unit {
    /**
     * Branch order matters: a value matching several listed types takes the first matching branch,
     * and unlisted types reach the final else, which has no showDialog test at this level.
     */
    override fun invoke(apiError: ApiError) {
        when (apiError) {
            is NotFoundError -> {
                // showDialog false means inline reporting; for example a NotFoundError with code
                // 404 calls showError with its own localizedMessage and the status_code string
                // formatted with 404.
                if (! apiError.showDialog) {
                    // Inline reporting goes to the fragment, whereas the nested branches below
                    // report through baseActivity.onFailure instead.
                    fragment.showError(
                        apiError,
                        apiError.localizedMessage,
                        fragment.getString(R.string.status_code, apiError.code)
                    )
                } else {
                    // fragment.activity is null after the fragment detaches; the cast below then
                    // throws, as it also does when the host is not a BaseActivity.
                    val activity = fragment.activity
                    // The cast is what gives access to onSessionExpire and onFailure, both called
                    // in the branches below.
                    val baseActivity = activity as BaseActivity
                    // Nested order: SessionExpiredError first, then UnprocessableEntityError, then
                    // NetworkError, NotFoundError and a catch-all.
                    when (apiError) {
                        is SessionExpiredError -> {
                            // Runs on the IO dispatcher within the activity's lifecycleScope, so
                            // onSessionExpire leaves the main thread and is cancelled if the
                            // activity is destroyed; launch returns at once, so the dialog below
                            // shows without waiting for it.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                                baseActivity.onSessionExpire()
                            }
                            // Uses the activity as context, resource ids for title and msg,
                            // OnboardingRedirect as listener and cancelable = false, which the
                            // other dialogs here leave at ErrorDialog's default; details
                            // visibility is not touched on this path.
                            ErrorDialog(
                                context = activity,
                                title = R.string.session_expire,
                                msg = R.string.session_expire_msg,
                                confirm = R.string.login,
                                iconRes = R.drawable.ic_red_cross,
                                listener = OnboardingRedirect(activity),
                                cancelable = false
                            ).show()
                        }
                        else -> {
                            // Tested ahead of the when below, so an UnprocessableEntityError never
                            // reaches its NetworkError or NotFoundError cases.
                            if (apiError is UnprocessableEntityError) {
                                // With showDialog false the activity's onFailure gets the generic
                                // something_went_wrong text plus the status_code line, never the
                                // error's own message.
                                if (! apiError.showDialog) {
                                    baseActivity.onFailure(
                                        apiError,
                                        baseActivity.getString(R.string.something_went_wrong),
                                        baseActivity.getString(
                                            R.string.status_code,
                                            apiError.code
                                        )
                                    )
                                } else {
                                    // e is used only for its localizedMessage, so the dialog text
                                    // comes from the something_went_wrong resource rather than
                                    // from apiError.
                                    val e = UnprocessableEntityError(
                                        baseActivity.getString(
                                            R.string.something_went_wrong
                                        )
                                    )
                                    // Details are hidden before the dialog opens and stay hidden
                                    // after it closes, because EmptyDialogListener's onConfirm and
                                    // onCancel do nothing.
                                    fragment.setDetailsVisible(false)
                                    // requireContext throws IllegalStateException if the fragment
                                    // has no context at this point, whereas the session dialog
                                    // uses the activity directly.
                                    ErrorDialog(
                                        context = fragment.requireContext(),
                                        title = R.string.error,
                                        confirm = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        listener = EmptyDialogListener(),
                                        message = e.localizedMessage
                                    ).show()
                                }
                            } else {
                                // In this when only the final else ignores showDialog; it always
                                // hides the details and shows a dialog.
                                when (apiError) {
                                    is NetworkError -> {
                                        // A NetworkError with showDialog false goes to onFailure
                                        // with internet_error text in place of its own message.
                                        if (! apiError.showDialog) {
                                            baseActivity.onFailure(
                                                apiError,
                                                baseActivity.getString(
                                                    R.string.internet_error
                                                ),
                                                baseActivity.getString(
                                                    R.string.status_code,
                                                    apiError.code
                                                )
                                            )
                                        } else {
                                            // The dialog message is internet_error, read back
                                            // through this new NetworkError's localizedMessage.
                                            val e = NetworkError(
                                                baseActivity.getString(
                                                    R.string.internet_error
                                                )
                                            )
                                            // Hides the details first; they stay hidden behind and
                                            // after the NetworkError dialog until other code shows
                                            // them again.
                                            fragment.setDetailsVisible(false)
                                            ErrorDialog(
                                                context = fragment.requireContext(),
                                                title = R.string.error,
                                                confirm = R.string.close,
                                                iconRes = R.drawable.ic_red_cross,
                                                listener = EmptyDialogListener(),
                                                message = e.localizedMessage
                                            ).show()
                                        }
                                    }
                                    is NotFoundError -> {
                                        // In each nested dispatch this is the only onFailure call
                                        // that passes the error's own localizedMessage instead of
                                        // a resource string.
                                        if (! apiError.showDialog) {
                                            baseActivity.onFailure(
                                                apiError,
                                                apiError.localizedMessage,
                                                baseActivity.getString(
                                                    R.string.status_code,
                                                    apiError.code
                                                )
                                            )
                                        } else {
                                            // On the dialog path the error's own text is dropped
                                            // and try_again_error is shown instead.
                                            val e = NotFoundError(
                                                baseActivity.getString(
                                                    R.string.try_again_error
                                                )
                                            )
                                            // Same ordering as the other dialog cases: hide first,
                                            // then show, with EmptyDialogListener leaving the
                                            // details hidden afterwards.
                                            fragment.setDetailsVisible(false)
                                            ErrorDialog(
                                                context = fragment.requireContext(),
                                                title = R.string.error,
                                                confirm = R.string.close,
                                                iconRes = R.drawable.ic_red_cross,
                                                listener = EmptyDialogListener(),
                                                message = e.localizedMessage
                                            ).show()
                                        }
                                    }
                                    else -> {
                                        // Catch-all for any other type: the error's own
                                        // localizedMessage is shown in a dialog without consulting
                                        // showDialog.
                                        fragment.setDetailsVisible(false)
                                        // In this dispatch only the catch-all dialog takes its
                                        // message straight from apiError rather than from a
                                        // resource string.
                                        ErrorDialog(
                                            context = fragment.requireContext(),
                                            title = R.string.error,
                                            confirm = R.string.close,
                                            iconRes = R.drawable.ic_red_cross,
                                            listener = EmptyDialogListener(),
                                            message = apiError.localizedMessage
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            is NetworkError -> {
                // Inline NetworkError reporting swaps the message for internet_error; for example
                // code 503 yields showError(apiError, internet_error text, status_code text
                // formatted with 503).
                if (! apiError.showDialog) {
                    // fragment.getString resolves against the fragment's resources and throws if
                    // it is not attached, even on this inline path.
                    fragment.showError(
                        apiError,
                        fragment.getString(
                            R.string.internet_error
                        ),
                        fragment.getString(R.string.status_code, apiError.code)
                    )
                } else {
                    // From here the branch runs the same nested dispatch as the NotFoundError
                    // branch, with the same attached-BaseActivity precondition on the cast.
                    val activity = fragment.activity
                    val baseActivity = activity as BaseActivity
                    when (apiError) {
                        is SessionExpiredError -> {
                            // The launched job is not kept, so nothing here waits for or cancels
                            // onSessionExpire beyond the activity lifecycle.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                                baseActivity.onSessionExpire()
                            }
                            // Shown immediately after the launch, possibly before onSessionExpire
                            // has finished on the IO thread.
                            ErrorDialog(
                                context = activity,
                                title = R.string.session_expire,
                                msg = R.string.session_expire_msg,
                                confirm = R.string.login,
                                iconRes = R.drawable.ic_red_cross,
                                listener = OnboardingRedirect(activity),
                                cancelable = false
                            ).show()
                        }
                        else -> {
                            // Trace for a NetworkError with showDialog true that is neither a
                            // SessionExpiredError nor an UnprocessableEntityError: this test
                            // fails, so control reaches the NetworkError case of the when below.
                            if (apiError is UnprocessableEntityError) {
                                // Reached only by values that are also UnprocessableEntityError;
                                // the inline case still reports through the activity, not the
                                // fragment.
                                if (! apiError.showDialog) {
                                    baseActivity.onFailure(
                                        apiError,
                                        baseActivity.getString(
                                            R.string.something_went_wrong
                                        ),
                                        baseActivity.getString(
                                            R.string.status_code,
                                            apiError.code
                                        )
                                    )
                                } else {
                                    val e = UnprocessableEntityError(
                                        baseActivity.getString(
                                            R.string.something_went_wrong
                                        )
                                    )
                                    fragment.setDetailsVisible(false)
                                    ErrorDialog(
                                        context = fragment.requireContext(),
                                        title = R.string.error,
                                        confirm = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        listener = EmptyDialogListener(),
                                        message = e.localizedMessage
                                    ).show()
                                }
                            } else {
                                when (apiError) {
                                    is NetworkError -> {
                                        // Continuing the trace: if showDialog reads true here too,
                                        // the else runs, hides the details and shows
                                        // internet_error in a dialog.
                                        if (! apiError.showDialog) {
                                            baseActivity.onFailure(
                                                apiError,
                                                baseActivity.getString(
                                                    R.string.internet_error
                                                ),
                                                baseActivity.getString(
                                                    R.string.status_code,
                                                    apiError.code
                                                )
                                            )
                                        } else {
                                            // The original NetworkError is not passed to the
                                            // dialog; only the resource text is.
                                            val e = NetworkError(
                                                baseActivity.getString(
                                                    R.string.internet_error
                                                )
                                            )
                                            fragment.setDetailsVisible(false)
                                            // Title, confirm label and icon are the same error,
                                            // close and ic_red_cross resources used by every
                                            // non-session dialog in this handler.
                                            ErrorDialog(
                                                context = fragment.requireContext(),
                                                title = R.string.error,
                                                confirm = R.string.close,
                                                iconRes = R.drawable.ic_red_cross,
                                                listener = EmptyDialogListener(),
                                                message = e.localizedMessage
                                            ).show()
                                        }
                                    }
                                    is NotFoundError -> {
                                        // A NotFoundError reaches here only after failing the
                                        // SessionExpiredError and UnprocessableEntityError tests
                                        // above.
                                        if (! apiError.showDialog) {
                                            baseActivity.onFailure(
                                                apiError,
                                                apiError.localizedMessage,
                                                baseActivity.getString(
                                                    R.string.status_code,
                                                    apiError.code
                                                )
                                            )
                                        } else {
                                            // try_again_error replaces the error's message in the
                                            // dialog, wrapped in a fresh NotFoundError only to
                                            // read its localizedMessage.
                                            val e = NotFoundError(
                                                baseActivity.getString(
                                                    R.string.try_again_error
                                                )
                                            )
                                            // Hiding before show() matches the other dialog cases,
                                            // and EmptyDialogListener leaves the details hidden
                                            // once the user closes it.
                                            fragment.setDetailsVisible(false)
                                            ErrorDialog(
                                                context = fragment.requireContext(),
                                                title = R.string.error,
                                                confirm = R.string.close,
                                                iconRes = R.drawable.ic_red_cross,
                                                listener = EmptyDialogListener(),
                                                message = e.localizedMessage
                                            ).show()
                                        }
                                    }
                                    else -> {
                                        // The fallback dialog shows apiError.localizedMessage as
                                        // is, so whatever text the error carries reaches the user.
                                        fragment.setDetailsVisible(false)
                                        ErrorDialog(
                                            context = fragment.requireContext(),
                                            title = R.string.error,
                                            confirm = R.string.close,
                                            iconRes = R.drawable.ic_red_cross,
                                            listener = EmptyDialogListener(),
                                            message = apiError.localizedMessage
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            is UnprocessableEntityError -> {
                // Inline UnprocessableEntityError reporting ignores its own message: code 422, for
                // example, gives showError with something_went_wrong and the status_code string
                // formatted with 422.
                if (! apiError.showDialog) {
                    // Uses the fragment's showError like the other inline cases at this level, so
                    // these three outer branches never call onFailure when showDialog is false.
                    fragment.showError(
                        apiError,
                        fragment.getString(
                            R.string.something_went_wrong
                        ),
                        fragment.getString(R.string.status_code, apiError.code)
                    )
                } else {
                    // Dialog path; as in the other branches the cast requires an attached
                    // BaseActivity host.
                    val activity = fragment.activity
                    val baseActivity = activity as BaseActivity
                    when (apiError) {
                        is SessionExpiredError -> {
                            baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                                baseActivity.onSessionExpire()
                            }
                            // Same non-cancelable session dialog as in the other branches; its
                            // listener is OnboardingRedirect, not EmptyDialogListener.
                            ErrorDialog(
                                context = activity,
                                title = R.string.session_expire,
                                msg = R.string.session_expire_msg,
                                confirm = R.string.login,
                                iconRes = R.drawable.ic_red_cross,
                                listener = OnboardingRedirect(activity),
                                cancelable = false
                            ).show()
                        }
                        else -> {
                            // Trace for an UnprocessableEntityError with showDialog true that is
                            // not a SessionExpiredError: this test passes, so it ends in the
                            // something_went_wrong dialog below.
                            if (apiError is UnprocessableEntityError) {
                                if (! apiError.showDialog) {
                                    baseActivity.onFailure(
                                        apiError,
                                        baseActivity.getString(
                                            R.string.something_went_wrong
                                        ),
                                        baseActivity.getString(
                                            R.string.status_code,
                                            apiError.code
                                        )
                                    )
                                } else {
                                    // Only the resource text survives; apiError's message and code
                                    // are not shown in this dialog.
                                    val e = UnprocessableEntityError(
                                        baseActivity.getString(
                                            R.string.something_went_wrong
                                        )
                                    )
                                    fragment.setDetailsVisible(false)
                                    ErrorDialog(
                                        context = fragment.requireContext(),
                                        title = R.string.error,
                                        confirm = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        listener = EmptyDialogListener(),
                                        message = e.localizedMessage
                                    ).show()
                                }
                            } else {
                                // Reached only by values that are not UnprocessableEntityError,
                                // per the if above.
                                when (apiError) {
                                    is NetworkError -> {
                                        if (! apiError.showDialog) {
                                            baseActivity.onFailure(
                                                apiError,
                                                baseActivity.getString(
                                                    R.string.internet_error
                                                ),
                                                baseActivity.getString(
                                                    R.string.status_code,
                                                    apiError.code
                                                )
                                            )
                                        } else {
                                            // The internet_error text is wrapped in a new
                                            // NetworkError only for its localizedMessage.
                                            val e = NetworkError(
                                                baseActivity.getString(
                                                    R.string.internet_error
                                                )
                                            )
                                            // The details are hidden before the internet_error
                                            // dialog, as on every EmptyDialogListener path.
                                            fragment.setDetailsVisible(false)
                                            ErrorDialog(
                                                context = fragment.requireContext(),
                                                title = R.string.error,
                                                confirm = R.string.close,
                                                iconRes = R.drawable.ic_red_cross,
                                                listener = EmptyDialogListener(),
                                                message = e.localizedMessage
                                            ).show()
                                        }
                                    }
                                    is NotFoundError -> {
                                        if (! apiError.showDialog) {
                                            baseActivity.onFailure(
                                                apiError,
                                                apiError.localizedMessage,
                                                baseActivity.getString(
                                                    R.string.status_code,
                                                    apiError.code
                                                )
                                            )
                                        } else {
                                            // The dialog text for a not-found result is the
                                            // generic try_again_error resource.
                                            val e = NotFoundError(
                                                baseActivity.getString(
                                                    R.string.try_again_error
                                                )
                                            )
                                            fragment.setDetailsVisible(false)
                                            ErrorDialog(
                                                context = fragment.requireContext(),
                                                title = R.string.error,
                                                confirm = R.string.close,
                                                iconRes = R.drawable.ic_red_cross,
                                                listener = EmptyDialogListener(),
                                                message = e.localizedMessage
                                            ).show()
                                        }
                                    }
                                    else -> {
                                        // Hides the details and shows the raw localizedMessage,
                                        // with no inline option for these types.
                                        fragment.setDetailsVisible(false)
                                        ErrorDialog(
                                            context = fragment.requireContext(),
                                            title = R.string.error,
                                            confirm = R.string.close,
                                            iconRes = R.drawable.ic_red_cross,
                                            listener = EmptyDialogListener(),
                                            message = apiError.localizedMessage
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Types outside the three above skip the outer showDialog test and go straight to
                // the nested dispatch, whose inner branches check showDialog themselves.
                val activity = fragment.activity
                val baseActivity = activity as BaseActivity
                // Example: a SessionExpiredError matching none of the three outer types arrives
                // here and takes the first case, starting onSessionExpire and the login dialog.
                when (apiError) {
                    is SessionExpiredError -> {
                        // onSessionExpire runs on Dispatchers.IO, so it cannot touch views
                        // directly unless it switches back to the main thread.
                        baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                            baseActivity.onSessionExpire()
                        }
                        // cancelable = false and the OnboardingRedirect listener make this the
                        // only dialog here not using EmptyDialogListener.
                        ErrorDialog(
                            context = activity,
                            title = R.string.session_expire,
                            msg = R.string.session_expire_msg,
                            confirm = R.string.login,
                            iconRes = R.drawable.ic_red_cross,
                            listener = OnboardingRedirect(activity),
                            cancelable = false
                        ).show()
                    }
                    else -> {
                        // For this outer branch UnprocessableEntityError is tested before the type
                        // cases, as in the other three copies of the dispatch.
                        if (apiError is UnprocessableEntityError) {
                            // onFailure gets something_went_wrong and the status_code line; e.g.
                            // code 422 fills the status string with 422.
                            if (! apiError.showDialog) {
                                baseActivity.onFailure(
                                    apiError,
                                    baseActivity.getString(
                                        R.string.something_went_wrong
                                    ),
                                    baseActivity.getString(
                                        R.string.status_code,
                                        apiError.code
                                    )
                                )
                            } else {
                                // The something_went_wrong text is resolved through baseActivity
                                // here, while the dialog's context comes from the fragment.
                                val e = UnprocessableEntityError(
                                    baseActivity.getString(
                                        R.string.something_went_wrong
                                    )
                                )
                                // Details are hidden on every dialog path except the session one.
                                fragment.setDetailsVisible(false)
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    title = R.string.error,
                                    confirm = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    listener = EmptyDialogListener(),
                                    message = e.localizedMessage
                                ).show()
                            }
                        } else {
                            // Dispatch on the remaining types; only the else case shows a dialog
                            // without checking showDialog.
                            when (apiError) {
                                is NetworkError -> {
                                    // showDialog false routes the NetworkError to the activity's
                                    // onFailure with internet_error text.
                                    if (! apiError.showDialog) {
                                        baseActivity.onFailure(
                                            apiError,
                                            baseActivity.getString(
                                                R.string.internet_error
                                            ),
                                            baseActivity.getString(
                                                R.string.status_code,
                                                apiError.code
                                            )
                                        )
                                    } else {
                                        // The dialog text for connectivity failures is always the
                                        // internet_error resource, whatever message the original
                                        // carried.
                                        val e = NetworkError(
                                            baseActivity.getString(
                                                R.string.internet_error
                                            )
                                        )
                                        fragment.setDetailsVisible(false)
                                        ErrorDialog(
                                            context = fragment.requireContext(),
                                            title = R.string.error,
                                            confirm = R.string.close,
                                            iconRes = R.drawable.ic_red_cross,
                                            listener = EmptyDialogListener(),
                                            message = e.localizedMessage
                                        ).show()
                                    }
                                }
                                is NotFoundError -> {
                                    // A NotFoundError with showDialog false passes its own
                                    // localizedMessage to onFailure, unlike the other inline
                                    // cases.
                                    if (! apiError.showDialog) {
                                        baseActivity.onFailure(
                                            apiError,
                                            apiError.localizedMessage,
                                            baseActivity.getString(
                                                R.string.status_code,
                                                apiError.code
                                            )
                                        )
                                    } else {
                                        // With showDialog true the user sees try_again_error
                                        // instead of the error's own text.
                                        val e = NotFoundError(
                                            baseActivity.getString(
                                                R.string.try_again_error
                                            )
                                        )
                                        fragment.setDetailsVisible(false)
                                        // The not-found dialog offers close as its only confirm
                                        // label and uses EmptyDialogListener, so closing it
                                        // triggers nothing further.
                                        ErrorDialog(
                                            context = fragment.requireContext(),
                                            title = R.string.error,
                                            confirm = R.string.close,
                                            iconRes = R.drawable.ic_red_cross,
                                            listener = EmptyDialogListener(),
                                            message = e.localizedMessage
                                        ).show()
                                    }
                                }
                                else -> {
                                    // Trace for any ApiError type not named in this file: it is
                                    // not session-expired and not one of the checked types, so the
                                    // details are hidden and its localizedMessage is shown, with
                                    // EmptyDialogListener leaving the details hidden after the
                                    // dialog closes.
                                    fragment.setDetailsVisible(false)
                                    ErrorDialog(
                                        context = fragment.requireContext(),
                                        title = R.string.error,
                                        confirm = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        listener = EmptyDialogListener(),
                                        message = apiError.localizedMessage
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
