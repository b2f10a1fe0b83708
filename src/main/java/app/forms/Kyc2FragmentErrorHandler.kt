/*
 * Turns an AppError raised for Kyc2Fragment into feedback on screen. invoke first sorts the error
 * by type. For NotFoundError, NetworkError and UnprocessableEntityError, a false isDialog shows
 * the error inline through fragment.showErrorContent. A true isDialog, and every other AppError,
 * goes through the host BaseActivity instead. That activity path does one of three things: it
 * handles session expiry by reloading the user on Dispatchers.IO and showing a session dialog, it
 * calls baseActivity.onFailure, or it shows a generic dialog through showDialogCenter. Whenever
 * the activity path runs, the fragment must be attached to a BaseActivity.
 */
package app.forms

import androidx.lifecycle.lifecycleScope
import app.dialogs.ErrorDialog
import app.network.error.AppError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_2.Kyc2Fragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Implementing the function type (AppError) -> Unit lets an instance be passed wherever a plain
 * error callback is expected and called as handler(error). The fragment reference is a val kept
 * for the handler's whole life.
 */
class Kyc2FragmentErrorHandler(val fragment: Kyc2Fragment) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        // The outer match chooses the display mode. The three types tested first can stay inline.
        // Any AppError that is none of them falls through to the final else branch, which never
        // shows inline content.
        when (error) {
            is NotFoundError -> {
                // With isDialog false the error stays in the fragment. showErrorContent gets the
                // error, its own localizedMessage and a status line formatted from
                // R.string.status_code with error.code; for example, a code of 404 is passed as
                // that resource's format argument.
                if (error.isDialog.not()) {
                    fragment.showErrorContent(
                        error,
                        error.localizedMessage,
                        fragment.getString(R.string.status_code, error.code)
                    )
                } else {
                    // The cast needs the fragment to be attached to a BaseActivity at this point.
                    // A null activity or another activity type makes it throw before any dialog is
                    // shown.
                    val baseActivity = fragment.activity as BaseActivity
                    // Upcasting to AppError makes the inner checks test against the base type
                    // instead of the smart-cast NotFoundError. The branches below mirror those of
                    // the final else branch.
                    when (error as AppError) {
                        is SessionExpiredError -> {
                            // The user reload runs in the activity's lifecycleScope with the
                            // context Dispatchers.IO. It is therefore cancelled when the activity is
                            // destroyed, not when the fragment is.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                            // launch returns at once, so this dialog appears while the user reload
                            // is still in progress. onPositiveClick is an OnboardingRedirect bound
                            // to the activity.
                            ErrorDialog(
                                baseActivity, R.string.session_expire,
                                R.string.session_expire_msg, R.string.login,
                                icon = R.drawable.ic_red_cross,
                                onPositiveClick = OnboardingRedirect(baseActivity),
                                isCancelable = false
                            ).show()
                            // Leaves invoke right after the dialog is shown. The launched reload
                            // is not awaited and keeps running in the activity's scope.
                            return
                        }
                        is UnprocessableEntityError -> {
                            if (error.isDialog.not()) {
                                // The activity-level failure gets the fixed something_went_wrong
                                // text instead of the error's own message, plus the same formatted
                                // status code.
                                baseActivity.onFailure(
                                    error,
                                    baseActivity.getString(R.string.something_went_wrong),
                                    baseActivity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                // A fresh UnprocessableEntityError is built from the string
                                // resource only to read its localizedMessage. The dialog text
                                // therefore comes from that resource through the error class, not
                                // from the original error.
                                showDialogCenter(
                                    message = UnprocessableEntityError(
                                        baseActivity.getString(
                                            R.string.something_went_wrong
                                        )
                                    ).localizedMessage
                                )
                            }
                        }
                        is NetworkError -> {
                            if (error.isDialog.not()) {
                                // Network failures here report the fixed internet_error text,
                                // whatever message the error carried.
                                baseActivity.onFailure(
                                    error,
                                    baseActivity.getString(R.string.internet_error),
                                    baseActivity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                // This uses the same wrapping as above: the dialog text comes from
                                // a new NetworkError built around internet_error.
                                showDialogCenter(
                                    message = NetworkError(
                                        baseActivity.getString(
                                            R.string.internet_error
                                        )
                                    ).localizedMessage
                                )
                            }
                        }
                        is NotFoundError -> {
                            if (error.isDialog.not()) {
                                // In this inner match, NotFoundError is the only type whose own
                                // localizedMessage reaches onFailure; the other two types use
                                // fixed strings.
                                baseActivity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    baseActivity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                // In dialog form the NotFoundError text switches to
                                // try_again_error, and the original message is dropped.
                                showDialogCenter(
                                    message = NotFoundError(
                                        baseActivity.getString(R.string.try_again_error)
                                    ).localizedMessage
                                )
                            }
                        }
                        else -> {
                            // Any other AppError goes straight to the generic dialog with its own
                            // localizedMessage.
                            showDialogCenter(message = error.localizedMessage)
                        }
                    }
                }
            }
            is NetworkError -> {
                // Inline network errors show the fixed internet_error text instead of the error's
                // message, together with the same status code line.
                if (error.isDialog.not()) {
                    fragment.showErrorContent(
                        error,
                        fragment.getString(R.string.internet_error),
                        fragment.getString(R.string.status_code, error.code)
                    )
                } else {
                    // From here the dialog path repeats the NotFoundError branch's inner match
                    // unchanged, with the same requirement that the host activity be a
                    // BaseActivity.
                    val baseActivity = fragment.activity as BaseActivity
                    when (error as AppError) {
                        is SessionExpiredError -> {
                            // LoadUserCoroutine gets a null second argument here, the same as in
                            // every session-expiry branch of this handler.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                            ErrorDialog(
                                baseActivity, R.string.session_expire,
                                R.string.session_expire_msg, R.string.login,
                                icon = R.drawable.ic_red_cross,
                                onPositiveClick = OnboardingRedirect(baseActivity),
                                isCancelable = false
                            ).show()
                            return
                        }
                        is UnprocessableEntityError -> {
                            if (error.isDialog.not()) {
                                baseActivity.onFailure(
                                    error,
                                    baseActivity.getString(R.string.something_went_wrong),
                                    baseActivity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                showDialogCenter(
                                    message = UnprocessableEntityError(
                                        baseActivity.getString(
                                            R.string.something_went_wrong
                                        )
                                    ).localizedMessage
                                )
                            }
                        }
                        is NetworkError -> {
                            if (error.isDialog.not()) {
                                // The activity reports internet_error with the formatted status
                                // code rather than the error's own text.
                                baseActivity.onFailure(
                                    error,
                                    baseActivity.getString(R.string.internet_error),
                                    baseActivity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                showDialogCenter(
                                    message = NetworkError(
                                        baseActivity.getString(
                                            R.string.internet_error
                                        )
                                    ).localizedMessage
                                )
                            }
                        }
                        is NotFoundError -> {
                            if (error.isDialog.not()) {
                                baseActivity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    baseActivity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                // The dialog text here is try_again_error, regardless of the
                                // NotFoundError's own message.
                                showDialogCenter(
                                    message = NotFoundError(
                                        baseActivity.getString(R.string.try_again_error)
                                    ).localizedMessage
                                )
                            }
                        }
                        else -> {
                            showDialogCenter(message = error.localizedMessage)
                        }
                    }
                }
            }
            is UnprocessableEntityError -> {
                // Inline unprocessable-entity errors use the fixed something_went_wrong text and
                // never show the error's own message.
                if (error.isDialog.not()) {
                    fragment.showErrorContent(
                        error, fragment.getString(R.string.something_went_wrong),
                        fragment.getString(R.string.status_code, error.code)
                    )
                } else {
                    // As in the two branches above, the dialog path resolves the host BaseActivity
                    // and runs the shared inner match.
                    val baseActivity = fragment.activity as BaseActivity
                    when (error as AppError) {
                        is SessionExpiredError -> {
                            baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                            // The session dialog takes the activity as its context.
                            // showDialogCenter, by contrast, uses the fragment's context.
                            ErrorDialog(
                                baseActivity, R.string.session_expire,
                                R.string.session_expire_msg, R.string.login,
                                icon = R.drawable.ic_red_cross,
                                onPositiveClick = OnboardingRedirect(baseActivity),
                                isCancelable = false
                            ).show()
                            return
                        }
                        is UnprocessableEntityError -> {
                            if (error.isDialog.not()) {
                                baseActivity.onFailure(
                                    error,
                                    baseActivity.getString(R.string.something_went_wrong),
                                    baseActivity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                showDialogCenter(
                                    message = UnprocessableEntityError(
                                        baseActivity.getString(
                                            R.string.something_went_wrong
                                        )
                                    ).localizedMessage
                                )
                            }
                        }
                        is NetworkError -> {
                            if (error.isDialog.not()) {
                                baseActivity.onFailure(
                                    error,
                                    baseActivity.getString(R.string.internet_error),
                                    baseActivity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                showDialogCenter(
                                    message = NetworkError(
                                        baseActivity.getString(
                                            R.string.internet_error
                                        )
                                    ).localizedMessage
                                )
                            }
                        }
                        is NotFoundError -> {
                            if (error.isDialog.not()) {
                                baseActivity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    baseActivity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                showDialogCenter(
                                    message = NotFoundError(
                                        baseActivity.getString(R.string.try_again_error)
                                    ).localizedMessage
                                )
                            }
                        }
                        else -> {
                            showDialogCenter(message = error.localizedMessage)
                        }
                    }
                }
            }
            else -> {
                // Every other AppError skips the isDialog test and goes straight to the activity
                // path, so this cast runs for each of them.
                val baseActivity = fragment.activity as BaseActivity
                when (error) {
                    is SessionExpiredError -> {
                        // The user reload is tied to the activity's lifecycle and runs with the
                        // context Dispatchers.IO.
                        baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                        // Both the title and the message come from session_expire resources, so
                        // the error's own text is never shown for an expired session.
                        ErrorDialog(
                            baseActivity, R.string.session_expire,
                            R.string.session_expire_msg, R.string.login,
                            icon = R.drawable.ic_red_cross,
                            onPositiveClick = OnboardingRedirect(baseActivity),
                            isCancelable = false
                        ).show()
                        // This return ends invoke here, the same exit taken by every
                        // session-expiry branch.
                        return
                    }
                    is UnprocessableEntityError -> {
                        if (error.isDialog.not()) {
                            baseActivity.onFailure(
                                error,
                                baseActivity.getString(R.string.something_went_wrong),
                                baseActivity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            showDialogCenter(
                                message = UnprocessableEntityError(
                                    baseActivity.getString(
                                        R.string.something_went_wrong
                                    )
                                ).localizedMessage
                            )
                        }
                    }
                    is NetworkError -> {
                        if (error.isDialog.not()) {
                            baseActivity.onFailure(
                                error,
                                baseActivity.getString(R.string.internet_error),
                                baseActivity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            showDialogCenter(
                                message = NetworkError(
                                    baseActivity.getString(
                                        R.string.internet_error
                                    )
                                ).localizedMessage
                            )
                        }
                    }
                    is NotFoundError -> {
                        if (error.isDialog.not()) {
                            baseActivity.onFailure(
                                error,
                                error.localizedMessage,
                                baseActivity.getString(R.string.status_code, error.code)
                            )
                        } else {
                            showDialogCenter(
                                message = NotFoundError(
                                    baseActivity.getString(R.string.try_again_error)
                                ).localizedMessage
                            )
                        }
                    }
                    else -> {
                        // This is the catch-all for types not listed: their localizedMessage goes
                        // unchanged into the generic dialog, so its wording depends entirely on
                        // that error.
                        showDialogCenter(message = error.localizedMessage)
                    }
                }
            }
        }
    }

    // Shows the generic error dialog only while the fragment still has a context.
    private fun showDialogCenter(message: String?) {
        // The context is read from the fragment at call time, not from the baseActivity the
        // callers already hold. A null context ends the call with nothing shown.
        val context = fragment.context ?: return
        // The title is always R.string.error, with a close button and ErrorDialogCloseListener;
        // only messageText varies between callers.
        ErrorDialog(
            context, R.string.error,
            positiveButton = R.string.close,
            icon = R.drawable.ic_red_cross,
            onPositiveClick = ErrorDialogCloseListener(),
            messageText = message
        ).show()
    }

}
