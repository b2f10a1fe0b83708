/*
 * Routes an ApiError from the create-request screen to one of three outcomes: an inline error on
 * CreateRequestFragment, the host BaseActivity's onFailure, or a dialog. The outer if/else checks
 * NotFoundError first, then NetworkError, then UnprocessableEntityError. For each of these, a
 * false showDialog ends in fragment.showComposeError with a message for that type and a formatted
 * status-code line. When showDialog is true, or the error is none of those three types, a when
 * block on the host activity chooses between the session-expired login dialog and
 * CreateRequestFragment.showErrorDialog with the error's localized message. The handler keeps no
 * state between calls; everything it uses comes from the error and from the fragment it was built
 * with.
 */
package app.listeners4

import kotlinx.coroutines.launch
import app.dialogs.ErrorDialog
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
import com.pelnora.melvovan.ui.main.account.missed_punches.CreateRequestFragment
import kotlinx.coroutines.Dispatchers

/**
 * Holds the fragment whose resources, host activity and error views every branch uses.
 * Fragment.getString and the activity cast both need the fragment to be attached when invoke runs,
 * or they throw.
 */
class CreateRequestErrorHandler(
    val fragment: CreateRequestFragment,
) : Function1<ApiError, Unit> {
    /**
     * Called with the error of a failed request. It returns nothing and reports the outcome only
     * through UI side effects: an inline error, the activity's onFailure, a dialog, or a
     * background user reload.
     */
    override fun invoke(error: ApiError) {
        // The three type flags are computed once and drive both the outer if/else chain and the
        // when branches below. An error that matches none of them skips the inline path entirely
        // and goes to the final when block.
        val isNotFound = error is NotFoundError
        val isNetwork = error is NetworkError
        val isUnprocessable = error is UnprocessableEntityError
        // Icon, title and message for the session-expired dialog, shared by all four copies of
        // that dialog below.
        val iconRes = R.drawable.ic_red_cross
        val messageRes = R.string.session_expire_msg
        val titleRes = R.string.session_expire
        // Used only to format the status_code string. For example, an error whose statusCode is
        // 422 produces R.string.status_code formatted with 422.
        val statusCode = error.statusCode
        // Example: a NotFoundError with showDialog false and statusCode 404 becomes an inline
        // error carrying its own message plus the status_code text formatted with 404. The same
        // error with showDialog true goes on to the dialog routing instead.
        if (isNotFound) {
            // With showDialog false the error stays inline on the fragment and handling stops
            // here. Only showDialog true reaches the dialog routing below.
            if (!error.showDialog) {
                // NotFoundError keeps the error's own localized message. The network and
                // unprocessable cases replace it with fixed resource strings.
                fragment.showComposeError(
                    error = error,
                    paramLocalizedAppError = error.localizedMessage,
                    paramPreviewApiException = fragment.getString(R.string.status_code, statusCode),
                )

                return
            } else {
                // This cast throws if the fragment is detached, which makes activity null, or if
                // its host is not a BaseActivity.
                val mainActivity: BaseActivity = fragment.activity as BaseActivity
                // Branches are tested in order and only the first true one runs, so a
                // SessionExpiredError is handled as an expired session before any type flag is
                // looked at.
                when {
                    // This branch both starts the user reload and shows the login dialog; for this
                    // error no other branch of this when runs.
                    error is SessionExpiredError -> {
                        // Dispatchers.Main always posts the block, so LoadUserCoroutine starts
                        // only after invoke returns and the dialog below has been shown.
                        // lifecycleScope cancels the coroutine if the activity is destroyed.
                        mainActivity.lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(mainActivity, null))
                        // The dialog is built with only a login confirmation text and isCancelable
                        // false, and OnboardingRedirect receives its callbacks.
                        ErrorDialog(
                            activity = mainActivity,
                            titleResId = titleRes,
                            messageResId = messageRes,
                            confirmationText = R.string.login,
                            icon = iconRes,
                            dialogListener = OnboardingRedirect(mainActivity),
                            isCancelable = false,
                        ).show()
                    }
                    isUnprocessable -> {
                        if (!error.showDialog) {
                            mainActivity.onFailure(
                                error = error,
                                localizedAppError = mainActivity.getString(R.string.something_went_wrong),
                                previewApiException = mainActivity.getString(R.string.status_code, statusCode),
                            )
                            return
                        } else {
                            UnprocessableEntityError(mainActivity.getString(R.string.something_went_wrong))
                            // If localizedMessage is null, let does nothing and no dialog appears
                            // for this error.
                            error.localizedMessage?.let { error: String ->
                                CreateRequestFragment.showErrorDialog(fragment, error)
                            }
                        }
                    }
                    isNetwork -> {
                        if (!error.showDialog) {
                            mainActivity.onFailure(
                                error = error,
                                localizedAppError = mainActivity.getString(R.string.internet_error),
                                previewApiException = mainActivity.getString(R.string.status_code, statusCode),
                            )
                            return
                        } else {
                            NetworkError(mainActivity.getString(R.string.internet_error))
                            error.localizedMessage?.let { error: String ->
                                CreateRequestFragment.showErrorDialog(fragment, error)
                            }
                        }
                    }
                    isNotFound -> {
                        if (!error.showDialog) {
                            mainActivity.onFailure(
                                error = error,
                                localizedAppError = error.localizedMessage,
                                previewApiException = mainActivity.getString(R.string.status_code, statusCode),
                            )
                            return
                        } else {
                            NotFoundError(mainActivity.getString(R.string.try_again_error))
                            error.localizedMessage?.let { error: String ->
                                CreateRequestFragment.showErrorDialog(fragment, error)
                            }
                        }
                    }
                    else -> {
                        // Fallback for any error the earlier branches did not match. It shows the
                        // error's localized message in the fragment's error dialog, or nothing
                        // when that message is null.
                        error.localizedMessage?.let { error: String ->
                            CreateRequestFragment.showErrorDialog(fragment, error)
                        }
                    }
                }
            }
        } else {
            // Reached only when the error is not a NotFoundError. NetworkError is checked next,
            // then UnprocessableEntityError.
            if (isNetwork) {
                if (!error.showDialog) {
                    // Network failures show the fixed internet_error text instead of the error's
                    // own message, alongside the status-code line.
                    fragment.showComposeError(
                        error = error,
                        paramLocalizedAppError = fragment.getString(R.string.internet_error),
                        paramPreviewApiException = fragment.getString(R.string.status_code, statusCode),
                    )
                    return
                } else {
                    // From here the when block repeats the NotFoundError path's dialog routing
                    // branch for branch. A change to one of the four copies needs the same change
                    // in the other three.
                    val mainActivity: BaseActivity = fragment.activity as BaseActivity
                    when {
                        error is SessionExpiredError -> {
                            mainActivity.lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(mainActivity, null))
                            ErrorDialog(
                                activity = mainActivity,
                                titleResId = titleRes,
                                messageResId = messageRes,
                                confirmationText = R.string.login,
                                icon = iconRes,
                                dialogListener = OnboardingRedirect(mainActivity),
                                isCancelable = false,
                            ).show()
                        }
                        isUnprocessable -> {
                            if (!error.showDialog) {
                                mainActivity.onFailure(
                                    error = error,
                                    localizedAppError = mainActivity.getString(R.string.something_went_wrong),
                                    previewApiException = mainActivity.getString(R.string.status_code, statusCode),
                                )
                                return
                            } else {
                                UnprocessableEntityError(mainActivity.getString(R.string.something_went_wrong))
                                error.localizedMessage?.let { error: String ->
                                    CreateRequestFragment.showErrorDialog(fragment, error)
                                }
                            }
                        }
                        isNetwork -> {
                            if (!error.showDialog) {
                                mainActivity.onFailure(
                                    error = error,
                                    localizedAppError = mainActivity.getString(R.string.internet_error),
                                    previewApiException = mainActivity.getString(R.string.status_code, statusCode),
                                )
                                return
                            } else {
                                NetworkError(mainActivity.getString(R.string.internet_error))
                                error.localizedMessage?.let { error: String ->
                                    CreateRequestFragment.showErrorDialog(fragment, error)
                                }
                            }
                        }
                        isNotFound -> {
                            if (!error.showDialog) {
                                error as NotFoundError
                                mainActivity.onFailure(
                                    error = error,
                                    localizedAppError = error.localizedMessage,
                                    previewApiException = mainActivity.getString(R.string.status_code, statusCode),
                                )
                                return
                            } else {
                                NotFoundError(mainActivity.getString(R.string.try_again_error))
                                error.localizedMessage?.let { error: String ->
                                    CreateRequestFragment.showErrorDialog(fragment, error)
                                }
                            }
                        }
                        else -> {
                            error.localizedMessage?.let { error: String ->
                                CreateRequestFragment.showErrorDialog(fragment, error)
                            }
                        }
                    }
                }
            } else {
                // Last typed case. An UnprocessableEntityError with showDialog false gets the
                // generic something_went_wrong text inline. Any other error type falls through to
                // the final else.
                if (isUnprocessable) {
                    if (!error.showDialog) {
                        // Inline texts here are read through fragment.getString, while the dialog
                        // paths read theirs from the host activity's resources.
                        fragment.showComposeError(
                            error = error,
                            paramLocalizedAppError = fragment.getString(R.string.something_went_wrong),
                            paramPreviewApiException = fragment.getString(R.string.status_code, statusCode),
                        )

                        return
                    } else {
                        val mainActivity: BaseActivity = fragment.activity as BaseActivity
                        when {
                            error is SessionExpiredError -> {
                                mainActivity.lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(mainActivity, null))
                                ErrorDialog(
                                    activity = mainActivity,
                                    titleResId = titleRes,
                                    messageResId = messageRes,
                                    confirmationText = R.string.login,
                                    icon = iconRes,
                                    dialogListener = OnboardingRedirect(mainActivity),
                                    isCancelable = false,
                                ).show()
                            }
                            isUnprocessable -> {
                                if (!error.showDialog) {
                                    mainActivity.onFailure(
                                        error = error,
                                        localizedAppError = mainActivity.getString(R.string.something_went_wrong),
                                        previewApiException = mainActivity.getString(R.string.status_code, statusCode),
                                    )
                                    return
                                } else {
                                    UnprocessableEntityError(mainActivity.getString(R.string.something_went_wrong))
                                    error.localizedMessage?.let { error: String ->
                                        CreateRequestFragment.showErrorDialog(fragment, error)
                                    }
                                }
                            }
                            isNetwork -> {
                                if (!error.showDialog) {
                                    mainActivity.onFailure(
                                        error = error,
                                        localizedAppError = mainActivity.getString(R.string.internet_error),
                                        previewApiException = mainActivity.getString(R.string.status_code, statusCode),
                                    )
                                    return
                                } else {
                                    NetworkError(mainActivity.getString(R.string.internet_error))
                                    error.localizedMessage?.let { error: String ->
                                        CreateRequestFragment.showErrorDialog(fragment, error)
                                    }
                                }
                            }
                            isNotFound -> {
                                if (!error.showDialog) {
                                    error as NotFoundError
                                    mainActivity.onFailure(
                                        error = error,
                                        localizedAppError = error.localizedMessage,
                                        previewApiException = mainActivity.getString(R.string.status_code, statusCode),
                                    )
                                    return
                                } else {
                                    NotFoundError(mainActivity.getString(R.string.try_again_error))
                                    error.localizedMessage?.let { error: String ->
                                        CreateRequestFragment.showErrorDialog(fragment, error)
                                    }
                                }
                            }
                            else -> {
                                error.localizedMessage?.let { error: String ->
                                    CreateRequestFragment.showErrorDialog(fragment, error)
                                }
                            }
                        }
                    }
                } else {
                    // Errors of no recognised type arrive here whatever their showDialog value, so
                    // they are never passed to fragment.showComposeError.
                    val mainActivity: BaseActivity = fragment.activity as BaseActivity
                    // On this path all three type flags are false. The outcome is therefore the
                    // session-expired dialog for a SessionExpiredError, and otherwise the error's
                    // message through showErrorDialog when that message is not null.
                    when {
                        error is SessionExpiredError -> {
                            mainActivity.lifecycleScope.launch(Dispatchers.Main, block = LoadUserCoroutine(mainActivity, null))
                            ErrorDialog(
                                activity = mainActivity,
                                titleResId = titleRes,
                                messageResId = messageRes,
                                confirmationText = R.string.login,
                                icon = iconRes,
                                dialogListener = OnboardingRedirect(mainActivity),
                                isCancelable = false,
                            ).show()
                        }
                        isUnprocessable -> {
                            if (!error.showDialog) {
                                mainActivity.onFailure(
                                    error = error,
                                    localizedAppError = mainActivity.getString(R.string.something_went_wrong),
                                    previewApiException = mainActivity.getString(R.string.status_code, statusCode),
                                )
                                return
                            } else {
                                UnprocessableEntityError(mainActivity.getString(R.string.something_went_wrong))
                                error.localizedMessage?.let { error: String ->
                                    CreateRequestFragment.showErrorDialog(fragment, error)
                                }
                            }
                        }
                        isNetwork -> {
                            if (!error.showDialog) {
                                mainActivity.onFailure(
                                    error = error,
                                    localizedAppError = mainActivity.getString(R.string.internet_error),
                                    previewApiException = mainActivity.getString(R.string.status_code, statusCode),
                                )
                                return
                            } else {
                                NetworkError(mainActivity.getString(R.string.internet_error))
                                error.localizedMessage?.let { error: String ->
                                    CreateRequestFragment.showErrorDialog(fragment, error)
                                }
                            }
                        }
                        isNotFound -> {
                            if (!error.showDialog) {
                                error as NotFoundError
                                mainActivity.onFailure(
                                    error = error,
                                    localizedAppError = error.localizedMessage,
                                    previewApiException = mainActivity.getString(R.string.status_code, statusCode),
                                )
                                return
                            } else {
                                NotFoundError(mainActivity.getString(R.string.try_again_error))
                                error.localizedMessage?.let { error: String ->
                                    CreateRequestFragment.showErrorDialog(fragment, error)
                                }
                            }
                        }
                        else -> {
                            // Example: an error outside the three checked types whose
                            // localizedMessage is "Timeout" ends here, and "Timeout" is shown in
                            // the fragment's error dialog.
                            error.localizedMessage?.let { error: String ->
                                CreateRequestFragment.showErrorDialog(fragment, error)
                            }
                        }
                    }
                }
            }
        }
    }
}
