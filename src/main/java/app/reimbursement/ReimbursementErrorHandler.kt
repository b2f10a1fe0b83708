/*
 * Routes an ApiError raised on the reimbursement details screen either to an inline message or to
 * a modal ErrorDialog. Inline messages go through the fragment's showError or the host
 * BaseActivity's onFailure. The outer when handles NetworkError, UnprocessableEntityError and
 * NotFoundError inline when useDialog is false. Otherwise, and for every other error type, an
 * inner when run on the activity dispatches again by type. That inner when checks
 * SessionExpiredError first, which starts a user reload and shows a blocking session dialog. All
 * four inner whens are identical, so a change to one case has to be repeated in each of them.
 */
package app.reimbursement

import app.dialogs.ErrorDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.reimbursement.details.ReimbursementDetailsFragment

/**
 * Function object that keeps only the fragment and reads its activity, context and strings at call
 * time, so nothing is cached between errors.
 */
internal class ReimbursementErrorHandler(private val fragment: ReimbursementDetailsFragment) :
    (ApiError) -> Unit {
    /**
     * Works only through side effects on the UI. The fragment must be attached, because its
     * getString and requireContext throw otherwise. The as cast throws if the activity is null or
     * is not a BaseActivity.
     */
    override fun invoke(error: ApiError) {
        // Order matters: an error matching several of these types takes the first branch, so a
        // subtype of NetworkError never reaches the UnprocessableEntityError or NotFoundError
        // branches.
        when (error) {
            is NetworkError -> {
                // useDialog false keeps the error inline on the fragment; true hands it to the
                // activity's dialog handling below.
                if (error.useDialog.not()) {
                    // The inline message is the fixed internet_error string, not the error's own
                    // text. additionalMessage is status_code formatted with error.code, so a code
                    // of 503 becomes that string's format argument.
                    fragment.showError(
                        error,
                        message = fragment.getString(R.string.internet_error),
                        additionalMessage = fragment.getString(
                            R.string.status_code,
                            error.code
                        )
                    )
                } else {
                    (fragment.activity as BaseActivity).apply {
                        // error is already a NetworkError here, so this inner when ends in the
                        // NetworkError case unless one of the earlier SessionExpiredError or
                        // UnprocessableEntityError checks matches.
                        when (error) {
                            is SessionExpiredError -> {
                                // The reload runs on Dispatchers.IO in the activity's
                                // lifecycleScope, so it is cancelled if the activity is destroyed.
                                // It is launched, not awaited, so the dialog below appears at once
                                // while the reload runs.
                                this.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                // The session dialog uses the activity, not the fragment, as its
                                // context. It passes cancelable = false and routes its login
                                // button to OnboardingRedirect.
                                ErrorDialog(
                                    this,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    iconI = R.drawable.ic_red_cross,
                                    listener = OnboardingRedirect(this),
                                    cancelable = false
                                ).show()
                            }

                            is UnprocessableEntityError -> {
                                // Same two-way split as the outer level: the activity's onFailure
                                // for inline display, or a dialog.
                                if (error.useDialog.not()) {
                                    // The activity's onFailure gets the same arguments
                                    // fragment.showError would get, the generic
                                    // something_went_wrong text plus the status code, but it goes
                                    // through the host.
                                    onFailure(
                                        error,
                                        getString(R.string.something_went_wrong),
                                        additionalMessage = getString(
                                            R.string.status_code,
                                            error.code
                                        )
                                    )
                                } else {
                                    // The body is the localizedMessage of a new
                                    // UnprocessableEntityError built from something_went_wrong, so
                                    // the received error's own message is not shown.
                                    // requireContext ties the dialog to the fragment's context.
                                    ErrorDialog(context = fragment.requireContext(),
                                        title = R.string.error,
                                        buttonI = R.string.close,
                                        iconI = R.drawable.ic_red_cross,
                                        body = UnprocessableEntityError(message = getString(
                                            R.string.something_went_wrong
                                        )).localizedMessage
                                    ).show()
                                }
                            }

                            is NetworkError -> {
                                // The inline path uses internet_error plus error.code formatted
                                // through status_code.
                                if (error.useDialog.not()) {
                                    onFailure(
                                        error,
                                        getString(R.string.internet_error),
                                        additionalMessage = getString(
                                            R.string.status_code,
                                            error.code
                                        )
                                    )
                                } else {
                                    // The body comes from a new NetworkError wrapping
                                    // internet_error, so the incoming error's text is ignored.
                                    // Title error, button close and the red-cross icon are shared
                                    // by every non-session dialog.
                                    ErrorDialog(context = fragment.requireContext(),
                                        title = R.string.error,
                                        buttonI = R.string.close,
                                        iconI = R.drawable.ic_red_cross,
                                        body = NetworkError(message = getString(R.string.internet_error)).localizedMessage
                                    ).show()
                                }
                            }

                            is NotFoundError -> {
                                // NotFoundError is the only inline case that shows the error's own
                                // localizedMessage instead of a fixed string.
                                if (error.useDialog.not()) {
                                    onFailure(
                                        error,
                                        message = error.localizedMessage,
                                        additionalMessage = getString(
                                            R.string.status_code, error.code
                                        )
                                    )
                                } else {
                                    // As a dialog, NotFoundError replaces its own text with
                                    // try_again_error.
                                    ErrorDialog(context = fragment.requireContext(),
                                        title = R.string.error,
                                        buttonI = R.string.close,
                                        iconI = R.drawable.ic_red_cross,
                                        body = NotFoundError(message = getString(R.string.try_again_error)).localizedMessage
                                    ).show()
                                }
                            }

                            else -> {
                                // Fallback for any other type reaching this when: the error's own
                                // localizedMessage becomes the body, with the same title, button
                                // and icon.
                                ErrorDialog(context = fragment.requireContext(),
                                    title = R.string.error,
                                    buttonI = R.string.close,
                                    iconI = R.drawable.ic_red_cross,
                                    body = error.localizedMessage
                                ).show()
                            }
                        }

                    }
                }
            }

            is UnprocessableEntityError -> {
                // Same structure as the NetworkError branch: inline through fragment.showError
                // when useDialog is false, otherwise the activity's dialog dispatch.
                if (error.useDialog.not()) {
                    // The inline text is something_went_wrong, with the status code as the
                    // additional message.
                    fragment.showError(
                        error,
                        fragment.getString(R.string.something_went_wrong),
                        additionalMessage = fragment.getString(
                            R.string.status_code,
                            error.code
                        )
                    )
                } else {
                    (fragment.activity as BaseActivity).apply {
                        // error is already an UnprocessableEntityError here, so the
                        // UnprocessableEntityError case below handles it unless the
                        // SessionExpiredError check listed first matches.
                        when (error) {
                            is SessionExpiredError -> {
                                // Session expiry is handled the same way in all four inner whens:
                                // reload the user in the background, then show the non-cancelable
                                // login dialog.
                                this.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                ErrorDialog(
                                    this,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    iconI = R.drawable.ic_red_cross,
                                    listener = OnboardingRedirect(this),
                                    cancelable = false
                                ).show()
                            }

                            is UnprocessableEntityError -> {
                                // Inline variant through the activity's onFailure, with
                                // something_went_wrong and the status code.
                                if (error.useDialog.not()) {
                                    onFailure(
                                        error,
                                        getString(R.string.something_went_wrong),
                                        additionalMessage = getString(
                                            R.string.status_code,
                                            error.code
                                        )
                                    )
                                } else {
                                    // The dialog again shows something_went_wrong instead of the
                                    // server's text.
                                    ErrorDialog(context = fragment.requireContext(),
                                        title = R.string.error,
                                        buttonI = R.string.close,
                                        iconI = R.drawable.ic_red_cross,
                                        body = UnprocessableEntityError(message = getString(
                                            R.string.something_went_wrong
                                        )).localizedMessage
                                    ).show()
                                }
                            }

                            is NetworkError -> {
                                // Same as the NetworkError case in the first inner when:
                                // internet_error with the status code.
                                if (error.useDialog.not()) {
                                    onFailure(
                                        error,
                                        getString(R.string.internet_error),
                                        additionalMessage = getString(
                                            R.string.status_code,
                                            error.code
                                        )
                                    )
                                } else {
                                    // The body is the internet_error text carried by a new
                                    // NetworkError.
                                    ErrorDialog(context = fragment.requireContext(),
                                        title = R.string.error,
                                        buttonI = R.string.close,
                                        iconI = R.drawable.ic_red_cross,
                                        body = NetworkError(message = getString(R.string.internet_error)).localizedMessage
                                    ).show()
                                }
                            }

                            is NotFoundError -> {
                                // Inline NotFoundError keeps the error's own localizedMessage and
                                // adds the status code.
                                if (error.useDialog.not()) {
                                    onFailure(
                                        error,
                                        message = error.localizedMessage,
                                        additionalMessage = getString(
                                            R.string.status_code, error.code
                                        )
                                    )
                                } else {
                                    // The dialog body is try_again_error, not the incoming
                                    // message.
                                    ErrorDialog(context = fragment.requireContext(),
                                        title = R.string.error,
                                        buttonI = R.string.close,
                                        iconI = R.drawable.ic_red_cross,
                                        body = NotFoundError(message = getString(R.string.try_again_error)).localizedMessage
                                    ).show()
                                }
                            }

                            else -> {
                                // Any other type shows its own localizedMessage in the standard
                                // error dialog.
                                ErrorDialog(context = fragment.requireContext(),
                                    title = R.string.error,
                                    buttonI = R.string.close,
                                    iconI = R.drawable.ic_red_cross,
                                    body = error.localizedMessage
                                ).show()
                            }
                        }

                    }
                }
            }

            is NotFoundError -> {
                // Inline NotFoundError shows its own localizedMessage; for a code of 404, that
                // value becomes the format argument of status_code in the additional message.
                if (error.useDialog.not()) {
                    fragment.showError(
                        error,
                        message = error.localizedMessage,
                        additionalMessage = fragment.getString(
                            R.string.status_code, error.code
                        )
                    )
                } else {
                    (fragment.activity as BaseActivity).apply {
                        // error is already a NotFoundError here, so the NotFoundError case below
                        // handles it unless a SessionExpiredError, UnprocessableEntityError or
                        // NetworkError check listed before it matches.
                        when (error) {
                            is SessionExpiredError -> {
                                // The same background reload and blocking login dialog as in the
                                // other branches.
                                this.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                ErrorDialog(
                                    this,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    iconI = R.drawable.ic_red_cross,
                                    listener = OnboardingRedirect(this),
                                    cancelable = false
                                ).show()
                            }

                            is UnprocessableEntityError -> {
                                // The inline form passes something_went_wrong and the formatted
                                // status code to onFailure.
                                if (error.useDialog.not()) {
                                    onFailure(
                                        error,
                                        getString(R.string.something_went_wrong),
                                        additionalMessage = getString(
                                            R.string.status_code,
                                            error.code
                                        )
                                    )
                                } else {
                                    // The body is built from something_went_wrong, dropping the
                                    // received text.
                                    ErrorDialog(context = fragment.requireContext(),
                                        title = R.string.error,
                                        buttonI = R.string.close,
                                        iconI = R.drawable.ic_red_cross,
                                        body = UnprocessableEntityError(message = getString(
                                            R.string.something_went_wrong
                                        )).localizedMessage
                                    ).show()
                                }
                            }

                            is NetworkError -> {
                                // The inline form passes internet_error and the formatted status
                                // code to onFailure.
                                if (error.useDialog.not()) {
                                    onFailure(
                                        error,
                                        getString(R.string.internet_error),
                                        additionalMessage = getString(
                                            R.string.status_code,
                                            error.code
                                        )
                                    )
                                } else {
                                    // The body is built from internet_error, dropping the received
                                    // text.
                                    ErrorDialog(context = fragment.requireContext(),
                                        title = R.string.error,
                                        buttonI = R.string.close,
                                        iconI = R.drawable.ic_red_cross,
                                        body = NetworkError(message = getString(R.string.internet_error)).localizedMessage
                                    ).show()
                                }
                            }

                            is NotFoundError -> {
                                // Inline NotFoundError shows the error's own localizedMessage with
                                // the status code.
                                if (error.useDialog.not()) {
                                    onFailure(
                                        error,
                                        message = error.localizedMessage,
                                        additionalMessage = getString(
                                            R.string.status_code, error.code
                                        )
                                    )
                                } else {
                                    // The dialog shows try_again_error in place of the error's own
                                    // text.
                                    ErrorDialog(context = fragment.requireContext(),
                                        title = R.string.error,
                                        buttonI = R.string.close,
                                        iconI = R.drawable.ic_red_cross,
                                        body = NotFoundError(message = getString(R.string.try_again_error)).localizedMessage
                                    ).show()
                                }
                            }

                            else -> {
                                // Fallback dialog that shows the error's own localizedMessage.
                                ErrorDialog(context = fragment.requireContext(),
                                    title = R.string.error,
                                    buttonI = R.string.close,
                                    iconI = R.drawable.ic_red_cross,
                                    body = error.localizedMessage
                                ).show()
                            }
                        }
                    }
                }
            }

            else -> {
                (fragment.activity as BaseActivity).apply {
                    // Errors outside the three outer types go straight to the activity with no
                    // useDialog check at this level, so here only the inner cases choose between
                    // onFailure and a dialog.
                    when (error) {
                        is SessionExpiredError -> {
                            // A SessionExpiredError that is none of the three outer types lands
                            // here: the user reload starts and the non-cancelable login dialog
                            // appears.
                            this.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                            ErrorDialog(
                                this,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                iconI = R.drawable.ic_red_cross,
                                listener = OnboardingRedirect(this),
                                cancelable = false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            // The inline form calls onFailure with something_went_wrong and the
                            // status code.
                            if (error.useDialog.not()) {
                                onFailure(
                                    error,
                                    getString(R.string.something_went_wrong),
                                    additionalMessage = getString(
                                        R.string.status_code,
                                        error.code
                                    )
                                )
                            } else {
                                // The body is something_went_wrong wrapped in a new
                                // UnprocessableEntityError.
                                ErrorDialog(context = fragment.requireContext(),
                                    title = R.string.error,
                                    buttonI = R.string.close,
                                    iconI = R.drawable.ic_red_cross,
                                    body = UnprocessableEntityError(message = getString(
                                        R.string.something_went_wrong
                                    )).localizedMessage
                                ).show()
                            }
                        }

                        is NetworkError -> {
                            // The inline form calls onFailure with internet_error and the status
                            // code.
                            if (error.useDialog.not()) {
                                onFailure(
                                    error,
                                    getString(R.string.internet_error),
                                    additionalMessage = getString(
                                        R.string.status_code,
                                        error.code
                                    )
                                )
                            } else {
                                // The body is internet_error wrapped in a new NetworkError.
                                ErrorDialog(context = fragment.requireContext(),
                                    title = R.string.error,
                                    buttonI = R.string.close,
                                    iconI = R.drawable.ic_red_cross,
                                    body = NetworkError(message = getString(R.string.internet_error)).localizedMessage
                                ).show()
                            }
                        }

                        is NotFoundError -> {
                            // The inline form passes the error's own localizedMessage with the
                            // status code.
                            if (error.useDialog.not()) {
                                onFailure(
                                    error,
                                    message = error.localizedMessage,
                                    additionalMessage = getString(
                                        R.string.status_code, error.code
                                    )
                                )
                            } else {
                                // The body is try_again_error wrapped in a new NotFoundError.
                                ErrorDialog(context = fragment.requireContext(),
                                    title = R.string.error,
                                    buttonI = R.string.close,
                                    iconI = R.drawable.ic_red_cross,
                                    body = NotFoundError(message = getString(R.string.try_again_error)).localizedMessage
                                ).show()
                            }
                        }

                        else -> {
                            // Any remaining ApiError becomes a dialog carrying its own
                            // localizedMessage; requireContext still needs the fragment to be
                            // attached.
                            ErrorDialog(context = fragment.requireContext(),
                                title = R.string.error,
                                buttonI = R.string.close,
                                iconI = R.drawable.ic_red_cross,
                                body = error.localizedMessage
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
