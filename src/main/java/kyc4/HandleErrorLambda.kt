/*
 * Turns an ApiError into user feedback for the KYC fragment. The outer when selects by type: a
 * NotFoundError, NetworkError or UnprocessableEntityError whose showDialog is false goes straight
 * to fragment.showError with a type-specific message and the status_code text. When showDialog is
 * true, and for every other type, control passes to an activity-level dispatch that is copied into
 * all four branches. That dispatch reloads the user and offers a login dialog for
 * SessionExpiredError. For the three known types it shows a fixed-text close dialog or calls
 * BaseActivity.onFailure, and otherwise it shows a close dialog with the error's own message.
 */
package kyc4

import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_4.Kyc4Fragment
import kotlinx.coroutines.launch
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import androidx.lifecycle.lifecycleScope

/**
 * Dialogs are built and shown inside invoke, so callers run it on the main thread while the
 * fragment is attached.
 */
class HandleErrorLambda(private val fragment: Kyc4Fragment) : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) {
        // The session title and message are used only by the SessionExpiredError dialog;
        // titleError goes to the close dialogs, and imageError goes to every dialog.
        val errorMessage = R.string.session_expire_msg
        val title = R.string.session_expire
        val titleError = R.string.error
        val imageError = R.drawable.ic_red_cross
        // code fills every status_code string: an error with code 404 yields
        // getString(R.string.status_code, 404) as the last argument to showError or onFailure.
        val code = apiError.code
        when (apiError) {
            is NotFoundError -> {
                // Inline route: the error's own localizedMessage and the status text go to the
                // fragment, and no dialog is built.
                if (!apiError.showDialog) {
                    fragment.showError(apiError, apiError.localizedMessage, fragment.getString(R.string.status_code, code))
                } else {
                    // The cast throws when the fragment is detached, since activity is then null,
                    // or when its host is not a BaseActivity.
                    val baseActivity = (fragment.activity as BaseActivity)
                    // Branches are tried top to bottom, so SessionExpiredError is matched first;
                    // each branch shows one dialog or calls onFailure once.
                    when (apiError) {
                        is SessionExpiredError -> {
                            // the trailing 2 is the default-argument mask of the launcher
                            baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                            // The user reload launched above runs on Dispatchers.IO in the
                            // activity's lifecycleScope, so it is cancelled with the activity and
                            // the dialog does not wait for it; OnboardingRedirect becomes the
                            // dialog's listener.
                            val onboarding = OnboardingRedirect(baseActivity)
                            // Unlike the close dialogs, this one uses the activity as context, the
                            // session title and message, a login button and isSingleBtnVisible
                            // false.
                            ErrorDialog(
                                context = baseActivity,
                                titleResId = title,
                                msgResId = errorMessage,
                                okTextResId = R.string.login,
                                resImage = imageError,
                                dialogListener = onboarding,
                                isSingleBtnVisible = false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            // The dialog text is fixed: a new UnprocessableEntityError wraps
                            // something_went_wrong, so the incoming error's message is not shown;
                            // the onFailure route sends the same text plus the status code.
                            if (apiError.showDialog) {
                                val error = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleResId = titleError,
                                    okTextResId = R.string.close,
                                    resImage = imageError,
                                    description = error.localizedMessage
                                ).show()
                            } else {
                                // onFailure receives the error object, the generic text and the
                                // status text; for example, code 422 arrives formatted through
                                // status_code.
                                baseActivity.onFailure(apiError, baseActivity.getString(R.string.something_went_wrong), baseActivity.getString(R.string.status_code, code))
                            }
                        }

                        is NetworkError -> {
                            // Same shape with internet_error: a NetworkError arriving here shows a
                            // close dialog with that text, or onFailure gets it with the status
                            // code.
                            if (apiError.showDialog) {
                                val error = NetworkError(baseActivity.getString(R.string.internet_error))
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleResId = titleError,
                                    okTextResId = R.string.close,
                                    resImage = imageError,
                                    description = error.localizedMessage
                                ).show()
                            } else {
                                // Network onFailure gets the same internet_error text the dialog
                                // would show.
                                baseActivity.onFailure(apiError, baseActivity.getString(R.string.internet_error), baseActivity.getString(R.string.status_code, code))
                            }
                        }

                        is NotFoundError -> {
                            // The dialog text is the fixed try_again_error, but onFailure receives
                            // apiError.localizedMessage, making this the only known type whose
                            // onFailure text comes from the error itself.
                            if (apiError.showDialog) {
                                val error = NotFoundError(baseActivity.getString(R.string.try_again_error))
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleResId = titleError,
                                    okTextResId = R.string.close,
                                    resImage = imageError,
                                    description = error.localizedMessage
                                ).show()
                            } else {
                                // Here the message comes from apiError, so whatever text the error
                                // carries reaches BaseActivity.onFailure.
                                baseActivity.onFailure(apiError, apiError.localizedMessage, baseActivity.getString(R.string.status_code, code))
                            }
                        }

                        else -> {
                            // Any other ApiError subtype gets a close dialog with its own
                            // localizedMessage, with no showDialog check.
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleResId = titleError,
                                okTextResId = R.string.close,
                                resImage = imageError,
                                description = apiError.localizedMessage
                            ).show()
                        }
                    }
                }
            }

            is NetworkError -> {
                // The inline route uses the fixed internet_error text, not the error's message:
                // showDialog false with code 503 calls showError with internet_error and
                // status_code formatted with 503.
                if (!apiError.showDialog) {
                    fragment.showError(apiError, fragment.getString(R.string.internet_error), fragment.getString(R.string.status_code, code))
                } else {
                    // From here the dispatch is identical to the NotFoundError branch; a change to
                    // one copy must be made in all four.
                    val baseActivity = (fragment.activity as BaseActivity)
                    when (apiError) {
                        is SessionExpiredError -> {
                            // The user reload runs on the IO dispatcher and is not awaited; the
                            // login dialog wired to OnboardingRedirect follows.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                            val onboarding = OnboardingRedirect(baseActivity)
                            // The login dialog is built against the activity rather than
                            // fragment.requireContext().
                            ErrorDialog(
                                context = baseActivity,
                                titleResId = title,
                                msgResId = errorMessage,
                                okTextResId = R.string.login,
                                resImage = imageError,
                                dialogListener = onboarding,
                                isSingleBtnVisible = false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            // something_went_wrong replaces the incoming message in the dialog;
                            // onFailure also gets the status_code text built from code.
                            if (apiError.showDialog) {
                                val error = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleResId = titleError,
                                    okTextResId = R.string.close,
                                    resImage = imageError,
                                    description = error.localizedMessage
                                ).show()
                            } else {
                                baseActivity.onFailure(apiError, baseActivity.getString(R.string.something_went_wrong), baseActivity.getString(R.string.status_code, code))
                            }
                        }

                        is NetworkError -> {
                            // internet_error is shown whatever the error's own message says.
                            if (apiError.showDialog) {
                                val error = NetworkError(baseActivity.getString(R.string.internet_error))
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleResId = titleError,
                                    okTextResId = R.string.close,
                                    resImage = imageError,
                                    description = error.localizedMessage
                                ).show()
                            } else {
                                baseActivity.onFailure(apiError, baseActivity.getString(R.string.internet_error), baseActivity.getString(R.string.status_code, code))
                            }
                        }

                        is NotFoundError -> {
                            // try_again_error goes in the dialog; the error's own message is used
                            // only on the onFailure route.
                            if (apiError.showDialog) {
                                val error = NotFoundError(baseActivity.getString(R.string.try_again_error))
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleResId = titleError,
                                    okTextResId = R.string.close,
                                    resImage = imageError,
                                    description = error.localizedMessage
                                ).show()
                            } else {
                                baseActivity.onFailure(apiError, apiError.localizedMessage, baseActivity.getString(R.string.status_code, code))
                            }
                        }

                        else -> {
                            // This fallback dialog shows apiError.localizedMessage for types the
                            // dispatch does not name.
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleResId = titleError,
                                okTextResId = R.string.close,
                                resImage = imageError,
                                description = apiError.localizedMessage
                            ).show()
                        }
                    }
                }
            }

            is UnprocessableEntityError -> {
                // Inline route with the generic something_went_wrong text and the status code; for
                // example, code 422 is formatted through status_code.
                if (!apiError.showDialog) {
                    fragment.showError(apiError, fragment.getString(R.string.something_went_wrong), fragment.getString(R.string.status_code, code))
                } else {
                    // Same activity-level dispatch as the two branches above, with the same
                    // attached-fragment requirement for the cast.
                    val baseActivity = (fragment.activity as BaseActivity)
                    when (apiError) {
                        is SessionExpiredError -> {
                            // Starts the user reload in the activity's scope before showing the
                            // login dialog.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                            val onboarding = OnboardingRedirect(baseActivity)
                            ErrorDialog(
                                context = baseActivity,
                                titleResId = title,
                                msgResId = errorMessage,
                                okTextResId = R.string.login,
                                resImage = imageError,
                                dialogListener = onboarding,
                                isSingleBtnVisible = false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            // Generic dialog text again; the status code only reaches onFailure.
                            if (apiError.showDialog) {
                                val error = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleResId = titleError,
                                    okTextResId = R.string.close,
                                    resImage = imageError,
                                    description = error.localizedMessage
                                ).show()
                            } else {
                                baseActivity.onFailure(apiError, baseActivity.getString(R.string.something_went_wrong), baseActivity.getString(R.string.status_code, code))
                            }
                        }

                        is NetworkError -> {
                            // Network case: a dialog with internet_error, or onFailure with
                            // internet_error and the status text.
                            if (apiError.showDialog) {
                                val error = NetworkError(baseActivity.getString(R.string.internet_error))
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleResId = titleError,
                                    okTextResId = R.string.close,
                                    resImage = imageError,
                                    description = error.localizedMessage
                                ).show()
                            } else {
                                baseActivity.onFailure(apiError, baseActivity.getString(R.string.internet_error), baseActivity.getString(R.string.status_code, code))
                            }
                        }

                        is NotFoundError -> {
                            // Not-found case: a dialog with try_again_error, or onFailure with the
                            // error's own message.
                            if (apiError.showDialog) {
                                val error = NotFoundError(baseActivity.getString(R.string.try_again_error))
                                ErrorDialog(
                                    context = fragment.requireContext(),
                                    titleResId = titleError,
                                    okTextResId = R.string.close,
                                    resImage = imageError,
                                    description = error.localizedMessage
                                ).show()
                            } else {
                                baseActivity.onFailure(apiError, apiError.localizedMessage, baseActivity.getString(R.string.status_code, code))
                            }
                        }

                        else -> {
                            // Unnamed subtypes show their own message in a close dialog.
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleResId = titleError,
                                okTextResId = R.string.close,
                                resImage = imageError,
                                description = apiError.localizedMessage
                            ).show()
                        }
                    }
                }
            }

            else -> {
                // All remaining ApiError types skip the showDialog test and the inline showError
                // route and go straight to the activity-level dispatch.
                val baseActivity = (fragment.activity as BaseActivity)
                when (apiError) {
                    is SessionExpiredError -> {
                        // SessionExpiredError lands here when it is none of the three outer types:
                        // the reload runs on IO, then the login dialog is shown.
                        baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
                        val onboarding = OnboardingRedirect(baseActivity)
                        ErrorDialog(
                            context = baseActivity,
                            titleResId = title,
                            msgResId = errorMessage,
                            okTextResId = R.string.login,
                            resImage = imageError,
                            dialogListener = onboarding,
                            isSingleBtnVisible = false
                        ).show()
                    }

                    is UnprocessableEntityError -> {
                        // Fixed something_went_wrong text in the dialog; the status code appears
                        // only on the onFailure route.
                        if (apiError.showDialog) {
                            val error = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleResId = titleError,
                                okTextResId = R.string.close,
                                resImage = imageError,
                                description = error.localizedMessage
                            ).show()
                        } else {
                            baseActivity.onFailure(apiError, baseActivity.getString(R.string.something_went_wrong), baseActivity.getString(R.string.status_code, code))
                        }
                    }

                    is NetworkError -> {
                        // internet_error text is used for both the dialog and the onFailure route.
                        if (apiError.showDialog) {
                            val error = NetworkError(baseActivity.getString(R.string.internet_error))
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleResId = titleError,
                                okTextResId = R.string.close,
                                resImage = imageError,
                                description = error.localizedMessage
                            ).show()
                        } else {
                            baseActivity.onFailure(apiError, baseActivity.getString(R.string.internet_error), baseActivity.getString(R.string.status_code, code))
                        }
                    }

                    is NotFoundError -> {
                        // try_again_error goes in the dialog; onFailure passes the error's own
                        // localizedMessage.
                        if (apiError.showDialog) {
                            val error = NotFoundError(baseActivity.getString(R.string.try_again_error))
                            ErrorDialog(
                                context = fragment.requireContext(),
                                titleResId = titleError,
                                okTextResId = R.string.close,
                                resImage = imageError,
                                description = error.localizedMessage
                            ).show()
                        } else {
                            baseActivity.onFailure(apiError, apiError.localizedMessage, baseActivity.getString(R.string.status_code, code))
                        }
                    }

                    else -> {
                        // Final fallback: the error's own localizedMessage in a close dialog,
                        // whatever showDialog is.
                        ErrorDialog(
                            context = fragment.requireContext(),
                            titleResId = titleError,
                            okTextResId = R.string.close,
                            resImage = imageError,
                            description = apiError.localizedMessage
                        ).show()
                    }
                }
            }
        }
    }
}
