/*
 * Turns an ApiError into feedback for the fragment it holds. The feedback is either an inline
 * report, which is a message plus a status-code line built from apiError.code, or a modal
 * ErrorDialog. Each call first sorts the error by type and by isDialog. The dialog route then
 * casts the host to BaseActivity and dispatches on type again in a nested when, which is copied
 * under each outer branch. Most dialogs replace the error's text with a fixed string resource. A
 * session-expired error starts a user reload and shows a login dialog at the same moment.
 */
package ach.transactiondetails

import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.support.lifecycleScope
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import app.ui.base.loadUser
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_details.ACHTransactionDetailsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds only the fragment, so one instance can be passed wherever an (ApiError) -> Unit callback
 * is accepted and called once per error. Every call reads the fragment's activity and context at
 * the time it runs, not when the handler was built.
 */
class AchDetailsErrorHandler(private val fragment: ACHTransactionDetailsFragment): Function1<ApiError, Unit> {

    /**
     * Branches on the error's type, then on isDialog. False reports inline with a status-code line
     * built from apiError.code; true shows a dialog. Kotlin's when takes the first matching branch, so
     * an error that matches several is-checks gets the earliest one, and reordering branches
     * changes the handling.
     */
    override operator fun invoke(apiError: ApiError) {
        // The first three outer branches test isDialog before anything else. The final else goes
        // straight to the nested dispatch, so for any other error type isDialog is only read
        // inside the nested branches.
        when (apiError) {
            is NotFoundError -> {
                // False keeps the report on the fragment through showError and needs no activity
                // cast. True moves the work to the host activity and a dialog.
                when (apiError.isDialog) {
                    false -> {
                        // This is the only outer inline path that passes the error's own text
                        // through. The NetworkError and UnprocessableEntityError inline paths
                        // substitute fixed resources.
                        val message = apiError.localizedMessage
                        // R.string.status_code is formatted with apiError.code as its argument.
                        val code = fragment.getString(R.string.status_code, apiError.code)
                        // The original apiError object is handed on together with the two derived
                        // strings, not a rebuilt copy.
                        fragment.showError(apiError, message, code)
                    }
                    true -> {
                        // This cast throws, before any dialog appears, if the fragment has no
                        // activity (detached, so activity is null) or if its activity is not a
                        // BaseActivity. Every dialog path below depends on it.
                        val activity = fragment.activity as BaseActivity
                        // This is a second dispatch on the same object, tried top to bottom. If
                        // the error matches more than one of these types, SessionExpiredError wins
                        // over the other three, then UnprocessableEntityError, then NetworkError.
                        when (apiError) {
                            is SessionExpiredError -> {
                                    // launch returns at once, so the login dialog below is shown
                                    // without waiting for loadUser. The reload runs on the main
                                    // dispatcher in the activity's lifecycleScope, not in a scope
                                    // owned by the fragment.
                                    activity.lifecycleScope.launch(Dispatchers.Main) { loadUser(activity) }
                                    // Unlike the other dialogs, this one takes the activity itself
                                    // as context. Its positive button, labelled login, runs
                                    // OnboardingRedirect(activity), and cancelable is passed as
                                    // false. No branch leading here re-reads isDialog.
                                    ErrorDialog(activity, R.string.session_expire, R.string.session_expire_msg, R.string.login, onPositive = OnboardingRedirect(activity), icon = R.drawable.ic_red_cross, cancelable = false)
                                        .show()
                                }
                            is UnprocessableEntityError -> {
                                    // isDialog is read again here. The whole nested block appears
                                    // four times, under each outer branch, so a change to one copy
                                    // must be repeated in the other three to keep the outcome the
                                    // same for every error type.
                                    when (apiError.isDialog) {
                                        false -> {
                                            // Inside the nested dispatch, inline reports go to
                                            // activity.onFailure. The outer false branches use
                                            // fragment.showError instead.
                                            val message = activity.getString(R.string.something_went_wrong)
                                            val code = activity.getString(R.string.status_code, apiError.code)
                                            activity.onFailure(apiError, message, code)
                                        }
                                        true -> {
                                            // The dialog text comes from a new error built around
                                            // a fixed string, not from apiError, so the server's message
                                            // is not shown.
                                            val error = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                            // Every failure dialog in this handler uses the error
                                            // title, a close button and the red cross icon; only
                                            // the message differs. Each is built with
                                            // fragment.requireContext(), which throws if the
                                            // fragment is not attached.
                                            ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error, message = error.localizedMessage,
                                                positive = R.string.close,
                                                icon = R.drawable.ic_red_cross
                                            )
                                                .show()
                                        }
                                    }
                                }
                            is NetworkError -> {
                                    when (apiError.isDialog) {
                                        false -> {
                                            // The inline text is the fixed internet_error string,
                                            // whatever apiError carries.
                                            val message = activity.getString(R.string.internet_error)
                                            // The status-code line still carries apiError.code
                                            // even though the message is a fixed resource. For
                                            // example, a code of 503 is the argument substituted
                                            // into status_code.
                                            val code = activity.getString(R.string.status_code, apiError.code)
                                            activity.onFailure(apiError, message, code)
                                        }
                                        true -> {
                                            val error = NetworkError(activity.getString(R.string.internet_error))
                                            ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error, message = error.localizedMessage,
                                                positive = R.string.close,
                                                icon = R.drawable.ic_red_cross
                                            )
                                                .show()
                                        }
                                    }
                                }
                            is NotFoundError -> {
                                    // Reached only when the error is a NotFoundError and none of
                                    // the three nested types checked above it.
                                    when (apiError.isDialog) {
                                        false -> {
                                            val message = apiError.localizedMessage
                                            val code = activity.getString(R.string.status_code, apiError.code)
                                            activity.onFailure(apiError, message, code)
                                        }
                                        true -> {
                                            // The dialog uses try_again_error, while the inline
                                            // path for this type shows apiError's own message.
                                            val error = NotFoundError(activity.getString(R.string.try_again_error))
                                            ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error, message = error.localizedMessage,
                                                positive = R.string.close,
                                                icon = R.drawable.ic_red_cross
                                            )
                                                .show()
                                        }
                                    }
                                }
                            else -> {
                                    // This fallback is the only dialog in the handler that shows
                                    // apiError's own localizedMessage. The others show a resource
                                    // string, either directly or through a rebuilt error.
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error, message = apiError.localizedMessage,
                                        positive = R.string.close,
                                        icon = R.drawable.ic_red_cross
                                    )
                                        .show()
                                }
                        }
                    }
                }
                // Each outer branch ends with return. Any statement added after the outer when
                // would therefore run only for errors reaching the else branch, never for these
                // three types.
                return
            }
            is NetworkError -> {
                // Same shape as the NotFoundError branch, except the inline message is the fixed
                // internet_error string rather than apiError's text.
                when (apiError.isDialog) {
                    // The inline report uses only the fragment, so this path works whatever
                    // activity hosts it.
                    false -> {
                        val message = fragment.getString(R.string.internet_error)
                        val code = fragment.getString(R.string.status_code, apiError.code)
                        fragment.showError(apiError, message, code)
                    }
                    true -> {
                        // Same cast as in the NotFoundError branch, with the same requirement that
                        // the host is an attached BaseActivity.
                        val activity = fragment.activity as BaseActivity
                        // Worked case: take a NetworkError with isDialog true that is neither a
                        // SessionExpiredError nor an UnprocessableEntityError. The first two
                        // checks fail, control reaches the NetworkError branch below, reads
                        // isDialog again, and with true shows the internet_error dialog.
                        when (apiError) {
                            is SessionExpiredError -> {
                                    // As in every copy of this branch, the reload is launched
                                    // first and the non-cancelable login dialog is built right
                                    // after, with nothing waiting in between.
                                    activity.lifecycleScope.launch(Dispatchers.Main) { loadUser(activity) }
                                    ErrorDialog(activity, R.string.session_expire, R.string.session_expire_msg, R.string.login, onPositive = OnboardingRedirect(activity), icon = R.drawable.ic_red_cross, cancelable = false)
                                        .show()
                                }
                            is UnprocessableEntityError -> {
                                    when (apiError.isDialog) {
                                        false -> {
                                            val message = activity.getString(R.string.something_went_wrong)
                                            val code = activity.getString(R.string.status_code, apiError.code)
                                            activity.onFailure(apiError, message, code)
                                        }
                                        true -> {
                                            val error = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                            ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error, message = error.localizedMessage,
                                                positive = R.string.close,
                                                icon = R.drawable.ic_red_cross
                                            )
                                                .show()
                                        }
                                    }
                                }
                            is NetworkError -> {
                                    when (apiError.isDialog) {
                                        false -> {
                                            val message = activity.getString(R.string.internet_error)
                                            val code = activity.getString(R.string.status_code, apiError.code)
                                            activity.onFailure(apiError, message, code)
                                        }
                                        true -> {
                                            // Only the resource text reaches the dialog; apiError's
                                            // message is dropped.
                                            val error = NetworkError(activity.getString(R.string.internet_error))
                                            ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error, message = error.localizedMessage,
                                                positive = R.string.close,
                                                icon = R.drawable.ic_red_cross
                                            )
                                                .show()
                                        }
                                    }
                                }
                            is NotFoundError -> {
                                    // A NotFoundError only gets here if it is also a NetworkError
                                    // and matched none of the earlier nested types. The outer
                                    // NotFoundError branch comes first and would otherwise have
                                    // taken it.
                                    when (apiError.isDialog) {
                                        false -> {
                                            val message = apiError.localizedMessage
                                            val code = activity.getString(R.string.status_code, apiError.code)
                                            activity.onFailure(apiError, message, code)
                                        }
                                        true -> {
                                            val error = NotFoundError(activity.getString(R.string.try_again_error))
                                            ErrorDialog(
                                                fragment.requireContext(),
                                                R.string.error, message = error.localizedMessage,
                                                positive = R.string.close,
                                                icon = R.drawable.ic_red_cross
                                            )
                                                .show()
                                        }
                                    }
                                }
                            else -> {
                                    // Same fallback as in the first copy: the dialog text is
                                    // whatever apiError carries.
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error, message = apiError.localizedMessage,
                                        positive = R.string.close,
                                        icon = R.drawable.ic_red_cross
                                    )
                                        .show()
                                }
                        }
                    }
                }
                return
            }
            is UnprocessableEntityError -> {
                // Both the inline path and the nested dialog path for this type show the fixed
                // something_went_wrong text. Neither shows the error's own message; only
                // apiError.code survives, in the inline status-code line.
                when (apiError.isDialog) {
                    false -> {
                        val message = fragment.getString(R.string.something_went_wrong)
                        val code = fragment.getString(R.string.status_code, apiError.code)
                        fragment.showError(apiError, message, code)
                    }
                    true -> {
                        // This cast runs only when isDialog is true. An UnprocessableEntityError
                        // with isDialog false never touches the activity.
                        val activity = fragment.activity as BaseActivity
                        // If the error is also a SessionExpiredError, it gets the login dialog
                        // instead of the something_went_wrong dialog, because that check comes
                        // first.
                        when (apiError) {
                            is SessionExpiredError -> {
                                // The reload coroutine belongs to the activity's scope, so it is
                                // started even though only the fragment triggered the error.
                                activity.lifecycleScope.launch(Dispatchers.Main) { loadUser(activity) }
                                ErrorDialog(activity, R.string.session_expire, R.string.session_expire_msg, R.string.login, onPositive = OnboardingRedirect(activity), icon = R.drawable.ic_red_cross, cancelable = false)
                                    .show()
                            }
                            is UnprocessableEntityError -> {
                                when (apiError.isDialog) {
                                    false -> {
                                        val message = activity.getString(R.string.something_went_wrong)
                                        val code = activity.getString(R.string.status_code, apiError.code)
                                        // The original apiError, not a rebuilt one, is passed to
                                        // onFailure together with the two strings.
                                        activity.onFailure(apiError, message, code)
                                    }
                                    true -> {
                                        val error = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                        ErrorDialog(
                                            fragment.requireContext(),
                                            R.string.error, message = error.localizedMessage,
                                            positive = R.string.close,
                                            icon = R.drawable.ic_red_cross
                                        )
                                            .show()
                                    }
                                }
                            }
                            is NetworkError -> {
                                when (apiError.isDialog) {
                                    false -> {
                                        val message = activity.getString(R.string.internet_error)
                                        val code = activity.getString(R.string.status_code, apiError.code)
                                        activity.onFailure(apiError, message, code)
                                    }
                                    true -> {
                                        // Like every rebuilt error in this handler, this one
                                        // exists only to supply the dialog message. It is never
                                        // passed to onFailure and never stored.
                                        val error = NetworkError(activity.getString(R.string.internet_error))
                                        ErrorDialog(
                                            fragment.requireContext(),
                                            R.string.error, message = error.localizedMessage,
                                            positive = R.string.close,
                                            icon = R.drawable.ic_red_cross
                                        )
                                            .show()
                                    }
                                }
                            }
                            is NotFoundError -> {
                                when (apiError.isDialog) {
                                    false -> {
                                        val message = apiError.localizedMessage
                                        val code = activity.getString(R.string.status_code, apiError.code)
                                        activity.onFailure(apiError, message, code)
                                    }
                                    true -> {
                                        val error = NotFoundError(activity.getString(R.string.try_again_error))
                                        ErrorDialog(
                                            fragment.requireContext(),
                                            R.string.error, message = error.localizedMessage,
                                            positive = R.string.close,
                                            icon = R.drawable.ic_red_cross
                                        )
                                            .show()
                                    }
                                }
                            }
                            else -> {
                                // Reached for an UnprocessableEntityError whose type also matches
                                // none of the four nested checks. Since an
                                // UnprocessableEntityError passes the second nested check, that
                                // check would normally take it first.
                                ErrorDialog(
                                    fragment.requireContext(),
                                    R.string.error, message = apiError.localizedMessage,
                                    positive = R.string.close,
                                    icon = R.drawable.ic_red_cross
                                )
                                    .show()
                            }
                        }
                    }
                }
                return
            }
            else -> {
                    // The else branch casts straight away with no outer isDialog test. Errors of
                    // any other type therefore always need a BaseActivity host, even when isDialog
                    // is false.
                    val activity = fragment.activity as BaseActivity
                    // A SessionExpiredError that is none of the three outer types lands in this
                    // copy. Its isDialog value is never consulted, so the login dialog and reload
                    // happen regardless of it.
                    when (apiError) {
                        is SessionExpiredError -> {
                            // Same ordering as the other copies: the reload is launched before the
                            // dialog is built and shown.
                            activity.lifecycleScope.launch(Dispatchers.Main) { loadUser(activity) }
                            ErrorDialog(activity, R.string.session_expire, R.string.session_expire_msg, R.string.login, onPositive = OnboardingRedirect(activity), icon = R.drawable.ic_red_cross, cancelable = false)
                                .show()
                        }
                        is UnprocessableEntityError -> {
                            when (apiError.isDialog) {
                                false -> {
                                    val message = activity.getString(R.string.something_went_wrong)
                                    val code = activity.getString(R.string.status_code, apiError.code)
                                    // onFailure receives apiError unchanged, together with the
                                    // something_went_wrong text and the formatted code.
                                    activity.onFailure(apiError, message, code)
                                }
                                true -> {
                                    val error = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error, message = error.localizedMessage,
                                        positive = R.string.close,
                                        icon = R.drawable.ic_red_cross
                                    )
                                        .show()
                                }
                            }
                        }
                        is NetworkError -> {
                            when (apiError.isDialog) {
                                false -> {
                                    val message = activity.getString(R.string.internet_error)
                                    val code = activity.getString(R.string.status_code, apiError.code)
                                    activity.onFailure(apiError, message, code)
                                }
                                true -> {
                                    val error = NetworkError(activity.getString(R.string.internet_error))
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error, message = error.localizedMessage,
                                        positive = R.string.close,
                                        icon = R.drawable.ic_red_cross
                                    )
                                        .show()
                                }
                            }
                        }
                        is NotFoundError -> {
                            when (apiError.isDialog) {
                                false -> {
                                    val message = apiError.localizedMessage
                                    val code = activity.getString(R.string.status_code, apiError.code)
                                    activity.onFailure(apiError, message, code)
                                }
                                true -> {
                                    val error = NotFoundError(activity.getString(R.string.try_again_error))
                                    ErrorDialog(
                                        fragment.requireContext(),
                                        R.string.error, message = error.localizedMessage,
                                        positive = R.string.close,
                                        icon = R.drawable.ic_red_cross
                                    )
                                        .show()
                                }
                            }
                        }
                        else -> {
                            // Any error outside the four listed types ends here and is shown with
                            // its own localizedMessage in a dialog.
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error, message = apiError.localizedMessage,
                                positive = R.string.close,
                                icon = R.drawable.ic_red_cross
                            )
                                .show()
                        }
                    }
            }
        }
    }
}
