/*
 * Turns an ApiError from the enrolment-options screen into on-screen feedback. The returned lambda
 * first matches NotFoundError, NetworkError and UnprocessableEntityError. If the error's
 * isLocalized is false, it shows the error inline through the fragment's showError with a message
 * and a status-code line. Otherwise, and for every other ApiError, it casts the host activity to
 * BaseActivity and dispatches again through one inner when, repeated in each branch. That inner
 * when sends session expiry to a user reload plus a login dialog, and sends other errors to
 * BaseActivity.onFailure or the fragment's showErrorDialog. Every value is local, so no state is
 * kept between calls.
 */
package app.benefits.eligible

import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EnrollmentOptionsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Nothing runs until the lambda is invoked, so the fragment's activity and strings are read at the
 * time of the error, not when the handler is built.
 */
fun EnrollmentErrorHandler(fragment: EnrollmentOptionsFragment): (ApiError) -> Unit = {

    val errorTitle = R.string.session_expire
    val errorMsg = R.string.session_expire_msg
    val errorCode = R.drawable.ic_red_cross
    when (it){
        is NotFoundError -> {
            //we already have text here so don't ask for string.xml
            if (!it.isLocalized) {
                // The inline path passes the error's own localizedMessage and a status_code string
                // formatted with it.code. For example, a code of 404 yields status_code formatted
                // with 404.
                fragment.showError(it, it.localizedMessage, fragment.getString(R.string.status_code,it.code))
            } else {
                // This cast throws if the fragment has no activity or its host is not a
                // BaseActivity, so the handler must only run while the fragment is attached to a
                // BaseActivity.
                val mActivity = fragment.activity as BaseActivity
                // SessionExpiredError is tested first, so an error of that type never reaches the
                // later branches, even if it also matches one of them.
                when (it) {
                    is SessionExpiredError -> {
                        // The user reload runs on the IO dispatcher in the activity's
                        // lifecycleScope, so it is cancelled when that lifecycle is destroyed and
                        // does not block the caller.
                        mActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(mActivity))
                        // The dialog is shown straight away, without waiting for the reload to
                        // finish. It gets the session_expire title and message, a login button,
                        // the red cross icon, an OnboardingRedirect listener and isCancelable =
                        // false.
                        ErrorDialog(
                            mActivity, errorTitle, errorMsg,
                            R.string.login,
                            errorCode = errorCode,
                            dialogListener = OnboardingRedirect(mActivity),
                            isCancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        if (!it.isLocalized) {
                            // The activity, not the fragment, presents this error, with a generic
                            // message and the formatted status code.
                            mActivity.onFailure(
                                it,
                                mActivity.getString(R.string.something_went_wrong),
                                mActivity.getString(R.string.status_code, it.code)
                            )
                        } else {
                            UnprocessableEntityError(mActivity.getString(R.string.something_went_wrong))
                            // If localizedMessage is null, the let block is skipped and no dialog
                            // appears for this error.
                            it.localizedMessage?.let { it1 ->
                                fragment.showErrorDialog(
                                    it1
                                )
                            }
                        }
                    }
                    is NetworkError -> {
                        if (!it.isLocalized) {
                            mActivity.onFailure(
                                it,
                                mActivity.getString(R.string.internet_error),
                                mActivity.getString(R.string.status_code, it.code)
                            )
                        } else {
                            NetworkError(mActivity.getString(R.string.internet_error))
                            it.localizedMessage?.let { it1 ->
                                fragment.showErrorDialog(
                                    it1
                                )
                            }
                        }
                    }
                    is NotFoundError -> {
                        if (!it.isLocalized) {
                            // Unlike the two branches above, NotFoundError keeps its own message
                            // here instead of a fixed fallback string.
                            mActivity.onFailure(
                                it,
                                it.getLocalizedMessage(),
                                mActivity.getString(R.string.status_code, it.code)
                            )
                        } else {
                            NotFoundError(mActivity.getString(R.string.try_again_error))
                            it.localizedMessage?.let { it1 ->
                                fragment.showErrorDialog(
                                    it1
                                )
                            }
                        }
                    }

                    else -> {
                        // Any other ApiError subtype is shown only through its localized message,
                        // and a null message shows nothing.
                        it.localizedMessage?.let { it1 -> fragment.showErrorDialog(it1) }
                    }
                }

            }
        }
        is NetworkError -> {
            //no internet connection in case of fragment

            if (!it.isLocalized) {
                // Unlike the NotFoundError path, the inline message here is always the fixed
                // internet_error string, whatever text the error carries.
                fragment.showError(it, fragment.getString(R.string.internet_error), fragment.getString(R.string.status_code,it.code))
            } else {
                // This cast has the same precondition as the one above: it needs an attached
                // BaseActivity.
                val mActivity = fragment.activity as BaseActivity
                when (it) {
                    is SessionExpiredError -> {
                        // This is the same reload and login-dialog flow as in the first branch,
                        // reached only when a NetworkError is also a SessionExpiredError.
                        mActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(mActivity))
                        ErrorDialog(
                            mActivity, errorTitle, errorMsg,
                            R.string.login,
                            errorCode = errorCode,
                            dialogListener = OnboardingRedirect(mActivity),
                            isCancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        if (!it.isLocalized) {
                            mActivity.onFailure(
                                it,
                                mActivity.getString(R.string.something_went_wrong),
                                mActivity.getString(R.string.status_code, it.code)
                            )
                        } else {
                            UnprocessableEntityError(mActivity.getString(R.string.something_went_wrong))
                            it.localizedMessage?.let { it1 ->
                                fragment.showErrorDialog(
                                    it1

                                )
                            }
                        }
                    }
                    is NetworkError -> {
                        if (!it.isLocalized) {
                            mActivity.onFailure(
                                it,
                                mActivity.getString(R.string.internet_error),
                                mActivity.getString(R.string.status_code, it.code)
                            )
                        } else {
                            // The error text comes from it.localizedMessage, and that drives the
                            // dialog.
                            NetworkError(mActivity.getString(R.string.internet_error))
                            it.localizedMessage?.let { it1 ->
                                fragment.showErrorDialog(
                                    it1

                                )
                            }
                        }
                    }
                    is NotFoundError -> {
                        if (!it.isLocalized) {
                            mActivity.onFailure(
                                it,
                                it.getLocalizedMessage(),
                                mActivity.getString(R.string.status_code, it.code)
                            )
                        } else {
                            NotFoundError(mActivity.getString(R.string.try_again_error))
                            it.localizedMessage?.let { it1 ->
                                fragment.showErrorDialog(
                                    it1
                                )
                            }
                        }
                    }

                    else -> {
                        // This falls back to the error's localized text, and a null message again
                        // leaves the screen unchanged.
                        it.localizedMessage?.let { it1 ->
                            fragment.showErrorDialog(
                                it1

                            )
                        }
                    }
                }
            }
        }
        is UnprocessableEntityError -> {
            if (!it.isLocalized) {
                // The inline message is the generic something_went_wrong string, followed by the
                // formatted status code.
                fragment.showError(it, fragment.getString(R.string.something_went_wrong), fragment.getString(R.string.status_code,it.code))
            } else {

                // This cast can also throw, as described above.
                val mActivity = fragment.activity as BaseActivity
                //unprocessedEntity
                when (it) {
                    is SessionExpiredError -> {
                        // Session expiry is still checked before the UnprocessableEntityError
                        // branch, so the login dialog takes priority for an error that is both.
                        mActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(mActivity))
                        ErrorDialog(
                            mActivity, errorTitle, errorMsg,
                            R.string.login,
                            errorCode = errorCode,
                            dialogListener = OnboardingRedirect(mActivity),
                            isCancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        if (!it.isLocalized) {
                            mActivity.onFailure(
                                it,
                                mActivity.getString(R.string.something_went_wrong),
                                mActivity.getString(R.string.status_code, it.code)
                            )
                        } else {
                            UnprocessableEntityError(mActivity.getString(R.string.something_went_wrong))
                            it.localizedMessage?.let { it1 ->
                                fragment.showErrorDialog(
                                    it1
                                )
                            }
                        }
                    }
                    is NetworkError -> {
                        if (!it.isLocalized) {
                            mActivity.onFailure(
                                it,
                                mActivity.getString(R.string.internet_error),
                                mActivity.getString(R.string.status_code, it.code)
                            )
                        } else {
                            NetworkError(mActivity.getString(R.string.internet_error))
                            it.localizedMessage?.let { it1 ->
                                fragment.showErrorDialog(
                                    it1
                                )
                            }
                        }
                    }
                    is NotFoundError -> {
                        // For not-found errors, the non-localized route keeps the error's own text
                        // rather than a string resource.
                        if (!it.isLocalized) {
                            mActivity.onFailure(
                                it,
                                it.getLocalizedMessage(),
                                mActivity.getString(R.string.status_code, it.code)
                            )
                        } else {
                            NotFoundError(mActivity.getString(R.string.try_again_error))
                            it.localizedMessage?.let { it1 ->
                                fragment.showErrorDialog(
                                    it1
                                )
                            }
                        }
                    }

                    else -> {
                        // This last inner fallback shows the localized text in the fragment's
                        // dialog, if there is any.
                        it.localizedMessage?.let { it1 ->
                            fragment.showErrorDialog(
                                it1
                            )
                        }
                    }
                }
            }
        }

        else -> {
            // Every error outside the three types above lands here, whatever its isLocalized
            // value, and this branch never uses the fragment's inline showError.
            val mActivity = fragment.activity as BaseActivity
            when (it) {
                is SessionExpiredError -> {
                    // A session expiry reaching this branch gets the same background reload and
                    // login dialog.
                    mActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(mActivity))
                    ErrorDialog(mActivity,errorTitle,errorMsg,
                        R.string.login,
                        errorCode = errorCode,
                        dialogListener = OnboardingRedirect(mActivity),
                        isCancelable = false
                    ).show()
                }
                is UnprocessableEntityError -> {
                    if (!it.isLocalized) {
                        mActivity.onFailure(it,mActivity.getString(R.string.something_went_wrong),mActivity.getString(R.string.status_code,it.code))
                    } else {
                        UnprocessableEntityError(mActivity.getString(R.string.something_went_wrong))
                        it.localizedMessage?.let { it1 ->
                            fragment.showErrorDialog(
                                it1
                            )
                        }
                    }
                }
                is NetworkError -> {
                    if (!it.isLocalized) {
                        mActivity.onFailure(it,mActivity.getString(R.string.internet_error),mActivity.getString(R.string.status_code,it.code))
                    } else {
                        NetworkError(mActivity.getString(R.string.internet_error))
                        it.localizedMessage?.let { it1 ->
                            fragment.showErrorDialog(
                                it1
                            )
                        }
                    }
                }
                is NotFoundError -> {
                    if (!it.isLocalized) {
                        // Here the status code is formatted into status_code and passed next to
                        // the error's own message.
                        mActivity.onFailure(it,it.localizedMessage,mActivity.getString(R.string.status_code,it.code))
                    } else {
                        NotFoundError(mActivity.getString(R.string.try_again_error))
                        it.localizedMessage?.let { it1 ->
                            fragment.showErrorDialog(
                                it1
                            )
                        }
                    }
                }

                else -> {
                    // This is the catch-all for errors that match no inner type: it shows a dialog
                    // from the fragment with the localized message, or shows nothing when that
                    // message is null.
                    it.localizedMessage?.let { it1 ->
                        fragment.showErrorDialog(
                            it1
                        )
                    }
                }
            }


        }


    }

}
