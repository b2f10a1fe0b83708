/*
 * Turns an ApiError raised while the BrabeLia fragment is shown into feedback for the user. It is
 * a plain (ApiError) -> Unit, so it can be handed to any error callback. A session-expired error
 * starts a user reload on the activity's lifecycleScope and shows a non-cancelable dialog whose
 * login action goes through OnboardingRedirect. Unprocessable-entity, network and not-found errors
 * with shouldNotShowFailureDialog set get a closable error dialog with a fixed localized text, and
 * any other error type shows its own localizedMessage. Strings, context and the host activity are
 * all read from the fragment at call time.
 */
package app.brabelia

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.master_pin.BrabeLiaFragment
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps only the fragment and caches nothing, so each call uses the fragment's current activity
 * and resources.
 */
class BrabeLiaErrorHandler(val fragment: BrabeLiaFragment) : (ApiError) -> Unit {
    override fun invoke(result: ApiError): Unit = with(result) {
        when {
            !shouldNotShowFailureDialog && this is NotFoundError -> {
                this.localizedMessage
                fragment.getString(R.string.status_code, code)
            }
            !shouldNotShowFailureDialog && this is NetworkError -> {
                fragment.getString(R.string.internet_error)
                fragment.getString(R.string.status_code, code)
            }
            !shouldNotShowFailureDialog && this is UnprocessableEntityError -> {
                fragment.getString(R.string.something_went_wrong)
                fragment.getString(R.string.status_code, code)
            }
            else -> {
                // The host must be a BaseActivity. A detached fragment, whose activity is null, or
                // any other activity type makes this cast throw before any dialog is shown.
                val baseActivity = fragment.activity as BaseActivity
                when (this) {
                    is SessionExpiredError -> {
                        // loadUser runs on the IO dispatcher and is cancelled with the activity's
                        // lifecycle. The dialog below is shown right away, without waiting for it.
                        baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                            baseActivity.loadUser()
                        }
                        // The login button's click goes to an OnboardingRedirect built on the same
                        // activity, and cancelable is passed as false.
                        ErrorDialog(
                            baseActivity,
                            R.string.session_expire,
                            R.string.session_expire_msg,
                            R.string.login,
                            errorIcon = R.drawable.ic_red_cross,
                            clickListener = OnboardingRedirect(baseActivity),
                            cancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        if (!shouldNotShowFailureDialog) {
                            baseActivity.onFailure(
                                this,
                                baseActivity.getString(R.string.something_went_wrong),
                                baseActivity.getString(R.string.status_code, code)
                            )
                        } else {
                            // The server's message is not shown. A new UnprocessableEntityError is
                            // built around the generic something_went_wrong text only to read its
                            // localizedMessage, so the dialog text is the same for every such
                            // error.
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                positiveText = R.string.close,
                                errorIcon = R.drawable.ic_red_cross,
                                clickListener = EmptyDialogListener(),
                                desc = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong)).localizedMessage
                            ).show()
                        }
                    }
                    is NetworkError -> {
                        if (!shouldNotShowFailureDialog) {
                            baseActivity.onFailure(
                                this,
                                baseActivity.getString(R.string.internet_error),
                                baseActivity.getString(R.string.status_code, code)
                            )
                        } else {
                            // Same pattern as above with the internet_error text, so this branch
                            // shows one fixed message for every network error.
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                positiveText = R.string.close,
                                errorIcon = R.drawable.ic_red_cross,
                                clickListener = EmptyDialogListener(),
                                desc = NetworkError(baseActivity.getString(R.string.internet_error)).localizedMessage
                            ).show()
                        }
                    }
                    is NotFoundError -> {

                        if (!shouldNotShowFailureDialog) {
                            baseActivity.onFailure(
                                this,
                                this.localizedMessage,
                                baseActivity.getString(R.string.status_code, code)
                            )
                        } else {
                            // Shows the try_again_error text rather than this error's own
                            // localizedMessage.
                            ErrorDialog(
                                fragment.requireContext(),
                                R.string.error,
                                positiveText = R.string.close,
                                errorIcon = R.drawable.ic_red_cross,
                                clickListener = EmptyDialogListener(),
                                desc = NotFoundError(baseActivity.getString(R.string.try_again_error)).localizedMessage
                            ).show()
                        }
                    }

                    else -> {
                        // Reached for every ApiError subtype not matched above, whatever its
                        // shouldNotShowFailureDialog flag. Unlike the branches above, the dialog
                        // shows the error's own localizedMessage.
                        ErrorDialog(
                            fragment.requireContext(),
                            R.string.error,
                            positiveText = R.string.close,
                            errorIcon = R.drawable.ic_red_cross,
                            clickListener = EmptyDialogListener(),
                            desc = this.localizedMessage
                        ).show()
                    }
                }
            }
        }
    }
}
